/*
 * Mutable holder for the change-password values; setters keep what they get, so the ints read 0
 * and both passwords read null until set.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the change-key-password command (5).
 */
public class ChangeKeyPwdAction extends BlinkyAction {

    private int status;
    private String oldPassword;
    /**
     * Nothing here compares newPassword with oldPassword or checks its length, so the two may be
     * equal.
     */
    private String newPassword;
    private int lockKeyId;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public int getLockKeyId() {
        return lockKeyId;
    }

    public void setLockKeyId(int lockKeyId) {
        this.lockKeyId = lockKeyId;
    }
}
