/*
 * Holds one long, allowCardOpenTime, stored unchanged and 0 until set; because it is long, it can
 * exceed the int range.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the close-card command (30).
 */
public class CloseCardAction extends BlinkyAction {

    private long allowCardOpenTime;

    public long getAllowCardOpenTime() {
        return allowCardOpenTime;
    }

    public void setAllowCardOpenTime(long allowCardOpenTime) {
        this.allowCardOpenTime = allowCardOpenTime;
    }
}
