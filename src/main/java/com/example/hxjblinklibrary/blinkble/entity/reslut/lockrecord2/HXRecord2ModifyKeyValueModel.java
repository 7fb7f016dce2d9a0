/*
 * Holds one modify-user record of the byte layout. It pairs the new key type, length, value and
 * valid count with the lock key ID and key group that were changed. All fields are plain holders
 * and the numeric ones are null until set.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2;

/**
 * Modify-user record (type 47): key type and value, valid count and the modified key.
 */
public class HXRecord2ModifyKeyValueModel extends HXRecord2BaseModel {
    private Integer operKeyGroupId;
    private Integer keyType;
    /**
     * keyLen is stored separately from key and is never checked against it.
     */
    private Integer keyLen;
    private String key;
    /**
     * A count stored as an Integer; null means the record did not set it, which is not the same as
     * 0.
     */
    private Integer vaildNumber;
    /**
     * modifyLockKeyId and modifyKeyGroupId identify the changed user; the other fields describe
     * its new key.
     */
    private Integer modifyLockKeyId;
    private Integer modifyKeyGroupId;

    public Integer getOperKeyGroupId() {
        return operKeyGroupId;
    }

    public void setOperKeyGroupId(Integer operKeyGroupId) {
        this.operKeyGroupId = operKeyGroupId;
    }

    public Integer getKeyType() {
        return keyType;
    }

    public void setKeyType(Integer keyType) {
        this.keyType = keyType;
    }

    public Integer getKeyLen() {
        return keyLen;
    }

    public void setKeyLen(Integer keyLen) {
        this.keyLen = keyLen;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Integer getVaildNumber() {
        return vaildNumber;
    }

    public void setVaildNumber(Integer vaildNumber) {
        this.vaildNumber = vaildNumber;
    }

    public Integer getModifyLockKeyId() {
        return modifyLockKeyId;
    }

    public void setModifyLockKeyId(Integer modifyLockKeyId) {
        this.modifyLockKeyId = modifyLockKeyId;
    }

    public Integer getModifyKeyGroupId() {
        return modifyKeyGroupId;
    }

    public void setModifyKeyGroupId(Integer modifyKeyGroupId) {
        this.modifyKeyGroupId = modifyKeyGroupId;
    }
}
