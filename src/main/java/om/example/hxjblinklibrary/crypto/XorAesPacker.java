/*
 * Builds a BLE packet by XORing a 16-byte block with a repeating mask and using the result as an
 * AES key. The key encrypts the payload bytes, and the ciphertext is wrapped in MutableData.
 */
package om.example.hxjblinklibrary.crypto;

import com.example.hxjblinklibrary.blinkble.profile.data.HXMutableData;

import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.data.MutableData;

public class XorAesPacker {
    public static Data buildPacket(byte[] xorMask, byte[] plain16, HXMutableData payload) {
        // Cloning leaves the caller's plain16 array unchanged.
        byte[] block = plain16.clone();
        for (int i = 0; i < 16; i++) {
            // The modulo repeats a shorter mask, so a 4-byte mask is applied four times.
            block[i] ^= xorMask[i % xorMask.length]; // 先异或
        }
        byte[] encrypted = AesCoder.encryptBytes(block, payload.getValue()); // 再AES加密
        return new MutableData(encrypted);
    }
}
