/*
 * Holds the operating key group, change mode and change ID of one validity-change record. Each is
 * an int that reads 0 until set.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1;

/**
 * Key validity change record (type 15): operating key group, change mode and change ID.
 */
public class HXRecordModifyKeyTimeModel extends HXRecordBaseModel {
    private int operKeyGroupId;
    /**
     * The class does not tie changeMode to changeId; a reader has to interpret changeId according
     * to the mode.
     */
    private int changeMode;
    private int changeId;

    public int getOperKeyGroupId() {
        return operKeyGroupId;
    }

    public void setOperKeyGroupId(int operKeyGroupId) {
        this.operKeyGroupId = operKeyGroupId;
    }

    public int getChangeMode() {
        return changeMode;
    }

    public void setChangeMode(int changeMode) {
        this.changeMode = changeMode;
    }

    public int getChangeId() {
        return changeId;
    }

    public void setChangeId(int changeId) {
        this.changeId = changeId;
    }
}
