package example.hxjblinklibrary.blinkapi;

import android.bluetooth.BluetoothDevice;

import com.example.hxjblinklibrary.blinkble.entity.Response;
import com.example.hxjblinklibrary.blinkble.profile.data.FormattedData;

public interface BlinkyListener {
	/**
	 * cmd is -1 for handshake and write errors, otherwise the reply's command code.
	 */
	void onAuthResult(BluetoothDevice device, Response result, int cmd);

	/**
	 *
	 * @param device  设备
	 * @param formattedData  约定好的协议数据,解密后的数据
	 */
	void onDataReceived(BluetoothDevice device, FormattedData formattedData);

	/**
	 * A lock event report (command 10), passed on without SNR matching.
	 */
	void onEventReport(BluetoothDevice device, FormattedData formattedData);
}
