/*
 * Stores three plain values for the open-card request, two longs and an int, each defaulting to 0
 * until its setter runs; the class does no range checking.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the open-card command (29).
 */
public class OpenCardAction extends BlinkyAction {

    /**
     * openTimeOut and allowCardOpenTime are longs, so values above 2147483647 fit.
     */
    private long openTimeOut;
    private long allowCardOpenTime;
    private int allowOpenTimes;

    public long getOpenTimeOut() {
        return openTimeOut;
    }

    public void setOpenTimeOut(long openTimeOut) {
        this.openTimeOut = openTimeOut;
    }

    public long getAllowCardOpenTime() {
        return allowCardOpenTime;
    }

    public void setAllowCardOpenTime(long allowCardOpenTime) {
        this.allowCardOpenTime = allowCardOpenTime;
    }

    public int getAllowOpenTimes() {
        return allowOpenTimes;
    }

    public void setAllowOpenTimes(int allowOpenTimes) {
        this.allowOpenTimes = allowOpenTimes;
    }
}
