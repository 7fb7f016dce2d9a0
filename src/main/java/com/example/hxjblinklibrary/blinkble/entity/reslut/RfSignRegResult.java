/*
 * A 5-byte body splits into 4 bytes for rfmac, giving 8 characters, and byte 4 for signalStrength.
 * As an int, an unset signalStrength reads 0.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * Reply to rfModuleReg (204): the RF module's address in 4 bytes as upper-case hex (as
 * RfSearchSdidParser reads rfmac), then its signal strength in one byte.
 */
public class RfSignRegResult {
    private String rfmac;
    private int signalStrength;

    public String getRfmac() {
        return rfmac;
    }

    public void setRfmac(String rfmac) {
        this.rfmac = rfmac;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }
}
