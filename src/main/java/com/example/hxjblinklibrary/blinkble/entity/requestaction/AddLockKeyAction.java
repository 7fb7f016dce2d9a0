/*
 * Mutable holder for the add-key values, read back through its getters by the code that builds the
 * command. Every setter stores its argument unchanged, with no range or consistency check. An
 * unset field reads back as 0 or null, and any limit is left to the encoding code.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the add-key command (23).
 */
public class AddLockKeyAction extends BlinkyAction {

    /**
     * status and flag are independent ints; nothing here ties one to the other or to addedKeyType.
     */
    private int status;
    private int flag;
    private int addedKeyType;
    private int addedKeyID;
    /**
     * Separate from the key group id on the base BlinkyAuthAction; the two are never compared
     * here.
     */
    private int addedKeyGroupId;
    private int keyDataType;
    /**
     * Stored as given and null until set.
     */
    private String password;
    /**
     * The three time fields are long, unlike the int fields, so they can hold values beyond the
     * int range.
     */
    private long modifyTimestamp;
    private long validStartTime;
    private long validEndTime;
    /**
     * week, dayStartTimes, dayEndTimes and vaildNumber are plain ints with no checks; a value such
     * as -1 or 1000 is kept as is.
     */
    private int week;
    private int dayStartTimes;
    private int dayEndTimes;
    private int vaildNumber;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getAddedKeyType() {
        return addedKeyType;
    }

    public void setAddedKeyType(int addedKeyType) {
        this.addedKeyType = addedKeyType;
    }

    public int getAddedKeyID() {
        return addedKeyID;
    }

    public void setAddedKeyID(int addedKeyID) {
        this.addedKeyID = addedKeyID;
    }

    public int getAddedKeyGroupId() {
        return addedKeyGroupId;
    }

    public void setAddedKeyGroupId(int addedKeyGroupId) {
        this.addedKeyGroupId = addedKeyGroupId;
    }

    public int getKeyDataType() {
        return keyDataType;
    }

    public void setKeyDataType(int keyDataType) {
        this.keyDataType = keyDataType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getModifyTimestamp() {
        return modifyTimestamp;
    }

    public void setModifyTimestamp(long modifyTimestamp) {
        this.modifyTimestamp = modifyTimestamp;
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

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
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
