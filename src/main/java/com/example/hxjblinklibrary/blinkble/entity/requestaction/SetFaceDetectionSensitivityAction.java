/*
 * Holds a single sensitivity level, stored unchecked and 0 until set.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the face lock body detection sensitivity command (70).
 */
public class SetFaceDetectionSensitivityAction extends BlinkyAction {

    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
