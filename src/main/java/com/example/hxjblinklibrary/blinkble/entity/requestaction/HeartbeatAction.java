/*
 * Holds one int, heartbeatTime, stored unchanged with no range check; it reads 0 until set.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the set-heartbeat command (41).
 */
public class HeartbeatAction extends BlinkyAction {

    private int heartbeatTime;

    public int getHeartbeatTime() {
        return heartbeatTime;
    }

    public void setHeartbeatTime(int heartbeatTime) {
        this.heartbeatTime = heartbeatTime;
    }
}
