/*
 * Holds one int, opMode, which the setter stores unchanged; it reads 0 until set.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the inside-lock setting command (62).
 */
public class BleLockInsideAction extends BlinkyAction {

    private int opMode;

    public int getOpMode() {
        return opMode;
    }

    public void setOpMode(int opMode) {
        this.opMode = opMode;
    }
}
