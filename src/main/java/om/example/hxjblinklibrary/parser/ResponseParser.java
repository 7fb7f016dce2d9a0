package om.example.hxjblinklibrary.parser;

import com.example.hxjblinklibrary.blinkble.entity.reslut.AddLockKeyResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.AtConfigResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.DnaInfo;
import com.example.hxjblinklibrary.blinkble.entity.reslut.ExpirationTimeResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.GetDeviceStateResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.HxBLEUnlockResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.LockInsideStateResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.LockKeyMessageResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.LockKeyResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.LockRecordDataResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.MotorSysParamResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.NfcCardReadNumResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.NfcCardReadResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.NfcCardSetResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.NfcFileDownLoadResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.NfcIssuerUrlResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.RfSignRegResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.SysParamResult;
import com.example.hxjblinklibrary.blinkble.profile.data.HXData;
import com.google.gson.Gson;

import java.util.Arrays;

/**
 * Turns a successful reply's body into the result that the HxjBleClient signature names for its
 * command. parseBody gives the result as text (JSON for result classes, hex for HXData, the value
 * itself for String and Integer); Response.response hands that text to toBody, which rebuilds the
 * typed body. Commands with an untyped callback have no body (null): their Response carries the
 * reply's status as its code.
 */
public class ResponseParser {

    private static final Gson GSON = new Gson();

    /** The body type of each command that has one. */
    private static Class<?> bodyType(int cmd) {
        switch (cmd) {
            case 1: return HxBLEUnlockResult.class;
            case 198: case 12: return DnaInfo.class;
            case 13: return SysParamResult.class;
            case 27: return MotorSysParamResult.class;
            case 47: return ExpirationTimeResult.class;
            case 59: return GetDeviceStateResult.class;
            case 62: return LockInsideStateResult.class;
            case 23: return AddLockKeyResult.class;
            case 25: return LockKeyResult.class;
            case 40: return LockKeyMessageResult.class;
            case 8: return Integer.class;
            case 9: return LockRecordDataResult.class;
            case 29: case 30: return String.class;
            case 48: return NfcCardSetResult.class;
            case 49: return NfcCardReadNumResult.class;
            case 51: return NfcCardReadResult.class;
            case 52: return NfcIssuerUrlResult.class;
            case 53: return NfcFileDownLoadResult.class;
            case 202: return AtConfigResult.class;
            case 204: return RfSignRegResult.class;
            case 55: case 210: return HXData.class;
            default: return null;
        }
    }

    public static String parseBody(int cmd, int version, HXData data, int businessType) {
        Object body;
        switch (cmd) {
            case 1: body = parseUnlock(data, version); break;

            case 198: case 12: body = parseDnaInfo(data, version); break;

            case 13: body = parseSysParam(data, version); break;

            case 27: body = parseMotorSysParam(data, version); break;

            case 47: body = parseExpirationTime(data, version); break;

            case 59: body = parseDeviceState(data, version); break;

            case 62: body = parseLockInsideState(data, version); break;

            case 23: body = parseAddLockKey(data, version); break;

            case 25: body = parseLockKey(data, version); break;

            case 40: body = parseLockKeyMessage(data, version); break;

            case 8: body = parseRecordNum(data, version); break;

            case 9: body = parseLockRecordData(data, version); break;

            case 29: case 30: body = parseCardText(data, version); break;

            case 48: body = parseNfcCardSet(data, version); break;

            case 49: body = parseNfcCardReadNum(data, version); break;

            case 51: body = parseNfcCardRead(data, version); break;

            case 52: body = parseNfcIssuerUrl(data, version); break;

            case 53: body = parseNfcFileDownLoad(data, version); break;

            case 202: body = parseAtConfig(data, version); break;

            case 204: body = parseRfSignReg(data, version); break;

            case 55: case 210: body = data; break;

            default: body = null;
        }
        if (body == null) {
            return null;
        }
        if (body instanceof HXData) {
            return ((HXData) body).toHexString();
        }
        if (body instanceof String || body instanceof Integer) {
            return body.toString();
        }
        return GSON.toJson(body);
    }

