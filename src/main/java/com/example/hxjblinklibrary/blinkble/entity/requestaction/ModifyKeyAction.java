/*
 * Mutable holder for the modify-key values, read back through getters by the code that builds the
 * command. Every setter stores its argument unchanged, with no range check and no check between
 * fields, so unset ints and longs read 0.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the modify-key command (26).
 */
public class ModifyKeyAction extends BlinkyAction {

    private int status;
    /**
     * changeMode and changeID are stored as given; nothing here checks that they name an existing
     * key.
     */
    private int changeMode;
    private int changeID;
    /**
     * The three time fields are long, so they can exceed the int range; nothing checks that
     * validStartTime comes before validEndTime.
     */
    private long modifyTimestamp;
    /**
     * authorMode is kept independent of the time fields; nothing here clears or ignores them for
     * any mode.
     */
    private int authorMode;
    private long validStartTime;
    private long validEndTime;
    /**
     * weeks, dayStartTimes, dayEndTimes and vaildNumber are plain ints; a value such as -1 is kept
     * as is.
     */
    private int weeks;
    private int dayStartTimes;
    private int dayEndTimes;
    private int vaildNumber;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getChangeMode() {
        return changeMode;
    }

    public void setChangeMode(int changeMode) {
        this.changeMode = changeMode;
    }

    public int getChangeID() {
        return changeID;
    }

    public void setChangeID(int changeID) {
        this.changeID = changeID;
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
