/*
 * A flat bean of system parameters: cmdType picks the command, and every other field is a setting
 * stored as given, with no validation and no link between the fields. The setters only assign, so
 * any field a caller leaves unset is still 0, or null for adminPassword, when the action is read.
 * The settings are all ints and accept any number, including negatives. The class itself does not
 * mark which fields belong to which cmdType.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the set-system-parameter command (17), or of the motor one (28) when cmdType is 2.
 */
public class SetSysParamAction extends BlinkyAction {

    /**
     * The class never clears or ignores any field when cmdType changes. Values set for one type
     * therefore stay in place if the same instance is reused for the other.
     */
    private int cmdType;
    /**
     * The only text field; it stays null until set, and the class applies no length or format
     * check.
     */
    private String adminPassword;
    /**
     * The fields from here through noneCloseVoiceAlarmEn are ints, not booleans, even where the
     * name starts with "is", so any int is accepted and none is limited to 0 or 1 here.
     */
    private int lockOpen;
    private int normallyOpen;
    private int isSound;
    private int sysVolume;
    private int isTamperWarn;
    private int isLockCoreWarn;
    private int isLock;
    private int isLockCap;
    private int systemLanguage;
    private int replaceSet;
    private int antiCopyFunction;
    private int keyTrialErrorAlarmEn;
    private int noneCloseVoiceAlarmEn;
    /**
     * This field is named like a setter, so its accessor pair is getSetFlag and setSetFlag;
     * likewise setKeyTriggerTime pairs with getSetKeyTriggerTime and setSetKeyTriggerTime.
     */
    private int setFlag;
    /**
     * The remaining fields down to lockWaitTime are likewise unchecked ints that default to 0.
     */
    private int unLockDirection;
    private int tongueLockTime;
    private int squareTongueBlockingCurrentLevel;
    private int squareTongueExcerciseTime;
    private int squareTongueHold;
    private int setKeyTriggerTime;
    private int tongueUlockTime;
    private int lockWaitTime;

    public int getCmdType() {
        return cmdType;
    }

    public void setCmdType(int cmdType) {
        this.cmdType = cmdType;
    }

    public String getAdminPassword() {
        return adminPassword;
    }

    public void setAdminPassword(String adminPassword) {
        this.adminPassword = adminPassword;
    }

    public int getLockOpen() {
        return lockOpen;
    }

    public void setLockOpen(int lockOpen) {
        this.lockOpen = lockOpen;
    }

    public int getNormallyOpen() {
        return normallyOpen;
    }

    public void setNormallyOpen(int normallyOpen) {
        this.normallyOpen = normallyOpen;
    }

    public int getIsSound() {
        return isSound;
    }

    public void setIsSound(int isSound) {
        this.isSound = isSound;
    }

    public int getSysVolume() {
        return sysVolume;
    }

    public void setSysVolume(int sysVolume) {
        this.sysVolume = sysVolume;
    }

    public int getIsTamperWarn() {
        return isTamperWarn;
    }

    public void setIsTamperWarn(int isTamperWarn) {
        this.isTamperWarn = isTamperWarn;
    }

    public int getIsLockCoreWarn() {
        return isLockCoreWarn;
    }

    public void setIsLockCoreWarn(int isLockCoreWarn) {
        this.isLockCoreWarn = isLockCoreWarn;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public int getIsLockCap() {
        return isLockCap;
    }

    public void setIsLockCap(int isLockCap) {
        this.isLockCap = isLockCap;
    }

    public int getSystemLanguage() {
        return systemLanguage;
    }

    public void setSystemLanguage(int systemLanguage) {
        this.systemLanguage = systemLanguage;
    }

    public int getReplaceSet() {
        return replaceSet;
    }

    public void setReplaceSet(int replaceSet) {
        this.replaceSet = replaceSet;
    }

    public int getAntiCopyFunction() {
        return antiCopyFunction;
    }

    public void setAntiCopyFunction(int antiCopyFunction) {
        this.antiCopyFunction = antiCopyFunction;
    }

    public int getKeyTrialErrorAlarmEn() {
        return keyTrialErrorAlarmEn;
    }

    public void setKeyTrialErrorAlarmEn(int keyTrialErrorAlarmEn) {
        this.keyTrialErrorAlarmEn = keyTrialErrorAlarmEn;
    }

    public int getNoneCloseVoiceAlarmEn() {
        return noneCloseVoiceAlarmEn;
    }

    public void setNoneCloseVoiceAlarmEn(int noneCloseVoiceAlarmEn) {
        this.noneCloseVoiceAlarmEn = noneCloseVoiceAlarmEn;
    }

    public int getSetFlag() {
        return setFlag;
    }

    public void setSetFlag(int setFlag) {
        this.setFlag = setFlag;
    }

    public int getUnLockDirection() {
        return unLockDirection;
    }

    public void setUnLockDirection(int unLockDirection) {
        this.unLockDirection = unLockDirection;
    }

    public int getTongueLockTime() {
        return tongueLockTime;
    }

    public void setTongueLockTime(int tongueLockTime) {
        this.tongueLockTime = tongueLockTime;
    }

    public int getSquareTongueBlockingCurrentLevel() {
        return squareTongueBlockingCurrentLevel;
    }

    public void setSquareTongueBlockingCurrentLevel(int squareTongueBlockingCurrentLevel) {
        this.squareTongueBlockingCurrentLevel = squareTongueBlockingCurrentLevel;
    }

    public int getSquareTongueExcerciseTime() {
        return squareTongueExcerciseTime;
    }

    public void setSquareTongueExcerciseTime(int squareTongueExcerciseTime) {
        this.squareTongueExcerciseTime = squareTongueExcerciseTime;
    }

    public int getSquareTongueHold() {
        return squareTongueHold;
    }

    public void setSquareTongueHold(int squareTongueHold) {
        this.squareTongueHold = squareTongueHold;
    }

    public int getSetKeyTriggerTime() {
        return setKeyTriggerTime;
    }

    public void setSetKeyTriggerTime(int setKeyTriggerTime) {
        this.setKeyTriggerTime = setKeyTriggerTime;
    }

    public int getTongueUlockTime() {
        return tongueUlockTime;
    }

    public void setTongueUlockTime(int tongueUlockTime) {
        this.tongueUlockTime = tongueUlockTime;
    }

    public int getLockWaitTime() {
        return lockWaitTime;
    }

    public void setLockWaitTime(int lockWaitTime) {
        this.lockWaitTime = lockWaitTime;
    }
}
