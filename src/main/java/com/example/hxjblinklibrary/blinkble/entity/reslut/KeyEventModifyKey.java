/*
 * Adds the modify details to the inherited event header: the operating user, the modify mode, the
 * changed key's id and user, and its new validity settings. Every field is a boxed Integer that
 * stays null until set, so callers must null-check before unboxing.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * Pushed key validity change event: the changed key and its new validity period.
 */
public class KeyEventModifyKey extends BasePushEvent {
    private Integer operAPPUserID;
    private Integer modifyMode;
    private Integer keyID;
    /**
     * appuserid is spelled in lower case, and its accessors are getAppuserid and setAppuserid,
     * unlike operAPPUserID above.
     */
    private Integer appuserid;
    /**
     * The validity fields from here to vaildNumber match those of KeyEventAddKey in name and type,
     * except that this class calls the mode authMode where the add event uses authorMode.
     */
    private Integer authMode;
    /**
     * validStartTime and validEndTime are not checked against each other, and as Integers they
     * cannot store values above 2147483647.
     */
    private Integer validStartTime;
    private Integer validEndTime;
    private Integer weeks;
    private Integer dayStartTimes;
    private Integer dayEndTimes;
    private Integer vaildNumber;

    public Integer getOperAPPUserID() {
        return operAPPUserID;
    }

    public void setOperAPPUserID(Integer operAPPUserID) {
        this.operAPPUserID = operAPPUserID;
    }

    public Integer getModifyMode() {
        return modifyMode;
    }

    public void setModifyMode(Integer modifyMode) {
        this.modifyMode = modifyMode;
    }

    public Integer getKeyID() {
        return keyID;
    }

    public void setKeyID(Integer keyID) {
        this.keyID = keyID;
    }

    public Integer getAppuserid() {
        return appuserid;
    }

    public void setAppuserid(Integer appuserid) {
        this.appuserid = appuserid;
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
