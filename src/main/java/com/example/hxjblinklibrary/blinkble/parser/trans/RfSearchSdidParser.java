/*
 * Decodes the host's reply to an RF module information query into an RfSdidSearchResult, reading
 * each field at a fixed byte offset of one HXData frame. The static parse method keeps no state
 * and creates a fresh result per call. The last byte it reads is at offset 25.
 */
package com.example.hxjblinklibrary.blinkble.parser.trans;

import com.example.hxjblinklibrary.blinkble.entity.reslut.RfSdidSearchResult;
import com.example.hxjblinklibrary.blinkble.profile.data.HXData;

import java.util.Arrays;

public class RfSearchSdidParser {
    /**
     * 解析 Rf 模块信息查询
     *
     * @param value 主机返回的数据
     */
    public static RfSdidSearchResult parse(HXData value) {
        // The result is created first but filled only after every field has been read. Two-byte
        // fields span offsets 15–16, 19–20 and 21–22, and the one-byte fields sit at 14, 18, 23,
        // 24 and 25.
        RfSdidSearchResult result = new RfSdidSearchResult();
        //RFmac   序号:8~11
        byte[] rfmac = Arrays.copyOfRange(value.getValue(), 8, 12);
        // The module address is the four bytes at offsets 8 to 11, with the end index exclusive,
        // turned into text by HXData.toHexString before it is stored.
        String rfmacHex = new HXData(rfmac).toHexString();
        //RF模块类型    序号:14
        Integer rFModuleType = value.getIntValue(HXData.FORMAT_UINT8, 14);
        //模块功能    序号:15
        Integer moduleFunction = value.getIntValue(HXData.FORMAT_UINT16_LE, 15);
        //信号强度    序号:18
        Integer signalStrength = value.getIntValue(HXData.FORMAT_UINT8, 18);
        //模块软件版本号    序号:19
        Integer moduleSoftVer = value.getIntValue(HXData.FORMAT_UINT16_LE, 19);
        //模块硬件版本号   序号:21
        Integer moduleHardWare = value.getIntValue(HXData.FORMAT_UINT16_LE, 21);
        //RF模块状态  序号:23
        Integer rFModuleStatues = value.getIntValue(HXData.FORMAT_UINT8, 23);
        //Rf频段   序号:24
        Integer rFBand = value.getIntValue(HXData.FORMAT_UINT8, 24);
        //Rf频宽    序号:25
        Integer rFBandWidth = value.getIntValue(HXData.FORMAT_UINT8, 25);
        // All nine fields are set from the locals above, and the module address is kept only in
        // its hex text form.
        result.setRfmac(rfmacHex);
        result.setrFModuleType(rFModuleType);
        result.setModuleFunction(moduleFunction);
        result.setSignalStrength(signalStrength);
        result.setModuleSoftVer(moduleSoftVer);
        result.setModuleHardWare(moduleHardWare);
        result.setrFModuleStatues(rFModuleStatues);
        result.setrFBand(rFBand);
        result.setrFBandWidth(rFBandWidth);
        return result;
    }
}
