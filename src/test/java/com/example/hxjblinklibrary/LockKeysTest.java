/*
 * Sends each key-management command through HxjBleClient to t.lock and checks both the reply and
 * the bytes the lock received. The sent bytes are matched as a regex over hex from byte 5 on.
 * send() waits for a given number of replies, run() adds the checks for one successful reply, and
 * auth() attaches the shared auth data. Replies with bodies are queued on t.lock before the call,
 * so typed results can be compared field by field as JSON.
 */
package com.example.hxjblinklibrary;

import com.example.hxjblinklibrary.blinkble.entity.requestaction.AddLockKeyAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BLEAddBigDataKeyAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BLEKeyValidTimeParam;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BleSetBlacklistKeyAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BlinkyAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.ChangeKeyPwdAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.DelLockKeyAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.EnableLockKeyAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.ModifyKeyAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.SyncLockKeyAction;
import com.example.hxjblinklibrary.blinkble.entity.reslut.AddLockKeyResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.LockKeyMessageResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.LockKeyResult;
import com.example.hxjblinklibrary.blinkble.profile.client.HxjBleClient;
import com.example.hxjblinklibrary.blinkble.profile.data.HXData;
import com.example.hxjblinklibrary.standin.LockStandIn;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The key commands through HxjBleClient against the lock stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LockKeysTest {
    private final LockTestSupport t = new LockTestSupport();

    /** Sends one command and runs until it got this many replies. */
    private <T> LockTestSupport.Result<T> send(BiConsumer<HxjBleClient, LockTestSupport.Result<T>> call, int replies) {
        LockTestSupport.Result<T> r = new LockTestSupport.Result<>();
        call.accept(t.client, r);
        // A failure also ends the wait, and the assert then reports it, so a failed command
        // doesn't spin until the reply count is reached.
        LockTestSupport.runUntil(() -> r.responses.size() >= replies || !r.failures.isEmpty());
        assertTrue("failed: " + r.failures, r.failures.isEmpty());
        return r;
    }

    /** The bytes the lock got for cmd, from byte 5 on ('.' for the clock). */
    private void assertSent(int cmd, String sent) {
        byte[] got = t.lock.lastCommand(cmd);
        String hex = new HXData(Arrays.copyOfRange(got, 5, got.length)).toHexString();
        // Spaces are removed and the rest is a regex, so each '.' matches any hex digit: eight
        // dots cover 4 bytes and twelve cover 6.
        assertTrue(hex + " sent, expected " + sent, hex.matches(sent.replace(" ", "")));
    }

    /** One command to its successful reply, checking the bytes sent. */
    private <T> LockTestSupport.Result<T> run(int cmd, BiConsumer<HxjBleClient, LockTestSupport.Result<T>> call, String sent) {
        LockTestSupport.Result<T> r = send(call, 1);
        // The reply must be for the same command number that was checked in the sent bytes.
        assertEquals(cmd, r.last().cmd());
        assertTrue(r.last().isSuccessful());
        assertSent(cmd, sent);
        return r;
    }

    /**
     * Returns the same action with its own type, so its setters can follow.
     */
    private static <A extends BlinkyAction> A auth(A action) {
        action.setBaseAuthAction(LockTestSupport.auth());
        return action;
    }

    @Test
    public void untypedKeyCommands() {
        DelLockKeyAction del = auth(new DelLockKeyAction());
        del.setDeleteMode(1);
        del.setDeleteAPPUserID(901);
        del.setDeleteKeyType(2);
        del.setDeleteKeyID(5);
        del.setCardNumOrPsw("123456");
        // A one-shot command: its callback is cleared after the first reply, the second is dropped.
        t.lock.queueReplies(24, new LockStandIn.Reply(1, new byte[0]), new LockStandIn.Reply(1, new byte[0]));
        EnableLockKeyAction enable = auth(new EnableLockKeyAction());
        enable.setOperationMod(1);
        enable.setKeyType(2);
        enable.setKeyId(5);
        enable.setAppUserId(901);
        enable.setKeyIdEn(1);
        ChangeKeyPwdAction pwd = auth(new ChangeKeyPwdAction());
        pwd.setNewPassword("654321");
        pwd.setLockKeyId(5);
        ModifyKeyAction modify = auth(new ModifyKeyAction());
        modify.setChangeMode(1);
        modify.setChangeID(5);
        modify.setModifyTimestamp(3);
        modify.setAuthorMode(1);
        modify.setValidStartTime(1);
        modify.setValidEndTime(2);
        modify.setWeeks(127);
        modify.setDayStartTimes(480);
        modify.setDayEndTimes(1080);
        modify.setVaildNumber(9);
        BleSetBlacklistKeyAction black = auth(new BleSetBlacklistKeyAction());
        black.setKeyType(4);
        black.setPasswordCard("0A0B0C");
        black.setValidStartTime(1);
        black.setValidEndTime(2);
        black.setRandomMask(5);
        BLEAddBigDataKeyAction big = auth(new BLEAddBigDataKeyAction());
        // totalBytesLength matches the three data bytes.
        big.totalBytesLength = 3;
        big.totalNum = 1;
        big.keyGroupId = 901;
        big.data = new byte[]{1, 2, 3};
        BLEKeyValidTimeParam time = new BLEKeyValidTimeParam();
        time.modifyTimestamp = 3;
        time.authMode = 2;
        time.validStartTime = 1;
        time.validEndTime = 2;
        time.weeks = 127;
        time.dayStartTimes = 480;
        time.dayEndTimes = 1080;
        time.validNumber = 9;
        // The time fields as sent, big-endian: 3, 1, 2 as 32-bit values, weeks 7F, 480 = 0x01E0,
        // 1080 = 0x0438, count 9.
        String timeBlock = "00000003 00000001 00000002 7F 01E0 0438 09";

        // The command number leads as 16 bits (24 = 0x0018), and 901 shows up as 0x0385. The text
        // "123456" goes out as ASCII padded with zeros to 12 bytes.
        LockTestSupport.Result<Object> deleted = run(24, (c, r) -> c.delLockKey(del, r), "0018 0000 0385 000C 01 0385 02 0005 313233343536000000000000 ........");
        run(16, (c, r) -> c.enableLockKey(enable, r), "0010 0000 0385 000C 01 02 0005 0385 01 ........");
        run(5, (c, r) -> c.changeLockKeyPwd(pwd, r), "0005 0000 0385 000C 363534333231000000000000 0005 ........");
        // 000D here, where most of the other key commands send 000C.
        run(26, (c, r) -> c.modifyLockKey(modify, r), "001A 0000 0385 000D 01 0005 00000003 01 00000001 00000002 7F 01E0 0438 09");
        // "1234" goes out as ASCII padded with zeros to 15 bytes, followed by 6 clock bytes.
        run(244, (c, r) -> c.dataDelTempKey(auth(new BlinkyAction()), "1234", r),
                "01F4 0000 0385 31323334 0000000000000000000000 ............");
        // The card text 0A0B0C goes out reversed as 0C0B0A, after a length of 03, padded to 12
        // bytes.
        run(43, (c, r) -> c.bleSetBlacklistKey(black, r), "002B 0000 0385 0018 04 03 0C0B0A000000000000000000 00000001 00000002 05");
        run(69, (c, r) -> c.addFaceKeyData(big, r), "0045 0000 0385 0022 0003 01 01 0000 0385 010203");
        // With a time parameter, the second field becomes 0018 and the time block sits between the
        // ids and the data.
        run(69, (c, r) -> c.addFaceKeyData(big, time, r), "0045 0018 0385 0022 0003 01 01 0000 0385 " + timeBlock + " 010203");
        run(37, (c, r) -> c.addFingerprintKeyData(big, r), "0025 0000 0385 0010 0001 0001 0000 0385 010203");
        // The fingerprint command with time lays out its count fields differently (00 01 03 01)
        // from the form without time (0001 0001).
        LockTestSupport.Result<Object> last = run(37, (c, r) -> c.addFingerprintKeyData(big, time, r),
                "0025 0018 0385 0010 00 01 03 01 0000 0385 " + timeBlock + " 010203");
        // Commands without a typed result deliver a null body.
        assertNull(last.last().body());
        // Still one response, although two replies were queued for command 24.
        assertEquals(1, deleted.responses.size());
    }

    /**
     * One key record as the lock returns it: type 01, id, group 0x0385 = 901, timestamp 3, mode 2,
     * start 1, end F0000000, weeks 7F, day times 480 and 1080, count 9.
     */
    private static String key(int lockKeyId) {
        return String.format("01 %04X 0385 00000003 02 00000001 F0000000 7F 01E0 0438 09", lockKeyId).replace(" ", "");
    }

    private static String ids(LockKeyResult keys) {
        return keys.getKeyList().stream().map(LockKeyMessageResult::getLockKeyId).collect(Collectors.toList()).toString();
    }

    /**
     * Compares JSON trees, so field order doesn't matter and the expected text can use unquoted
     * names.
     */
    private static void assertKey(String expected, Object key) {
        assertEquals(JsonParser.parseString(expected), new Gson().toJsonTree(key));
    }

    @Test
    public void typedKeyResults() {
        AddLockKeyAction add = auth(new AddLockKeyAction());
        add.setAddedKeyType(1);
        add.setAddedKeyGroupId(901);
        add.setPassword("123456");
        add.setModifyTimestamp(3);
        add.setValidStartTime(1);
        add.setValidEndTime(2);
        add.setWeek(127);
        add.setDayStartTimes(480);
        add.setDayEndTimes(1080);
        add.setVaildNumber(9);
        // Body 01 0007 0385: key type 1, id 7, group 901.
        t.lock.queueReply(23, 1, HXData.fromHexString("0100070385").getValue());
        AddLockKeyResult added = this.<AddLockKeyResult>run(23, (c, r) -> c.addLockKey(add, r),
                "0017 0000 0385 000C 01 0000 0385 313233343536000000000000 00000003 00000001 00000002 7F 01E0 0438 09").last().body();
        assertKey("{keyType:1,lockKeyId:7,keyGroupId:901}", added);

        t.lock.queueReply(40, 1, HXData.fromHexString(key(7)).getValue());
        LockKeyMessageResult detail = this.<LockKeyMessageResult>run(40, (c, r) -> c.getKeyDetail(auth(new BlinkyAction()), r), "0028 0000 0385 0016")
                .last().body();
        // The end time F0000000 is read unsigned, as 4026531840, not as a negative int.
        assertKey("{keyType:1,lockKeyId:7,keyGroupId:901,modifyTimestamp:3,authorMode:2,validStartTime:1,"
                + "validEndTime:4026531840,weeks:127,dayStartTimes:480,dayEndTimes:1080,vaildNumber:9}", detail);

        // A key list over two replies: the callback stays set and gets each one.
        SyncLockKeyAction sync = auth(new SyncLockKeyAction());
        sync.setLastSyncTimestamp(0x01020304);
        // The first byte of each body equals the number of key records after it: 01 with one, 02
        // with two.
        t.lock.queueReplies(25, new LockStandIn.Reply(16, HXData.fromHexString("01" + key(7)).getValue()),
                new LockStandIn.Reply(1, HXData.fromHexString("02" + key(8) + key(9)).getValue()));
        LockTestSupport.Result<LockKeyResult> r = this.<LockKeyResult>send((c, res) -> c.syncLockKey(sync, res), 2);
        // The sync command sends 0100 as its second field and appends the timestamp 0x01020304
        // after 000C.
        assertSent(25, "0019 0100 0385 000C 01020304");
        // Each response keeps its own reply status: 16 for the first part, 1 for the last.
        assertEquals("16 [7]", r.responses.get(0).code() + " " + ids(r.responses.get(0).body()));
        assertEquals("1 [8, 9]", r.responses.get(1).code() + " " + ids(r.responses.get(1).body()));
    }
}
