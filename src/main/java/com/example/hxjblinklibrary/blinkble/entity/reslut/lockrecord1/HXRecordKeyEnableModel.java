/*
 * Holds one key-enable record whose target is given in one of three ways. operMode tells which of
 * the three target fields applies. Every field is an int that defaults to 0.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1;

/**
 * Key enable record (type 9): operating key group, mode (1 by key ID, 2 by key type, 3 by
 * key group), the target of that mode and the enable flag.
 */
public class HXRecordKeyEnableModel extends HXRecordBaseModel {
    private int operKeyGroupId;
    private int operMode;
    /**
     * modifyLockKeyId, modifyKeyTypes and modifyKeyGroupId sit side by side on every record, but
     * only the one chosen by operMode holds the target. The other two read 0 unless a caller set
     * them, so they cannot show on their own whether they apply.
     */
    private int modifyLockKeyId;
    private int modifyKeyTypes;
    private int modifyKeyGroupId;
    /**
     * An int flag, not a boolean; this class stores whatever value it is given.
     */
    private int enable;

    public int getOperKeyGroupId() {
        return operKeyGroupId;
    }

    public void setOperKeyGroupId(int operKeyGroupId) {
        this.operKeyGroupId = operKeyGroupId;
    }

    public int getOperMode() {
        return operMode;
    }

    public void setOperMode(int operMode) {
        this.operMode = operMode;
    }

    public int getModifyLockKeyId() {
        return modifyLockKeyId;
    }

    public void setModifyLockKeyId(int modifyLockKeyId) {
        this.modifyLockKeyId = modifyLockKeyId;
    }

    public int getModifyKeyTypes() {
        return modifyKeyTypes;
    }

    public void setModifyKeyTypes(int modifyKeyTypes) {
        this.modifyKeyTypes = modifyKeyTypes;
    }

    public int getModifyKeyGroupId() {
        return modifyKeyGroupId;
    }

    public void setModifyKeyGroupId(int modifyKeyGroupId) {
        this.modifyKeyGroupId = modifyKeyGroupId;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }
}
