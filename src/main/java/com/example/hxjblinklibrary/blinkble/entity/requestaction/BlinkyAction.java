/*
 * Base holder whose only state is the auth action reference; subclasses add their own fields.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Base of every request action: it names the lock through its BlinkyAuthAction.
 */
public class BlinkyAction {

    private BlinkyAuthAction baseAuthAction;

    public BlinkyAuthAction getBaseAuthAction() {
        return baseAuthAction;
    }

    public void setBaseAuthAction(BlinkyAuthAction baseAuthAction) {
        this.baseAuthAction = baseAuthAction;
    }

    /** The lock's protocol version, from the auth action (0 without one). */
    public int getBleProtocolVer() {
        // Falls back to 0 when no auth action is set; BlinkyAuthAction overrides this and returns
        // its own field.
        BlinkyAuthAction auth = getBaseAuthAction();
        return auth != null ? auth.getBleProtocolVer() : 0;
    }
}
