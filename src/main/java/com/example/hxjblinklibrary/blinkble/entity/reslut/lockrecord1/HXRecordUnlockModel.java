/*
 * Holds the two key group IDs of one unlock record on top of the base time and type.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1;

/**
 * Unlock record (type 1): the two key group IDs that opened the lock.
 */
public class HXRecordUnlockModel extends HXRecordBaseModel {
    private int operKeyGroupId1;
    /**
     * The second ID is an int like the first, so a record that sets only the first one leaves this
     * at 0.
     */
    private int operKeyGroupId2;

    public int getOperKeyGroupId1() {
        return operKeyGroupId1;
    }

    public void setOperKeyGroupId1(int operKeyGroupId1) {
        this.operKeyGroupId1 = operKeyGroupId1;
    }

    public int getOperKeyGroupId2() {
        return operKeyGroupId2;
    }

    public void setOperKeyGroupId2(int operKeyGroupId2) {
        this.operKeyGroupId2 = operKeyGroupId2;
    }
}
