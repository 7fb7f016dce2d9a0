/*
 * Holds the single mode byte of that reply; as an int it reads 0 until setOpMode is called, never
 * null.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * Reply to bleSetInsideLockEle (62): byte 0 the inside-lock power mode now in effect, the value
 * the command writes.
 */
public class LockInsideStateResult {
    private int opMode;

    public int getOpMode() {
        return opMode;
    }

    public void setOpMode(int opMode) {
        this.opMode = opMode;
    }
}
