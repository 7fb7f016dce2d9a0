/*
 * Holds the operating key group and the deleted lock key ID of one delete-key record, with plain
 * getters and setters over the base fields.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1;

/**
 * Delete-key record (type 4): operating key group and the deleted lock key ID.
 */
public class HXRecordDeleteKeyModel extends HXRecordBaseModel {
    private int operKeyGroupId;
    /**
     * This is an int with no range check; an ID that was never set reads as 0.
     */
    private int delLockKeyId;

    public int getOperKeyGroupId() {
        return operKeyGroupId;
    }

    public void setOperKeyGroupId(int operKeyGroupId) {
        this.operKeyGroupId = operKeyGroupId;
    }

    public int getDelLockKeyId() {
        return delLockKeyId;
    }

    public void setDelLockKeyId(int delLockKeyId) {
        this.delLockKeyId = delLockKeyId;
    }
}
