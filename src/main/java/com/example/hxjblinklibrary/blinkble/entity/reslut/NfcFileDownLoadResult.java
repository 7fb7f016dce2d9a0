/*
 * startIndex is a long because 5 bytes reach 1099511627775, beyond int's range.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * Reply to nfcFileDownLoad (53): the start index in 5 bytes big-endian (as the request writes
 * it), then the file's bytes from there (the rest of the body) as upper-case hex.
 */
public class NfcFileDownLoadResult {
    private long startIndex;
    /**
     * Holds the bytes after the 5-byte index; a 37-byte body yields 32 bytes, which is 64 hex
     * characters.
     */
    private String data;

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
