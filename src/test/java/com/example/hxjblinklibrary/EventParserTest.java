/*
 * Runs EventPostDataParser on hex strings built from a shared header plus event-specific fields
 * and compares Gson's JSON of each result. check() adds the header fields every parsed event
 * carries, so each case writes only its own fields. The tests cover full decoding of every event
 * kind, inputs one byte short of complete, and how keys and Wi-Fi MACs are formatted.
 */
package com.example.hxjblinklibrary;

import com.example.hxjblinklibrary.blinkble.entity.EventResponse;
import com.example.hxjblinklibrary.blinkble.parser.open.EventPostDataParser;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Pushed key events through EventPostDataParser (values little-endian after a 15-byte header). */
@RunWith(RobolectricTestRunner.class)
public class EventParserTest {
    /** Bytes 0-7, battery 80, flag 1, event type 3, timestamp 0x12345678. */
    private static final String HEAD = "0000000000000000" + "500103" + "78563412";
    /**
     * The header as JSON, expected at the end of every parsed event: battery 0x50 is 80 and time
     * 0x12345678 is 305419896.
     */
    private static final String BASE = "\"battery\":80,\"eventFlag\":1,\"eventType\":3,\"eventTimestamp\":305419896";
    /**
     * Add-key fields up to the key type, little-endian. Group id 0x0203 is 515, then mode 1, start
     * 0x64 = 100, end 0xC8 = 200, weeks 0x7F = 127, day times 0x0102 = 258 and 0x0304 = 772, then
     * ids 5 and 6. Tests append the key type byte and the 12 key bytes.
     */
    private static final String ADD_KEY = HEAD + "0302" + "01" + "64000000" + "C8000000" + "7F" + "0201" + "0403"
            + "0500" + "0600";

    /**
     * The comparison is on exact strings, so the parser's field order must match too.
     */
    private static void check(String fields, Object event) {
        assertEquals("{" + fields + "," + BASE + "}", new Gson().toJson(event));
    }

    private static String json(Object o) {
        return new Gson().toJson(o);
    }

    @Test
    public void eachEventIsParsed() {
        check("\"operKeyGroupId\":515,\"authorMode\":1,\"validStartTime\":100,\"validEndTime\":200,\"weeks\":127,"
                + "\"dayStartTimes\":258,\"dayEndTimes\":772,\"addKeyGroupId\":5,\"addLockKeyId\":6,\"keyType\":1,"
                + "\"key\":\"123456\",\"vaildNumber\":9",
                EventPostDataParser.parseAddKey(ADD_KEY + "01" + "313233343536000000000000" + "09"));
        check("\"operAPPUserID\":1,\"deleteMode\":2,\"deleteKeyType\":3,\"deleteKeyID\":4,\"deleteKeyAPPUserID\":5",
                EventPostDataParser.parseDel(HEAD + "0100" + "02" + "03" + "0400" + "0500"));
        check("\"operMode\":1,\"modifyLockKeyId\":2,\"modifyKeyTypes\":3,\"modifyKeyGroupId\":4,\"enable\":1",
                EventPostDataParser.parseEnable(HEAD + "01" + "0200" + "03" + "0400" + "01"));
        check("\"keyType\":1,\"keyId\":2,\"openMode\":3,\"normallyOpenMode\":4,\"volumeEnable\":5,\"systemVolume\":6,"
                + "\"shackleAlarmEnable\":7,\"lockCylinderAlarmEnable\":8,\"antilockEnable\":9,"
                + "\"lockCoverAlarmEnable\":10,\"systemLanguage\":11",
                EventPostDataParser.parseSetSys(HEAD + "0102" + "0300" + "0405060708090A0B"));
        check("\"appUserId1\":1,\"keyType1\":2,\"keyId1\":3,\"keyUserType1\":4,\"appUserId2\":5,\"keyType2\":6,"
                + "\"keyId2\":7,\"keyUserType2\":8,\"keyLen\":2,\"key\":\"AABB0000000000000000000000000C\","
                + "\"keylist_p1\":16",
                EventPostDataParser.parseUnLock(HEAD + "0100" + "02" + "0300" + "04" + "0500" + "06" + "0700" + "08"
                        + "02" + "AABB" + "00".repeat(12) + "0C" + "10000000"));
        check("\"operAPPUserID\":1,\"modifyMode\":2,\"keyID\":3,\"appuserid\":4,\"authMode\":5,\"validStartTime\":100,"
                + "\"validEndTime\":200,\"weeks\":127,\"dayStartTimes\":258,\"dayEndTimes\":772,\"vaildNumber\":9",
                EventPostDataParser.parseModifyKeyTime(HEAD + "0100" + "02" + "0300" + "0400" + "05" + "64000000"
                        + "C8000000" + "7F" + "0201" + "0403" + "09"));
        // The 17 trailing zero bytes add no fields to the result.
        check("\"operKeyGroupId\":1,\"modifyLockKeyId\":2,\"modifyLockKeyType\":3",
                EventPostDataParser.parseModifyPassword(HEAD + "0100" + "0200" + "03" + "00".repeat(17)));
        // wifiMac drops the trailing zero bytes while originalWifiMac keeps all 8. This result
        // carries no header fields.
        assertEquals("{\"wifiStatues\":1,\"wifiMac\":\"a1b2c3d4e5f6\",\"originalWifiMac\":\"a1b2c3d4e5f60000\"}",
                json(EventPostDataParser.parseWifiReg(HEAD + "01" + "A1B2C3D4E5F60000")));
        // The body is whatever hex follows the 15-byte header, unparsed.
        EventResponse<String> common = EventPostDataParser.paraseCommon(HEAD + "ABCD");
        assertEquals(Arrays.asList(1, 3, 80, 305419896, "ABCD"),
                Arrays.asList(common.eventFlag(), common.eventType(), common.battery(), common.time(), common.body()));
    }

