package example.hxjblinklibrary.callback;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import com.example.hxjblinklibrary.blinkble.entity.Response;
import com.example.hxjblinklibrary.blinkble.profile.data.FormattedData;

public interface FrameCallback {

    /**
     * Frames with command 240 (the session id) arrive here. Command 241 (the session key) goes to
     * onSessionKeyFrame.
     */
    void onSessionIdFrame(@NonNull BluetoothDevice device, FormattedData data, Integer frameType);

    void onSessionKeyFrame(@NonNull BluetoothDevice device, FormattedData data, Integer frameType);

    void onAuthFrame(@NonNull BluetoothDevice device, FormattedData data);

    /**
     * Receives the undecrypted payload as hex when no key exists.
     */
    void onRawData(@NonNull BluetoothDevice device, String data);

    void onEventReportFrame(BluetoothDevice device, FormattedData data);

    void onDefaultFrame(BluetoothDevice device, FormattedData data);

    void onResponse(BluetoothDevice device, Response data, int cmd);

    /**
     * Called after onResponse when a frame of type 7 is dispatched.
     */
    void onConnectionLost(BluetoothDevice device);
}
