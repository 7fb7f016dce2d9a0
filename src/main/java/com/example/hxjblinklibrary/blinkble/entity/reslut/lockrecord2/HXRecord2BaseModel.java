/*
 * Holds what every record of the byte layout shares: time, record type, battery level and event
 * flag. Unlike the subclass fields, these are primitives, so they read 0 when never set instead of
 * null.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2;

/**
 * One operation record decoded by HXOperationRecordParse2 (byte layout): time, record type,
 * battery level and event flag. Unknown types stay this bare model; the others use a subclass.
 */
public class HXRecord2BaseModel {
    private long recordTime;
    private int recordType;
    /**
     * Stored as given, with no range check and no unit conversion.
     */
    private int power;
    /**
     * An int flag; this class does not interpret its bits.
     */
    private int eventFlag;

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getEventFlag() {
        return eventFlag;
    }

    public void setEventFlag(int eventFlag) {
        this.eventFlag = eventFlag;
    }
}
