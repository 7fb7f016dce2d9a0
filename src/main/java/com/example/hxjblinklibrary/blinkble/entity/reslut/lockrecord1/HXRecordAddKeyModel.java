/*
 * One decoded legacy record, held in LockRecordDataResult.recordList1. The ModelList adapter there
 * stores this class's full name, so moving or renaming the class breaks reading JSON already
 * written.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1;

/**
 * Add-key record (type 3): operating key group, the added lock key ID and its key type.
 */
public class HXRecordAddKeyModel extends HXRecordBaseModel {
    private int operKeyGroupId;
    private int addLockKeyId;
    /**
     * The fields are ints, so an unset value reads 0.
     */
    private int keyType;

    public int getOperKeyGroupId() {
        return operKeyGroupId;
    }

    public void setOperKeyGroupId(int operKeyGroupId) {
        this.operKeyGroupId = operKeyGroupId;
    }

    public int getAddLockKeyId() {
        return addLockKeyId;
    }

    public void setAddLockKeyId(int addLockKeyId) {
        this.addLockKeyId = addLockKeyId;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }
}
