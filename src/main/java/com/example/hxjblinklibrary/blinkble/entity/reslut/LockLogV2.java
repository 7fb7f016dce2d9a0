/*
 * A plain holder that a caller fills from its own storage and passes on for parsing; it performs
 * no conversion itself.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * A stored lock log as a caller holds it, for EventSyncLogParser: the record type, its timestamp
 * and the record content as hex text.
 */
public class LockLogV2 {
    private int recordType;
    private long timestamp;
    /**
     * The hex text uses two characters per byte, so 4 bytes of content are 8 characters.
     */
    private String parsingContent;

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getParsingContent() {
        return parsingContent;
    }

    public void setParsingContent(String parsingContent) {
        this.parsingContent = parsingContent;
    }
}
