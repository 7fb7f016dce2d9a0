/*
 * Runs one timed BLE scan at a time through a singleton and passes lock devices to an
 * HxjScanCallback. The public startScan stores the callback, then checks location, starts an
 * unfiltered scan that reports in batches, and posts a stop task for the given time. Calling it
 * again while a scan is running only pushes back the stop time. Each batch is turned into
 * HxjBluetoothDevice objects and filtered by advertised name. stopScan, or the timer after
 * reporting code 7, ends the scan and clears the callback.
 */
package com.example.hxjblinklibrary.blinkble.scanner;

import android.content.Context;
import android.os.Handler;
import android.os.ParcelUuid;
import android.util.Log;

import androidx.annotation.NonNull;

import com.example.hxjblinklibrary.blinkble.utils_2.HxLog;
import com.example.hxjblinklibrary.blinkble.utils_2.Utils;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

/**
 * 扫描辅助工具类
 */
public class HxjScanner {
    private static final HxjScanner ourInstance = new HxjScanner();
    /**
     * Handler() binds to the Looper of the thread that builds the singleton, so the class must
     * first be loaded on a Looper thread or construction throws.
     */
    private final Handler mHandler = new Handler();
    /**
     * Set by the public startScan and cleared by stopScan, so it is null between scans.
     */
    private HxjScanCallback mHxjScanCallback;
    /**
     * Tells startScan whether to only re-arm the stop timer or to start a new scan.
     */
    private boolean mScanning;
    private static final String TAG = HxjScanner.class.getSimpleName();
    private static final String HSJ_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
    private static final ParcelUuid mUuid = ParcelUuid.fromString(HSJ_SERVICE);

    public static HxjScanner getInstance() {
        return ourInstance;
    }

    /**
     * 扫描后停止的任务
     */
    private Runnable mStopScanTask = new Runnable() {
        @Override
        public void run() {
            // Reported before stopScan runs, because stopScan clears the callback.
            if (mHxjScanCallback != null) {
                // 7: the scan time has elapsed
                mHxjScanCallback.onScanFailed(7);
            }
            stopScan();
        }
    };
    private ScanCallback mScanCallBack = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, @NonNull ScanResult result) {
            // Because startScan sets an 800 ms report delay, results are expected through
            // onBatchScanResults instead.
            mHxjScanCallback.onScanResult(callbackType, result);
            Log.d(TAG, "onScanResult() called with: callbackType = [" + callbackType + "], result = [" + result.getDevice().getAddress() + "]");
        }

        @Override
        public void onBatchScanResults(@NonNull List<ScanResult> results) {
            if (mHxjScanCallback != null) {
                List<HxjBluetoothDevice> devices = new ArrayList<>();
                HxjBluetoothDevice device;
                for (ScanResult result : results) {
                    device = new HxjBluetoothDevice(result);
                    // Names match the four fixed names ignoring case, or start with "GW07" with
                    // case checked; devices with no name are skipped.
                    if (device.getName() == null
                            || (!device.getName().equalsIgnoreCase("HSJ-LOCK")
                            && !device.getName().equalsIgnoreCase("BLE100-LOCK")
                            && !device.getName().equalsIgnoreCase("VT-A02")
                            && !device.getName().equalsIgnoreCase("VE-A02")
                            && !device.getName().startsWith("GW07"))) {
                        continue;
                    }

                    HxLog.d("搜索到蓝牙设备：" +
                            "MAC: " + device.getMac() +
                            " name: " + device.getName() +
                            ", RSSI: " + device.getRssi() +
                            ", isPaired: " + device.isPaired() +
                            ", isDiscoverable: " + device.isDiscoverable() +
                            ", isNewProtocol: " + device.isNewProtocol());
                    devices.add(device);
                }
                // Called for every batch, even when no device passed the filter and the list is
                // empty.
                mHxjScanCallback.onHxjScanResults(devices);
            }
            // A batch that arrives after stopScan has cleared the callback is dropped.
        }

        @Override
        public void onScanFailed(int errorCode) {
            if (mHxjScanCallback != null) {
                mHxjScanCallback.onScanFailed(errorCode);
            }
        }
    };

    /**
     * 扫描
     *
     * @param time             扫描的时间
     * @param scanMode         扫描模式:
     *                         {@link ScanSettings#SCAN_MODE_OPPORTUNISTIC},
     *                         {@link ScanSettings#SCAN_MODE_LOW_POWER},
     *                         {@link ScanSettings#SCAN_MODE_BALANCED},
     *                         {@link ScanSettings#SCAN_MODE_LOW_LATENCY}
     */
    private void startScan(final long time, Context context, int scanMode) {
        // With a null context the location check is skipped. When it fails, code 8 is reported and
        // no scan starts, but the callback stays set.
        if (context != null
                // Check location enabled
                && Utils.isLocationRequired(context)
                && !Utils.isLocationEnabled(context)) {
            // 8: location is disabled
            mHxjScanCallback.onScanFailed(8);
            return;
        }
        // Checked after the location test, so with location disabled a zero time reports 8 instead
        // of throwing.
        if (time > 0) {
            if (mScanning) {
                //正在扫描的时候再次扫描
                mHandler.removeCallbacks(mStopScanTask);
                mHandler.postDelayed(mStopScanTask, time);
            } else {
                final BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
                // The 800 ms report delay makes the scanner deliver results in batches, and
                // hardware batching and filtering are turned off.
                final ScanSettings settings = new ScanSettings.Builder()
                        .setScanMode(scanMode)
                        .setLegacy(false)
                        .setReportDelay(800)
                        .setUseHardwareBatchingIfSupported(false)
                        .setUseHardwareFilteringIfSupported(false)
                        .build();
                // The empty filter list reports every device, and name filtering happens in
                // onBatchScanResults.
                final List<ScanFilter> filters = new ArrayList<>();

                scanner.startScan(filters, settings, mScanCallBack);
                mHandler.postDelayed(mStopScanTask, time);
                mScanning = true;
                return;
            }
        } else {
            // The callback has already been stored by the public overload when this throws.
            throw new IllegalArgumentException("startScan:time must > 0");
        }
    }

    /**
     * @param scanTime         扫描的时间
     */
    public void startScan(final long scanTime, Context context, HxjScanCallback hxjScanCallback) {
        // Uses low-latency mode by default.
        startScan(scanTime, context, hxjScanCallback, ScanSettings.SCAN_MODE_LOW_LATENCY);
    }

    /**
     * 开启扫描
     *
     * @param scanTime         扫描时间
     * @param scanMode         扫描模式:
     *                         {@link ScanSettings#SCAN_MODE_OPPORTUNISTIC},
     *                         {@link ScanSettings#SCAN_MODE_LOW_POWER},
     *                         {@link ScanSettings#SCAN_MODE_BALANCED},
     *                         {@link ScanSettings#SCAN_MODE_LOW_LATENCY}
     */
    public void startScan(final long scanTime, Context context, HxjScanCallback hxjScanCallback, int scanMode) {
        // Replaces any earlier callback, even while a scan is running.
        mHxjScanCallback = hxjScanCallback;
        startScan(scanTime, context, scanMode);
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        // Also reached from the stop task, where removing that same task is harmless; clearing the
        // callback makes later batches get dropped.
        BluetoothLeScannerCompat.getScanner().stopScan(mScanCallBack);
        mHandler.removeCallbacks(mStopScanTask);
        mScanning = false;
        mHxjScanCallback = null;
    }
}
