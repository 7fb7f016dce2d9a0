/*
 * Adds the delete-key details to the inherited event header: the operating user, the delete mode,
 * and the deleted key's type, id and user. All five are boxed Integers, null until set, and no
 * field is cleared or derived when deleteMode changes.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * Pushed delete-key event: operating user, delete mode and the deleted key.
 */
public class KeyEventDelKey extends BasePushEvent {
    private Integer operAPPUserID;
    private Integer deleteMode;
    private Integer deleteKeyType;
    private Integer deleteKeyID;
    /**
     * Kept separate from operAPPUserID, so an event carries both values, which may hold the same
     * number; either may be null independently.
     */
    private Integer deleteKeyAPPUserID;

    public Integer getOperAPPUserID() {
        return operAPPUserID;
    }

    public void setOperAPPUserID(Integer operAPPUserID) {
        this.operAPPUserID = operAPPUserID;
    }

    public Integer getDeleteMode() {
        return deleteMode;
    }

    public void setDeleteMode(Integer deleteMode) {
        this.deleteMode = deleteMode;
    }

    public Integer getDeleteKeyType() {
        return deleteKeyType;
    }

    public void setDeleteKeyType(Integer deleteKeyType) {
        this.deleteKeyType = deleteKeyType;
    }

    public Integer getDeleteKeyID() {
        return deleteKeyID;
    }

    public void setDeleteKeyID(Integer deleteKeyID) {
        this.deleteKeyID = deleteKeyID;
    }

    public Integer getDeleteKeyAPPUserID() {
        return deleteKeyAPPUserID;
    }

    public void setDeleteKeyAPPUserID(Integer deleteKeyAPPUserID) {
        this.deleteKeyAPPUserID = deleteKeyAPPUserID;
    }
}
