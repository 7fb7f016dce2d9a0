/*
 * Holds one wrong-key unlock record of the byte layout: the operator's key group, the key status,
 * and the type, length and value of the key that was tried. Fields are null until set.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2;

/**
 * Wrong-key unlock record (type 43): key status, key type and the key value tried.
 */
public class HXRecord2WrongKeyUnlockModel extends HXRecord2BaseModel {
    private Integer operKeyGroupId;
    private Integer keyStatus;
    private Integer keyType;
    /**
     * keyLen is kept apart from key, so code reading both should not assume they match.
     */
    private Integer keyLen;
    private String key;

    public Integer getOperKeyGroupId() {
        return operKeyGroupId;
    }

    public void setOperKeyGroupId(Integer operKeyGroupId) {
        this.operKeyGroupId = operKeyGroupId;
    }

    public Integer getKeyStatus() {
        return keyStatus;
    }

    public void setKeyStatus(Integer keyStatus) {
        this.keyStatus = keyStatus;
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
}
