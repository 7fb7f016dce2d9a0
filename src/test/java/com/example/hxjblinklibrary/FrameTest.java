/*
 * Builds command frames with HXMutableData, encrypts them with each of the three methods, and
 * feeds them to BlinkyManager.PacketMerger in 20-byte pieces. It then checks that
 * BleFrameDispatcher recovers the header fields and the body. The dispatcher subclass records what
 * arrives: decoded frames, raw hex text and invalid data. It reports the key field as its key, so
 * a test can set that to null. Corrupted and too-short frames are checked to end up as invalid.
 */
package com.example.hxjblinklibrary;

import android.bluetooth.BluetoothDevice;

import com.example.hxjblinklibrary.blinkble.entity.Response;
import com.example.hxjblinklibrary.blinkble.profile.data.FormattedData;
import com.example.hxjblinklibrary.blinkble.profile.data.HXMutableData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import example.hxjblinklibrary.blinkapi.BlinkyManager;
import example.hxjblinklibrary.callback.BleFrameDispatcher;
import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.data.DataStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** Frames built by HXMutableData, merged by PacketMerger and read back by BleFrameDispatcher. */
@RunWith(RobolectricTestRunner.class)
public class FrameTest {
    private static final String KEY = "fedcba9876543210";

    private final List<FormattedData> frames = new ArrayList<>();
    private final List<String> raw = new ArrayList<>();
    private final List<Data> invalid = new ArrayList<>();
    /**
     * Returned by getKey for every device and type; one test sets it to null.
     */
    private String key = KEY;

    /**
     * Only onDefaultFrame, onRawData and onInvalidDataReceived record anything; the other
     * callbacks are ignored.
     */
    private final BleFrameDispatcher dispatcher = new BleFrameDispatcher() {
        @Override public String getKey(BluetoothDevice device, Integer type) { return key; }
        @Override public void onSessionIdFrame(BluetoothDevice d, FormattedData f, Integer type) { }
        @Override public void onSessionKeyFrame(BluetoothDevice d, FormattedData f, Integer type) { }
        @Override public void onAuthFrame(BluetoothDevice d, FormattedData f) { }
        @Override public void onRawData(BluetoothDevice d, String data) { raw.add(data); }
        @Override public void onEventReportFrame(BluetoothDevice d, FormattedData f) { }
        @Override public void onDefaultFrame(BluetoothDevice d, FormattedData f) { frames.add(f); }
        @Override public void onResponse(BluetoothDevice d, Response r, int type) { }
        @Override public void onConnectionLost(BluetoothDevice d) { }
        @Override public void onInvalidDataReceived(BluetoothDevice d, Data data) { invalid.add(data); }
    };

    /**
     * A 13-byte header followed by the body. snr goes in at offset 4, cmd at 6 and 12 at 11, and
     * 12 is later read back as the command version.
     */
    private static HXMutableData command(int snr, int cmd, byte[] body) {
        HXMutableData data = new HXMutableData(Arrays.copyOf(new byte[13], 13 + body.length));
        data.setValue(snr, 17, 4);
        data.setValue(cmd, 17, 6);
        data.setValue(12, 18, 11);
        data.setBytes(body, 13);
        return data;
    }

    /** Feeds the frame to PacketMerger in 20-byte pieces, then hands the merged frame on. */
    private void receive(Data frame) {
        BlinkyManager.PacketMerger merger = new BlinkyManager(RuntimeEnvironment.getApplication()).new PacketMerger();
        DataStream stream = new DataStream();
        byte[] bytes = frame.getValue();
        boolean complete = false;
        for (int i = 0; i < bytes.length; i += 20) {
            // Each piece gets its index i / 20, and the assert requires merge to report completion
            // on the last piece and on no other.
            complete = merger.merge(stream, Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + 20)), i / 20);
            assertEquals(i + 20 >= bytes.length, complete);
        }
        // The stream holds the joined pieces; the dispatcher decrypts with key, and the listeners
        // record where the frame lands.
        dispatcher.onDataReceived(null, stream.toData());
    }

    @Test
    public void eachEncryptMethodRoundTrips() {
        // Longer than 20 bytes, so every encrypted frame spans more than one piece.
        byte[] body = "a body longer than one piece".getBytes();
        Data[] built = {
                command(7, 0x21, body).encyptInit01(KEY, 0x01020304L),
                command(8, 0x22, body).encyptDna02(KEY, 0x01020304L),
                command(9, 0x23, body).encyptFun03(KEY, 0x01020304L, 0x0102),
        };
        for (int i = 0; i < built.length; i++) {
            // Each method marks itself in the frame at offset 5: 1, 2 and 3 in the order built.
            assertEquals(i + 1, (int) built[i].getIntValue(18, 5));
            receive(built[i]);
            FormattedData f = frames.get(i);
            assertEquals(7 + i, f.getSnr());
            assertEquals(0x21 + i, f.getCmd());
            assertEquals(12, f.getCmdVersion());
            // The session id passed to each encrypt call comes back unchanged.
            assertEquals(0x01020304L, f.getSessionId());
            assertArrayEquals(body, f.getBody().getValue());
        }
    }

    @Test
    public void badFramesAreInvalid() {
        byte[] frame = command(1, 2, new byte[0]).encyptFun03(KEY, 1, 1).getValue();
        // Flipping the lowest bit of the last byte must make the frame invalid, not a wrong frame.
        frame[frame.length - 1] ^= 1;
        dispatcher.onDataReceived(null, new Data(frame));
        // A six-byte frame, too short to be a command, is also reported as invalid.
        dispatcher.onDataReceived(null, new Data(new byte[]{'H', 'S', 'J', 0, 6, 1}));
        assertEquals(2, invalid.size());
        assertEquals(0, frames.size());
    }

    @Test
    public void keylessType2FrameArrivesRaw() {
        // With no key, the type 2 frame is not decrypted; its payload reaches onRawData as
        // uppercase hex.
        key = null;
        HXMutableData cipher = HXMutableData.fromHexString("00112233445566778899AABBCCDDEEFF");
        receive(cipher.encapsulatingProtocolData(2));
        assertEquals(Arrays.asList("00112233445566778899AABBCCDDEEFF"), raw);
    }
}
