package om.example.hxjblinklibrary.crypto;

import android.util.Log;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesCoder {

    public static final String TAG = "AESCoder";

    public static Key toKey(byte[] key) {
        SecretKey secretKey = new SecretKeySpec(key, "AES");
        return secretKey;
    }

    /**
     * AES 加密
     *
     * @param encrypt 用作密钥的字符串
     * @param aesKey  待加密的数据
     * @return 密文，失败时为 null
     */
    public static byte[] encrypt(String encrypt, byte[] aesKey) {
        byte[] encrypted = null;
        if (encrypt == null) {
            Log.e(TAG, "encrypt can not be null ");
            return null;
        }
        Key key = toKey(toBytes(encrypt));
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            encrypted = cipher.doFinal(aesKey);
        } catch (NoSuchAlgorithmException | InvalidKeyException | BadPaddingException
                | IllegalBlockSizeException | NoSuchPaddingException ex) {
            ex.printStackTrace();
        }
        return encrypted;
    }

    /**
     * AES 加密
     *
     * @param encrypt 密钥字节
     * @param aesKey  待加密的数据
     * @return 密文，失败时为 null
     */
    public static byte[] encryptBytes(byte[] encrypt, byte[] aesKey) {
        byte[] encrypted = null;
        if (encrypt == null) {
            Log.e(TAG, "encrypt can  not be null ");
            return null;
        }
        Key key = toKey(encrypt);
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            encrypted = cipher.doFinal(aesKey);
        } catch (NoSuchAlgorithmException | InvalidKeyException | BadPaddingException
                | IllegalBlockSizeException | NoSuchPaddingException ex) {
            ex.printStackTrace();
        }
        return encrypted;
    }

    /**
     * AES 解密 解密方式和AES一致
     *
     * @param encrypt 用作密钥的字符串
     * @param aesKey  待解密的数据
     * @return 明文
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     */
    public static byte[] decrypt(String encrypt, byte[] aesKey)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Key key = toKey(toBytes(encrypt));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] decrypt = cipher.doFinal(aesKey);
        return decrypt;
    }

    public static byte[] toBytes(String hexString) {
        byte[] decode = null;
        try {
            decode = hexString.getBytes();
        } catch (Exception e) {
            decode = hexString.getBytes();
        }
        return decode;
    }

}