    public static Object toBody(int cmd, String body) {
        Class<?> type = bodyType(cmd);
        if (body == null || type == null) {
            return null;
        }
        if (type == String.class) {
            return body;
        }
        if (type == HXData.class) {
            return HXData.fromHexString(body);
        }
        if (type == Integer.class) {
            return Integer.valueOf(body);
        }
        return GSON.fromJson(body, type);
    }

    // ---- issue 3: unlock

    static HxBLEUnlockResult parseUnlock(HXData data, int version) {
        return null;
    }

    // ---- issue 4: pairing, information, settings

    static DnaInfo parseDnaInfo(HXData data, int version) {
        return null;
    }

    static SysParamResult parseSysParam(HXData data, int version) {
        return null;
    }

    static MotorSysParamResult parseMotorSysParam(HXData data, int version) {
        return null;
    }

    static ExpirationTimeResult parseExpirationTime(HXData data, int version) {
        return null;
    }

    static GetDeviceStateResult parseDeviceState(HXData data, int version) {
        return null;
    }

    static LockInsideStateResult parseLockInsideState(HXData data, int version) {
        return null;
    }

    // ---- issue 5: keys and records

    static AddLockKeyResult parseAddLockKey(HXData data, int version) {
        return null;
    }

    static LockKeyResult parseLockKey(HXData data, int version) {
        return null;
    }

    static LockKeyMessageResult parseLockKeyMessage(HXData data, int version) {
        return null;
    }

    static Integer parseRecordNum(HXData data, int version) {
        return null;
    }

    static LockRecordDataResult parseLockRecordData(HXData data, int version) {
        return null;
    }

    // ---- issue 6: cards, NFC, RF, Cat.1

    /** openCard (29) and closeCard (30): the body as upper-case hex. */
    static String parseCardText(HXData data, int version) {
        return data.toHexString();
    }

    static NfcCardSetResult parseNfcCardSet(HXData data, int version) {
        NfcCardSetResult result = new NfcCardSetResult();
        result.setSimulationMode(data.getIntValue(17, 0));
        result.setCardSnr(hexFrom(data, 1));
        return result;
    }

    static NfcCardReadNumResult parseNfcCardReadNum(HXData data, int version) {
        NfcCardReadNumResult result = new NfcCardReadNumResult();
        result.setSimulationNum(bigEndian(data, 0, 4));
        return result;
    }

    static NfcCardReadResult parseNfcCardRead(HXData data, int version) {
        NfcCardReadResult result = new NfcCardReadResult();
        result.setCardSector(data.getIntValue(17, 0));
        result.setCardData(hexFrom(data, 1));
        return result;
    }

    static NfcIssuerUrlResult parseNfcIssuerUrl(HXData data, int version) {
        NfcIssuerUrlResult result = new NfcIssuerUrlResult();
        result.setuRL(hexFrom(data, 0));
        return result;
    }

    static NfcFileDownLoadResult parseNfcFileDownLoad(HXData data, int version) {
        NfcFileDownLoadResult result = new NfcFileDownLoadResult();
        result.setStartIndex(bigEndian(data, 0, 5));
        result.setData(hexFrom(data, 5));
        return result;
    }

    /**
     * One packet of the module's answer: its number and the packet count in one byte each, then
     * the answer's bytes (the rest of the body) as hex in param.
     */
    static AtConfigResult parseAtConfig(HXData data, int version) {
        AtConfigResult result = new AtConfigResult();
        result.setNumParam(data.getIntValue(17, 0));
        result.setTotalParam(data.getIntValue(17, 1));
        result.setParam(hexFrom(data, 2));
        return result;
    }

    static RfSignRegResult parseRfSignReg(HXData data, int version) {
        RfSignRegResult result = new RfSignRegResult();
        result.setRfmac(new HXData(Arrays.copyOfRange(data.getValue(), 0, 4)).toHexString());
        result.setSignalStrength(data.getIntValue(17, 4));
        return result;
    }

    /** The bytes from offset to the end as upper-case hex. */
    private static String hexFrom(HXData data, int offset) {
        byte[] b = data.getValue();
        return new HXData(Arrays.copyOfRange(b, offset, b.length)).toHexString();
    }

    /** len bytes from offset as an unsigned big-endian number. */
    private static long bigEndian(HXData data, int offset, int len) {
        long value = 0;
        for (int i = 0; i < len; i++) {
            value = (value << 8) | (data.getValue()[offset + i] & 0xFF);
        }
        return value;
    }
}
