/*
 * Holds one delete-user record of the byte layout. The record identifies its target by key type,
 * by lock key ID or by key group, according to deleteMode, and it may also carry the deleted key's
 * length and value. Every numeric field is an Integer that stays null until set.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2;

/**
 * Delete-user record (type 9): operating key group, delete mode and the deleted key.
 */
public class HXRecord2DeleteKeyModel extends HXRecord2BaseModel {
    private Integer operKeyGroupId;
    private Integer deleteMode;
    /**
     * keyType, lockKeyId and keyGroupId are alternative targets. deleteMode says which one
     * applies, and the others are normally left null.
     */
    private Integer keyType;
    private Integer lockKeyId;
    private Integer keyGroupId;
    /**
     * keyLen is a separate Integer that no code here checks against key.length().
     */
    private Integer keyLen;
    private String key;

    public Integer getOperKeyGroupId() {
        return operKeyGroupId;
    }

    public void setOperKeyGroupId(Integer operKeyGroupId) {
        this.operKeyGroupId = operKeyGroupId;
    }

    public Integer getDeleteMode() {
        return deleteMode;
    }

    public void setDeleteMode(Integer deleteMode) {
        this.deleteMode = deleteMode;
    }

    public Integer getKeyType() {
        return keyType;
    }

    public void setKeyType(Integer keyType) {
        this.keyType = keyType;
    }

    public Integer getLockKeyId() {
        return lockKeyId;
    }

    public void setLockKeyId(Integer lockKeyId) {
        this.lockKeyId = lockKeyId;
    }

    public Integer getKeyGroupId() {
        return keyGroupId;
    }

    public void setKeyGroupId(Integer keyGroupId) {
        this.keyGroupId = keyGroupId;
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
