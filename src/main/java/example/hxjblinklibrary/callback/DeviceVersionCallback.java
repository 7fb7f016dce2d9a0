/*
 * Reads a Nordic BLE value as a string from offset 0 and hands it to onVerReceived, an empty hook
 * for subclasses to override; a zero-length value goes to onInvalidDataReceived instead.
 */
package example.hxjblinklibrary.callback;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import no.nordicsemi.android.ble.callback.profile.ProfileDataCallback;
import no.nordicsemi.android.ble.data.Data;

public class DeviceVersionCallback implements ProfileDataCallback {
    private static final String TAG = "BleDeviceVersionCallbac";

    @Override
    public void onDataReceived(@NonNull final BluetoothDevice device, @NonNull final Data data) {
        if (data.size() > 0) {
            onVerReceived(device, data.getStringValue(0));
        } else {
            onInvalidDataReceived(device, data);
        }
    }

    public void onVerReceived(@NonNull final BluetoothDevice device, final String version) {
    }
}
