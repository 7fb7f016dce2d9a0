/*
 * Supplies a key string per device and frame type; a null key makes BleFrameDispatcher skip
 * decryption for types 2 and 7.
 */
package example.hxjblinklibrary.callback;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

public interface KeyProvider {
    String getKey(@NonNull BluetoothDevice device, Integer frameType);
}
