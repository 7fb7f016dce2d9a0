/*
 * Checks, decrypts and routes incoming Bluetooth frames. onDataReceived rejects frames that are
 * short or fail the CRC, asks getKey for a key by device and frame type, decrypts the payload with
 * AesCoder and hands it to dispatchFrame. dispatchFrame routes by command to the FrameCallback
 * hooks a subclass implements. Failures become error Responses through onResponse with cmd -1.
 * buildResponse is not called here; it turns a decoded frame into a success or error Response.
 */
package example.hxjblinklibrary.callback;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import com.example.hxjblinklibrary.blinkble.entity.Response;
import com.example.hxjblinklibrary.blinkble.profile.data.FormattedData;
import com.example.hxjblinklibrary.blinkble.profile.data.HXData;

import java.util.Arrays;

import no.nordicsemi.android.ble.callback.profile.ProfileDataCallback;
import no.nordicsemi.android.ble.data.Data;

import om.example.hxjblinklibrary.parser.ResponseParser;
import om.example.hxjblinklibrary.crypto.AesCoder;
import om.example.hxjblinklibrary.crypto.Crc16;

public abstract class BleFrameDispatcher implements ProfileDataCallback,FrameCallback,KeyProvider {

    // Frame: 7-byte header, encrypted payload, trailing 2-byte CRC over everything before it.
    @Override
    public void onDataReceived(@NonNull BluetoothDevice device, @NonNull Data data) {
      HXData hxData = new HXData(data.getValue());
        if (hxData.size() < 7) {
            onInvalidDataReceived(device, data);
            return;
        }
        // The CRC is read as uint16 little-endian, like the type at offset 5.
        int crc = hxData.getIntValue(HXData.FORMAT_UINT16_LE, hxData.size() - 2);
        if (crc != Crc16.crc16(Arrays.copyOfRange(hxData.getValue(), 0, data.size() - 2))) {
            onInvalidDataReceived(device, data);
            return;
        }
        try {
            Integer type = hxData.getIntValue(HXData.FORMAT_UINT16_LE, 5);
            String key = getKey(device, type);
            // The payload lies between the header and the CRC. A 7- or 8-byte frame puts the start
            // past the end, so copyOfRange throws and the catch reports an error; a 9-byte frame
            // gives an empty payload.
            byte[] value = Arrays.copyOfRange(hxData.getValue(), 7, hxData.getValue().length - 2);
            // Types 2 and 7 with no key skip decryption and reach onRawData as hex; any other type
            // with a null key still goes on to decrypt.
            if (key == null && (type == 2 || type == 7)) {

                onRawData(device, new HXData(value).toHexString());
                return;
            }
            byte[] decrypted = AesCoder.decrypt(key, value);
            HXData decryptedData = new HXData(decrypted);
            dispatchFrame(device, new FormattedData(device, decryptedData), type);
        } catch (Exception e) {
            e.printStackTrace();
            // Example: address AA:BB:CC:DD:EE:FF becomes aabbccddeeff.
            String mac = device != null ? device.getAddress().replace(":", "").toLowerCase() : null;
            onResponse(device, Response.error(240, 65287, mac), -1);
        }
    }

    public Response buildResponse(FormattedData frame, String mac) {
        HXData frameBody = frame.getBody();
        int cmd = frame.getCmd();
        int version = frame.getCmdVersion();
        int status = frame.getStatus();
        int businessType = frame.getBusinessFlags();
        // Statuses 1, 15, 16 and 17 count as success and get a parsed body. Any other status
        // yields an error carrying that status; for example, status 2 gives Response.error(cmd, 2,
        // mac).
        if (
                1 == status
                        || 16 == status
                        || 17 == status
                        || 15 == status
                ) {
            String body = ResponseParser.parseBody(cmd, version, frameBody, businessType);
            return Response.response(cmd, status, body, mac);
        } else {
            return Response.error(cmd, status, mac);
        }
    }


    public final void dispatchFrame(BluetoothDevice device, FormattedData frame, Integer frameType) {
        // Coming from onDataReceived, a type-7 frame arrives here only when getKey returned a key,
        // since a null key sends it to onRawData. It is reported as an error and never routed by
        // command.
        if (frameType != 7) {
            switch (frame.getCmd()) {
                case 240:
                    onSessionIdFrame(device, frame, frameType);
                    break;
                case 241:
                    onSessionKeyFrame(device, frame, frameType);
                    break;
                case 242:
                    onAuthFrame(device, frame);
                    break;
                case 10:
                    onEventReportFrame(device, frame);
                    break;
                default:
                    onDefaultFrame(device, frame);
            }
        } else {
            String mac = device != null ? device.getAddress().replace(":", "").toLowerCase() : null;
            onResponse(device, Response.error(240, 224, mac), -1);

            onConnectionLost(device);
        }

    }

}
