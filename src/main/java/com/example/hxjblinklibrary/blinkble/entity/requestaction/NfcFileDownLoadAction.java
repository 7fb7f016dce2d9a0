/*
 * Holds a text source, a start index and a count for a download, each stored as set with no check
 * that they agree.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the card-issuer file download command (53).
 */
public class NfcFileDownLoadAction extends BlinkyAction {

    private String uRL;
    /**
     * startIndex is a long, so offsets above 2147483647 fit, while count is an int.
     */
    private long startIndex;
    private int count;

    public String getuRL() {
        return uRL;
    }

    public void setuRL(String uRL) {
        this.uRL = uRL;
    }

    public long getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(long startIndex) {
        this.startIndex = startIndex;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
