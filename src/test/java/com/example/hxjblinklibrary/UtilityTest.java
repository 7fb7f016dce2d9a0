package com.example.hxjblinklibrary;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.example.hxjblinklibrary.blinkble.entity.reslut.DnaInfo;
import com.example.hxjblinklibrary.blinkble.profile.data.HXMutableData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import example.hxjblinklibrary.callback.DeviceVersionCallback;
import no.nordicsemi.android.ble.data.Data;
import om.example.hxjblinklibrary.crypto.PipeDataParser;
import om.example.hxjblinklibrary.crypto.XorAesPacker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** PipeDataParser, DeviceVersionCallback and XorAesPacker. */
@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    private static String toJson(String text) {
        return PipeDataParser.toJson(text, PipeDataParser.FIELD_NAMES);
    }

    @Test
    public void dnaTextBecomesDnaInfo() {
        DnaInfo dna = PipeDataParser.fromJson2(toJson("{1.2|a1b2c3d4e5f6|5|1|0|00112233|r|u|t}"), DnaInfo.class);
        assertEquals(Arrays.asList("1.2", "a1b2c3d4e5f6", "5", "1", "0", "00112233", "r", "u", "t"),
                Arrays.asList(dna.getVer(), dna.getMac(), dna.getDeviceType(), dna.getInitTag(), dna.getFlag(),
                        dna.getDnaAes128Key(), dna.getAuthorizedRoot(), dna.getAuthorizedUser(),
                        dna.getAuthorizedTempUser()));
    }

    @Test
    public void dnaTextRules() {
        for (String bad : new String[]{"1|2", "{}", "{1|2|3|4|5|6|7|8|9|10}", null}) {
            assertEquals("", toJson(bad));
        }
        DnaInfo dna = PipeDataParser.fromJson2(toJson("{1.2|a1}"), DnaInfo.class);
        assertEquals(Arrays.asList("a1", ""), Arrays.asList(dna.getMac(), dna.getAuthorizedTempUser()));
        assertNull(PipeDataParser.fromJson2("", DnaInfo.class));
    }

    @Test
    public void versionCallbackGetsTheTextOrReportsAnEmptyPayload() {
        List<String> got = new ArrayList<>();
        DeviceVersionCallback callback = new DeviceVersionCallback() {
            @Override
            public void onVerReceived(BluetoothDevice device, String version) {
                got.add(version);
            }

            @Override
            public void onInvalidDataReceived(BluetoothDevice device, Data data) {
                got.add("invalid " + data.size());
            }
        };
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("A1:B2:C3:D4:E5:F6");
        callback.onDataReceived(device, new Data("V1.2".getBytes()));
        callback.onDataReceived(device, new Data(new byte[0]));
        assertEquals(Arrays.asList("V1.2", "invalid 0"), got);
    }

    @Test
    public void packetDecryptsWithTheXoredBlock() throws Exception {
        byte[] plain = new byte[16];
        byte[] key = new byte[16];
        byte[] mask = {1, 2, 3, 4};
        for (int i = 0; i < 16; i++) {
            plain[i] = (byte) (0x40 + i);
            key[i] = (byte) (plain[i] ^ mask[i % 4]);
        }
        byte[] payload = "open the lock, please".getBytes();
        Data packet = XorAesPacker.buildPacket(mask, plain, new HXMutableData(payload));
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        assertArrayEquals(payload, aes.doFinal(packet.getValue()));
    }
}
