/*
 * Builds a command in place with big-endian writers, then turns it into a frame. A plain copy gets
 * the session id and, for the session key, the key group id. The copy is encrypted, and
 * encapsulatingProtocolData adds the header and CRC. The builder's own bytes are never changed by
 * encryption, so the same command can be framed again with another key or session.
 */
package com.example.hxjblinklibrary.blinkble.profile.data;

import android.bluetooth.BluetoothGattCharacteristic;

import com.example.hxjblinklibrary.blinkble.utils.ByteUtil;

import java.util.Arrays;

import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.data.MutableData;

import om.example.hxjblinklibrary.crypto.AesCoder;
import om.example.hxjblinklibrary.crypto.Crc16;

/**
 * A plain command as CommandData builds it, and the frame that carries it to the lock.
 * <p>
 * setValue writes big-endian, like the ByteBuffer builders: the low nibble of the format gives the
 * byte count (17 and 33 one byte, 18 two, 19 three, 20 and 36 four).
 * <p>
 * Frame: "HSJ", the total frame length in 2 bytes big-endian (ByteUtil.intToTwoBytes), the frame
 * type as uint16 little-endian (1 default key, 2 DNA key, 3 session key), the ciphertext
 * (AES/ECB/PKCS5 with the key's text bytes), and CRC-16/MODBUS little-endian over everything
 * before it. Before encryption the session id fills bytes 0-3 (big-endian); with the session key
 * the key group id also fills bytes 9-10 (big-endian), so the lock knows which key group sends.
 */
public class HXMutableData extends MutableData {

    public HXMutableData(byte[] value) {
        super(value);
    }

    public static HXMutableData fromHexString(String hex) {
        return new HXMutableData(HXData.fromHexString(hex).getValue());
    }

    public String toHexString() {
        return HXData.toHexString(getValue());
    }

    @Override
    public boolean setValue(int value, int formatType, int offset) {
        // The int is widened to long with sign extension, but only the low len bytes are written.
        // So -1 with format 18 still writes FF FF.
        return setValue((long) value, formatType, offset);
    }

    @Override
    public boolean setValue(long value, int formatType, int offset) {
        // For example, format 20 is 0x14, whose low nibble gives 4 bytes.
        int len = formatType & 0x0F;
        byte[] bytes = getValue();
        if (bytes == null || offset + len > bytes.length) {
            // If the write would run past the end, nothing is written and false is returned.
            return false;
        }
        // Writing from the last byte backward puts the most significant byte first. For example,
        // 0x1234 with format 18 at offset 9 puts 0x12 at byte 9 and 0x34 at byte 10.
        for (int i = len - 1; i >= 0; i--) {
            bytes[offset + i] = (byte) (value & 0xFF);
            value >>= 8;
        }
        return true;
    }

    /** Writes the value in 5 bytes, big-endian. */
    public boolean set5BytesValue(long value, int offset) {
        // For example, 0x0102030405 writes 01 02 03 04 from value >> 8, then 05 at offset + 4. If
        // only the fifth byte is out of range, the first four are already written when false comes
        // back.
        return setValue(value >> 8, BluetoothGattCharacteristic.FORMAT_UINT32, offset)
                && setValue(value, BluetoothGattCharacteristic.FORMAT_UINT8, offset + 4);
    }

    /**
     * Copies the whole array or nothing; a null array or an overflowing range returns false.
     */
    public boolean setBytes(byte[] value, int offset) {
        byte[] bytes = getValue();
        if (value == null || bytes == null || offset + value.length > bytes.length) {
            return false;
        }
        System.arraycopy(value, 0, bytes, offset, value.length);
        return true;
    }

    /** Encrypts with the default key (frame type 1). */
    public Data encyptInit01(String key, long sessionId) {
        return encrypt(key, sessionId, null, 1);
    }

    /** Encrypts with the lock's DNA key (frame type 2). */
    public Data encyptDna02(String dnaKey, long sessionId) {
        return encrypt(dnaKey, sessionId, null, 2);
    }

    /** Encrypts with the session key and writes the key group id (frame type 3). */
    public Data encyptFun03(String aesKey, long sessionId, int keyGroupId) {
        return encrypt(aesKey, sessionId, keyGroupId, 3);
    }

    private Data encrypt(String key, long sessionId, Integer keyGroupId, int type) {
        // Works on a copy so this object keeps its bytes and can be encrypted again.
        HXMutableData plain = new HXMutableData(Arrays.copyOf(getValue(), size()));
        plain.setValue(sessionId, BluetoothGattCharacteristic.FORMAT_UINT32, 0);
        if (keyGroupId != null) {
            // The setValue results are not checked. A command shorter than 4 bytes (or 11 for the
            // key group id) silently keeps its original bytes there.
            plain.setValue(keyGroupId, BluetoothGattCharacteristic.FORMAT_UINT16, 9);
        }
        // The ciphertext, not the plain command, becomes the frame's payload.
        return new HXMutableData(AesCoder.encrypt(key, plain.getValue())).encapsulatingProtocolData(type);
    }

    /**
     * Wraps these bytes, taken as they are, into a frame of the given type.
     */
    public Data encapsulatingProtocolData(int type) {
        byte[] payload = getValue();
        // The frame has 7 header bytes, the payload and 2 CRC bytes. For example, a 16-byte
        // ciphertext gives a total of 25, with the payload at bytes 7 to 22 and the CRC at bytes
        // 23 and 24.
        int total = 7 + payload.length + 2;
        byte[] frame = new byte[total];
        System.arraycopy("HSJ".getBytes(), 0, frame, 0, 3);
        System.arraycopy(ByteUtil.intToTwoBytes(total), 0, frame, 3, 2);
        frame[5] = (byte) (type & 0xFF);
        frame[6] = (byte) ((type >> 8) & 0xFF);
        System.arraycopy(payload, 0, frame, 7, payload.length);
        // The CRC covers everything before its own two bytes, including the header, so it has to
        // be computed after the header and payload are in place.
        int crc = Crc16.crc16(Arrays.copyOf(frame, total - 2));
        frame[total - 2] = (byte) (crc & 0xFF);
        frame[total - 1] = (byte) ((crc >> 8) & 0xFF);
        return new MutableData(frame);
    }
}
