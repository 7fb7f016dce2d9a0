/*
 * Implemented by the scan caller: each raw platform result goes to onScanResult, the filtered lock
 * list to onHxjScanResults, and each failure code to onScanFailed.
 */
package com.example.hxjblinklibrary.blinkble.scanner;

import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * What HxjScanner reports: single results, each batch of kept locks, and failures (7 when the
 * scan time has elapsed, 8 when location is off, otherwise the scanner's error code).
 */
public interface HxjScanCallback {
    void onScanResult(int callbackType, ScanResult result);

    void onHxjScanResults(List<HxjBluetoothDevice> devices);

    void onScanFailed(int errorCode);
}
