/*
 * Wraps an SDK failure as a Throwable: the message goes to the superclass, and the error code and
 * MAC stay in final fields that the getters return unchanged.
 */
package com.example.hxjblinklibrary.blinkble.profile.data.common;

/**
 * A failure handed to FunCallback.onFailure: an error code, its message and the lock's MAC.
 */
public class HxbleError extends Throwable {

    private final int mErrorCode;
    private final String mMac;

    public HxbleError(int errorCode, String message, String mac) {
        super(message);
        this.mErrorCode = errorCode;
        this.mMac = mac;
    }

    public int getmErrorCode() {
        return mErrorCode;
    }

    public String getMac() {
        return mMac;
    }
}
