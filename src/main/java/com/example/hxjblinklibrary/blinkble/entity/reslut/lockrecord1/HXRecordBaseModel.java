/*
 * Holds the fields that every record of this layout shares, its time and its record type. Each
 * subclass adds its own per-type fields. All values are set and read as given, with no checks or
 * conversions.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1;

/**
 * One operation record decoded by HXOperationRecordParse1 from a 32-bit word: its time and
 * record type. Types 7 and 14 and unknown types stay this bare model; the others use a subclass.
 */
public class HXRecordBaseModel {
    /**
     * Kept exactly as set; this class neither converts nor range-checks the time.
     */
    private long recordTime;
    private int recordType;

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
}
