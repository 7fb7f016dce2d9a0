/*
 * Holds the three values of a pushed password-change event alongside whatever BasePushEvent
 * carries. A parser fills it through the setters and callers read it back through the getters,
 * with no logic between.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * Pushed password change event: operating group, the changed lock key and its type.
 */
public class KeyEventModifyPassword extends BasePushEvent {
    /**
     * Boxed Integer fields stay null until set, so unboxing an unset one to int throws.
     */
    private Integer operKeyGroupId;
    private Integer modifyLockKeyId;
    private Integer modifyLockKeyType;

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
}
