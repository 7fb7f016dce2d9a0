/*
 * Wraps a byte array so the rest of the library can read it through Nordic's Data and print it as
 * hex. getValue never returns null, which lets FormattedData and HXMutableData index and size the
 * bytes without a null check.
 */
package com.example.hxjblinklibrary.blinkble.profile.data;

import com.example.hxjblinklibrary.blinkble.utils.ByteUtil;

import no.nordicsemi.android.ble.data.Data;

/**
 * Read-only bytes of a frame or a reply body. Reads go through Nordic's Data: format 17 is uint8,
 * 18 uint16, 19 uint24 and 20 uint32, all little-endian.
 */
public class HXData extends Data {

    public HXData(byte[] value) {
        super(value);
    }

    public static HXData fromHexString(String hex) {
        return new HXData(ByteUtil.hexStr2Byte(hex));
    }

    /**
     * Upper-case hex of all bytes, two characters a byte ("" when empty).
     */
    public String toHexString() {
        return toHexString(getValue());
    }

    static String toHexString(byte[] value) {
        StringBuilder sb = new StringBuilder();
        if (value != null) {
            for (byte b : value) {
                // Masking with 0xFF keeps negative bytes at two digits, so the byte 0xAB prints as
                // "AB", not with sign extension.
                sb.append(String.format("%02X", b & 0xFF));
            }
        }
        return sb.toString();
    }

    @Override
    public byte[] getValue() {
        byte[] value = super.getValue();
        // An empty array replaces null, so toHexString and all length checks see zero bytes
        // instead of failing.
        return value != null ? value : new byte[0];
    }
}
