/*
 * Checks that EventSyncLogParser turns a stored lock log record into the expected body for each
 * record type. log builds a LockLogV2 from a type and a 32-bit word, writing the word as eight hex
 * digits lowest byte first. check runs one parser method on it and compares the Gson JSON of the
 * result. The expected JSON pins the bit layout: for example 0x00100200 gives operKeyGroupId1 1
 * from bits 20-31 and operKeyGroupId2 2 from bits 8-19.
 */
package com.example.hxjblinklibrary;

import com.example.hxjblinklibrary.blinkble.entity.reslut.LockLogV2;
import com.example.hxjblinklibrary.blinkble.parser.open.EventSyncLogParser;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Stored lock logs through EventSyncLogParser (one 32-bit little-endian word a record). */
@RunWith(RobolectricTestRunner.class)
public class LogParserTest {

    private static LockLogV2 log(int type, long word) {
        LockLogV2 log = new LockLogV2();
        log.setRecordType(type);
        // The timestamp is fixed and plays no part in any body checked here.
        log.setTimestamp(1700000000L);
        // Shift binds tighter than &, so each term is one byte of word; 0x00100200 becomes
        // "00021000".
        log.setParsingContent(String.format("%02x%02x%02x%02x",
                word & 0xff, word >> 8 & 0xff, word >> 16 & 0xff, word >> 24 & 0xff));
        return log;
    }

    private static void check(Function<LockLogV2, Object> variant, int type, long word, String json) {
        // A fresh Gson writes the body's fields; a null body would come out as "null".
        assertEquals(json, new Gson().toJson(variant.apply(log(type, word))));
    }

    @Test
    public void eachVariantGivesItsBody() {
        // parase picks the body by record type; for type 1 it gives the same body as calling
        // paraseUnlock directly.
        check(l -> EventSyncLogParser.parase(l).body(), 1, 0x00100200, "{\"operKeyGroupId1\":1,\"operKeyGroupId2\":2}");
        check(EventSyncLogParser::paraseUnlock, 1, 0x00100200, "{\"operKeyGroupId1\":1,\"operKeyGroupId2\":2}");
        check(EventSyncLogParser::paraseCloseLock, 2, 0x00700000, "{\"operLockkeyId\":7}");
        check(EventSyncLogParser::paraseAddKey, 3, 0x00300A05, "{\"operKeyGroupId\":3,\"operLockkeyId\":10,\"KeyType\":5}");
        check(EventSyncLogParser::paraseDelKey, 4, 0x00400B00, "{\"operKeyGroupId\":4,\"operLockkeyId\":11}");
        // 0x00510050 gives group 5 and delete mode 1 from bits 16-19, and in mode 1 only
        // delKeyType is filled (5).
        check(EventSyncLogParser::paraseDelKeyBatch, 5, 0x00510050,
                "{\"operKeyGroupId\":5,\"deleteMod\":1,\"delKeyType\":5,\"delKeyGroupId\":0}");
        check(EventSyncLogParser::paraseModifyKey, 6, 0x00600C02, "{\"operKeyGroupId\":6,\"operLockkeyId\":12,\"KeyType\":2}");
        check(EventSyncLogParser::paraseSetSysParam, 8, 0x0086446B, "{\"operKeyGroupId\":8,\"openMode\":1,"
                + "\"normallyOpenMode\":2,\"volumeEnable\":1,\"shackleAlarmEnable\":0,\"lockCylinderAlarmEnable\":1,"
                + "\"antiLockEnable\":0,\"lockCoverAlarmEnable\":1,\"systemVolume\":5,\"systemLanguage\":3}");
        check(EventSyncLogParser::paraseKeyEnable, 9, 0x00920A01, "{\"operKeyGroupId\":9,\"operMode\":2,"
                + "\"modifyLockKeyId\":0,\"modifyKeyTypes\":10,\"modifyKeyGroupId\":0,\"enable\":1}");
        check(EventSyncLogParser::paraseVerifyPassword, 10, 0x00A00D80,
                "{\"operKeyGroupId\":10,\"operLockkeyId\":13,\"isPass\":1}");
        check(EventSyncLogParser::paraseAlarm, 11, 0x00400E00, "{\"alarmType\":4,\"alarmLockKeyId\":14,\"faultType\":0}");
        check(EventSyncLogParser::paraseArmDisarm, 12, 0x00C00100, "{\"operKeyGroupId\":12,\"arm\":1}");
        check(EventSyncLogParser::paraseAntiLock, 13, 0x00D80000, "{\"operKeyGroupId\":13,\"antiLock\":1}");
    }

    @Test
    public void modeBranchesTopBitAndTypesWithoutBody() {
        // Mode 3 fills delKeyGroupId (7) and leaves delKeyType 0; mode 2 on the next line fills
        // neither, from the same low bytes 0x0070.
        check(EventSyncLogParser::paraseDelKeyBatch, 5, 0x00530070,
                "{\"operKeyGroupId\":5,\"deleteMod\":3,\"delKeyType\":0,\"delKeyGroupId\":7}");
        check(EventSyncLogParser::paraseDelKeyBatch, 5, 0x00520070,
                "{\"operKeyGroupId\":5,\"deleteMod\":2,\"delKeyType\":0,\"delKeyGroupId\":0}");
        // For paraseKeyEnable the mode picks the target field: 1 gives modifyLockKeyId, 2 (above)
        // modifyKeyTypes and 3 modifyKeyGroupId.
        check(EventSyncLogParser::paraseKeyEnable, 9, 0x00910071, "{\"operKeyGroupId\":9,\"operMode\":1,"
                + "\"modifyLockKeyId\":7,\"modifyKeyTypes\":0,\"modifyKeyGroupId\":0,\"enable\":1}");
        check(EventSyncLogParser::paraseKeyEnable, 9, 0x00930071, "{\"operKeyGroupId\":9,\"operMode\":3,"
                + "\"modifyLockKeyId\":0,\"modifyKeyTypes\":0,\"modifyKeyGroupId\":7,\"enable\":1}");
        // With alarm type 7 the byte that gave alarmLockKeyId 14 for type 4 yields faultType 6
        // instead, and alarmLockKeyId stays 0.
        check(EventSyncLogParser::paraseAlarm, 11, 0x00706E00, "{\"alarmType\":7,\"alarmLockKeyId\":0,\"faultType\":6}");
        // With all upper bits set, both group ids come out as 4095, showing each is a 12-bit
        // field.
        check(EventSyncLogParser::paraseUnlock, 1, 0xFFFFFF00L, "{\"operKeyGroupId1\":4095,\"operKeyGroupId2\":4095}");
        // Types 7, 14, 15 and 99 all get a null body from parase.
        for (int type : new int[]{7, 14, 15, 99}) {
            assertNull(EventSyncLogParser.parase(log(type, 0x00100200)).body());
        }
    }
}
