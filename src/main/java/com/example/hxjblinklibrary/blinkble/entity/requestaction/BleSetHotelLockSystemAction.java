/*
 * Wraps one HotelLockSystemParam for the hotel lock system command. The action holds only a
 * reference to it, so the settings live in the nested class. Until setParam is called, getParam
 * returns null, and the nested fields each start at 0. Setters on either level store values
 * unchanged with no range check.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the set-hotel-lock-system-parameter command (32).
 */
public class BleSetHotelLockSystemAction extends BlinkyAction {

    /**
     * Holds the caller's object, not a copy, so changes made to that object after setParam still
     * show through getParam.
     */
    private HotelLockSystemParam param;

    public HotelLockSystemParam getParam() {
        return param;
    }

    public void setParam(HotelLockSystemParam param) {
        this.param = param;
    }

    /** The 16 one-byte hotel lock settings, in the order they are sent. */
    public static class HotelLockSystemParam {

        /**
         * Each setting is an int even though it is sent as one byte; a setter given 300 or -1
         * stores that value unchanged, and nothing here holds it to 0 through 255.
         */
        private int normallyOpenMode;
        private int volumeEnable;
        private int tongueChoose;
        private int backLockChoose;
        private int motorDirection;
        private int passwordEnable;
        private int tongueDetection;
        private int replaceSet;
        /**
         * motorDriveTime and lockOpenTime are kept as raw ints; no unit or bound is applied here.
         */
        private int motorDriveTime;
        private int lockOpenTime;
        /**
         * cardDetectiongSensitivity and passwordSensitivity are kept as given; no scale is applied
         * here.
         */
        private int cardDetectiongSensitivity;
        private int passwordSensitivity;
        /**
         * bleConnectInterval, setKeyFunction and lowpowerMotorDriverTimeAdd are independent ints;
         * none is derived from another.
         */
        private int bleConnectInterval;
        private int setKeyFunction;
        private int lowpowerMotorDriverTimeAdd;
        /**
         * The last of the sixteen settings; like the others, it reads 0 until its setter is
         * called.
         */
        private int expirationAlarmTime;

        /**
         * Getters return the stored ints directly, with no caching or conversion between the value
         * set and the value read.
         */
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

        public int getTongueChoose() {
            return tongueChoose;
        }

        public void setTongueChoose(int tongueChoose) {
            this.tongueChoose = tongueChoose;
        }

        public int getBackLockChoose() {
            return backLockChoose;
        }

        public void setBackLockChoose(int backLockChoose) {
            this.backLockChoose = backLockChoose;
        }

        public int getMotorDirection() {
            return motorDirection;
        }

        public void setMotorDirection(int motorDirection) {
            this.motorDirection = motorDirection;
        }

        public int getPasswordEnable() {
            return passwordEnable;
        }

        public void setPasswordEnable(int passwordEnable) {
            this.passwordEnable = passwordEnable;
        }

        public int getTongueDetection() {
            return tongueDetection;
        }

        public void setTongueDetection(int tongueDetection) {
            this.tongueDetection = tongueDetection;
        }

        public int getReplaceSet() {
            return replaceSet;
        }

        public void setReplaceSet(int replaceSet) {
            this.replaceSet = replaceSet;
        }

        public int getMotorDriveTime() {
            return motorDriveTime;
        }

        public void setMotorDriveTime(int motorDriveTime) {
            this.motorDriveTime = motorDriveTime;
        }

        public int getLockOpenTime() {
            return lockOpenTime;
        }

        public void setLockOpenTime(int lockOpenTime) {
            this.lockOpenTime = lockOpenTime;
        }

        public int getCardDetectiongSensitivity() {
            return cardDetectiongSensitivity;
        }

        public void setCardDetectiongSensitivity(int cardDetectiongSensitivity) {
            this.cardDetectiongSensitivity = cardDetectiongSensitivity;
        }

        public int getPasswordSensitivity() {
            return passwordSensitivity;
        }

        public void setPasswordSensitivity(int passwordSensitivity) {
            this.passwordSensitivity = passwordSensitivity;
        }

        public int getBleConnectInterval() {
            return bleConnectInterval;
        }

        public void setBleConnectInterval(int bleConnectInterval) {
            this.bleConnectInterval = bleConnectInterval;
        }

        public int getSetKeyFunction() {
            return setKeyFunction;
        }

        public void setSetKeyFunction(int setKeyFunction) {
            this.setKeyFunction = setKeyFunction;
        }

        public int getLowpowerMotorDriverTimeAdd() {
            return lowpowerMotorDriverTimeAdd;
        }

        public void setLowpowerMotorDriverTimeAdd(int lowpowerMotorDriverTimeAdd) {
            this.lowpowerMotorDriverTimeAdd = lowpowerMotorDriverTimeAdd;
        }

        public int getExpirationAlarmTime() {
            return expirationAlarmTime;
        }

        public void setExpirationAlarmTime(int expirationAlarmTime) {
            this.expirationAlarmTime = expirationAlarmTime;
        }
    }
}
