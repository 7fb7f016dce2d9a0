/*
 * Mutable holder for the enable-key values: five ints, each stored unchanged by its setter and 0
 * until set.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the enable-key command (16).
 */
public class EnableLockKeyAction extends BlinkyAction {

    /**
     * operationMod is not checked against keyType, keyId or appUserId here.
     */
    private int operationMod;
    private int keyType;
    private int keyId;
    private int appUserId;
    /**
     * keyIdEn is a separate int from keyId; nothing here derives one from the other.
     */
    private int keyIdEn;

    public int getOperationMod() {
        return operationMod;
    }

    public void setOperationMod(int operationMod) {
        this.operationMod = operationMod;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public int getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(int appUserId) {
        this.appUserId = appUserId;
    }

    public int getKeyIdEn() {
        return keyIdEn;
    }

    public void setKeyIdEn(int keyIdEn) {
        this.keyIdEn = keyIdEn;
    }
}
