/*
 * Holds one release type, an int stored as given and 0 until set.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the turn-off-alarm command (6).
 */
public class TurnOffAlramAction extends BlinkyAction {

    private int releaseType;

    public int getReleaseType() {
        return releaseType;
    }

    public void setReleaseType(int releaseType) {
        this.releaseType = releaseType;
    }
}
