/*
 * Runs pairing, DNA, system-parameter, time, expiry and other settings commands of HxjBleClient
 * against LockStandIn at protocol 12, plus a protocol-11 reply layout and replies with a status
 * other than 1. Each case goes through run, which queues a status-1 reply body, sends the command
 * through call and await, matches the lock's received bytes against a regex and returns the body
 * as Gson JSON. Commands that carry the current time use time() in the expected pattern, and
 * assertNow checks the seconds that were sent. Before pairing, the pairing test uses reflection to
 * put one default key into both the client's BlinkyManager and the lock.
 */
package com.example.hxjblinklibrary;

import com.example.hxjblinklibrary.blinkble.entity.Response;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BleCheckDeviceStateAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BleLockInsideAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BleSetHotelLockSystemAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BlinkyAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BlinkyAuthAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.CabinetLockWorkModeAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.HeartbeatAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.SetExpirationTimeAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.SetFaceDetectionSensitivityAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.SetSysParamAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.SetZoneValueAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.TurnOffAlramAction;
import com.example.hxjblinklibrary.blinkble.profile.client.FunCallback;
import com.example.hxjblinklibrary.blinkble.profile.client.HxjBleClient;
import com.example.hxjblinklibrary.blinkble.profile.data.HXData;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.TimeZone;
import java.util.function.Consumer;

import example.hxjblinklibrary.blinkapi.BlinkyManager;
import example.hxjblinklibrary.blinkapi.HxjBleClientImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Pairing and settings through HxjBleClient against the lock stand-in. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"unchecked", "rawtypes"})
public class PairingAndSettingsTest {
    // The DNA reply body is version 0C (12), the MAC, device type 05 and init tag 03, flag 01, the
    // DNA key's text bytes and three 4-byte authorisation codes; DNA_JSON is what it parses to,
    // with every field as a string.
    private static final String DNA = "0C" + "a1b2c3d4e5f6" + "0503" + "01" + hex("0123456789abcdef") + "11223344" + "55667788" + "99aabbcc";
    private static final String DNA_JSON = "{\"ver\":\"12\",\"mac\":\"a1b2c3d4e5f6\",\"deviceType\":\"5\",\"initTag\":\"3\","
            + "\"flag\":\"1\",\"dnaAes128Key\":\"0123456789abcdef\",\"authorizedRoot\":\"11223344\","
            + "\"authorizedUser\":\"55667788\",\"authorizedTempUser\":\"99aabbcc\"}";

    private LockTestSupport t;
    private BlinkyAuthAction auth;

    @Before
    public void setUp() {
        // Rebuilt before each test, so queued replies and changes to auth do not carry over.
        t = new LockTestSupport();
        auth = LockTestSupport.auth();
    }

    @Test
    public void pairsOnTheDefaultKeyThenConfirmsReadsDnaAndDeletes() throws Exception {
        String key = "pairingkey012345";
        // Reflection reaches HxjBleClient.mClient and BlinkyManager.defaultKey, so renaming either
        // private field breaks this test at setup.
        Field client = HxjBleClient.class.getDeclaredField("mClient");
        client.setAccessible(true);
        Field defaultKey = BlinkyManager.class.getDeclaredField("defaultKey");
        defaultKey.setAccessible(true);
        // The client's manager and the lock now hold the same default key, which addDevice needs
        // for the pairing to succeed.
        defaultKey.set(((HxjBleClientImpl) client.get(t.client)).bleManager, key);
        t.lock.setDefaultKey(key);

        // In this class, run takes the sent pattern first and the reply body second, the reverse
        // of ModuleCommandsTest.
        assertEquals(DNA_JSON, run(198, "02C60000000C", DNA, cb -> t.client.addDevice(auth, 12, cb)));
        // pairSuccessInd has no body, so it serialises to "null"; the expected bytes end with the
        // time and zone offset from time().
        assertEquals("null", run(243, "00F30100000C" + time(), "", cb -> t.client.pairSuccessInd(auth, true, cb)));
        // This must come right after run, because it reads the last command 243 that run sent.
        assertNow(243);
        assertEquals(DNA_JSON, run(12, "000C0000000C00000000", DNA, cb -> t.client.getDna(auth, cb)));
        assertEquals("null", run(199, "00C70000000C", "", cb -> t.client.delDevice(auth, cb)));

        // Pairing a lock that never answers, its MAC in capitals: the timeout ends it with the
        // auth code, not the earlier command's.
        BlinkyAuthAction absent = LockTestSupport.auth();
        absent.setMac("0A0B0C0D0E0F");
        LockTestSupport.Result result = new LockTestSupport.Result();
        t.client.addDevice(absent, 12, result);
        t.await(result);
        // The first recorded response is the timeout, and its cmd 4083 and code 65284 are checked
        // as they stand.
        Response timeout = (Response) result.responses.get(0);
        assertEquals(Arrays.asList(4083, 65284), Arrays.asList(timeout.cmd(), timeout.code()));
    }

