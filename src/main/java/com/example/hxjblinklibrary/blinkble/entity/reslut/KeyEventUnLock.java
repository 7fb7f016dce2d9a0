/*
 * Holds a pushed unlock event that can name two keys, each as the same group of four values (app
 * user id, key type, key id, key user type) with suffix 1 or 2, followed by the key length, the
 * key value text and keylist_p1. Nothing here links the two groups or checks them. Every field is
 * a boxed Integer or a String, so a slot the event did not fill reads as null.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * Pushed unlock event: the two keys that opened the lock, the key value (hex) and key list word.
 */
public class KeyEventUnLock extends BasePushEvent {
    private Integer appUserId1;
    private Integer keyType1;
    private Integer keyId1;
    private Integer keyUserType1;
    /**
     * The second slot mirrors the first field for field and is set independently of it.
     */
    private Integer appUserId2;
    private Integer keyType2;
    private Integer keyId2;
    private Integer keyUserType2;
    /**
     * keyLen is stored as given and is neither derived from nor checked against key, so the two
     * can disagree if a caller sets only one.
     */
    private Integer keyLen;
    private String key;
    private Integer keylist_p1;

    public Integer getAppUserId1() {
        return appUserId1;
    }

    public void setAppUserId1(Integer appUserId1) {
        this.appUserId1 = appUserId1;
    }

    public Integer getKeyType1() {
        return keyType1;
    }

    public void setKeyType1(Integer keyType1) {
        this.keyType1 = keyType1;
    }

    public Integer getKeyId1() {
        return keyId1;
    }

    public void setKeyId1(Integer keyId1) {
        this.keyId1 = keyId1;
    }

    public Integer getKeyUserType1() {
        return keyUserType1;
    }

    public void setKeyUserType1(Integer keyUserType1) {
        this.keyUserType1 = keyUserType1;
    }

    public Integer getAppUserId2() {
        return appUserId2;
    }

    public void setAppUserId2(Integer appUserId2) {
        this.appUserId2 = appUserId2;
    }

    public Integer getKeyType2() {
        return keyType2;
    }

    public void setKeyType2(Integer keyType2) {
        this.keyType2 = keyType2;
    }

    public Integer getKeyId2() {
        return keyId2;
    }

    public void setKeyId2(Integer keyId2) {
        this.keyId2 = keyId2;
    }

    public Integer getKeyUserType2() {
        return keyUserType2;
    }

    public void setKeyUserType2(Integer keyUserType2) {
        this.keyUserType2 = keyUserType2;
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

    public Integer getKeylist_p1() {
        return keylist_p1;
    }

    public void setKeylist_p1(Integer keylist_p1) {
        this.keylist_p1 = keylist_p1;
    }
}
