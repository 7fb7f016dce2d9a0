/*
 * Mutable holder for the blacklist key values; setters keep what they get, so unset ints and longs
 * read 0 and passwordCard reads null.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the set-blacklist-key command (43).
 */
public class BleSetBlacklistKeyAction extends BlinkyAction {

    private int keyType;
    private String passwordCard;
    /**
     * Long fields, so the valid times can exceed the int range; nothing checks that the start
     * comes before the end.
     */
    private long validStartTime;
    private long validEndTime;
    /**
     * An int stored as given, 0 until set.
     */
    private int randomMask;

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public String getPasswordCard() {
        return passwordCard;
    }

    public void setPasswordCard(String passwordCard) {
        this.passwordCard = passwordCard;
    }

    public long getValidStartTime() {
        return validStartTime;
    }

    public void setValidStartTime(long validStartTime) {
        this.validStartTime = validStartTime;
    }

    public long getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(long validEndTime) {
        this.validEndTime = validEndTime;
    }

    public int getRandomMask() {
        return randomMask;
    }

    public void setRandomMask(int randomMask) {
        this.randomMask = randomMask;
    }
}