    @Test
    public void settingsAndState() {
        SetSysParamAction sys = on(new SetSysParamAction());
        sys.setLockOpen(1);
        sys.setSysVolume(3);
        sys.setSystemLanguage(2);
        sys.setReplaceSet(5);
        sys.setAntiCopyFunction(-1);
        sys.setNoneCloseVoiceAlarmEn(1);
        SetSysParamAction motor = on(new SetSysParamAction());
        motor.setCmdType(2);
        motor.setSetFlag(3);
        motor.setUnLockDirection(1);
        motor.setLockWaitTime(9);
        SetExpirationTimeAction expiry = on(new SetExpirationTimeAction());
        expiry.setRemainingTime(0x01020304L);
        expiry.setPromptDays(7);
        HeartbeatAction heartbeat = on(new HeartbeatAction());
        heartbeat.setHeartbeatTime(30);
        SetZoneValueAction zone = on(new SetZoneValueAction());
        zone.setZoneSetNum(2);
        zone.setAesKey("00112233445566778899aabbccddeeff");
        TurnOffAlramAction alarm = on(new TurnOffAlramAction());
        alarm.setReleaseType(2);
        SetFaceDetectionSensitivityAction face = on(new SetFaceDetectionSensitivityAction());
        face.setLevel(3);
        BleLockInsideAction inside = on(new BleLockInsideAction());
        inside.setOpMode(1);
        BleCheckDeviceStateAction state = on(new BleCheckDeviceStateAction());
        state.setType(2);
        BleSetHotelLockSystemAction hotel = on(new BleSetHotelLockSystemAction());
        hotel.setParam(new BleSetHotelLockSystemAction.HotelLockSystemParam());
        hotel.getParam().setNormallyOpenMode(1);
        hotel.getParam().setMotorDriveTime(5);
        hotel.getParam().setExpirationAlarmTime(9);
        CabinetLockWorkModeAction cabinet = on(new CabinetLockWorkModeAction());
        cabinet.setCabinetLockWorkMode(1);

        // Each byte of the reply body maps to one field in order: 01 lockOpen, 00 normallyOpen, 01
        // isSound, 05 sysVolume and so on, through noneCloseVoiceAlarmEn.
        assertEquals("{\"lockOpen\":1,\"normallyOpen\":0,\"isSound\":1,\"sysVolume\":5,\"isTamperWarn\":1,\"isLockCoreWarn\":0,"
                        + "\"isLock\":1,\"isLockCap\":1,\"systemLanguage\":2,\"replaceSet\":3,\"antiCopyFunction\":1,"
                        + "\"keyTrialErrorAlarmEn\":0,\"noneCloseVoiceAlarmEn\":1}",
                run(13, "000D0000000C00000000", "01000105010001010203010001", cb -> t.client.getSysParam(auth, cb)));
        // The pattern has no '.', so every compared byte must match exactly.
        assertEquals("null", run(17, "00110001000C01000003000000000205000001", "", cb -> t.client.setSysParam(sys, cb)));
        // With cmdType 2 the settings go out as command 28, not 17, carrying setFlag 03 and
        // unLockDirection 01 and ending with lockWaitTime 09.
        assertEquals("null", run(28, "001C0000000E030100000000000009", "", cb -> t.client.setSysParam(motor, cb)));
        assertEquals("{\"setFlag\":3,\"unLockDirection\":1,\"tongueLockTime\":2,\"squareTongueBlockingCurrentLevel\":3,"
                        + "\"squareTongueExcerciseTime\":4,\"squareTongueHold\":5,\"setKeyTriggerTime\":6,\"tongueUlockTime\":7,"
                        + "\"lockWaitTime\":8}",
                run(27, "001B0000000E", "030102030405060708", cb -> t.client.getMotorSysParam(auth, cb)));
        // syncLockTime sends the same time layout as pairSuccessInd and is checked the same way.
        assertEquals("null", run(7, "00070000000C" + time(), "", cb -> t.client.syncLockTime(auth, cb)));
        assertNow(7);
        // remainingTime 0x01020304 goes out as four bytes, followed by promptDays 07.
        assertEquals("null", run(46, "002E0000001B0102030407", "", cb -> t.client.setExpirationTime(expiry, cb)));
        // The reply 00015180 reads as 86400 seconds, and 07 as the prompt days.
        assertEquals("{\"remainingTime\":86400,\"promptDays\":7}",
                run(47, "002F0000001B", "0001518007", cb -> t.client.getExpirationTime(auth, cb)));
        // The 30 s heartbeat goes out as one byte, 1E.
        assertEquals("null", run(41, "0029000000161E", "", cb -> t.client.setHeartbeat(heartbeat, cb)));
        // zoneSetNum 02 comes first and the 16 bytes of the AES key come last.
        assertEquals("null", run(38, "002600000013" + "02FFFFFFFFFF00112233445566778899AABBCCDDEEFF", "",
                cb -> t.client.dataSetZoneValue(zone, cb)));
        assertEquals("null", run(6, "00060000000C020000", "", cb -> t.client.turnOffAlarm(alarm, cb)));
        assertEquals("null", run(70, "0046000000220B0403080064", "",
                cb -> t.client.setFaceLockBodyDetectionSensitivity(face, cb)));
        assertEquals("{\"opMode\":1}", run(62, "003E0000002001", "01", cb -> t.client.bleSetInsideLockEle(inside, cb)));
        assertEquals("{\"type\":2,\"state\":1}", run(59, "003B0000002002", "0201", cb -> t.client.bleCheckDeviceState(state, cb)));
        assertEquals("null", run(32, "002000000012" + "01000000000000000500000000000009", "",
                cb -> t.client.bleSetHotelLockSystemParam(hotel, cb)));
        // The hotel parameters come back as raw HXData, so the expected value is the JSON of the
        // same bytes.
        String hotelParams = "0201000102000102090807050A000419";
        assertEquals(new Gson().toJson(HXData.fromHexString(hotelParams)),
                run(34, "002200000012", hotelParams, cb -> t.client.bleGetHotelLockSystemParam(auth, cb)));
        assertEquals("null", run(42, "002A0000001701", "", cb -> t.client.cabinetLockWorkMode(cabinet, cb)));
    }

