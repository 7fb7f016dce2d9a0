/*
 * Holds one unlock record of the byte layout, which can name two keys. Each key has its key group,
 * key type and lock key ID. Only the first key also carries a length and a value. Both keys carry
 * a remaining-use count. All fields are Integer or String and stay null until set, so an unlock by
 * a single key usually leaves the second-key fields null.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2;

/**
 * Unlock record (type 4): two keys (group, type, lock key ID), the first key's value and
 * the remaining use counts of both.
 */
public class HXRecord2UnlockModel extends HXRecord2BaseModel {
    /**
     * operKeyGroupId1, keyType1 and lockKeyId1 describe the first key, and the fields ending in 2
     * describe the second.
     */
    private Integer operKeyGroupId1;
    private Integer keyType1;
    private Integer lockKeyId1;
    /**
     * These second-key fields are independent of the first; nothing here requires both keys to be
     * present.
     */
    private Integer operKeyGroupId2;
    private Integer keyType2;
    private Integer lockKeyId2;
    /**
     * keyLen1 and key1 exist only for the first key, and keyLen1 is not checked against
     * key1.length().
     */
    private Integer keyLen1;
    private String key1;
    /**
     * The remaining counts are Integer and stay null when not set, which differs from a count of
     * 0.
     */
    private Integer key1RemainingTimes;
    private Integer key2RemainingTimes;

    public Integer getOperKeyGroupId1() {
        return operKeyGroupId1;
    }

    public void setOperKeyGroupId1(Integer operKeyGroupId1) {
        this.operKeyGroupId1 = operKeyGroupId1;
    }

    public Integer getKeyType1() {
        return keyType1;
    }

    public void setKeyType1(Integer keyType1) {
        this.keyType1 = keyType1;
    }

    public Integer getLockKeyId1() {
        return lockKeyId1;
    }

    public void setLockKeyId1(Integer lockKeyId1) {
        this.lockKeyId1 = lockKeyId1;
    }

    public Integer getOperKeyGroupId2() {
        return operKeyGroupId2;
    }

    public void setOperKeyGroupId2(Integer operKeyGroupId2) {
        this.operKeyGroupId2 = operKeyGroupId2;
    }

    public Integer getKeyType2() {
        return keyType2;
    }

    public void setKeyType2(Integer keyType2) {
        this.keyType2 = keyType2;
    }

    public Integer getLockKeyId2() {
        return lockKeyId2;
    }

    public void setLockKeyId2(Integer lockKeyId2) {
        this.lockKeyId2 = lockKeyId2;
    }

    public Integer getKeyLen1() {
        return keyLen1;
    }

    public void setKeyLen1(Integer keyLen1) {
        this.keyLen1 = keyLen1;
    }

    public String getKey1() {
        return key1;
    }

    public void setKey1(String key1) {
        this.key1 = key1;
    }

    public Integer getKey1RemainingTimes() {
        return key1RemainingTimes;
    }

    public void setKey1RemainingTimes(Integer key1RemainingTimes) {
        this.key1RemainingTimes = key1RemainingTimes;
    }

    public Integer getKey2RemainingTimes() {
        return key2RemainingTimes;
    }

    public void setKey2RemainingTimes(Integer key2RemainingTimes) {
        this.key2RemainingTimes = key2RemainingTimes;
    }
}
