/*
 * Maps one 24-byte key entry onto eleven fields in wire order; the parser sets them and callers
 * read them, with no checks in between. Byte offsets follow from the field sizes: keyType 0,
 * lockKeyId 1–2, keyGroupId 3–4, modifyTimestamp 5–8, authorMode 9, validStartTime 10–13,
 * validEndTime 14–17, weeks 18, dayStartTimes 19–20, dayEndTimes 21–22 and vaildNumber 23, which
 * sums to 24.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * One key as the lock holds it: the body of the getKeyDetail reply (command 40) and one entry of
 * a syncLockKey reply. 24 bytes, big-endian as the add and modify commands write these fields:
 * key type (1), lock key id (2), key group id (2), then the modify command's block: modify time
 * (4), authorisation mode (1), valid start (4) and end (4) in seconds, weekdays (1), daily start
 * (2) and end (2), number of uses (1).
 */
public class LockKeyMessageResult {
    private int keyType;
    private int lockKeyId;
    private int keyGroupId;
    /**
     * The three 4-byte fields are long because a 4-byte value can reach 4294967295, past int's
     * maximum of 2147483647. For example, big-endian bytes 00 00 01 2C give 300.
     */
    private long modifyTimestamp;
    private int authorMode;
    private long validStartTime;
    private long validEndTime;
    private int weeks;
    /**
     * Two-byte fields fit in an int with room to spare, at most 65535; big-endian 05 DC is 1500.
     */
    private int dayStartTimes;
    private int dayEndTimes;
    /**
     * One byte, so at most 255 uses; like every int field here it reads 0 until set.
     */
    private int vaildNumber;

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public int getLockKeyId() {
        return lockKeyId;
    }

    public void setLockKeyId(int lockKeyId) {
        this.lockKeyId = lockKeyId;
    }

    public int getKeyGroupId() {
        return keyGroupId;
    }

    public void setKeyGroupId(int keyGroupId) {
        this.keyGroupId = keyGroupId;
    }

    public long getModifyTimestamp() {
        return modifyTimestamp;
    }

    public void setModifyTimestamp(long modifyTimestamp) {
        this.modifyTimestamp = modifyTimestamp;
    }

    public int getAuthorMode() {
        return authorMode;
    }

    public void setAuthorMode(int authorMode) {
        this.authorMode = authorMode;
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

    public int getWeeks() {
        return weeks;
    }

    public void setWeeks(int weeks) {
        this.weeks = weeks;
    }

    public int getDayStartTimes() {
        return dayStartTimes;
    }

    public void setDayStartTimes(int dayStartTimes) {
        this.dayStartTimes = dayStartTimes;
    }

    public int getDayEndTimes() {
        return dayEndTimes;
    }

    public void setDayEndTimes(int dayEndTimes) {
        this.dayEndTimes = dayEndTimes;
    }

    public int getVaildNumber() {
        return vaildNumber;
    }

    public void setVaildNumber(int vaildNumber) {
        this.vaildNumber = vaildNumber;
    }
}
