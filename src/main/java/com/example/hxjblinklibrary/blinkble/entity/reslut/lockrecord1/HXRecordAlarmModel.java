/*
 * Which of alarmLockKeyId and faultType applies depends on alarmType; the one not filled keeps the
 * int default 0.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1;

/**
 * Alarm record (type 11): alarm type, the lock key ID (type 4) or fault type (type 7).
 */
public class HXRecordAlarmModel extends HXRecordBaseModel {
    private int alarmType;
    /**
     * Because 0 is also the unset value, read alarmLockKeyId only for an alarm type that carries
     * it.
     */
    private int alarmLockKeyId;
    private int faultType;

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public int getAlarmLockKeyId() {
        return alarmLockKeyId;
    }

    public void setAlarmLockKeyId(int alarmLockKeyId) {
        this.alarmLockKeyId = alarmLockKeyId;
    }

    public int getFaultType() {
        return faultType;
    }

    public void setFaultType(int faultType) {
        this.faultType = faultType;
    }
}
