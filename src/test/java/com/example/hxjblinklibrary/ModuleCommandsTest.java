/*
 * Drives the card, NFC, RF, AT, elevator, gateway and Wi-Fi commands of HxjBleClient against
 * LockStandIn and checks both directions. run queues a status-1 reply for the command number, runs
 * the client call with a Result and awaits it. assertSent then compares the bytes the lock
 * received from offset 5 on with an expected hex pattern, and the typed body is checked with
 * assertBody or a direct comparison. act attaches the shared auth to each action after switching
 * it to protocol 33. The RF part also runs RfTransparentHelper and the RF search parsers on fixed
 * byte strings.
 */
package com.example.hxjblinklibrary;

import com.example.hxjblinklibrary.blinkble.entity.Response;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.*;
import com.example.hxjblinklibrary.blinkble.entity.reslut.*;
import com.example.hxjblinklibrary.blinkble.parser.trans.RfSearchRssiParser;
import com.example.hxjblinklibrary.blinkble.parser.trans.RfSearchSdidParser;
import com.example.hxjblinklibrary.blinkble.profile.client.FunCallback;
import com.example.hxjblinklibrary.blinkble.profile.client.HxjBleClient;
import com.example.hxjblinklibrary.blinkble.profile.data.HXData;
import com.example.hxjblinklibrary.blinkble.profile.other.RfTransparentHelper;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.function.BiConsumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Cards and NFC, RF module, AT config, elevator, gateway and Wi-Fi commands against the lock stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ModuleCommandsTest {
    /**
     * JUnit builds a new instance per test method, so each test gets its own lock and client, with
     * no queued replies left over from another test.
     */
    private final LockTestSupport t = new LockTestSupport();
    private final BlinkyAuthAction auth = LockTestSupport.auth();

    private <A extends BlinkyAction> A act(A a) {
        // This mutates the one shared auth, so every action in a test carries protocol 33,
        // including ones created earlier.
        auth.setBleProtocolVer(33);
        a.setBaseAuthAction(auth);
        return a;
    }

    /**
     * Queues the reply body (hex, status 1), runs the command and checks what the lock got from
     * byte 5 on (hex, spaces ignored, '.' any digit); returns the typed body.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private Object run(int cmd, String reply, String sent, BiConsumer<HxjBleClient, FunCallback> call) {
        // The reply is queued before the call, so it is waiting when the command with this number
        // reaches the lock.
        t.lock.queueReply(cmd, 1, HXData.fromHexString(reply).getValue());
        LockTestSupport.Result<Object> r = new LockTestSupport.Result<>();
        call.accept(t.client, r);
        Response<Object> response = t.await(r);
        assertEquals(cmd, response.cmd());
        assertEquals(1, response.code());
        assertSent(cmd, sent);
        // Commands without a typed body, such as bleTransferRf, return raw HXData here, and empty
        // replies give null.
        return response.body();
    }

    private void assertSent(int cmd, String sent) {
        // Only the most recent command with this number is checked.
        byte[] got = t.lock.lastCommand(cmd);
        // Bytes 0-4 are skipped, so the hex starts with the two-byte command number, for example
        // 001D for 29.
        StringBuilder hex = new StringBuilder(new HXData(Arrays.copyOfRange(got, 5, got.length)).toHexString());
        String expected = sent.replace(" ", "");
        // Only positions the pattern marks with '.' are masked, so the final comparison still
        // fails on any length difference.
        for (int i = 0; i < Math.min(hex.length(), expected.length()); i++) {
            if (expected.charAt(i) == '.') {
                hex.setCharAt(i, '.');
            }
        }
        assertEquals(expected, hex.toString());
    }

    private static void assertBody(Class<?> type, String json, Object body) {
        // The class must match exactly, so a different body class fails even if its JSON agrees.
        assertEquals(type, body.getClass());
        assertEquals(json, new Gson().toJson(body));
    }

    @Test
    public void cardsAndNfc() {
        OpenCardAction open = act(new OpenCardAction());
        open.setOpenTimeOut(30);
        open.setAllowCardOpenTime(600);
        open.setAllowOpenTimes(3);
        // 0x1E is the open timeout 30, 0x258 the allowed open time 600 and 03 the allowed open
        // times; the last four bytes are left unchecked.
        assertEquals("A1B2C3D4", run(29, "A1B2C3D4", "001D0000 0385 000F 00000006 0000001E 00000258 03 ........",
                (c, r) -> c.openCard(open, r)));
        CloseCardAction close = act(new CloseCardAction());
        close.setAllowCardOpenTime(600);
        assertEquals("01", run(30, "01", "001E0000 0385 000F 00000258 ........", (c, r) -> c.closeCard(close, r)));

        NfcCardSetAction set = act(new NfcCardSetAction());
        set.setSimulationMode(1);
        set.setChangeAddress(0x0102);
        set.setCardSnr("A1B2C3D4");
        set.setSimulationData("00112233");
        set.setSectors(5);
        // The card number is padded with zero bytes to eight; 04 and 0004 match the four bytes of
        // card number and simulation data, and 0102 and 0005 are the change address and sectors.
        assertBody(NfcCardSetResult.class, "{\"simulationMode\":1,\"cardSnr\":\"A1B2C3D4\"}",
                run(48, "01A1B2C3D4", "00300000 0385 0021 01 0102 04 A1B2C3D400000000 0004 00112233 0005",
                        (c, r) -> c.nfcCardSet(set, r)));
        // The reply 0x0001E240 reads back as 123456.
        assertBody(NfcCardReadNumResult.class, "{\"simulationNum\":123456}",
                run(49, "0001E240", "00310000 0385 001C", (c, r) -> c.nfcCardReadNum(act(new BlinkyAction()), r)));

        NfcCardWriteAction write = act(new NfcCardWriteAction());
        write.setCardSector(2);
        write.setPasswordType(1);
        write.setPassword("FFFFFFFFFFFF");
        write.setCardData("00112233445566778899AABBCCDDEEFF");
        assertNull(run(50, "", "00320000 0385 001C 02 01 FFFFFFFFFFFF 00112233445566778899AABBCCDDEEFF",
                (c, r) -> c.nfcCardWrite(write, r)));
        NfcCardReadAction read = act(new NfcCardReadAction());
        read.setCardSector(2);
        read.setPasswordType(1);
        read.setPassword("FFFFFFFFFFFF");
        assertBody(NfcCardReadResult.class, "{\"cardSector\":2,\"cardData\":\"00112233\"}",
                run(51, "0200112233", "00330000 0385 001C 02 01 FFFFFFFFFFFF", (c, r) -> c.nfcCardRead(read, r)));

        NfcIssuerUrlAction url = act(new NfcIssuerUrlAction());
        url.setType(1);
        url.setIdentifierLength(2);
        url.setIdentifier("3F00");
        // The reply bytes come back unchanged as a hex string in uRL.
        assertBody(NfcIssuerUrlResult.class, "{\"uRL\":\"687474703A2F2F612F62\"}",
                run(52, "687474703A2F2F612F62", "00340000 0385 001E 01 02 3F00", (c, r) -> c.nfcIssuerUrl(url, r)));
        NfcFileDownLoadAction down = act(new NfcFileDownLoadAction());
        down.setuRL("687474703A2F2F612F62");
        down.setStartIndex(256);
        down.setCount(128);
        // startIndex 256 goes out as the five bytes 0000000100 and count 128 as 0080; the reply
        // starts with the same five-byte index before the data.
        assertBody(NfcFileDownLoadResult.class, "{\"startIndex\":256,\"data\":\"CAFE\"}",
                run(53, "0000000100CAFE", "00350000 0385 001E 687474703A2F2F612F62 0000000100 0080",
                        (c, r) -> c.nfcFileDownLoad(down, r)));
        NfcFileUpdateAction update = act(new NfcFileUpdateAction());
        update.setFlag(1);
        update.setType(1);
        update.setIdentifierLength(2);
        update.setIdentifier("3F00");
        update.setTotalLength(4);
        update.setData("ab");
        // totalLength 4 fills the first five-byte field, 0000000004.
        assertNull(run(54, "", "00360001 0385 001E 01 02 3F00 0000000004 0000000000 6162",
                (c, r) -> c.nfcFileUpdate(update, r)));

        BleNfcCardFunctionAction fn = act(new BleNfcCardFunctionAction());
        fn.setType(1);
        fn.setCardFunctionEnable(1);
        fn.setAeskey("00112233445566778899AABBCCDDEEFF");
        fn.setCardSecter(3);
        fn.setBuildingNo(2);
        fn.setFloorNo(5);
        fn.setRoomNo(0x010203);
        fn.setSlaveRoomNo(1);
        // roomNo 0x010203 goes out as three bytes.
        assertNull(run(65, "", "00410001 0385 0020 01 00112233445566778899AABBCCDDEEFF 03 02 05 010203 01",
                (c, r) -> c.bleNfcCardFunction(fn, r)));
    }

    @Test
    public void rfModule() {
        assertNull(run(192, "", "00C00000 0385 000C 04 31323334", (c, r) -> c.rfModulePairing(act(new BlinkyAction()), "1234", r)));
        // The reply's last byte, 0xC5, becomes signalStrength 197, and the first four bytes become
        // rfmac.
        assertBody(RfSignRegResult.class, "{\"rfmac\":\"A1B2C3D4\",\"signalStrength\":197}",
                run(204, "A1B2C3D4C5", "00CC0000 0385 0014 52463031", (c, r) -> c.rfModuleReg(act(new BlinkyAction()), "RF01", r)));
        BleTransferRfAction rf = act(new BleTransferRfAction());
        rf.setSimData("5A0102");
        // bleTransferRf has no typed body, so the reply comes back as HXData.
        HXData raw = (HXData) run(210, "5A0BD4", "00D20000 0385 000F 5A0102", (c, r) -> c.bleTransferRf(rf, r));
        assertEquals("5A0BD4", raw.toHexString());

        // get433Rssi: the search frame goes through bleTransferRf (random byte 7, checksum last)
        int before = t.lock.received().size();
        // RfTransparentHelper gets no callback, so the wait below watches the lock's received
        // count instead of a Result.
        new RfTransparentHelper<>(t.app, t.client).get433Rssi(act(new BlinkyAction()).getBaseAuthAction(), 0x01020304, 9, 2);
        LockTestSupport.runUntil(() -> t.lock.received().size() > before);
        // The two '.' pairs leave frame index 7 and the checksum unchecked here; 0x01020304 is
        // written big-endian.
        assertSent(210, "00D20000 0385 000F 5A10D4 00 01 0385 .. 01020304 000E 02 09 ..");
        // Offsets 13-29 hold the 17-byte frame, starting at its 5A byte after the 8 header bytes
        // matched above.
        byte[] frame = Arrays.copyOfRange(t.lock.lastCommand(210), 13, 30);
        int sum = 0;
        // The checksum covers frame bytes 2-15 and is the complement of the low byte of their sum,
        // so a sum of 0x1A3 needs 0x5C.
        for (int i = 2; i < 16; i++) {
            sum += frame[i] & 0xFF;
        }
        assertEquals(~sum & 0xFF, frame[16] & 0xFF);

        // the parsers read their layouts (uint16 little-endian)
        assertBody(RfRssiSearchResult.class, "{\"cmd\":212,\"statues\":0,\"flag\":1,\"aPPUserID\":901,\"snr\":42,"
                        + "\"slaveDID\":\"A1B2C3D4\",\"sRSSI\":50,\"mRSSI\":60}",
                RfSearchRssiParser.parse(HXData.fromHexString("1201D40001 8503 2A A1B2C3D4 0400 3200 3C00".replace(" ", ""))));
        // Here 0403 gives moduleFunction 772 (0x0304) and 0201 gives moduleSoftVer 258, read
        // little-endian like the 8503 that gave aPPUserID 901 above; C8 is signalStrength 200.
        assertBody(RfSdidSearchResult.class, "{\"rfmac\":\"A1B2C3D4\",\"rFModuleType\":2,\"moduleFunction\":772,"
                        + "\"signalStrength\":200,\"moduleSoftVer\":258,\"moduleHardWare\":259,\"rFModuleStatues\":1,"
                        + "\"rFBand\":4,\"rFBandWidth\":5}",
                RfSearchSdidParser.parse(HXData.fromHexString(
                        "0000000000000000 A1B2C3D4 0000 02 0403 00 C8 0201 0301 01 04 05".replace(" ", ""))));
    }

    @Test
    public void cat1AtConfig() {
        ATConfigAction at = act(new ATConfigAction());
        at.setAtType(3);
        at.setAtToken("AT+CSQ\r\n");
        // The reply's first two bytes become numParam 1 and totalParam 2, and the rest becomes
        // param as hex; the request sends atType 03, a 00 byte, then the token.
        assertBody(AtConfigResult.class, "{\"param\":\"0D0A2B4353513A2032300D0A\",\"numParam\":1,\"totalParam\":2}",
                run(202, "0102 0D0A2B4353513A2032300D0A".replace(" ", ""), "00CA0000 0385 000F 03 00 41542B4353510D0A",
                        (c, r) -> c.setATConfig(at, r)));
    }

    @Test
    public void elevator() {
        LiftGoNumberAction lift = act(new LiftGoNumberAction());
        lift.setBuildingID(3);
        lift.setFloorID(12);
        lift.setSystemTime(0x5F000000L);
        // floorID 12 goes out as 0C, followed by the four systemTime bytes.
        assertNull(run(44, "", "002C0000 0385 0019 03 0C 5F000000", (c, r) -> c.liftGoNumber(lift, r)));
        SetElevatorFloorMappingAction map = act(new SetElevatorFloorMappingAction());
        map.setRelayNum(3);
        map.setFloorCodeList(Arrays.asList(1, 2, 255));
        // One byte per floor code follows the relay count 03; 255 is FF.
        assertNull(run(73, "", "00490000 0385 0022 03 01 02 FF", (c, r) -> c.setElevatorFloorMapping(map, r)));
        SetElevatorCommonFloorAction common = act(new SetElevatorCommonFloorAction());
        common.setFloorCodeList(Arrays.asList(4, null, 6, 7, 8, 9));
        // The null floor code goes out as 00, and only the first five codes are sent, so 09 never
        // appears.
        assertNull(run(74, "", "004A0000 0385 0022 04 00 06 07 08", (c, r) -> c.setElevatorCommonFloorCodeArr(common, r)));
    }

    @Test
    public void gatewayAndWifi() {
        BleInstallGwAction gw = act(new BleInstallGwAction());
        gw.setFlag(1);
        gw.setServerIP(0xC0A80001L);
        gw.setPortNumber(8080);
        gw.setNetConnectMode(1);
        gw.setGatewayIP(0xC0A80002L);
        gw.setSubnetMask(0xFFFFFF00L);
        gw.setDefaultGateway(0xC0A80001L);
        gw.setPreferredDNS(0x08080808L);
        gw.setAlternateDNS(0x01010101L);
        gw.setDeviceAddress("GW1");
        // Port 8080 is 1F90, each address is four bytes big-endian, and the device address follows
        // its two-byte length 0003.
        HXData raw = (HXData) run(55, "0102", "00370001 0385 001E C0A80001 1F90 01 C0A80002 FFFFFF00 C0A80001 08080808 01010101 0003 475731",
                (c, r) -> c.bleInstallGWIp(gw, r));
        assertEquals("0102", raw.toHexString());
        // scanWiFiList has no typed body either, so the raw reply comes back as HXData.
        HXData wifi = (HXData) run(66, "01020848414E4F49C4", "00420000 0385 0021", (c, r) -> c.scanWiFiList(act(new BlinkyAction()), r));
        assertEquals("01020848414E4F49C4", wifi.toHexString());
    }
}
