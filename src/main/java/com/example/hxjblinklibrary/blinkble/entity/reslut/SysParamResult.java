/*
 * Holds both reply layouts in one class: a parser fills only the fields its body carries and
 * leaves the others null, so callers tell the layout apart by which fields are set. A version 12
 * body is 13 bytes, with lockOpen at byte 0 and noneCloseVoiceAlarmEn at byte 12. A legacy body is
 * 12 + 8 = 20 bytes, with lockOpen at byte 12 and isLockCap at byte 19.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * Reply to getSysParam (13): the lock's system parameters, as setSysParam (17) writes them, one
 * byte each. From command version 12 the body is the 13 values lockOpen to noneCloseVoiceAlarmEn
 * in this order; the legacy body (protocol below 12) is the 12-byte adminPassword text (zero
 * padded) and the eight values lockOpen to isLockCap. Values the reply does not carry are null.
 */
public class SysParamResult {
    /**
     * Set only from a legacy body; from version 12 on it stays null.
     */
    private String adminPassword;
    /**
     * lockOpen to isLockCap are the eight values present in both layouts, at bytes 0 to 7 in the
     * newer body and 12 to 19 in the legacy one.
     */
    private Integer lockOpen;
    private Integer normallyOpen;
    private Integer isSound;
    private Integer sysVolume;
    private Integer isTamperWarn;
    private Integer isLockCoreWarn;
    private Integer isLock;
    private Integer isLockCap;
    /**
     * systemLanguage to noneCloseVoiceAlarmEn exist only from version 12 on, at bytes 8 to 12.
     * From a legacy body they read null, so unboxing them without a check throws.
     */
    private Integer systemLanguage;
    private Integer replaceSet;
    private Integer antiCopyFunction;
    private Integer keyTrialErrorAlarmEn;
    /**
     * A new parameter needs its own boxed field and accessor pair, so that bodies without it still
     * leave it null.
     */
    private Integer noneCloseVoiceAlarmEn;

    public String getAdminPassword() {
        return adminPassword;
    }

    public void setAdminPassword(String adminPassword) {
        this.adminPassword = adminPassword;
    }

    public Integer getLockOpen() {
        return lockOpen;
    }

    public void setLockOpen(Integer lockOpen) {
        this.lockOpen = lockOpen;
    }

    public Integer getNormallyOpen() {
        return normallyOpen;
    }

    public void setNormallyOpen(Integer normallyOpen) {
        this.normallyOpen = normallyOpen;
    }

    public Integer getIsSound() {
        return isSound;
    }

    public void setIsSound(Integer isSound) {
        this.isSound = isSound;
    }

    public Integer getSysVolume() {
        return sysVolume;
    }

    public void setSysVolume(Integer sysVolume) {
        this.sysVolume = sysVolume;
    }

    public Integer getIsTamperWarn() {
        return isTamperWarn;
    }

    public void setIsTamperWarn(Integer isTamperWarn) {
        this.isTamperWarn = isTamperWarn;
    }

    public Integer getIsLockCoreWarn() {
        return isLockCoreWarn;
    }

    public void setIsLockCoreWarn(Integer isLockCoreWarn) {
        this.isLockCoreWarn = isLockCoreWarn;
    }

    public Integer getIsLock() {
        return isLock;
    }

    public void setIsLock(Integer isLock) {
        this.isLock = isLock;
    }

    public Integer getIsLockCap() {
        return isLockCap;
    }

    public void setIsLockCap(Integer isLockCap) {
        this.isLockCap = isLockCap;
    }

    public Integer getSystemLanguage() {
        return systemLanguage;
    }

    public void setSystemLanguage(Integer systemLanguage) {
        this.systemLanguage = systemLanguage;
    }

    public Integer getReplaceSet() {
        return replaceSet;
    }

    public void setReplaceSet(Integer replaceSet) {
        this.replaceSet = replaceSet;
    }

    public Integer getAntiCopyFunction() {
        return antiCopyFunction;
    }

    public void setAntiCopyFunction(Integer antiCopyFunction) {
        this.antiCopyFunction = antiCopyFunction;
    }

    public Integer getKeyTrialErrorAlarmEn() {
        return keyTrialErrorAlarmEn;
    }

    public void setKeyTrialErrorAlarmEn(Integer keyTrialErrorAlarmEn) {
        this.keyTrialErrorAlarmEn = keyTrialErrorAlarmEn;
    }

    public Integer getNoneCloseVoiceAlarmEn() {
        return noneCloseVoiceAlarmEn;
    }

    public void setNoneCloseVoiceAlarmEn(Integer noneCloseVoiceAlarmEn) {
        this.noneCloseVoiceAlarmEn = noneCloseVoiceAlarmEn;
    }
}
