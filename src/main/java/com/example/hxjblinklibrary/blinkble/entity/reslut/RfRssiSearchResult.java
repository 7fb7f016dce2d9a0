/*
 * Holds the fields of one RF signal-strength reply as boxed values plus the text slaveDID. It
 * computes nothing, and each getter returns the last value its setter stored, or null if none was
 * stored.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * RF signal-strength query reply (RfSearchRssiParser).
 */
public class RfRssiSearchResult {
    /**
     * cmd and statues are plain stored values like the rest; this class does not act on them.
     */
    private Integer cmd;
    private Integer statues;
    private Integer flag;
    private Integer aPPUserID;
    private Integer snr;
    private String slaveDID;
    /**
     * sRSSI and mRSSI are separate values, each nullable. The accessor names keep the field's
     * lower-case first letter, as getsRSSI and getmRSSI.
     */
    private Integer sRSSI;
    private Integer mRSSI;

    public Integer getCmd() {
        return cmd;
    }

    public void setCmd(Integer cmd) {
        this.cmd = cmd;
    }

    public Integer getStatues() {
        return statues;
    }

    public void setStatues(Integer statues) {
        this.statues = statues;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public Integer getaPPUserID() {
        return aPPUserID;
    }

    public void setaPPUserID(Integer aPPUserID) {
        this.aPPUserID = aPPUserID;
    }

    public Integer getSnr() {
        return snr;
    }

    public void setSnr(Integer snr) {
        this.snr = snr;
    }

    public String getSlaveDID() {
        return slaveDID;
    }

    public void setSlaveDID(String slaveDID) {
        this.slaveDID = slaveDID;
    }

    public Integer getsRSSI() {
        return sRSSI;
    }

    public void setsRSSI(Integer sRSSI) {
        this.sRSSI = sRSSI;
    }

    public Integer getmRSSI() {
        return mRSSI;
    }

    public void setmRSSI(Integer mRSSI) {
        this.mRSSI = mRSSI;
    }
}
