/*
 * Holds one key-enable record of the byte layout: the operator's key group, the mode, its target
 * and the enable flag. All fields are Integer, null until set.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2;

/**
 * Key enable record (type 28): operating key group, mode, its target and the enable flag.
 */
public class HXRecord2KeyEnableModel extends HXRecord2BaseModel {
    private Integer operKeyGroupId;
    private Integer operMode;
    /**
     * Only the target that operMode selects among modifyLockKeyId, modifyKeyTypes and
     * modifyKeyGroupId is expected to be set. The rest stay null, so a reader should check for
     * null before unboxing.
     */
    private Integer modifyLockKeyId;
    private Integer modifyKeyTypes;
    private Integer modifyKeyGroupId;
    /**
     * Stored as an Integer, not a Boolean, and kept exactly as the record reports it.
     */
    private Integer enable;

    public Integer getOperKeyGroupId() {
        return operKeyGroupId;
    }

    public void setOperKeyGroupId(Integer operKeyGroupId) {
        this.operKeyGroupId = operKeyGroupId;
    }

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
