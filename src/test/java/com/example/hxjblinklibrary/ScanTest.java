package com.example.hxjblinklibrary;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Looper;

import com.example.hxjblinklibrary.blinkble.scanner.HxjBluetoothDevice;
import com.example.hxjblinklibrary.blinkble.scanner.HxjScanCallback;
import com.example.hxjblinklibrary.blinkble.scanner.HxjScanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** HxjScanner over Robolectric's LE scanner. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    private final LockTestSupport t = new LockTestSupport();
    private final List<HxjBluetoothDevice> kept = new ArrayList<>();
    private final List<Integer> failures = new ArrayList<>();
    private int batches;
    private final HxjScanCallback callback = new HxjScanCallback() {
        public void onScanResult(int callbackType, no.nordicsemi.android.support.v18.scanner.ScanResult r) {
        }

        public void onHxjScanResults(List<HxjBluetoothDevice> devices) {
            batches++;
            kept.addAll(devices);
        }

        public void onScanFailed(int errorCode) {
            failures.add(errorCode);
        }
    };

    /** An advertiser at 00:00:00:00:00:0n with this name (none when null) and manufacturer data. */
    private static void advertise(int n, String name, int... maker) {
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        if (name != null) {
            record.write(name.length() + 1);
            record.write(0x09);
            record.writeBytes(name.getBytes());
        }
        if (maker.length > 0) {
            record.write(maker.length + 3);
            record.write(0xFF);
            record.write(0x34); // company id
            record.write(0x12);
            for (int b : maker) record.write(b);
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(
                adapter.getRemoteDevice("00:00:00:00:00:0" + n), 1, 0, 0, 0, 127, -40 - n, 0,
                ScanRecord.parseFromBytes(record.toByteArray()), System.nanoTime()));
    }

    @Test
    public void keptLocksReachTheCallbackThenTheScanTimesOut() {
        advertise(1, "HSJ-LOCK", 0, 0, 0, 0, 0, 0, 0x1B, 5, 9);
        advertise(2, "Phone", 0, 0, 0, 0, 0, 0, 0x1B, 5, 9);
        HxjScanner.getInstance().startScan(3000, t.app, callback);
        LockTestSupport.runUntil(() -> !failures.isEmpty());
        assertEquals(List.of(7), failures);
        assertEquals(1, kept.size());
        HxjBluetoothDevice d = kept.get(0);
        assertEquals(Arrays.asList("HSJ-LOCK", "000000000001", -41, true, true, false, true, true, 5, 9),
                Arrays.asList(d.getName(), d.getMac(), d.getRssi(), d.isSupported(), d.isPaired(),
                        d.isNewProtocol(), d.isHasLockEvent(), d.isSupportReSetMac(), d.getChipType(),
                        d.getLockType()));

        // From -41 dBm to -90 dBm is a change of signal level; on to -88 dBm is not.
        d.update(new no.nordicsemi.android.support.v18.scanner.ScanResult(d.getDevice(), d.getScanResult().getScanRecord(), -90, 0));
        assertTrue(d.hasRssiLevelChanged());
        d.update(new no.nordicsemi.android.support.v18.scanner.ScanResult(d.getDevice(), d.getScanResult().getScanRecord(), -88, 0));
        assertFalse(d.hasRssiLevelChanged());
    }

    @Test
    public void namesKeptAndAStoppedScanReportsNoTimeout() {
        String[] names = {"hsj-lock", "BLE100-LOCK", "vt-a02", "VE-A02", "GW07-9", "gw07-9", "HSJ-LOCK2", null};
        for (int i = 0; i < names.length; i++) advertise(i + 1, names[i]);
        HxjScanner.getInstance().startScan(3000, t.app, callback);
        LockTestSupport.runUntil(() -> batches > 0);
        HxjScanner.getInstance().stopScan();
        TreeMap<String, Boolean> got = new TreeMap<>();
        for (HxjBluetoothDevice d : kept) got.put(d.getName(), d.isSupported());
        assertEquals("{BLE100-LOCK=false, GW07-9=false, VE-A02=false, hsj-lock=false, vt-a02=false}",
                got.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of(), failures);
    }
}
