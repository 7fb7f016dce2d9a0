package com.example.hxjblinklibrary.blinkble.profile.other;

import com.example.hxjblinklibrary.blinkble.profile.data.HXMutableData;

import java.util.Arrays;

import om.example.hxjblinklibrary.crypto.NonceGenerator;
import om.example.hxjblinklibrary.crypto.SumChecksum;

/**
 * Builds hex frames for RF pass-through. Byte 0 is 0x5a and byte 2 is the command. The checksum is
 * the last byte and covers bytes 2 up to the checksum.
 */
public class RfTransparentData {

  private static final int NFC_CARD_SEARCH_RSSI = 0xD4;
  private static final int NFC_CARD_SEARCH_SDID = 0xCD;

  /**
   * A fresh nonce is drawn on every call, so two calls with equal arguments give different frames.
   */
  public static String dataRfSearchRssi(int keyGroup, int searchParameter, long timeStamp,
                                        int keyIndex) {
    HXMutableData hxMutableData = new HXMutableData(new byte[17]);
    hxMutableData.setValue(0x5a, 17, 0x00);//头部
    hxMutableData.setValue(0x10, 17, 0x01);//长度
    hxMutableData.setValue(NFC_CARD_SEARCH_RSSI, 17, 0x02);//功能命令码
    hxMutableData.setValue(0x00, 17, 0x03);//卡片序列类型
    hxMutableData.setValue(0x01, 17, 0x04);//卡片类型

    //KeyIndex
    hxMutableData.setValue(keyIndex, 18, 0x05);//卡片位置

    //随机数
    hxMutableData.setValue(NonceGenerator.generate(), 17, 0x07);//占用0x01

    //时间戳
    hxMutableData.setValue(timeStamp, 36, 0x08);

    //DATA长度
    hxMutableData.setValue(0x0e, 18, 0x0c);//DATA长度

    //DATA

    //搜索的模式
    hxMutableData.setValue(keyGroup, 17, 0x0E);

    //搜索的时间
    hxMutableData.setValue(searchParameter, 17, 0x0F);

    //校验和
    hxMutableData.setValue(
      SumChecksum.sumComplement(Arrays.copyOfRange(hxMutableData.getValue(), 2, 16)),
      17, 0x10);//占用0x01

    return hxMutableData.toHexString();
  }



  /**
   * The timestamp is always 0 here. The checksum covers bytes 2 to 13 and sits at 0x0e, the last
   * of 15 bytes.
   */
  public static String dataRfGetRf(int keyIndex) {
    HXMutableData hxMutableData = new HXMutableData(new byte[15]);
    hxMutableData.setValue(0x5a, 17, 0x00);//头部
    hxMutableData.setValue(0x0d, 17, 0x01);//长度
    hxMutableData.setValue(NFC_CARD_SEARCH_SDID, 17, 0x02);//功能命令码
    hxMutableData.setValue(0x00, 17, 0x03);//卡片序列类型
    hxMutableData.setValue(0x01, 17, 0x04);//卡片类型
    hxMutableData.setValue(keyIndex, 18, 0x05);//卡片位置

    //随机数
    hxMutableData.setValue(NonceGenerator.generate(), 17, 0x07);//占用0x01

    //时间戳
    hxMutableData.setValue(0x00, 36, 0x08);

    //DATA长度
    hxMutableData.setValue(0x0e, 18, 0x0c);//DATA长度

    //校验和
    hxMutableData.setValue(
      SumChecksum.sumComplement(Arrays.copyOfRange(hxMutableData.getValue(), 2, 14)),
      17, 0x0e);//占用0x01
    return hxMutableData.toHexString();
  }
}
