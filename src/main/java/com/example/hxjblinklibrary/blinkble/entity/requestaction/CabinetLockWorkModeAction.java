/*
 * Holds one int, cabinetLockWorkMode, which its setter stores unchanged with no range check; it
 * reads 0 until set.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the cabinet-lock work mode command (42).
 */
public class CabinetLockWorkModeAction extends BlinkyAction {

    private int cabinetLockWorkMode;

    public int getCabinetLockWorkMode() {
        return cabinetLockWorkMode;
    }

    public void setCabinetLockWorkMode(int cabinetLockWorkMode) {
        this.cabinetLockWorkMode = cabinetLockWorkMode;
    }
}
