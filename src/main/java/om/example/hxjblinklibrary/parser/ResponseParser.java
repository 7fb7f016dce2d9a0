/*
 * Decodes reply bodies by command number. parseBody switches on the command to a reader that takes
 * fields from HXData one by one, then flattens the result to text; toBody later uses bodyType to
 * pick the class it rebuilds from that text. The two switches must list the same commands with
 * matching types, or toBody returns null or cannot deserialise the text. The version argument
 * changes the layout only for system parameters and lock records; the other readers ignore it.
 * Offsets are fixed byte positions, and multi-byte numbers are big-endian unless the reader names
 * little-endian.
 */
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
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1.HXRecordBaseModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2.HXRecord2BaseModel;
import com.example.hxjblinklibrary.blinkble.parser.open.HXOperationRecordParse1;
import com.example.hxjblinklibrary.blinkble.parser.open.HXOperationRecordParse2;
import com.example.hxjblinklibrary.blinkble.profile.data.HXData;
import com.example.hxjblinklibrary.blinkble.utils.ByteUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Turns a successful reply's body into the result that the HxjBleClient signature names for its
 * command. parseBody gives the result as text (JSON for result classes, hex for HXData, the value
 * itself for String and Integer); Response.response hands that text to toBody, which rebuilds the
 * typed body. Commands with an untyped callback have no body (null): their Response carries the
 * reply's status as its code. The hotel lock parameters (34) and the Wi-Fi list (66), untyped too,
 * carry the reply's raw body as HXData, like the gateway (55) and RF transfer (210) replies.
 */
public class ResponseParser {

    /**
     * One shared Gson instance serves both directions, so JSON written by parseBody is read back
     * with the same settings.
     */
    private static final Gson GSON = new Gson();

