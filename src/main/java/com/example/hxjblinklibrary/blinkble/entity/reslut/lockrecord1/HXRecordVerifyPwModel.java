/*
 * Holds the operating key group, the lock key ID and the pass result of one password-check record
 * as plain int values.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1;

/**
 * Password check record (type 10): operating key group, lock key ID and whether it passed.
 */
public class HXRecordVerifyPwModel extends HXRecordBaseModel {
    private int operKeyGroupId;
    private int lockKeyId;
    /**
     * This is an int, not a boolean, and it is stored unchanged; callers compare it to the values
     * the record uses rather than treating it as true or false.
     */
    private int isPass;

    public int getOperKeyGroupId() {
        return operKeyGroupId;
    }

    public void setOperKeyGroupId(int operKeyGroupId) {
        this.operKeyGroupId = operKeyGroupId;
    }

    public int getLockKeyId() {
        return lockKeyId;
    }

    public void setLockKeyId(int lockKeyId) {
        this.lockKeyId = lockKeyId;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }
}
