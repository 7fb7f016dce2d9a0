/*
 * Decodes the host's reply to an RF signal-strength query into an RfRssiSearchResult by reading
 * fields at fixed byte offsets of one HXData frame. The single static parse method keeps no state
 * and builds a new result on each call. The furthest bytes it reads are offsets 16 and 17, the
 * two-byte field that starts at 16.
 */
package com.example.hxjblinklibrary.blinkble.parser.trans;

import com.example.hxjblinklibrary.blinkble.entity.reslut.RfRssiSearchResult;
import com.example.hxjblinklibrary.blinkble.profile.data.HXData;

import java.util.Arrays;

public class RfSearchRssiParser {
    /**
     * 解析 Rf 信号强度查询
     *
     * @param value 主机返回的数据
     */
    public static RfRssiSearchResult parse(HXData value) {
        //数据长度   序号:0
        Integer len = value.getIntValue(HXData.FORMAT_UINT8, 0);
        //数据分包序号 序号:1
        Integer serial = value.getIntValue(HXData.FORMAT_UINT8, 1);
        //命令字  序号:2
        Integer cmd = value.getIntValue(HXData.FORMAT_UINT8, 2);
        //状态码   序号:3
        Integer statues = value.getIntValue(HXData.FORMAT_UINT8, 3);
        //发送指令类型    序号:4
        Integer flag = value.getIntValue(HXData.FORMAT_UINT8, 4);
        //APPUserID   序号:5~6
        Integer aPPUserID = value.getIntValue(HXData.FORMAT_UINT16_LE, 5);
        //据强 序号:7
        Integer snr = value.getIntValue(HXData.FORMAT_UINT8, 7);
        //从机 did 序号:8~11
        byte[] slaveDID = Arrays.copyOfRange(value.getValue(), 8, 12);
        // copyOfRange(..., 8, 12) takes the four bytes at offsets 8, 9, 10 and 11 because the end
        // index is exclusive. A frame shorter than 12 bytes but at least 8 long gets the missing
        // bytes filled with zero. A frame shorter than 8 throws ArrayIndexOutOfBoundsException.
        String slaveDIDHex = new HXData(slaveDID).toHexString();
        //从接收到的主机命令的信号强度    序号:14~15
        Integer sRSSI = value.getIntValue(HXData.FORMAT_UINT16_LE, 14);
        //从模块接收到的从机信号的信号强度    序号:16~17
        Integer mRSSI = value.getIntValue(HXData.FORMAT_UINT16_LE, 16);
        // Eight values go into the result, and the DID is stored as hex text rather than as bytes.
        RfRssiSearchResult result = new RfRssiSearchResult();
        result.setCmd(cmd);
        result.setStatues(statues);
        result.setFlag(flag);
        result.setaPPUserID(aPPUserID);
        result.setSnr(snr);
        result.setSlaveDID(slaveDIDHex);
        result.setsRSSI(sRSSI);
        result.setmRSSI(mRSSI);
        return result;
    }
}