    @Test
    public void shortEventsLeaveTheEventEmpty() {
        List<Function<String, Object>> parsers = Arrays.asList(EventPostDataParser::parseAddKey,
                EventPostDataParser::parseDel, EventPostDataParser::parseEnable, EventPostDataParser::parseSetSys,
                EventPostDataParser::parseUnLock, EventPostDataParser::parseModifyKeyTime,
                EventPostDataParser::parseModifyPassword);
        // The shortest byte length each parser (in list order) fully reads. One byte less, all 01
        // bytes, gives an event with no fields at all, for example 35 bytes for add-key.
        int[] shortest = {36, 23, 22, 27, 27, 37, 37};
        for (int i = 0; i < shortest.length; i++) {
            assertEquals("{}", json(parsers.get(i).apply("01".repeat(shortest[i] - 1))));
        }
        // With 23 bytes the status byte is read but only 7 of the 8 MAC bytes are present, so both
        // MAC strings are empty.
        assertEquals("{\"wifiStatues\":1,\"wifiMac\":\"\",\"originalWifiMac\":\"\"}",
                json(EventPostDataParser.parseWifiReg("01".repeat(23))));
        // An add-key event without its whole key field, and an unlock event without its key or its last value.
        assertNull(EventPostDataParser.parseAddKey(ADD_KEY + "01" + "00".repeat(11)).getKey());
        assertNull(EventPostDataParser.parseAddKey(ADD_KEY + "01" + "31".repeat(12)).getVaildNumber());
        // 15 header bytes plus the two 6-byte user/key blocks. With 15 more bytes even keyLen
        // stays null, and with 19 the 15-byte key is read but the 4-byte last value lacks a byte.
        String unlock = HEAD + "01".repeat(12);
        assertNull(EventPostDataParser.parseUnLock(unlock + "01".repeat(15)).getKeyLen());
        assertNull(EventPostDataParser.parseUnLock(unlock + "01".repeat(19)).getKeylist_p1());
        assertEquals("010101010101010101010101010101", EventPostDataParser.parseUnLock(unlock + "01".repeat(19)).getKey());
    }

    @Test
    public void keyValuesByKeyTypeAndWifiMacTrimming() {
        // Rows: key type byte, the 12 key bytes, expected key.
        String[][] keys = {
                {"04", "03AABBCC0000000000000000", "CCBBAA"},         // length-prefixed, reversed
                {"04", "FF0102030405060708090A0B", "0B0A090807060504030201"}, // length clamped to 11
                {"01", "414243444546474849505152", "ABCDEFGHIPQR"}, // ASCII with no terminator
                {"02", "410042000000000000000000", "A"},            // ASCII up to the first zero
        };
        for (String[] k : keys) {
            assertEquals(k[2], EventPostDataParser.parseAddKey(ADD_KEY + k[0] + k[1]).getKey());
        }
        // Only whole trailing zero bytes are dropped, so a1b2c3d0 keeps its final 0 digit, and all
        // zeros give an empty string.
        String[][] macs = {{"a1b2c3d000000000", "a1b2c3d0"}, {"a1b2c3d4e5f6a7b8", "a1b2c3d4e5f6a7b8"},
                {"0000000000000000", ""}};
        for (String[] m : macs) {
            assertEquals(m[1], EventPostDataParser.parseWifiReg(HEAD + "01" + m[0]).getWifiMac());
        }
    }
}
