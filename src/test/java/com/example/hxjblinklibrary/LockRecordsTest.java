/*
 * Covers record count and record sync through HxjBleClient, then feeds hand-built record contents
 * straight to HXOperationRecordParse1 and HXOperationRecordParse2. Older records pack their fields
 * into one little-endian 32-bit word; newer ones use separate little-endian byte fields. check()
 * reads table rows of type, content and expected JSON. It compares each model's Gson fields after
 * removing the shared time, type, power and flag fields and adding a short model name, so each row
 * pins down one decode rule.
 */
package com.example.hxjblinklibrary;

import com.example.hxjblinklibrary.blinkble.entity.Response;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BlinkyAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.SyncLockRecordAction;
import com.example.hxjblinklibrary.blinkble.entity.reslut.LockRecordDataResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1.HXRecordBaseModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2.HXRecord2BaseModel;
import com.example.hxjblinklibrary.blinkble.parser.open.HXOperationRecordParse1;
import com.example.hxjblinklibrary.blinkble.parser.open.HXOperationRecordParse2;
import com.example.hxjblinklibrary.blinkble.profile.data.HXData;
import com.example.hxjblinklibrary.standin.LockStandIn;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Record count and record sync through HxjBleClient, then the rules of both record parsers. */
@RunWith(RobolectricTestRunner.class)
public class LockRecordsTest {

    /** A model's fields and its class (short name as "m"), without the listed fields. */
    private static JsonObject fields(Object model, String... drop) {
        JsonObject json = new Gson().toJsonTree(model).getAsJsonObject();
        // Strips "HXRecord" or "HXRecord2" and "Model" from the class name, so a class named
        // HXRecord2AlarmModel would give "Alarm".
        json.addProperty("m", model.getClass().getSimpleName().replaceAll("HXRecord2?|Model", ""));
        for (String name : drop) {
            json.remove(name);
        }
        return json;
    }

    private static JsonArray all(List<?> models) {
        JsonArray out = new JsonArray();
        models.forEach(m -> out.add(fields(m)));
        return out;
    }

    private static byte[] hex(String text) {
        // Spaces only make the hex readable and are removed before parsing.
        return HXData.fromHexString(text.replace(" ", "")).getValue();
    }

    private static String sent(LockTestSupport t, int cmd) {
        byte[] got = t.lock.lastCommand(cmd);
        // Hex of the command from byte 5 on, as the lock received it.
        return new HXData(Arrays.copyOfRange(got, 5, got.length)).toHexString();
    }

    /**
     * Start 1 and count 2 show up as 0001 0002 at the end of the sent bytes.
     */
    private static SyncLockRecordAction sync(int logVersion) {
        SyncLockRecordAction action = new SyncLockRecordAction();
        action.setBaseAuthAction(LockTestSupport.auth());
        action.setLogVersion(logVersion);
        action.setStartNum(1);
        action.setReadCnt(2);
        return action;
    }

    @Test
    public void recordCountAndSync() {
        LockTestSupport t = new LockTestSupport();
        BlinkyAction action = new BlinkyAction();
        action.setBaseAuthAction(LockTestSupport.auth());
        // Body 01 02 is read big-endian as 258.
        t.lock.queueReply(8, 1, hex("0102"));
        LockTestSupport.Result<Integer> num = new LockTestSupport.Result<>();
        t.client.getRecordNum(action, num);
        assertEquals(Integer.valueOf(258), t.await(num).body());
        assertEquals("000800000385000C", sent(t, 8));

        // Older records (command version 12): type, time, 32-bit word, through HXOperationRecordParse1.
        t.lock.queueReply(9, 1, hex("02 01 4D000000 00021000 03 4E000080 050A3000"));
        LockTestSupport.Result<LockRecordDataResult> old = new LockTestSupport.Result<>();
        t.client.syncLockRecord(sync(1), old);
        LockRecordDataResult records = t.await(old).body();
        // 01 follows 0009 for log version 1, and 000C is command version 12.
        assertEquals("000901000385000C00010002", sent(t, 9));
        assertNull(records.getRecordList2());
        assertEquals(JsonParser.parseString("[{m:Unlock,operKeyGroupId1:1,operKeyGroupId2:2,recordTime:77,recordType:1},"
                + "{m:AddKey,operKeyGroupId:3,addLockKeyId:10,keyType:5,recordTime:2147483726,recordType:3}]"),
                all(records.getRecordList1()));

        // Newer records (log version 2 asks for command version 31) over two replies, each delivered.
        t.lock.queueReplies(9, new LockStandIn.Reply(16, hex("01 03 50 21 4D000000 018503")),
                new LockStandIn.Reply(1, hex("01 04 32 15 4E000000 00120A00")));
        LockTestSupport.Result<LockRecordDataResult> newer = new LockTestSupport.Result<>();
        t.client.syncLockRecord(sync(2), newer);
        LockTestSupport.runUntil(() -> newer.responses.size() == 2);
        // 001F is command version 31.
        assertEquals("000901000385001F00010002", sent(t, 9));
        JsonArray got = new JsonArray();
        for (Response<LockRecordDataResult> r : newer.responses) {
            assertNull(r.body().getRecordList1());
            // Each response's status code is added ahead of its records, so the expected array
            // interleaves 16 and 1 with the models.
            got.add(r.code());
            got.addAll(all(r.body().getRecordList2()));
        }
        assertEquals(JsonParser.parseString("[16,{m:LockEnable,operKeyGroupId:901,power:80,eventFlag:1,recordTime:77,recordType:33},"
                + "1,{m:Alarm,faultType:18,lockKeyId:10,power:50,eventFlag:0,recordTime:78,recordType:21}]"), got);
    }

