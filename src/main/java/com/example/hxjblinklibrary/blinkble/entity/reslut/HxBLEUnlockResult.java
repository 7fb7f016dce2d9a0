/*
 * Holds the reply values as seven ints, one setter per field, with no derived values or checks.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * Reply to the unlock command (1): the battery level and the keys that opened the lock, as the
 * unlock event and the unlock record carry them. Body layout, numbers big-endian as CommandData
 * writes key group and key ids: 0 battery (%), 1-2 key group id of the first key (the app's for
 * an app unlock), 3 its key type, 4-5 its lock key id, 6-7 / 8 / 9-10 the same for the second key
 * of a two-key unlock (zeros when there is none).
 */
public class HxBLEUnlockResult {
    private int power;
    /**
     * Key group ids and lock key ids come from two bytes and fit an int whole, up to 65535 when
     * read as unsigned; key types come from one byte.
     */
    private int keyGroupId1;
    private int keyType1;
    private int lockKeyId1;
    /**
     * Int fields default to 0, so the second-key fields read 0 both when the reply carries zeros
     * for a one-key unlock and when they were never set. A zero key group and key id here cannot
     * tell those two cases apart.
     */
    private int keyGroupId2;
    private int keyType2;
    private int lockKeyId2;

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getKeyGroupId1() {
        return keyGroupId1;
    }

    public void setKeyGroupId1(int keyGroupId1) {
        this.keyGroupId1 = keyGroupId1;
    }

    public int getKeyType1() {
        return keyType1;
    }

    public void setKeyType1(int keyType1) {
        this.keyType1 = keyType1;
    }

    public int getLockKeyId1() {
        return lockKeyId1;
    }

    public void setLockKeyId1(int lockKeyId1) {
        this.lockKeyId1 = lockKeyId1;
    }

    public int getKeyGroupId2() {
        return keyGroupId2;
    }

    public void setKeyGroupId2(int keyGroupId2) {
        this.keyGroupId2 = keyGroupId2;
    }

    public int getKeyType2() {
        return keyType2;
    }

    public void setKeyType2(int keyType2) {
        this.keyType2 = keyType2;
    }

    public int getLockKeyId2() {
        return lockKeyId2;
    }

    public void setLockKeyId2(int lockKeyId2) {
        this.lockKeyId2 = lockKeyId2;
    }
}
