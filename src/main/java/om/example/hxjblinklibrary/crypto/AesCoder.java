/*
 * Turns raw bytes, or a string's bytes, into an AES key and runs AES/ECB/PKCS5Padding encryption
 * or decryption in a single doFinal call. The two encrypt methods differ only in where the key
 * bytes come from; both catch cipher exceptions and return null. Decrypt passes the same
 * exceptions on to the caller instead. Every key goes through toKey, and string keys go through
 * toBytes first.
 */
package om.example.hxjblinklibrary.crypto;

import android.util.Log;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCoder {

    public static final String TAG = "AESCoder";

    /**
     * The byte length is not checked here; Cipher.init rejects lengths other than 16, 24 or 32
     * with InvalidKeyException.
     */
    public static Key toKey(byte[] key) {
        return new SecretKeySpec(key, "AES");
    }

    /**
     * AES 加密
     *
     * @param keyText 用作密钥的字符串
     * @param data    待加密的数据
     * @return 密文，失败时为 null
     */
    public static byte[] encrypt(String keyText, byte[] data) {
        byte[] encrypted = null;
        // The null check returns before toBytes, which would throw NullPointerException on null
        // text.
        if (keyText == null) {
            Log.e(TAG, "encrypt can not be null ");
            return null;
        }
        Key key = toKey(toBytes(keyText));
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS5 padding always adds 1 to 16 bytes, so 16 bytes of input give 32 bytes of
            // ciphertext, and empty input gives one 16-byte block.
            encrypted = cipher.doFinal(data);
        } catch (NoSuchAlgorithmException | InvalidKeyException | BadPaddingException
                | IllegalBlockSizeException | NoSuchPaddingException ex) {
            // On any failure, such as a wrong key length, encrypted is still null, so null is
            // returned.
            ex.printStackTrace();
        }
        return encrypted;
    }

    /**
     * AES 加密
     *
     * @param keyBytes 密钥字节
     * @param data     待加密的数据
     * @return 密文，失败时为 null
     */
    public static byte[] encryptBytes(byte[] keyBytes, byte[] data) {
        byte[] encrypted = null;
        if (keyBytes == null) {
            Log.e(TAG, "encrypt can  not be null ");
            return null;
        }
        // The bytes are used as given, so a 16-byte array selects AES-128.
        Key key = toKey(keyBytes);
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            encrypted = cipher.doFinal(data);
        } catch (NoSuchAlgorithmException | InvalidKeyException | BadPaddingException
                | IllegalBlockSizeException | NoSuchPaddingException ex) {
            ex.printStackTrace();
        }
        return encrypted;
    }

    /**
     * AES 解密 解密方式和AES一致
     *
     * @param keyText 用作密钥的字符串
     * @param data    待解密的数据
     * @return 明文
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     */
    public static byte[] decrypt(String keyText, byte[] data)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // There is no null guard here, so a null keyText throws NullPointerException from toBytes.
        Key key = toKey(toBytes(keyText));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        // Throws IllegalBlockSizeException when the data is not a multiple of 16 bytes, and
        // BadPaddingException when the padding check fails, as with a wrong key.
        return cipher.doFinal(data);
    }

    /**
     * Uses the platform default charset (UTF-8 on Android), so a 16-character ASCII string yields
     * a 16-byte key.
     */
    public static byte[] toBytes(String text) {
        return text.getBytes();
    }

}
