/*
 * Holds one packet of an answer: its hex text, its packet number and the packet count. A caller
 * that needs the whole answer therefore has to gather packets until it holds totalParam of them.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * Reply to the Cat.1 AT command (202): one packet of the module's answer, its number and the
 * packet count.
 */
public class AtConfigResult {
    /** The module's answer text in this packet, as hex. */
    private String param;
    private int numParam;
    private int totalParam;

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public int getNumParam() {
        return numParam;
    }

    public void setNumParam(int numParam) {
        this.numParam = numParam;
    }

    public int getTotalParam() {
        return totalParam;
    }

    public void setTotalParam(int totalParam) {
        this.totalParam = totalParam;
    }
}
