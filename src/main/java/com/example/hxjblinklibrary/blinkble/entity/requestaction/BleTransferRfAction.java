/*
 * Holds one string, simData, stored as given and null until set; its content is not checked here.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the BLE-to-RF transparent transfer command (0xD2).
 */
public class BleTransferRfAction extends BlinkyAction {

    private String simData;

    public String getSimData() {
        return simData;
    }

    public void setSimData(String simData) {
        this.simData = simData;
    }
}
