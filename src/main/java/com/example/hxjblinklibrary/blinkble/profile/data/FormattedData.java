/*
 * Reads the header fields and the body out of one decrypted frame without changing the frame.
 * Every header getter goes through u8. getIsHxjLi decides both how many header bytes getBody skips
 * and whether getCmdVersion reads bytes 11 and 12.
 */
package com.example.hxjblinklibrary.blinkble.profile.data;

import android.bluetooth.BluetoothDevice;

import java.util.Arrays;

/**
 * A decrypted frame from the lock. It shares the command header: bytes 0-3 session id
 * (big-endian), 4 SNR, 5 protocol flag, 6 command, 7 status, 8 business flags, 9-10 key group id.
 * A protocol flag of 1 marks the legacy 11-byte header; any other value adds the command version
 * at 11-12 (big-endian), a 13-byte header. The body follows the header.
 */
public class FormattedData {

    private final BluetoothDevice device;
    private final HXData data;

    public FormattedData(BluetoothDevice device, HXData data) {
        this.device = device;
        this.data = data;
    }

    /**
     * Returns the byte as 0 to 255, or 0 past the end, so getters on a short frame give 0 instead
     * of throwing.
     */
    private int u8(int offset) {
        return offset < data.size() ? data.getValue()[offset] & 0xFF : 0;
    }

    public long getSessionId() {
        // The first byte is widened to long before the 24-bit shift so a set high bit stays
        // positive. For example, bytes 80 00 00 01 give 2147483649, not a negative int.
        return ((long) u8(0) << 24) | (u8(1) << 16) | (u8(2) << 8) | u8(3);
    }

    public int getSnr() {
        return u8(4);
    }

    public int getCmd() {
        return u8(6);
    }

    public int getStatus() {
        return u8(7);
    }

    public int getBusinessFlags() {
        return u8(8);
    }

    /**
     * True when the lock speaks the versioned protocol (13-byte header).
     */
    public boolean getIsHxjLi() {
        // A frame shorter than 6 bytes reads byte 5 as 0 and so counts as versioned.
        return u8(5) != 1;
    }

    /** The command version, 0 for the legacy header. */
    public int getCmdVersion() {
        return getIsHxjLi() ? (u8(11) << 8) | u8(12) : 0;
    }

    public HXData getBody() {
        int header = getIsHxjLi() ? 13 : 11;
        byte[] value = data.getValue();
        // For example, a 15-byte versioned frame yields a 2-byte copy. A frame no longer than its
        // header yields an empty body, never an exception.
        return new HXData(header < value.length ? Arrays.copyOfRange(value, header, value.length) : new byte[0]);
    }

    /** Hex of the whole decrypted frame. */
    public String getBaseHexData() {
        return data.toHexString();
    }

    public BluetoothDevice getDevice() {
        return device;
    }
}
