/*
 * Finishes the scan step of the client's connect flow. Each batch entry's MAC is compared with the
 * pending target; on a match during a scan, the found device is stored on the action, the scan is
 * stopped without reporting, and ConnectAfterScanRunnable connects 100 ms later. A scan failure
 * goes to the client's current command.
 */
package example.hxjblinklibrary.blinkapi;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.example.hxjblinklibrary.R;
import com.example.hxjblinklibrary.blinkble.profile.data.common.HxbleError;
import com.example.hxjblinklibrary.blinkble.scanner.HxjBluetoothDevice;
import com.example.hxjblinklibrary.blinkble.utils_2.HxLog;

import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * Matches batched scan results against pendingAuthAction's MAC, given without colons in either
 * case.
 */
public class ScanResultCallback extends ScanCallback {
    /**
     * Client whose pendingAuthAction, scanning flag and stopScan this callback uses.
     */
    public final HxjBleClientImpl client;

    public ScanResultCallback(HxjBleClientImpl client) {
        this.client = client;
    }

    @Override
    public void onBatchScanResults(@NonNull List<ScanResult> results) {
        for (ScanResult result : results) {
            // AA:BB:CC:DD:EE:FF becomes aabbccddeeff before the comparison.
            String bluetoothDeviceMac = result.getDevice().getAddress().replace(":", "").toLowerCase();
            HxLog.i("扫描到蓝牙设备，mac = " + bluetoothDeviceMac + "\n" + result.toString());
            if (client.pendingAuthAction != null) {
                String lockMac = client.pendingAuthAction.getMac();
                if (lockMac != null && bluetoothDeviceMac.equalsIgnoreCase(lockMac)) {
                    HxLog.i("扫描到目标设备 = " + client.pendingAuthAction.getMac() + ", Scanning = " + client.scanning);
                    // 仅在扫描中时处理目标设备
                    if (client.scanning) {
                        // The scanned device replaces any device already on the action, so the
                        // connect uses this one.
                        client.pendingAuthAction.setHxjBluetoothDevice(new HxjBluetoothDevice(result));
                        client.stopScan(false);
                        // The Handler uses the calling thread's Looper, and the 100 ms delay
                        // starts after the scan has stopped.
                        new Handler().postDelayed(new ConnectAfterScanRunnable(this), 100);
                    } else {
                        // A match after the scan has ended only repeats stopScan, which then does
                        // nothing.
                        client.stopScan(false);
                    }
                }
            }

        }
    }

    @Override
    public void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
        // The reported code is errorCode + 100, so errorCode 2 gives 102; pendingAuthAction must
        // be non-null here.
        client.notifyFailure(new HxbleError(errorCode + 100, client.appContext.getString(R.string.ble_scan_timeout), client.pendingAuthAction.getMac()));
    }
}
