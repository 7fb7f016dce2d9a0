/*
 * Holds the fault type and lock key ID that several alarm record types share. Both are Integer and
 * stay null until set.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2;

/**
 * Alarm record (types 1, 2, 3, 7, 14, 18, 21): fault type and lock key ID.
 */
public class HXRecord2AlarmModel extends HXRecord2BaseModel {
    private Integer faultType;
    private Integer lockKeyId;

    public Integer getFaultType() {
        return faultType;
    }

    public void setFaultType(Integer faultType) {
        this.faultType = faultType;
    }

    public Integer getLockKeyId() {
        return lockKeyId;
    }

    public void setLockKeyId(Integer lockKeyId) {
        this.lockKeyId = lockKeyId;
    }
}
