/*
 * Holds a pushed event reporting that a key changed the lock's system parameters: keyType and
 * keyId name the key, and the remaining nine Integer values are the parameters as reported. It
 * only stores values; setters accept any Integer, including null, and each getter returns exactly
 * what its setter last stored. Every field is boxed, so a parameter the event did not carry reads
 * as null rather than 0, and a caller must test for null before unboxing.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * Pushed system parameter event: the key that set them and the parameters.
 */
public class KeyEventSetSysParam extends BasePushEvent {
    private Integer keyType;
    private Integer keyId;
    /**
     * openMode through systemLanguage are kept as raw codes; no value here is checked or
     * translated.
     */
    private Integer openMode;
    private Integer normallyOpenMode;
    private Integer volumeEnable;
    private Integer systemVolume;
    private Integer shackleAlarmEnable;
    private Integer lockCylinderAlarmEnable;
    private Integer antilockEnable;
    private Integer lockCoverAlarmEnable;
    /**
     * Last of the parameters; adding a parameter means a new field and accessor pair here plus a
     * matching assignment wherever the event is filled.
     */
    private Integer systemLanguage;

    public Integer getKeyType() {
        return keyType;
    }

    public void setKeyType(Integer keyType) {
        this.keyType = keyType;
    }

    public Integer getKeyId() {
        return keyId;
    }

    public void setKeyId(Integer keyId) {
        this.keyId = keyId;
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

    public Integer getAntilockEnable() {
        return antilockEnable;
    }

    public void setAntilockEnable(Integer antilockEnable) {
        this.antilockEnable = antilockEnable;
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
