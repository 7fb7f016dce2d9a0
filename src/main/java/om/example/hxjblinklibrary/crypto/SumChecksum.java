/*
 * Sums the bytes as unsigned values and returns the bitwise complement of the sum's low 8 bits as
 * an int.
 */
package om.example.hxjblinklibrary.crypto;

public class SumChecksum {//累加和取反算法
    //    求和并取反：
    public static int sumComplement(byte[] data) {
        long sum = 0;
        for (byte b : data) {
            long value = b;
            if (value < 0) {
                value = value + 256;
            }
            sum += value;
        }
        // 取反
        long complement = ~(sum & 0xFF);  // 只取低8位
        return (int) complement;
    }

}
