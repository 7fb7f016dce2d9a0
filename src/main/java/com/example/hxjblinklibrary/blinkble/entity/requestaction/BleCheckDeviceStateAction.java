/*
 * Holds one int, type, which its setter stores unchanged; it reads 0 until set.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the check-device-state command (59).
 */
public class BleCheckDeviceStateAction extends BlinkyAction {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
