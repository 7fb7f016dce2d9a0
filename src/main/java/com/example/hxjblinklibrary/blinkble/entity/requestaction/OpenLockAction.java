/*
 * Holds bussinessFlags, aPPKeyStartTime and txStatueCode as a flat bean. Unset fields stay 0, and
 * the setters store values with no validation.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the unlock command (1).
 */
public class OpenLockAction extends BlinkyAction {

    private int bussinessFlags;
    /**
     * aPPKeyStartTime is the only long field, so values past 2147483647 fit here while the int
     * fields cannot hold them.
     */
    private long aPPKeyStartTime;
    private int txStatueCode;

    public int getBussinessFlags() {
        return bussinessFlags;
    }

    public void setBussinessFlags(int bussinessFlags) {
        this.bussinessFlags = bussinessFlags;
    }

    public long getaPPKeyStartTime() {
        return aPPKeyStartTime;
    }

    public void setaPPKeyStartTime(long aPPKeyStartTime) {
        this.aPPKeyStartTime = aPPKeyStartTime;
    }

    public int getTxStatueCode() {
        return txStatueCode;
    }

    public void setTxStatueCode(int txStatueCode) {
        this.txStatueCode = txStatueCode;
    }
}
