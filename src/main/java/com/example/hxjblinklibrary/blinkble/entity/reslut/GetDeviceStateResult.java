/*
 * Holds the two reply bytes as ints. Both start at 0 and are stored exactly as the setters receive
 * them, with no check that type matches the requested one.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * Reply to bleCheckDeviceState (59): byte 0 the state type the command asked for, byte 1 the
 * lock's state of that type.
 */
public class GetDeviceStateResult {
    private int type;
    private int state;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
