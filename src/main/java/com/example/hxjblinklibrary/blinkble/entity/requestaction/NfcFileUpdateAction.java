/*
 * Carries one update chunk: flag and type, an identifier with its separately stored length, the
 * total length, the chunk's start index and the chunk data. The class neither computes nor checks
 * identifierLength against identifier.length(), nor startIndex plus the chunk size against
 * totalLength, so the setters accept any mismatch.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the card-issuer file update command (54).
 */
public class NfcFileUpdateAction extends BlinkyAction {

    private int flag;
    private int type;
    private int identifierLength;
    private String identifier;
    /**
     * totalLength and startIndex are longs, so sizes and offsets beyond 2147483647 fit.
     */
    private long totalLength;
    private long startIndex;
    private String data;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIdentifierLength() {
        return identifierLength;
    }

    public void setIdentifierLength(int identifierLength) {
        this.identifierLength = identifierLength;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public long getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(long startIndex) {
        this.startIndex = startIndex;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
