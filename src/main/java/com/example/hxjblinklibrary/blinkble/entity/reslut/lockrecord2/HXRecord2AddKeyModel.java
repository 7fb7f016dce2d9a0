/*
 * Holds one add-user record of the byte layout. It covers the operator's key group, the key group
 * and lock key ID that were added, and the key's type, length and value. All numeric fields are
 * Integer and stay null until set. Unboxing an unset getter into an int throws
 * NullPointerException.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2;

/**
 * Add-user record (type 8): operating and added key group, lock key ID, key type and value.
 */
public class HXRecord2AddKeyModel extends HXRecord2BaseModel {
    private Integer operKeyGroupId;
    private Integer addedKeyGroupId;
    private Integer lockKeyId;
    private Integer keyType;
    /**
     * keyLen and key are set independently; nothing here ties keyLen to key.length(), so both need
     * setting to keep them consistent.
     */
    private Integer keyLen;
    /**
     * Kept as the String the caller passes in; this class does no encoding or decoding.
     */
    private String key;

    public Integer getOperKeyGroupId() {
        return operKeyGroupId;
    }

    public void setOperKeyGroupId(Integer operKeyGroupId) {
        this.operKeyGroupId = operKeyGroupId;
    }

    public Integer getAddedKeyGroupId() {
        return addedKeyGroupId;
    }

    public void setAddedKeyGroupId(Integer addedKeyGroupId) {
        this.addedKeyGroupId = addedKeyGroupId;
    }

    public Integer getLockKeyId() {
        return lockKeyId;
    }

    public void setLockKeyId(Integer lockKeyId) {
        this.lockKeyId = lockKeyId;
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