    @Test
    public void legacyProtocolAndReplyStatuses() {
        auth.setBleProtocolVer(11);
        // The protocol 11 reply holds adminPassword as text bytes padded with zeros, then one byte
        // per flag from lockOpen to isLockCap, then trailing zeros that add no field.
        assertEquals("{\"adminPassword\":\"123456\",\"lockOpen\":1,\"normallyOpen\":0,\"isSound\":1,\"sysVolume\":4,"
                        + "\"isTamperWarn\":0,\"isLockCoreWarn\":1,\"isLock\":0,\"isLockCap\":1}",
                run(13, "010D00000000000000", hex("123456") + "000000000000" + "0100010400010001" + "00000000000000",
                        cb -> t.client.getSysParam(auth, cb)));

        // Back to protocol 12 for the status checks.
        auth.setBleProtocolVer(12);
        // Status 3 with an empty body: the response keeps its cmd and code, is not successful and
        // has no body.
        t.lock.queueReply(47, 3, new byte[0]);
        Response failed = call(cb -> t.client.getExpirationTime(auth, cb));
        assertEquals(47, failed.cmd());
        assertEquals(3, failed.code());
        assertFalse(failed.isSuccessful());
        assertNull(failed.body());

        // Status 16 still reports isSuccessful true for this command.
        t.lock.queueReply(42, 16, new byte[0]);
        Response untyped = call(cb -> t.client.cabinetLockWorkMode(on(new CabinetLockWorkModeAction()), cb));
        assertEquals(16, untyped.code());
        assertTrue(untyped.isSuccessful());
    }

    private <A extends BlinkyAction> A on(A action) {
        action.setBaseAuthAction(auth);
        return action;
    }

    // await pumps the looper until the Result records something, then returns the last response.
    private Response call(Consumer<FunCallback> command) {
        LockTestSupport.Result result = new LockTestSupport.Result();
        command.accept(result);
        return t.await(result);
    }

    /**
     * Queues the reply body (status 1), runs the command, checks that it succeeded and that the lock
     * got the expected bytes 5-8 and 11 on (a regex: "." is any hex digit), and gives the body as JSON.
     */
    private String run(int cmd, String sent, String replyBody, Consumer<FunCallback> command) {
        // The reply is queued before the command is sent, so it is waiting when the command
        // arrives.
        t.lock.queueReply(cmd, 1, HXData.fromHexString(replyBody).getValue());
        Response response = call(command);
        assertEquals(cmd, response.cmd());
        assertEquals(1, response.code());
        byte[] got = t.lock.lastCommand(cmd);
        // Bytes 9 and 10 are left out of the comparison; everything else from byte 5 on must
        // match.
        String gotHex = new HXData(Arrays.copyOfRange(got, 5, 9)).toHexString()
                + new HXData(Arrays.copyOfRange(got, 11, got.length)).toHexString();
        // String.matches needs the whole string to match, so extra or missing bytes fail.
        assertTrue(gotHex + " !~ " + sent, gotHex.matches(sent));
        return new Gson().toJson(response.body());
    }

    /** Four bytes of time (checked by assertNow), then the 3-byte time-zone offset in seconds. */
    private static String time() {
        // getOffset at the current instant includes daylight saving; for example, UTC+8 is 28800,
        // written as 007080.
        int offset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
        // Masking to 24 bits writes negative offsets in two's complement, so -18000 becomes
        // FFB9B0.
        return "........" + String.format("%06X", offset & 0xFFFFFF);
    }

    private void assertNow(int cmd) {
        byte[] got = t.lock.lastCommand(cmd);
        long seconds = 0;
        // Bytes 13-16, right after the two bytes at 11-12, hold the time as a big-endian count of
        // seconds.
        for (int i = 13; i < 17; i++) {
            seconds = (seconds << 8) | (got[i] & 0xFF);
        }
        // Allows 30 s between sending and checking, more than enough to cover the looper and sleep
        // time of await.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - seconds) < 30);
    }

    private static String hex(String text) {
        // Uses the platform default charset; ASCII text gives one byte per character.
        return new HXData(text.getBytes()).toHexString();
    }
}
