/*
 * Builds fixed-length RF passthrough command frames and returns them as hex strings. Each frame
 * sets a header byte, a length byte, a command code, card sequence and type bytes, a 16-bit card
 * position, a nonce byte, a 32-bit timestamp and a 16-bit data length. The last byte is a
 * sum-complement checksum over every byte from offset 2 up to that checksum.
 */
package com.example.hxjblinklibrary.blinkble.profile.other;

import android.bluetooth.BluetoothGattCharacteristic;

import com.example.hxjblinklibrary.blinkble.profile.data.HXMutableData;

import java.util.Arrays;

import om.example.hxjblinklibrary.crypto.NonceGenerator;
import om.example.hxjblinklibrary.crypto.SumChecksum;

public class RfTransparentData {

  /**
   * Command codes written at offset 2 of the frame built by each method.
   */
  private static final int NFC_CARD_SEARCH_RSSI = 0xD4;
  private static final int NFC_CARD_SEARCH_SDID = 0xCD;

  /**
   * Returns a 17-byte frame: the fixed fields in bytes 0 to 13, then searchMode at 14,
   * searchParameter at 15 and the checksum at 16.
   */
  public static String dataRfSearchRssi(int searchMode, int searchParameter, long timeStamp,
                                        int keyIndex) {
    HXMutableData hxMutableData = new HXMutableData(new byte[17]);
    hxMutableData.setValue(0x5a, BluetoothGattCharacteristic.FORMAT_UINT8, 0x00);//头部
    hxMutableData.setValue(0x10, BluetoothGattCharacteristic.FORMAT_UINT8, 0x01);//长度
    hxMutableData.setValue(NFC_CARD_SEARCH_RSSI, BluetoothGattCharacteristic.FORMAT_UINT8, 0x02);//功能命令码
    hxMutableData.setValue(0x00, BluetoothGattCharacteristic.FORMAT_UINT8, 0x03);//卡片序列类型
    hxMutableData.setValue(0x01, BluetoothGattCharacteristic.FORMAT_UINT8, 0x04);//卡片类型

    //KeyIndex
    hxMutableData.setValue(keyIndex, BluetoothGattCharacteristic.FORMAT_UINT16, 0x05);//卡片位置

    //随机数
    hxMutableData.setValue(NonceGenerator.generate(), BluetoothGattCharacteristic.FORMAT_UINT8, 0x07);//占用0x01

    //时间戳
    hxMutableData.setValue(timeStamp, BluetoothGattCharacteristic.FORMAT_SINT32, 0x08);

    //DATA长度
    hxMutableData.setValue(0x0e, BluetoothGattCharacteristic.FORMAT_UINT16, 0x0c);//DATA长度

    //DATA

    //搜索的模式
    hxMutableData.setValue(searchMode, BluetoothGattCharacteristic.FORMAT_UINT8, 0x0E);

    //搜索的时间
    hxMutableData.setValue(searchParameter, BluetoothGattCharacteristic.FORMAT_UINT8, 0x0F);

    //校验和
    hxMutableData.setValue(
      SumChecksum.sumComplement(Arrays.copyOfRange(hxMutableData.getValue(), 2, 16)),
      BluetoothGattCharacteristic.FORMAT_UINT8, 0x10);//占用0x01

    return hxMutableData.toHexString();
  }



  /**
   * Returns a 15-byte frame with no data bytes and the timestamp fixed at 0. The checksum sits at
   * offset 14.
   */
  public static String dataRfGetRf(int keyIndex) {
    HXMutableData hxMutableData = new HXMutableData(new byte[15]);
    hxMutableData.setValue(0x5a, BluetoothGattCharacteristic.FORMAT_UINT8, 0x00);//头部
    hxMutableData.setValue(0x0d, BluetoothGattCharacteristic.FORMAT_UINT8, 0x01);//长度
    hxMutableData.setValue(NFC_CARD_SEARCH_SDID, BluetoothGattCharacteristic.FORMAT_UINT8, 0x02);//功能命令码
    hxMutableData.setValue(0x00, BluetoothGattCharacteristic.FORMAT_UINT8, 0x03);//卡片序列类型
    hxMutableData.setValue(0x01, BluetoothGattCharacteristic.FORMAT_UINT8, 0x04);//卡片类型
    hxMutableData.setValue(keyIndex, BluetoothGattCharacteristic.FORMAT_UINT16, 0x05);//卡片位置

    //随机数
    hxMutableData.setValue(NonceGenerator.generate(), BluetoothGattCharacteristic.FORMAT_UINT8, 0x07);//占用0x01

    //时间戳
    hxMutableData.setValue(0x00, BluetoothGattCharacteristic.FORMAT_SINT32, 0x08);

    //DATA长度
    hxMutableData.setValue(0x0e, BluetoothGattCharacteristic.FORMAT_UINT16, 0x0c);//DATA长度

    //校验和
    hxMutableData.setValue(
      SumChecksum.sumComplement(Arrays.copyOfRange(hxMutableData.getValue(), 2, 14)),
      BluetoothGattCharacteristic.FORMAT_UINT8, 0x0e);//占用0x01
    return hxMutableData.toHexString();
  }
}
