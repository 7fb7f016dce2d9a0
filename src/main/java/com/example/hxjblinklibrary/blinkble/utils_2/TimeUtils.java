/*
 * Reads the device clock and the default time zone, giving ByteUtil the current time and the UTC
 * offset that it writes into commands.
 */
package com.example.hxjblinklibrary.blinkble.utils_2;

import java.util.TimeZone;

public class TimeUtils {

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    /**
     * The local offset from UTC, daylight saving included, in seconds (signed; CommandData writes
     * it in 3 bytes).
     */
    public static int getTimeZoneWithDTSOffset() {
        return TimeZone.getDefault().getOffset(getNowMills()) / 1000;
    }
}
