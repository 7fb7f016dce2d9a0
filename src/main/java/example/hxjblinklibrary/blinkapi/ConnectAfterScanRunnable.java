/*
 * Runs after a scan finds the target lock: it connects the client with connectSuccessCallback,
 * which then authenticates and sends the pending data.
 */
package example.hxjblinklibrary.blinkapi;

public class ConnectAfterScanRunnable implements Runnable {
    public final ScanResultCallback scanResultCallback;

    public ConnectAfterScanRunnable(ScanResultCallback scanResultCallback) {
        this.scanResultCallback = scanResultCallback;
    }

    @Override
    public void run() {
        HxjBleClientImpl client = scanResultCallback.client;
        client.connectToTarget(client.connectSuccessCallback);
    }
}
