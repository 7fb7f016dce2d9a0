/*
 * Holds the operating key group, the modified lock key ID and that key's type for one modify-key
 * record, as plain mutable values on top of the base fields.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1;

/**
 * Modify-key record (type 6): operating key group, modified lock key ID and its key type.
 */
public class HXRecordModifyKeyModel extends HXRecordBaseModel {
    private int operKeyGroupId;
    private int modifyLockKeyId;
    /**
     * The key type is stored next to the ID as the record reports it; nothing here checks that the
     * two agree.
     */
    private int modifyLockKeyType;

    public int getOperKeyGroupId() {
        return operKeyGroupId;
    }

    public void setOperKeyGroupId(int operKeyGroupId) {
        this.operKeyGroupId = operKeyGroupId;
    }

    public int getModifyLockKeyId() {
        return modifyLockKeyId;
    }

    public void setModifyLockKeyId(int modifyLockKeyId) {
        this.modifyLockKeyId = modifyLockKeyId;
    }

    public int getModifyLockKeyType() {
        return modifyLockKeyType;
    }

    public void setModifyLockKeyType(int modifyLockKeyType) {
        this.modifyLockKeyType = modifyLockKeyType;
    }
}
