/*
 * Adds the single lock-side key ID of a close-lock record to the base fields. An ID that was never
 * set reads as 0.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1;

/**
 * Close-lock record (type 2): the lock-side key group ID.
 */
public class HXRecordCloseLockModel extends HXRecordBaseModel {
    private int operLockKeyId;

    public int getOperLockKeyId() {
        return operLockKeyId;
    }

    public void setOperLockKeyId(int operLockKeyId) {
        this.operLockKeyId = operLockKeyId;
    }
}
