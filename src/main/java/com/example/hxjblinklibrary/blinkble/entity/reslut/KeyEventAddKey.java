/*
 * Adds the add-key details to the inherited event header: the operating key group, the author mode
 * and validity window, the new key's group, id and type, its value and vaildNumber. Every numeric
 * field is a boxed Integer that is null until set, so unboxing an absent one throws
 * NullPointerException.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * Pushed add-key event: operating group, validity period, the added key and its value.
 */
public class KeyEventAddKey extends BasePushEvent {
    private Integer operKeyGroupId;
    private Integer authorMode;
    /**
     * validStartTime and validEndTime are Integers, so a value above 2147483647 cannot be stored,
     * and there is no check that the start precedes the end.
     */
    private Integer validStartTime;
    private Integer validEndTime;
    /**
     * weeks, dayStartTimes and dayEndTimes are each stored as a single Integer, with no split or
     * range check here.
     */
    private Integer weeks;
    private Integer dayStartTimes;
    private Integer dayEndTimes;
    private Integer addKeyGroupId;
    private Integer addLockKeyId;
    private Integer keyType;
    /**
     * key is the only text field and is kept as given; like the Integers, it is null until set.
     */
    private String key;
    /**
     * vaildNumber keeps its spelling, and its accessors are getVaildNumber and setVaildNumber, the
     * same as in KeyEventModifyKey.
     */
    private Integer vaildNumber;

    public Integer getOperKeyGroupId() {
        return operKeyGroupId;
    }

    public void setOperKeyGroupId(Integer operKeyGroupId) {
        this.operKeyGroupId = operKeyGroupId;
    }

    public Integer getAuthorMode() {
        return authorMode;
    }

    public void setAuthorMode(Integer authorMode) {
        this.authorMode = authorMode;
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

    public Integer getAddKeyGroupId() {
        return addKeyGroupId;
    }

    public void setAddKeyGroupId(Integer addKeyGroupId) {
        this.addKeyGroupId = addKeyGroupId;
    }

    public Integer getAddLockKeyId() {
        return addLockKeyId;
    }

    public void setAddLockKeyId(Integer addLockKeyId) {
        this.addLockKeyId = addLockKeyId;
    }

    public Integer getKeyType() {
        return keyType;
    }

    public void setKeyType(Integer keyType) {
        this.keyType = keyType;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Integer getVaildNumber() {
        return vaildNumber;
    }

    public void setVaildNumber(Integer vaildNumber) {
        this.vaildNumber = vaildNumber;
    }
}