    /** The body type of each command that has one. */
    private static Class<?> bodyType(int cmd) {
        // A command missing here gives toBody a null type and so a null body, even if parseBody
        // produced text for it.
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
            case 34: case 55: case 66: case 210: return HXData.class;
            default: return null;
        }
    }

    public static String parseBody(int cmd, int version, HXData data, int businessType) {
        Object body;
        switch (cmd) {
            // parseUnlock may return null for a short body, and parseBody then returns null.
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

            // These pass on the received HXData itself, which the check below turns into hex.
            case 34: case 55: case 66: case 210: body = data; break;

            // Commands without a typed body, including every command not listed, end here with no
            // text.
            default: body = null;
        }
        if (body == null) {
            return null;
        }
        // The order of the checks matters: HXData must become hex before the general JSON case,
        // and String and Integer are written bare, so toBody can return or parse them directly.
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
        // String bodies come back as the exact text parseBody produced, with no decoding.
        if (type == String.class) {
            return body;
        }
        if (type == HXData.class) {
            return HXData.fromHexString(body);
        }
        if (type == Integer.class) {
            // Integer.valueOf reverses the toString above; text that is not a number throws
            // NumberFormatException.
            return Integer.valueOf(body);
        }
        // Every other type goes through Gson with the class from bodyType, so field names in the
        // result classes must stay the same between writing and reading.
        return GSON.fromJson(body, type);
    }

    // ---- unlock

    /** Layout in HxBLEUnlockResult's comment; a body shorter than 11 bytes gives no result. */
    static HxBLEUnlockResult parseUnlock(HXData data, int version) {
        byte[] b = data.getValue();
        // Eleven bytes cover the whole layout: power at 0, then two keys of five bytes each at 1
        // and 6, each a two-byte group id, a type byte and a two-byte key id.
        if (b.length < 11) {
            return null;
        }
        HxBLEUnlockResult result = new HxBLEUnlockResult();
        result.setPower(b[0] & 0xFF);
        result.setKeyGroupId1(ByteUtil.twoBytesToInt(b, 1));
        result.setKeyType1(b[3] & 0xFF);
        result.setLockKeyId1(ByteUtil.twoBytesToInt(b, 4));
        result.setKeyGroupId2(ByteUtil.twoBytesToInt(b, 6));
        result.setKeyType2(b[8] & 0xFF);
        result.setLockKeyId2(ByteUtil.twoBytesToInt(b, 9));
        return result;
    }

    // ---- pairing, information, settings

    /** Pairing (198) and getDna (12) share the body DnaInfo describes. */
    static DnaInfo parseDnaInfo(HXData data, int version) {
        // A fixed layout of at least 38 bytes: version, device type, init tag and flag are single
        // bytes turned into decimal text; the MAC is six bytes at 1, as hex; the 16-byte text at
        // 10 loses its zero padding; and three 4-byte hex fields follow at 26, 30 and 34.
        DnaInfo info = new DnaInfo();
        info.setVer(String.valueOf(data.getIntValue(HXData.FORMAT_UINT8, 0)));
        info.setMac(lowerHexAt(data, 1, 6));
        info.setDeviceType(String.valueOf(data.getIntValue(HXData.FORMAT_UINT8, 7)));
        info.setInitTag(String.valueOf(data.getIntValue(HXData.FORMAT_UINT8, 8)));
        info.setFlag(String.valueOf(data.getIntValue(HXData.FORMAT_UINT8, 9)));
        info.setDnaAes128Key(paddedTextAt(data, 10, 16));
        info.setAuthorizedRoot(lowerHexAt(data, 26, 4));
        info.setAuthorizedUser(lowerHexAt(data, 30, 4));
        info.setAuthorizedTempUser(lowerHexAt(data, 34, 4));
        return info;
    }

    /** Command version 12 and later: 13 values; the legacy reply (version 0): password, 8 values. */
    static SysParamResult parseSysParam(HXData data, int version) {
        SysParamResult result = new SysParamResult();
        // at is the shift for the legacy leading password: with version 0 the password takes bytes
        // 0-11, lockOpen sits at 12 and isLockCap at 19; with version 12 lockOpen is at 0 and the
        // last value is at 12.
        int at = 0;
        if (version < 12) {
            result.setAdminPassword(paddedTextAt(data, 0, 12));
            at = 12;
        }
        result.setLockOpen(data.getIntValue(HXData.FORMAT_UINT8, at));
        result.setNormallyOpen(data.getIntValue(HXData.FORMAT_UINT8, at + 1));
        result.setIsSound(data.getIntValue(HXData.FORMAT_UINT8, at + 2));
        result.setSysVolume(data.getIntValue(HXData.FORMAT_UINT8, at + 3));
        result.setIsTamperWarn(data.getIntValue(HXData.FORMAT_UINT8, at + 4));
        result.setIsLockCoreWarn(data.getIntValue(HXData.FORMAT_UINT8, at + 5));
        result.setIsLock(data.getIntValue(HXData.FORMAT_UINT8, at + 6));
        result.setIsLockCap(data.getIntValue(HXData.FORMAT_UINT8, at + 7));
        // The five later settings are read only from newer replies; for older ones they are never
        // set.
        if (version >= 12) {
            result.setSystemLanguage(data.getIntValue(HXData.FORMAT_UINT8, at + 8));
            result.setReplaceSet(data.getIntValue(HXData.FORMAT_UINT8, at + 9));
            result.setAntiCopyFunction(data.getIntValue(HXData.FORMAT_UINT8, at + 10));
            result.setKeyTrialErrorAlarmEn(data.getIntValue(HXData.FORMAT_UINT8, at + 11));
            result.setNoneCloseVoiceAlarmEn(data.getIntValue(HXData.FORMAT_UINT8, at + 12));
        }
        return result;
    }

    static MotorSysParamResult parseMotorSysParam(HXData data, int version) {
        MotorSysParamResult result = new MotorSysParamResult();
        // Nine consecutive single bytes, one per motor setting, in the order set here.
        result.setSetFlag(data.getIntValue(HXData.FORMAT_UINT8, 0));
        result.setUnLockDirection(data.getIntValue(HXData.FORMAT_UINT8, 1));
        result.setTongueLockTime(data.getIntValue(HXData.FORMAT_UINT8, 2));
        result.setSquareTongueBlockingCurrentLevel(data.getIntValue(HXData.FORMAT_UINT8, 3));
        result.setSquareTongueExcerciseTime(data.getIntValue(HXData.FORMAT_UINT8, 4));
        result.setSquareTongueHold(data.getIntValue(HXData.FORMAT_UINT8, 5));
        result.setSetKeyTriggerTime(data.getIntValue(HXData.FORMAT_UINT8, 6));
        result.setTongueUlockTime(data.getIntValue(HXData.FORMAT_UINT8, 7));
        result.setLockWaitTime(data.getIntValue(HXData.FORMAT_UINT8, 8));
        return result;
    }

    static ExpirationTimeResult parseExpirationTime(HXData data, int version) {
        ExpirationTimeResult result = new ExpirationTimeResult();
        // A four-byte big-endian remaining time, then one byte of prompt days at 4.
        result.setRemainingTime(data.getLongValue(HXData.FORMAT_UINT32_BE, 0));
        result.setPromptDays(data.getIntValue(HXData.FORMAT_UINT8, 4));
        return result;
    }

    static GetDeviceStateResult parseDeviceState(HXData data, int version) {
        GetDeviceStateResult result = new GetDeviceStateResult();
        // Two single bytes: the state type at 0 and its value at 1.
        result.setType(data.getIntValue(HXData.FORMAT_UINT8, 0));
        result.setState(data.getIntValue(HXData.FORMAT_UINT8, 1));
        return result;
    }

    static LockInsideStateResult parseLockInsideState(HXData data, int version) {
        LockInsideStateResult result = new LockInsideStateResult();
        result.setOpMode(data.getIntValue(HXData.FORMAT_UINT8, 0));
        return result;
    }

    /** len bytes from offset as lower-case hex. */
    private static String lowerHexAt(HXData data, int offset, int len) {
        // Arrays.copyOfRange pads with zero bytes if the body ends inside the range, and throws if
        // offset lies past its end.
        return ByteUtil.bytesToHexStringInLowerCase(Arrays.copyOfRange(data.getValue(), offset, offset + len));
    }

    /** len bytes from offset as text, without the zero padding at its end. */
    private static String paddedTextAt(HXData data, int offset, int len) {
        byte[] b = data.getValue();
        int end = offset + len;
        // Walks back over trailing zeros only, so zero bytes in the middle stay and an all-zero
        // field yields an empty string; bytesToString then decodes with the platform default
        // charset.
        while (end > offset && b[end - 1] == 0) {
            end--;
        }
        return ByteUtil.bytesToString(Arrays.copyOfRange(b, offset, end));
    }

    // ---- keys and records

    static AddLockKeyResult parseAddLockKey(HXData data, int version) {
        AddLockKeyResult result = new AddLockKeyResult();
        // Key type at 0, then a two-byte key id at 1 and a two-byte group id at 3.
        result.setKeyType(data.getIntValue(HXData.FORMAT_UINT8, 0));
        result.setLockKeyId(data.getIntValue(HXData.FORMAT_UINT16_BE, 1));
        result.setKeyGroupId(data.getIntValue(HXData.FORMAT_UINT16_BE, 3));
        return result;
    }

    static LockKeyResult parseLockKey(HXData data, int version) {
        List<LockKeyMessageResult> keys = new ArrayList<>();
        // The first byte counts the keys; each key takes 24 bytes from offset 1, so key i starts
        // at 1 + 24i, for example the third key at 49.
        int count = data.getIntValue(HXData.FORMAT_UINT8, 0);
        for (int i = 0; i < count; i++) {
            keys.add(readKey(data, 1 + i * 24));
        }
        LockKeyResult result = new LockKeyResult();
        result.setKeyList(keys);
        return result;
    }

    static LockKeyMessageResult parseLockKeyMessage(HXData data, int version) {
        // A single-key reply has no count byte, so its key starts at offset 0.
        return readKey(data, 0);
    }

    static Integer parseRecordNum(HXData data, int version) {
        // The reply is just a two-byte big-endian record count.
        return data.getIntValue(HXData.FORMAT_UINT16_BE, 0);
    }

    /** Record layouts and the parser each version takes: see LockRecordDataResult. */
    static LockRecordDataResult parseLockRecordData(HXData data, int version) {
        byte[] body = data.getValue();
        int count = data.getIntValue(HXData.FORMAT_UINT8, 0);
        LockRecordDataResult result = new LockRecordDataResult();
        // Version 31 records vary in length; every other version uses fixed 9-byte records.
        if (version == 31) {
            List<HXRecord2BaseModel> records = new ArrayList<>();
            for (int i = 0, at = 1; i < count; i++) {
                // Each variable record has a 7-byte header: the content length; the byte at +2 as
                // parseData's third argument and the byte at +1 as its fourth; a little-endian
                // timestamp at +3. The content follows the header. A first record of length 5 at 1
                // has its content at bytes 8-12, and the next record starts at 13.
                int length = data.getIntValue(HXData.FORMAT_UINT8, at);
                HXData content = new HXData(Arrays.copyOfRange(body, at + 7, at + 7 + length));
                records.add(HXOperationRecordParse2.parseData(content, data.getLongValue(HXData.FORMAT_UINT32_LE, at + 3),
                        data.getIntValue(HXData.FORMAT_UINT8, at + 2), data.getIntValue(HXData.FORMAT_UINT8, at + 1)));
                at += 7 + length;
            }
            result.setRecordList2(records);
        } else {
            List<HXRecordBaseModel> records = new ArrayList<>();
            // Fixed records hold a type byte, a little-endian timestamp at +1 and four content
            // bytes at +5; with a count of 2, records start at 1 and 10 and the loop stops at 19.
            for (int at = 1; at < 1 + count * 9; at += 9) {
                HXData content = new HXData(Arrays.copyOfRange(body, at + 5, at + 9));
                records.add(HXOperationRecordParse1.parseData(content, data.getLongValue(HXData.FORMAT_UINT32_LE, at + 1),
                        data.getIntValue(HXData.FORMAT_UINT8, at)));
            }
            result.setRecordList1(records);
        }
        return result;
    }

    /** One 24-byte key at this offset, laid out as LockKeyMessageResult says. */
    private static LockKeyMessageResult readKey(HXData data, int at) {
        LockKeyMessageResult key = new LockKeyMessageResult();
        // Layout: type, key id, group id, modify time (4 bytes), authorisation mode, valid start
        // and end times (4 bytes each), week byte, daily start and end (2 bytes each), use count;
        // 24 bytes in all, big-endian.
        key.setKeyType(data.getIntValue(HXData.FORMAT_UINT8, at));
        key.setLockKeyId(data.getIntValue(HXData.FORMAT_UINT16_BE, at + 1));
        key.setKeyGroupId(data.getIntValue(HXData.FORMAT_UINT16_BE, at + 3));
        key.setModifyTimestamp(data.getLongValue(HXData.FORMAT_UINT32_BE, at + 5));
        key.setAuthorMode(data.getIntValue(HXData.FORMAT_UINT8, at + 9));
        key.setValidStartTime(data.getLongValue(HXData.FORMAT_UINT32_BE, at + 10));
        key.setValidEndTime(data.getLongValue(HXData.FORMAT_UINT32_BE, at + 14));
        key.setWeeks(data.getIntValue(HXData.FORMAT_UINT8, at + 18));
        key.setDayStartTimes(data.getIntValue(HXData.FORMAT_UINT16_BE, at + 19));
        key.setDayEndTimes(data.getIntValue(HXData.FORMAT_UINT16_BE, at + 21));
        key.setVaildNumber(data.getIntValue(HXData.FORMAT_UINT8, at + 23));
        return key;
    }

    // ---- cards, NFC, RF, Cat.1

    /** openCard (29) and closeCard (30): the body as upper-case hex. */
    static String parseCardText(HXData data, int version) {
        // The version is ignored; both commands return the body bytes unchanged, as hex.
        return data.toHexString();
    }

    static NfcCardSetResult parseNfcCardSet(HXData data, int version) {
        NfcCardSetResult result = new NfcCardSetResult();
        result.setSimulationMode(data.getIntValue(HXData.FORMAT_UINT8, 0));
        // A simulation mode byte at 0, then all the remaining bytes as the card SNR.
        result.setCardSnr(hexFrom(data, 1));
        return result;
    }

    static NfcCardReadNumResult parseNfcCardReadNum(HXData data, int version) {
        NfcCardReadNumResult result = new NfcCardReadNumResult();
        // A single four-byte big-endian count.
        result.setSimulationNum(data.getLongValue(HXData.FORMAT_UINT32_BE, 0));
        return result;
    }

    static NfcCardReadResult parseNfcCardRead(HXData data, int version) {
        NfcCardReadResult result = new NfcCardReadResult();
        result.setCardSector(data.getIntValue(HXData.FORMAT_UINT8, 0));
        // The sector number is at 0; the rest of the body is the card data.
        result.setCardData(hexFrom(data, 1));
        return result;
    }

    static NfcIssuerUrlResult parseNfcIssuerUrl(HXData data, int version) {
        NfcIssuerUrlResult result = new NfcIssuerUrlResult();
        // The whole body is kept as hex, not decoded as text.
        result.setuRL(hexFrom(data, 0));
        return result;
    }

    static NfcFileDownLoadResult parseNfcFileDownLoad(HXData data, int version) {
        NfcFileDownLoadResult result = new NfcFileDownLoadResult();
        // The start index is a 5-byte big-endian number: the first four bytes shifted up by one
        // byte, then byte 4; bytes 00 00 00 01 02 give 258. The data follows from byte 5.
        result.setStartIndex((data.getLongValue(HXData.FORMAT_UINT32_BE, 0) << 8) | data.getIntValue(HXData.FORMAT_UINT8, 4));
        result.setData(hexFrom(data, 5));
        return result;
    }

    /**
     * One packet of the module's answer: its number and the packet count in one byte each, then
     * the answer's bytes (the rest of the body) as hex in param.
     */
    static AtConfigResult parseAtConfig(HXData data, int version) {
        AtConfigResult result = new AtConfigResult();
        result.setNumParam(data.getIntValue(HXData.FORMAT_UINT8, 0));
        result.setTotalParam(data.getIntValue(HXData.FORMAT_UINT8, 1));
        result.setParam(hexFrom(data, 2));
        return result;
    }

    static RfSignRegResult parseRfSignReg(HXData data, int version) {
        RfSignRegResult result = new RfSignRegResult();
        // The first four bytes form rfmac as hex, and byte 4 is the signal strength, read
        // unsigned.
        result.setRfmac(new HXData(Arrays.copyOfRange(data.getValue(), 0, 4)).toHexString());
        result.setSignalStrength(data.getIntValue(HXData.FORMAT_UINT8, 4));
        return result;
    }

    /** The bytes from offset to the end as upper-case hex. */
    private static String hexFrom(HXData data, int offset) {
        byte[] b = data.getValue();
        // An offset equal to the body length gives an empty hex string; a larger one makes
        // copyOfRange throw.
        return new HXData(Arrays.copyOfRange(b, offset, b.length)).toHexString();
    }
}
