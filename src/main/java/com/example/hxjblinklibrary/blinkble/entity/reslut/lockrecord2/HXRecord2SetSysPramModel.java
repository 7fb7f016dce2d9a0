/*
 * Holds one system-parameter record of the byte layout. Two record types share this one model. It
 * has the operator's key group, the open modes, the volume switch and level, four alarm or
 * anti-lock switches and the language. Every field is an Integer that stays null until set, so a
 * record type that carries only some of them leaves the rest null.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2;

/**
 * System parameter record (types 20 and 27): operating key group and the parameters.
 */
public class HXRecord2SetSysPramModel extends HXRecord2BaseModel {
    private Integer operKeyGroupId;
    /**
     * openMode and normallyOpenMode are stored as raw Integer values; this class does not
     * interpret them.
     */
    private Integer openMode;
    private Integer normallyOpenMode;
    private Integer volumeEnable;
    /**
     * systemVolume sits right after volumeEnable here, while the lockrecord1 model keeps it after
     * the switches; field order has no effect on behaviour.
     */
    private Integer systemVolume;
    private Integer shackleAlarmEnable;
    private Integer lockCylinderAlarmEnable;
    private Integer antiLockEnable;
    private Integer lockCoverAlarmEnable;
    /**
     * An Integer language code, stored as given.
     */
    private Integer systemLanguage;

    public Integer getOperKeyGroupId() {
        return operKeyGroupId;
    }

    public void setOperKeyGroupId(Integer operKeyGroupId) {
        this.operKeyGroupId = operKeyGroupId;
    }

    public Integer getOpenMode() {
        return openMode;
    }

    public void setOpenMode(Integer openMode) {
        this.openMode = openMode;
    }

    public Integer getNormallyOpenMode() {
        return normallyOpenMode;
    }

    public void setNormallyOpenMode(Integer normallyOpenMode) {
        this.normallyOpenMode = normallyOpenMode;
    }

    public Integer getVolumeEnable() {
        return volumeEnable;
    }

    public void setVolumeEnable(Integer volumeEnable) {
        this.volumeEnable = volumeEnable;
    }

    public Integer getSystemVolume() {
        return systemVolume;
    }

    public void setSystemVolume(Integer systemVolume) {
        this.systemVolume = systemVolume;
    }

    public Integer getShackleAlarmEnable() {
        return shackleAlarmEnable;
    }

    public void setShackleAlarmEnable(Integer shackleAlarmEnable) {
        this.shackleAlarmEnable = shackleAlarmEnable;
    }

    public Integer getLockCylinderAlarmEnable() {
        return lockCylinderAlarmEnable;
    }

    public void setLockCylinderAlarmEnable(Integer lockCylinderAlarmEnable) {
        this.lockCylinderAlarmEnable = lockCylinderAlarmEnable;
    }

    public Integer getAntiLockEnable() {
        return antiLockEnable;
    }

    public void setAntiLockEnable(Integer antiLockEnable) {
        this.antiLockEnable = antiLockEnable;
    }

    public Integer getLockCoverAlarmEnable() {
        return lockCoverAlarmEnable;
    }

    public void setLockCoverAlarmEnable(Integer lockCoverAlarmEnable) {
        this.lockCoverAlarmEnable = lockCoverAlarmEnable;
    }

    public Integer getSystemLanguage() {
        return systemLanguage;
    }

    public void setSystemLanguage(Integer systemLanguage) {
        this.systemLanguage = systemLanguage;
    }
}
