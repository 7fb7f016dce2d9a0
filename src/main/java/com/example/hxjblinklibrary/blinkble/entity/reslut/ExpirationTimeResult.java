/*
 * Holds the two reply values. remainingTime is a long, which holds any 4-byte value read as
 * unsigned, up to 4294967295, beyond the int maximum of 2147483647.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * Reply to getExpirationTime (47) as setExpirationTime (46) writes it: remainingTime in 4 bytes
 * big-endian, then promptDays in one byte.
 */
public class ExpirationTimeResult {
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
