/*
 * Holds one system-parameter record: the operating key group, seven switch values, the volume and
 * the language. Every field is a primitive int, so the getters never return null and unset fields
 * read as 0. The setters store any int, so the 2-bit range of the switches is not enforced here.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1;

/**
 * System parameter record (type 8): operating key group, the seven 2-bit switches, volume
 * and language.
 */
public class HXRecordSetSysPramModel extends HXRecordBaseModel {
    private int operKeyGroupId;
    /**
     * The seven fields from openMode through lockCoverAlarmEnable are the switch values. Each is a
     * full int, so a value wider than 2 bits passes through unchanged.
     */
    private int openMode;
    private int normallyOpenMode;
    private int volumeEnable;
    private int shackleAlarmEnable;
    private int lockCylinderAlarmEnable;
    private int antiLockEnable;
    private int lockCoverAlarmEnable;
    /**
     * systemVolume and systemLanguage follow the switches. HXRecord2SetSysPramModel has the same
     * names, but as Integer and with systemVolume placed after volumeEnable. Field order has no
     * effect on behaviour.
     */
    private int systemVolume;
    private int systemLanguage;

    public int getOperKeyGroupId() {
        return operKeyGroupId;
    }

    public void setOperKeyGroupId(int operKeyGroupId) {
        this.operKeyGroupId = operKeyGroupId;
    }

    public int getOpenMode() {
        return openMode;
    }

    public void setOpenMode(int openMode) {
        this.openMode = openMode;
    }

    public int getNormallyOpenMode() {
        return normallyOpenMode;
    }

    public void setNormallyOpenMode(int normallyOpenMode) {
        this.normallyOpenMode = normallyOpenMode;
    }

    public int getVolumeEnable() {
        return volumeEnable;
    }

    public void setVolumeEnable(int volumeEnable) {
        this.volumeEnable = volumeEnable;
    }

    public int getShackleAlarmEnable() {
        return shackleAlarmEnable;
    }

    public void setShackleAlarmEnable(int shackleAlarmEnable) {
        this.shackleAlarmEnable = shackleAlarmEnable;
    }

    public int getLockCylinderAlarmEnable() {
        return lockCylinderAlarmEnable;
    }

    public void setLockCylinderAlarmEnable(int lockCylinderAlarmEnable) {
        this.lockCylinderAlarmEnable = lockCylinderAlarmEnable;
    }

    public int getAntiLockEnable() {
        return antiLockEnable;
    }

    public void setAntiLockEnable(int antiLockEnable) {
        this.antiLockEnable = antiLockEnable;
    }

    public int getLockCoverAlarmEnable() {
        return lockCoverAlarmEnable;
    }

    public void setLockCoverAlarmEnable(int lockCoverAlarmEnable) {
        this.lockCoverAlarmEnable = lockCoverAlarmEnable;
    }

    public int getSystemVolume() {
        return systemVolume;
    }

    public void setSystemVolume(int systemVolume) {
        this.systemVolume = systemVolume;
    }

    public int getSystemLanguage() {
        return systemLanguage;
    }

    public void setSystemLanguage(int systemLanguage) {
        this.systemLanguage = systemLanguage;
    }
}
