/*
 * Converts numbers, hex text, strings and the clock into the byte arrays the command builders
 * append, and back again; the conversions that take a length pad with zeros or truncate, so each
 * field keeps a fixed width.
 */
package com.example.hxjblinklibrary.blinkble.utils;

import com.example.hxjblinklibrary.blinkble.utils_2.TimeUtils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Byte helpers for the command builders. Multi-byte numbers are big-endian.
 */
public class ByteUtil {

    /**
     * Keeps only the low 32 bits, high byte first: 0x01020304 gives 01 02 03 04, and any higher
     * bits are dropped.
     */
    public static byte[] longToFourbytes(long value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /**
     * Keeps the low 16 bits: 300 gives 01 2C.
     */
    public static byte[] intToTwoBytes(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /**
     * Masking each byte reads it as unsigned, so FF FF gives 65535 rather than a negative number;
     * offset + 1 must lie inside the array.
     */
    public static int twoBytesToInt(byte[] bytes, int offset) {
        return ((bytes[offset] & 0xFF) << 8) | (bytes[offset + 1] & 0xFF);
    }

    /** Hex text to bytes, two characters a byte; null gives an empty array. */
    public static byte[] hexStr2Byte(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        // An odd-length string drops its last character, and a non-hex pair makes Integer.parseInt
        // throw NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** Hex text into exactly len bytes, cut or zero-padded at the end. */
    public static byte[] hexStringToBytes(String hex, int len) {
        return Arrays.copyOf(hexStr2Byte(hex), len);
    }

    /** The text's bytes; null gives null. */
    public static byte[] StringToBytes(String str) {
        // Uses the platform default charset, as bytesToString does, so text written by one and
        // read by the other uses the same encoding on a device.
        return str == null ? null : str.getBytes();
    }

    /** The text's bytes in exactly len bytes, cut or zero-padded at the end. */
    public static byte[] StringToBytes(String str, int len) {
        return Arrays.copyOf(str == null ? new byte[0] : str.getBytes(), len);
    }

    public static byte[] StringToBytesUTF8(String str) {
        return str == null ? null : str.getBytes(StandardCharsets.UTF_8);
    }

    public static String bytesToString(byte[] bytes) {
        return new String(bytes);
    }

    public static String bytesToHexStringInLowerCase(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    /** Local time as 6 bytes: year since 2000, month, day, hour, minute, second. */
    public static byte[] currentTimeToBytes() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(TimeUtils.getNowMills());
        // Calendar months start at 0, hence the +1; a year of 2000 + n is written as n.
        return new byte[]{(byte) (c.get(Calendar.YEAR) - 2000), (byte) (c.get(Calendar.MONTH) + 1),
                (byte) c.get(Calendar.DAY_OF_MONTH), (byte) c.get(Calendar.HOUR_OF_DAY),
                (byte) c.get(Calendar.MINUTE), (byte) c.get(Calendar.SECOND)};
    }

    /** The local UTC offset in seconds as 3 bytes, signed. */
    public static byte[] TimezoneOffsetBytes() {
        int offset = TimeUtils.getTimeZoneWithDTSOffset();
        // The low 24 bits in two's complement, high byte first: -3600 gives FF F1 F0 and 28800
        // gives 00 70 80.
        return new byte[]{(byte) (offset >> 16), (byte) (offset >> 8), (byte) offset};
    }
}
