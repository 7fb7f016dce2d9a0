/*
 * Mutable holder for the delete-key values; setters store what they get with no check, so the ints
 * read 0 and cardNumOrPsw reads null until set.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the delete-key command (24).
 */
public class DelLockKeyAction extends BlinkyAction {

    /**
     * deleteMode is kept apart from the other fields; nothing here checks which of
     * deleteAPPUserID, deleteKeyType, deleteKeyID or cardNumOrPsw it needs.
     */
    private int deleteMode;
    private int deleteAPPUserID;
    private int deleteKeyType;
    private int deleteKeyID;
    /**
     * Stored as given and null until set.
     */
    private String cardNumOrPsw;

    public int getDeleteMode() {
        return deleteMode;
    }

    public void setDeleteMode(int deleteMode) {
        this.deleteMode = deleteMode;
    }

    public int getDeleteAPPUserID() {
        return deleteAPPUserID;
    }

    public void setDeleteAPPUserID(int deleteAPPUserID) {
        this.deleteAPPUserID = deleteAPPUserID;
    }

    public int getDeleteKeyType() {
        return deleteKeyType;
    }

    public void setDeleteKeyType(int deleteKeyType) {
        this.deleteKeyType = deleteKeyType;
    }

    public int getDeleteKeyID() {
        return deleteKeyID;
    }

    public void setDeleteKeyID(int deleteKeyID) {
        this.deleteKeyID = deleteKeyID;
    }

    public String getCardNumOrPsw() {
        return cardNumOrPsw;
    }

    public void setCardNumOrPsw(String cardNumOrPsw) {
        this.cardNumOrPsw = cardNumOrPsw;
    }
}
