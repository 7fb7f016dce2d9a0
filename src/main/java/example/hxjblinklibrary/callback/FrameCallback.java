package example.hxjblinklibrary.callback;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import com.example.hxjblinklibrary.blinkble.entity.Response;
import com.example.hxjblinklibrary.blinkble.profile.data.FormattedData;

public interface FrameCallback {

    /**
     * Frames with command 240 arrive here. Events with command 241 go to onEventFrame.
     */
    void onStatusFrame(@NonNull BluetoothDevice device, FormattedData data, Integer type);

    void onEventFrame(@NonNull BluetoothDevice device, FormattedData data, Integer type);

    void onFrame242(@NonNull BluetoothDevice device, FormattedData data);

    /**
     * Receives the undecrypted payload as hex when no key exists.
     */
    void onRawData(@NonNull BluetoothDevice device, String data);

    void onCmd10Frame(BluetoothDevice device, FormattedData data);

    void onDefaultFrame(BluetoothDevice device, FormattedData data);

    void onError(BluetoothDevice device, Response data, int eventType);

    /**
     * Called after onError when a frame of type 7 is dispatched.
     */
    void onConnectionLost(BluetoothDevice device);
}
