/*
 * Holds the decoded fields of one arm/disarm record through plain getters and setters, on top of
 * the time and type kept by the base class. Nothing is checked or derived here.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1;

/**
 * Arm/disarm record (type 12): operating key group and the arm flag.
 */
public class HXRecordArmDisarmModel extends HXRecordBaseModel {
    private int operKeyGroupId;
    /**
     * This is an int, so an arm flag that was never set reads as 0, the same as a decoded 0.
     */
    private int arm;

    public int getOperKeyGroupId() {
        return operKeyGroupId;
    }

    public void setOperKeyGroupId(int operKeyGroupId) {
        this.operKeyGroupId = operKeyGroupId;
    }

    public int getArm() {
        return arm;
    }

    public void setArm(int arm) {
        this.arm = arm;
    }
}
