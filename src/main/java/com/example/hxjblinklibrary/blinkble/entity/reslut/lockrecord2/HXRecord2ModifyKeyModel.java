/*
 * Holds one add-or-modify key record of the byte layout: key group, lock key ID, key type and key
 * value. The numeric fields are Integer and null until set.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2;

/**
 * Add or modify key value record (type 24): key group, lock key ID, key type and value.
 */
public class HXRecord2ModifyKeyModel extends HXRecord2BaseModel {
    private Integer operKeyGroupId;
    private Integer modifyLockKeyId;
    private Integer modifyLockKeyType;
    /**
     * Unlike the add-user and modify-user records, this one has no key length field; the value is
     * only this String.
     */
    private String key;

    public Integer getOperKeyGroupId() {
        return operKeyGroupId;
    }

    public void setOperKeyGroupId(Integer operKeyGroupId) {
        this.operKeyGroupId = operKeyGroupId;
    }

    public Integer getModifyLockKeyId() {
        return modifyLockKeyId;
    }

    public void setModifyLockKeyId(Integer modifyLockKeyId) {
        this.modifyLockKeyId = modifyLockKeyId;
    }

    public Integer getModifyLockKeyType() {
        return modifyLockKeyType;
    }

    public void setModifyLockKeyType(Integer modifyLockKeyType) {
        this.modifyLockKeyType = modifyLockKeyType;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
