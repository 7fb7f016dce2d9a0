/*
 * Holds the remaining time and the number of prompt days, both stored as given. remainingTime is a
 * long, so values above 2147483647 fit.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the set-expiration-time command (46).
 */
public class SetExpirationTimeAction extends BlinkyAction {

    private long remainingTime;
    private int promptDays;

    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public int getPromptDays() {
        return promptDays;
    }

    public void setPromptDays(int promptDays) {
        this.promptDays = promptDays;
    }
}
