/*
 * Mutable holder for the AT configuration values; fields start at 0 or null, and the setters store
 * what they get with no range check.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the AT configuration command (0xCA).
 */
public class ATConfigAction extends BlinkyAction {

    private int atType;
    private int atModeTimeOut;
    /**
     * Kept as a string and read back unchanged; it is null until set.
     */
    private String atToken;

    public int getAtType() {
        return atType;
    }

    public void setAtType(int atType) {
        this.atType = atType;
    }

    public int getAtModeTimeOut() {
        return atModeTimeOut;
    }

    public void setAtModeTimeOut(int atModeTimeOut) {
        this.atModeTimeOut = atModeTimeOut;
    }

    public String getAtToken() {
        return atToken;
    }

    public void setAtToken(String atToken) {
        this.atToken = atToken;
    }
}