    /** Rows: record type(s), content, expected fields of the decoded model. */
    private static void check(String[] rows, boolean newer) {
        for (String row : rows) {
            // Three columns split at the first two spaces; a comma list of types runs the same
            // content and expectation for each type.
            String[] cols = row.split(" ", 3);
            for (String type : cols[0].split(",")) {
                int recordType = Integer.parseInt(type);
                // Older contents are written as a 32-bit number stored little-endian, so FFF00200
                // becomes the bytes 00 02 F0 FF. Newer contents are byte hex with '_' between
                // fields.
                byte[] content = newer ? hex(cols[1].replace("_", " "))
                        : ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt((int) Long.parseLong(cols[1], 16)).array();
                Object model;
                if (newer) {
                    HXRecord2BaseModel m = HXOperationRecordParse2.parseData(new HXData(content), 77, recordType, 60);
                    // Time 77, the given type and power 60 pass straight through, and the event
                    // flag must equal the content's first byte.
                    assertEquals(row, "77 " + recordType + " 60 " + content[0],
                            m.getRecordTime() + " " + m.getRecordType() + " " + m.getPower() + " " + m.getEventFlag());
                    model = m;
                } else {
                    HXRecordBaseModel m = HXOperationRecordParse1.parseData(new HXData(content), 77, recordType);
                    assertEquals(row, "77 " + recordType, m.getRecordTime() + " " + m.getRecordType());
                    model = m;
                }
                // The shared fields checked above are removed so the JSON compares only the
                // model's own fields.
                assertEquals(row, JsonParser.parseString(cols[2]),
                        fields(model, "recordTime", "recordType", "power", "eventFlag"));
            }
        }
    }

    /**
     * The word is read from its top: the first three hex digits give 12 bits, the next three the
     * next field, the last two the low byte. 00300A05 gives group 3, key id 10, key type 5.
     */
    @Test
    public void olderRecordTypes() {
        // For types 5 and 9 the fourth hex digit is a mode, and the mode picks which field takes
        // the next bits: 00310125 fills delKeyType 18, 00330125 fills delKeyGroupId 18, and mode 2
        // fills neither. Unknown types give a model with no fields of its own.
        check(new String[]{
                "1 FFF00200 {m:Unlock,operKeyGroupId1:4095,operKeyGroupId2:2}",
                "2 00500000 {m:CloseLock,operLockKeyId:5}",
                "3 00300A05 {m:AddKey,operKeyGroupId:3,addLockKeyId:10,keyType:5}",
                "4 00300A05 {m:DeleteKey,operKeyGroupId:3,delLockKeyId:10}",
                "5 00310125 {m:DeleteGroupKey,operKeyGroupId:3,deleteMode:1,delKeyType:18,delKeyGroupId:0}",
                "5 00330125 {m:DeleteGroupKey,operKeyGroupId:3,deleteMode:3,delKeyType:0,delKeyGroupId:18}",
                "5 00320125 {m:DeleteGroupKey,operKeyGroupId:3,deleteMode:2,delKeyType:0,delKeyGroupId:0}",
                "6 00300A05 {m:ModifyKey,operKeyGroupId:3,modifyLockKeyId:10,modifyLockKeyType:5}",
                "8 0036C6EB {m:SetSysPram,operKeyGroupId:3,openMode:1,normallyOpenMode:2,volumeEnable:3,shackleAlarmEnable:0,"
                        + "lockCylinderAlarmEnable:1,antiLockEnable:2,lockCoverAlarmEnable:3,systemVolume:5,systemLanguage:3}",
                "9 00310125 {m:KeyEnable,operKeyGroupId:3,operMode:1,modifyLockKeyId:18,modifyKeyTypes:0,modifyKeyGroupId:0,enable:5}",
                "9 00321205 {m:KeyEnable,operKeyGroupId:3,operMode:2,modifyLockKeyId:0,modifyKeyTypes:18,modifyKeyGroupId:0,enable:5}",
                "9 00330125 {m:KeyEnable,operKeyGroupId:3,operMode:3,modifyLockKeyId:0,modifyKeyTypes:0,modifyKeyGroupId:18,enable:5}",
                "9 00340125 {m:KeyEnable,operKeyGroupId:3,operMode:4,modifyLockKeyId:0,modifyKeyTypes:0,modifyKeyGroupId:0,enable:0}",
                "10 00300AFF {m:VerifyPw,operKeyGroupId:3,lockKeyId:10,isPass:1}",
                "11 00400A00 {m:Alarm,alarmType:4,alarmLockKeyId:10,faultType:0}",
                "11 00712000 {m:Alarm,alarmType:7,alarmLockKeyId:0,faultType:18}",
                "11 00512345 {m:Alarm,alarmType:5,alarmLockKeyId:0,faultType:0}",
                "12 00300100 {m:ArmDisarm,operKeyGroupId:3,arm:1}",
                "13 00380000 {m:AntiLock,operKeyGroupId:3,antiLock:1}",
                "15 0032FFFF {m:ModifyKeyTime,operKeyGroupId:3,changeMode:2,changeId:65535}",
                "7,14,99 FFFFFFFF {m:Base}"}, false);
    }

