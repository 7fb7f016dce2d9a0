/*
 * A thin wrapper over android.util.Log, so SDK code logs at debug, info and warning level under
 * one shared tag without naming it each time.
 */
package com.example.hxjblinklibrary.blinkble.utils_2;

import android.util.Log;

/**
 * The SDK's log, under the tag "HxjBle" unless a tag is given.
 */
public class HxLog {
    private static final String TAG = "HxjBle";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
