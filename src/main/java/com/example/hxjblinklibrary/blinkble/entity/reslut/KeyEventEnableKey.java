/*
 * Adds the enable details to the inherited event header: an operation mode, a target given as a
 * lock key id, key types and a key group id, and the enable value. The three target fields are
 * independent Integers, each null until set, and nothing here decides which of them operMode makes
 * meaningful.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * Pushed key enable event: mode, its target and the enable flag.
 */
public class KeyEventEnableKey extends BasePushEvent {
    private Integer operMode;
    private Integer modifyLockKeyId;
    private Integer modifyKeyTypes;
    private Integer modifyKeyGroupId;
    /**
     * enable is an Integer, not a Boolean, so any int is accepted.
     */
    private Integer enable;

    public Integer getOperMode() {
        return operMode;
    }

    public void setOperMode(Integer operMode) {
        this.operMode = operMode;
    }

    public Integer getModifyLockKeyId() {
        return modifyLockKeyId;
    }

    public void setModifyLockKeyId(Integer modifyLockKeyId) {
        this.modifyLockKeyId = modifyLockKeyId;
    }

    public Integer getModifyKeyTypes() {
        return modifyKeyTypes;
    }

    public void setModifyKeyTypes(Integer modifyKeyTypes) {
        this.modifyKeyTypes = modifyKeyTypes;
    }

    public Integer getModifyKeyGroupId() {
        return modifyKeyGroupId;
    }

    public void setModifyKeyGroupId(Integer modifyKeyGroupId) {
        this.modifyKeyGroupId = modifyKeyGroupId;
    }

    public Integer getEnable() {
        return enable;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }
}