    /**
     * Multi-byte fields are little-endian: 8503 is 901, 0700 is 7, E001 is 480, 3804 is 1080.
     */
    @Test
    public void newerRecordTypes() {
        // Seven alarm-like types share one model. Keys given as hex bytes come back reversed
        // (0A0B0C becomes '0C0B0A'), and a zero key length leaves the key null, which Gson then
        // omits. For type 24 the key is 15 ASCII bytes.
        check(new String[]{
                "1,2,3,7,14,18,21 01_12_0A00 {m:Alarm,faultType:18,lockKeyId:10}",
                "4 00_8503_04_0700_0200_01_0800_03_0A0B0C_05_06 {m:Unlock,operKeyGroupId1:901,keyType1:4,lockKeyId1:7,"
                        + "operKeyGroupId2:2,keyType2:1,lockKeyId2:8,keyLen1:3,key1:'0C0B0A',key1RemainingTimes:5,key2RemainingTimes:6}",
                "4 00_8503_01_0700_0000_00_0000_00_05_06 {m:Unlock,operKeyGroupId1:901,keyType1:1,lockKeyId1:7,"
                        + "operKeyGroupId2:0,keyType2:0,lockKeyId2:0,keyLen1:0,key1RemainingTimes:5,key2RemainingTimes:6}",
                "8 00_8503_0200_0700_01_04_31323334 {m:AddKey,operKeyGroupId:901,addedKeyGroupId:2,lockKeyId:7,keyType:1,"
                        + "keyLen:4,key:'1234'}",
                "9 00_8503_01_04_0700_0200_02_0A0B {m:DeleteKey,operKeyGroupId:901,deleteMode:1,keyType:4,lockKeyId:7,"
                        + "keyGroupId:2,keyLen:2,key:'0B0A'}",
                "24 00_8503_0700_04_414243444546474849505152535455 {m:ModifyKey,operKeyGroupId:901,modifyLockKeyId:7,"
                        + "modifyLockKeyType:4,key:'ABCDEFGHIPQRSTU'}",
                "47 00_8503_01_03_313233_09_0700_0200 {m:ModifyKeyValue,operKeyGroupId:901,keyType:1,keyLen:3,key:'123',"
                        + "vaildNumber:9,modifyLockKeyId:7,modifyKeyGroupId:2}",
                "47 00_8503_01_00_09_0700_0200 {m:ModifyKeyValue,operKeyGroupId:901,keyType:1,keyLen:0,"
                        + "vaildNumber:9,modifyLockKeyId:7,modifyKeyGroupId:2}",
                "34 00_8503_01_0700_0200_02_01000000_02000000_7F_E001_3804_05 {m:ModifyKeyTime,operKeyGroupId:901,changeMode:1,"
                        + "lockKeyId:7,keyGroupId:2,authMode:2,validStartTime:1,validEndTime:2,weeks:127,dayStartTimes:480,"
                        + "dayEndTimes:1080,vaildNumber:5}",
                "33 01_8503 {m:LockEnable,operKeyGroupId:901}",
                "27,20 00_8503_01_02_03_04_05_06_07_08_09 {m:SetSysPram,operKeyGroupId:901,openMode:1,normallyOpenMode:2,"
                        + "volumeEnable:3,systemVolume:4,shackleAlarmEnable:5,lockCylinderAlarmEnable:6,antiLockEnable:7,"
                        + "lockCoverAlarmEnable:8,systemLanguage:9}",
                "28 00_8503_01_0700_04_0200_01 {m:KeyEnable,operKeyGroupId:901,operMode:1,modifyLockKeyId:7,modifyKeyTypes:4,"
                        + "modifyKeyGroupId:2,enable:1}",
                "43 00_8503_02_01_02_3132 {m:WrongKeyUnlock,operKeyGroupId:901,keyStatus:2,keyType:1,keyLen:2,key:'12'}",
                "99 01 {m:Base}"}, true);
    }
}
