/*
 * Computes a 16-bit CRC over a byte array one bit at a time, shifting right and XORing in the
 * reflected polynomial whenever the low bit is set.
 */
package om.example.hxjblinklibrary.crypto;

public final class Crc16 {

    /**
     * CRC-16/MODBUS（反向多项式0xA001，初值0xFFFF）
     */
    public static int crc16(byte[] data) {
        int i;
        int crc16 = 65535;
        int polynomial = 40961;
        // Empty input returns the initial 0xFFFF, and null input throws.
        if (data.length <= 0) {
            return crc16;
        }
        for (byte b : data) {
            // Masking with 255 stops sign extension of negative bytes.
            crc16 ^= b & 255;
            for (i = 0; i < 8; i++) {
                if ((crc16 & 1) != 0) {
                    crc16 = (crc16 >> 1) ^ polynomial;
                } else {
                    crc16 >>= 1;
                }
            }
        }
        return crc16;
    }

}
