package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * One decoded lock log (from om.example.hxjblinklibrary.a.o): its record type, timestamp and the
 * EventSyncLogParser body class for that type, or a null body for a type without one.
 */
public class LockRecordResult {
    private final int recordType;
    private final long timestamp;
    private final Object body;

    public LockRecordResult(int recordType, long timestamp, Object body) {
        this.recordType = recordType;
        this.timestamp = timestamp;
        this.body = body;
    }

    public int recordType() {
        return recordType;
    }

    public long timestamp() {
        return timestamp;
    }

    public Object body() {
        return body;
    }
}
