/*
 * Holds one validity-change record of the byte layout. It names the changed key, either by lock
 * key ID or by key group according to changeMode. It then gives the new validity: an authorization
 * mode, a start and end, weekday and daily time windows, and a count. Every field is an Integer
 * that stays null until set, so any field the record did not include comes back null.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2;

/**
 * Validity change record (type 34): the key it changed and its new validity period.
 */
public class HXRecord2ModifyKeyTimeModel extends HXRecord2BaseModel {
    private Integer operKeyGroupId;
    /**
     * changeMode selects between lockKeyId and keyGroupId; the one it does not pick is normally
     * null.
     */
    private Integer changeMode;
    private Integer lockKeyId;
    private Integer keyGroupId;
    private Integer authMode;
    /**
     * validStartTime and validEndTime are Integer values stored as given; this class applies no
     * time-zone or unit conversion.
     */
    private Integer validStartTime;
    private Integer validEndTime;
    /**
     * weeks, dayStartTimes and dayEndTimes are kept as raw Integer values, and authMode decides
     * whether a reader should use them.
     */
    private Integer weeks;
    private Integer dayStartTimes;
    private Integer dayEndTimes;
    /**
     * The field and its accessors share the spelling vaildNumber, so a rename has to change all
     * three.
     */
    private Integer vaildNumber;

    public Integer getOperKeyGroupId() {
        return operKeyGroupId;
    }

    public void setOperKeyGroupId(Integer operKeyGroupId) {
        this.operKeyGroupId = operKeyGroupId;
    }

    public Integer getChangeMode() {
        return changeMode;
    }

    public void setChangeMode(Integer changeMode) {
        this.changeMode = changeMode;
    }

    public Integer getLockKeyId() {
        return lockKeyId;
    }

    public void setLockKeyId(Integer lockKeyId) {
        this.lockKeyId = lockKeyId;
    }

    public Integer getKeyGroupId() {
        return keyGroupId;
    }

    public void setKeyGroupId(Integer keyGroupId) {
        this.keyGroupId = keyGroupId;
    }

    public Integer getAuthMode() {
        return authMode;
    }

    public void setAuthMode(Integer authMode) {
        this.authMode = authMode;
    }

    public Integer getValidStartTime() {
        return validStartTime;
    }

    public void setValidStartTime(Integer validStartTime) {
        this.validStartTime = validStartTime;
    }

    public Integer getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(Integer validEndTime) {
        this.validEndTime = validEndTime;
    }

    public Integer getWeeks() {
        return weeks;
    }

    public void setWeeks(Integer weeks) {
        this.weeks = weeks;
    }

    public Integer getDayStartTimes() {
        return dayStartTimes;
    }

    public void setDayStartTimes(Integer dayStartTimes) {
        this.dayStartTimes = dayStartTimes;
    }

    public Integer getDayEndTimes() {
        return dayEndTimes;
    }

    public void setDayEndTimes(Integer dayEndTimes) {
        this.dayEndTimes = dayEndTimes;
    }

    public Integer getVaildNumber() {
        return vaildNumber;
    }

    public void setVaildNumber(Integer vaildNumber) {
        this.vaildNumber = vaildNumber;
    }
}
