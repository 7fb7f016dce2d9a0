/*
 * Hashes a string's default-charset bytes with MD5 and renders the 16-byte digest as 32 uppercase
 * hexadecimal characters. It returns null for null input or on any exception.
 */
package om.example.hxjblinklibrary.crypto;

import java.security.MessageDigest;

//32位密文  
public class Md5Hasher {

    /** 
     * 获取一个字符串的md5值 
     * @param content 传入的字符串 
     * @return md5结果 
     */  
    public static final String md5Hex(String content) {
        if(content == null) {
            return null;
        }

        char hexDigits[] = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            byte[] btInput = content.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象  

            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要  

            mdInst.update(btInput);
            // 获得密文  

            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式  

            int j = md.length;
            // Each digest byte becomes two characters.
            char str[] = new char[j * 2];
            int k = 0;
            for(int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The byte is sign-extended to an int, so the mask after the shift keeps only the
                // high nibble; byte 0xAB (-85) yields 'A' and then 'B'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
