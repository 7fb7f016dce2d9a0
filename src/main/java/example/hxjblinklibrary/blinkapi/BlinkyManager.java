/*
 * Keeps a BLE link to a lock that exposes one service with a notify characteristic and a write
 * characteristic, and runs a staged handshake before sending the command that a CommandBuilder
 * produces. A start call records the auth action and the builder. If the link is already
 * authorized, the command goes out at once; otherwise the handshake asks for a session id, then an
 * AES key, then authorization. Each request is encrypted by encryptAndSend, or, when the auth
 * action carries a secure auth object, built as hex by that object and framed by sendHexData.
 * PacketMerger reassembles incoming notifications and DeviceCallback routes them to the step
 * handlers, using authStep to tell raw secure replies apart and nonce to match ordinary replies to
 * the last request. All outcomes reach the listener through onAuthResult, and
 * onServicesInvalidated resets the handshake state.
 */
package example.hxjblinklibrary.blinkapi;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hxjblinklibrary.blinkble.entity.Response;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BlinkyAuthAction;
import com.example.hxjblinklibrary.blinkble.profile.client.IHxBleSecureAuth;
import com.example.hxjblinklibrary.blinkble.profile.data.CommandData;
import com.example.hxjblinklibrary.blinkble.profile.data.FormattedData;
import com.example.hxjblinklibrary.blinkble.profile.data.HXMutableData;
import com.example.hxjblinklibrary.blinkble.utils.ByteUtil;
import com.example.hxjblinklibrary.blinkble.utils_2.HxLog;

import example.hxjblinklibrary.callback.BleFrameDispatcher;

import java.util.Arrays;
import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.callback.BeforeCallback;
import no.nordicsemi.android.ble.callback.DataSentCallback;
import no.nordicsemi.android.ble.callback.FailCallback;
import no.nordicsemi.android.ble.callback.InvalidRequestCallback;
import no.nordicsemi.android.ble.callback.SuccessCallback;
import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.data.DataMerger;
import no.nordicsemi.android.ble.data.DataStream;

import om.example.hxjblinklibrary.crypto.NonceGenerator;

/**
 * Connects to the lock, discovers its service, enables notifications and runs the
 * authorization handshake before commands are sent.
 */
public class BlinkyManager extends BleManager {
	/** Service UUID */
	public final static UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
	public final static UUID NOTIFY_CHAR_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
	public final static UUID WRITE_CHAR_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

	/**
	 * Both are looked up in isRequiredServiceSupported and cleared on invalidation; if writeChar
	 * is null, writeData reports an error instead of writing.
	 */
	private BluetoothGattCharacteristic writeChar, notifyChar;
	/**
	 * Result of the last service check; shouldClearCacheWhenDisconnected returns its negation.
	 */
	private volatile boolean serviceSupported;
	/**
	 * Set only when the lock answers the authorization frame with status 1; while it is true,
	 * start calls skip the handshake and send the command directly.
	 */
	private volatile boolean authorized;
	/**
	 * Zero means no session: onSessionIdReceived treats a zero id as failure. The value is passed
	 * into every encryption mode.
	 */
	private volatile long sessionId;
	private String defaultKey = "YOUR_DEFAULT_AES_KEY";
	/**
	 * Session key from the lock's key reply; type 3 encryption uses it, and getKey returns it for
	 * frame type 3.
	 */
	private String aesKey = "";
	private Data lastCommand;
	private BlinkyListener listener;
	private BlinkyAuthAction authAction;
	private CommandBuilder commandBuilder = null;
	/**
	 * SNR of the last outgoing frame. onDefaultFrame delivers only replies whose SNR equals it,
	 * and skips matching while it is 0.
	 */
	private int nonce;
	/**
	 * Handshake stage: 0 session id, 1 AES key, 2 authorization, 3 command. onRawData reads it to
	 * decide how to parse a secure reply.
	 */
	private int authStep;
	/**
	 * Stops a second start call from opening a parallel handshake; it is cleared when
	 * authorization ends, fails or cannot be written.
	 */
	private volatile boolean authorizing;
	public BlinkyManager(@NonNull final Context context) {
		super(context);
	}

	@NonNull
	@Override
	public BleManagerGattCallback getGattCallback() {
		return new GattCallback(this);
	}

	public boolean isAuthorized() {
		return authorized;
	}

	public void setListener(BlinkyListener listener) {
		this.listener = listener;
	}
	/**
	 * Every result, success or failure, goes to the listener. A failure also clears authorizing so
	 * that a later start call can begin the handshake again. result must be non-null because its
	 * code is logged.
	 */
	private void onAuthResult(BluetoothDevice device, Response result, int cmd) {
		HxLog.i("result --->  device = ["+(device != null ? device.getAddress() : null)+ "], statue = ["+result.code() + "]");

		if (listener != null){
			listener.onAuthResult(device, result, cmd);
		}

		if (!result.isSuccessful()){
			log(Log.ERROR, "auth failed");
			authorizing = false;
		}

	}

	/**
	 * Stores the builder before anything else, so the command sent after a handshake that is still
	 * running comes from the newest builder. A null action throws IllegalArgumentException.
	 */
	public void startAuthWithBuilder(CommandBuilder builder, BlinkyAuthAction authAction){
		this.authAction = authAction;
		this.commandBuilder = builder;
		if (authAction != null){
			if (authAction.getSecureAuthObj() == null){
				HxLog.d("isAuthorSuccess = " + authorized);

				if (authorized) {
					sendPendingCommand();
				} else if (!authorizing) {
					authorizing = true;
					requestSessionId();
				} else {
					HxLog.d("鉴权中，等待鉴权完成.............................");
				}
			}else {
				HxLog.d("isAuthorSuccess = " + authorized);

				if (authorized) {
					sendPendingCommand();
				} else if (!authorizing) {
					authorizing = true;
					requestSessionId();
				} else {
					HxLog.d("鉴权中，等待鉴权完成.............................");
				}
			}

		}else {
			log(Log.ERROR, "Are BlinkyAction null?");
			throw new IllegalArgumentException("Why BlinkyAction is null?");
		}

	}

	/**
	 * The builder ignores the MAC and always builds the add-device command for protocolVersion.
	 * Unlike requestSessionId, the session request here always uses the default key (type 1),
	 * whatever the secure object or DNA key.
	 */
	public void startAuth(BlinkyAuthAction authAction, int protocolVersion) {
		this.authAction = authAction;
		if (authAction != null) {
			this.commandBuilder = macAddress -> CommandData.dataAddDevice(protocolVersion);
			if (authorized) {
				sendPendingCommand();
			} else if (!authorizing) {
				authorizing = true;
				authStep = 0;
				encryptAndSend(CommandData.requestSessionIdData(), 1);
			} else {
				HxLog.d("鉴权中，等待鉴权完成.............................");
			}
		} else {
			log(Log.ERROR, "Are baseAuthAction null?");
			throw new IllegalArgumentException("Why baseAuthAction is null?");
		}
	}

	/**
	 * Needs commandBuilder to be set by a start call first. The MAC is lowercase without colons,
	 * or null when no device is bound. A null command is logged and nothing is sent.
	 */
	private void sendPendingCommand() {
		String mac = getCurrentMac();
		HXMutableData hxMutableData = commandBuilder.buildCommand(mac);
		if (hxMutableData != null){
			authStep = 3;
			encryptAndSend(hxMutableData, 3);
		} else {
			Log.w("BlinkyManager", "sendCmdData fun ,这里没有数据需要发送");
		}
	}

	/**
	 * Produces the command to send once authorized, given the device MAC in the form returned by
	 * getMacAddress.
	 */
	public interface CommandBuilder {
		HXMutableData buildCommand(String mac);
	}

	/**
	 * BluetoothGatt callbacks object.
	 */
	public class GattCallback extends BleManagerGattCallback {

		private final BlinkyManager blinkyManager;

		public GattCallback(BlinkyManager blinkyManager) {
			this.blinkyManager = blinkyManager;
		}

		@Override
		public void initialize() {
			// The merger is attached before the callback, so DeviceCallback only ever sees
			// complete frames.
			blinkyManager.setNotificationCallback(blinkyManager.notifyChar).merge(new PacketMerger()).with(new DeviceCallback(this));
			blinkyManager.enableNotifications(blinkyManager.notifyChar).enqueue();
		}

		@Override
		public boolean isRequiredServiceSupported(@NonNull final BluetoothGatt gatt) {
			final BluetoothGattService service = gatt.getService(SERVICE_UUID);
			if (service != null) {
				blinkyManager.writeChar = service.getCharacteristic(WRITE_CHAR_UUID);
				blinkyManager.notifyChar = service.getCharacteristic(NOTIFY_CHAR_UUID);
			}

			boolean writeRequest = false;
			if (blinkyManager.writeChar != null) {
				final int rxProperties = blinkyManager.writeChar.getProperties();
				writeRequest = (rxProperties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0;
			}
			blinkyManager.serviceSupported = blinkyManager.notifyChar != null && blinkyManager.writeChar != null && writeRequest;
			return blinkyManager.serviceSupported;
		}

		@Override
		public void onServicesInvalidated() {
			// Clears everything the handshake built up, so the next connection starts from a
			// session request. Because authAction becomes null, a start call must come again
			// before frames that read it arrive.
			blinkyManager.notifyChar = null;
			blinkyManager.writeChar = null;

			blinkyManager.authorized = false;
			blinkyManager.authorizing = false;
			blinkyManager.sessionId = 0;
			blinkyManager.authAction = null;

			HxLog.d("onDeviceDisConnected, isAuthorSuccess = false");
		}
	}

	/**
	 * Frames start with the three bytes "HSJ", followed by a two-byte length at offsets 3 and 4.
	 * packetLength persists between calls, so packets that continue a frame are checked against
	 * the length from the last header.
	 */
	public class PacketMerger implements DataMerger {
		private int packetLength;

		@Override
		public boolean merge(@NonNull DataStream output, @Nullable byte[] lastPacket, int index) {
			// A packet of seven or more bytes whose first three bytes equal "HSJ" opens a new
			// frame. For example, a header that declares 40, followed by two 20-byte packets,
			// returns false after 20 bytes and true after 40.
			if (lastPacket != null && lastPacket.length >= 7) {
				byte[] header = new byte[3];
				System.arraycopy(lastPacket, 0, header, 0, 3);
				final String headSting = "HSJ";
				// 头部拼装的和是不是头部HSJ
				if (Arrays.equals(headSting.getBytes(), header)) {
					output.write(lastPacket);
					packetLength = ByteUtil.twoBytesToInt(lastPacket, 3);

					HxLog.d("接受到的数据包实际长度：" + output.size() + "，协议包长度：" + packetLength);
					return packetLength <= output.size();
				}
			}

			// Continuation packets are appended and completion is judged against the stored
			// length.
			output.write(lastPacket);
			HxLog.d("接受到的数据包实际长度：" + output.size() + "，协议包长度：" + packetLength);
			return packetLength <= output.size();
		}
	}


	/**
	 * Type 1 uses the default key, type 2 the DNA key, and type 3 the session aesKey plus the key
	 * group id; any other type writes nothing. The method locks both the instance and the class,
	 * the same class lock onDefaultFrame takes.
	 */
	private synchronized void encryptAndSend(HXMutableData hxMutableData, int type) {
		synchronized (BlinkyManager.class) {
			lastCommand = hxMutableData;
			// 记录命令中的SNR，用于匹配设备应答
			if (hxMutableData.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 4) != null){
				nonce = hxMutableData.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 4);
			}
			// 使用默认AES密钥加密
			if (type == 1){
				HxLog.d("BlinkyManager", "申请SessionId，使用默认AES 128密钥加密， sessionId = " + sessionId + "，发送数据：" + hxMutableData);
				Data data = hxMutableData.encyptInit01(defaultKey, sessionId);
				writeData(data);
			// 使用DNA密钥加密
			}else if (type == 2){
				HxLog.d("BlinkyManager", "F0/F1，使用DNA AES 128密钥加密， sessionId = " + sessionId + "，发送数据：" + hxMutableData);
				Data data = hxMutableData.encyptDna02(authAction.getDnaKey(), sessionId);
				writeData(data);
			}else if (type == 3){
				HxLog.d("BlinkyManager", "使用DNA AES 128密钥加密， sessionId = " + sessionId + "，发送数据：" + hxMutableData);
				Data data = hxMutableData.encyptFun03(aesKey, sessionId, authAction.getKeyGroupId());
				writeData(data);
			}
		}
	}


	/**
	 * The hex is already a complete command from the secure auth object; only the HSJ framing with
	 * frameType is added here.
	 */
	private synchronized void sendHexData(String hex, int frameType){
		synchronized (BlinkyManager.class) {
			// 序列化要发送的数据
			HXMutableData hxMutableData = HXMutableData.fromHexString(hex);
			// 将要发送的数据在封装成 HSJ + 长度 + 数据 的格式
			writeData(hxMutableData.encapsulatingProtocolData(frameType));
		}
	}


	/**
	 * Without a write characteristic, the handshake flags are cleared and the listener gets error
	 * -156/226 with command -1.
	 */
	private void writeData(Data data){

		if (writeChar == null){
			Log.e("BlinkyManager", "mWriteCharacteristic == null");
			authorizing = false;
			authorized = false;

			if (listener != null){
				BluetoothDevice bluetoothDevice = getBluetoothDevice();
				String macAddress = getMacAddress(bluetoothDevice);
				listener.onAuthResult(bluetoothDevice, Response.error(-156, 226, macAddress), -1);
			}
			return;
		}

		// split() breaks data longer than one packet into several writes.
		writeCharacteristic(writeChar, data)
				.with(new DataSentCallback() {

					@Override
					public void onDataSent(@NonNull final BluetoothDevice device, @NonNull Data data) {
						// I don't need this callback
					}

				}).before(new BeforeCallback() {
			@Override
			public void onRequestStarted(@NonNull BluetoothDevice bluetoothDevice) {
				// I don't need this callback
			}
		}).done(new SuccessCallback() {
			@Override
			public void onRequestCompleted(@NonNull BluetoothDevice device) {
				Log.d("BlinkyManager", "WriteCharacteristic success, device = " + device.getAddress());
			}
		}).fail(new FailCallback() {
			@Override
			public void onRequestFailed(@NonNull BluetoothDevice device, int status) {
				Log.e("BlinkyManager", "WriteCharacteristic failed, device = " + device.getAddress() + " status = " + status);
				if (listener != null){
					String macAddress = getMacAddress(device);
					// A failed write reaches the listener as error -156 carrying the GATT status,
					// with command -1.
					listener.onAuthResult(device, Response.error(-156, status, macAddress), -1);
				}

			}
		}).invalid(new InvalidRequestCallback() {
			@Override
			public void onInvalidRequest() {
				// I don't need this callback
			}
		}).split().enqueue();
	}

	/**
	 * Returns the device MAC address in lower case without colons.
	 */
	private String getMacAddress(BluetoothDevice bluetoothDevice){
		// For example, "AA:BB:CC:11:22:33" becomes "aabbcc112233".
		if (bluetoothDevice != null){
			return bluetoothDevice.getAddress().replace(":", "").toLowerCase();
		}

		return null;
	}

	private String getCurrentMac() {
		return getMacAddress(getBluetoothDevice());
	}

	/**
	 * 处理设备返回数据的 【回调处理类】
	 */
	public class DeviceCallback extends BleFrameDispatcher{
		private final GattCallback gattCallback;

		public DeviceCallback(GattCallback gattCallback) {
			this.gattCallback = gattCallback;
		}

		@Override
		public void onConnectionLost(BluetoothDevice device) {
			HxLog.d("BlinkyManager", "设备已被初始化，尝试主动断开连接");
			// Only asks for a disconnect; the handshake state is reset later in
			// onServicesInvalidated.
			gattCallback.blinkyManager.disconnect().enqueue();
		}

		@Override
		public String getKey(@NonNull BluetoothDevice device,Integer frameType) {

			// These frame types mirror the encryptAndSend types. 3 selects the session key; 2 or 7
			// select the DNA key, or null when a secure auth object handles the frames raw;
			// anything else selects the default key.
			if (frameType == 0x03){
				return aesKey;
			}else if (frameType == 0x02 || frameType == 0x07){
				// authAction must be set here, which holds only between a start call and service
				// invalidation.
				if (gattCallback.blinkyManager.authAction.getSecureAuthObj() != null){
					return null;
				}

				return gattCallback.blinkyManager.authAction.getDnaKey();
			}else {
				return defaultKey;
			}
		}

		@Override
		public void onRawData(@NonNull BluetoothDevice device, String data){
			// 使用安全鉴权对象处理秘钥，单独处理，跟正常的格式数据处理不同
			if (gattCallback.blinkyManager.authAction.getSecureAuthObj() != null){
				// Only secure-object handshakes reach this point. Steps 0 and 1 are parsed by that
				// object; replies at other steps are ignored here.
				if (gattCallback.blinkyManager.authStep == 0){
					gattCallback.blinkyManager.authAction.getSecureAuthObj().parseSessionId(data, gattCallback.blinkyManager.authAction.getMac(), new IHxBleSecureAuth.RequestComplection() {
						@Override
						public void callback(String sessionIdHex) {
							long sessionId = 0;
							if (!TextUtils.isEmpty(sessionIdHex)){
								// The session id comes back as hex, so "1A2B" becomes 6699. An
								// empty string leaves it at 0, which onSessionIdReceived reports
								// as error 240/65281.
								sessionId = Long.parseLong(sessionIdHex, 16);
							}

							gattCallback.blinkyManager.onSessionIdReceived(sessionId, 2, device);
						}
					});
				} else if (gattCallback.blinkyManager.authStep == 1){
					gattCallback.blinkyManager.authAction.getSecureAuthObj().parseAESKey(data, gattCallback.blinkyManager.authAction.getMac(), new IHxBleSecureAuth.RequestComplection() {
						@Override
						public void callback(String aesKey) {

							// A secure key reply always requests authorization with the command
							// version included.
							gattCallback.blinkyManager.onAesKeyReceived(aesKey, true, device);

						}
					});
				}
			}
		}

		@Override
		public void onSessionIdFrame(@NonNull BluetoothDevice device, FormattedData dataBlock, Integer frameType) {
			// Status 1 grants a session. The reply's frame type is passed on so requestAesKey picks
			// the matching key. Any other status disconnects and reports error 240 carrying that
			// status.
			if (dataBlock.getStatus() == 1) {
				gattCallback.blinkyManager.onSessionIdReceived(dataBlock.getSessionId(),frameType, device);
			} else {
				HxLog.d("BlinkyManager", "命令不允许，尝试主动断开连接");
				// The link is dropped before the error is reported, so the listener sees the
				// failure after the disconnect has been queued.
				gattCallback.blinkyManager.disconnect().enqueue();
				String macAddress = gattCallback.blinkyManager.getMacAddress(device);
				onResponse(device, Response.error(240, dataBlock.getStatus(), macAddress), -1);
			}
		}

		@Override
		public void onSessionKeyFrame(@NonNull BluetoothDevice device, FormattedData dataBlock, Integer frameType) {
			gattCallback.blinkyManager.log(Log.INFO,"F1 ---> :aes fun rev device = ["+device +"]");

			if (dataBlock.getStatus() == 1) {
                // The key is the string at offset 0 of the body. The frame's flag decides whether
                // the authorization request carries the command version.
                gattCallback.blinkyManager.onAesKeyReceived(dataBlock.getBody().getStringValue(0),dataBlock.getIsHxjLi(), device);
			}else {
				String macAddress = gattCallback.blinkyManager.getMacAddress(device);
				onResponse(device, Response.error(240, dataBlock.getStatus(), macAddress), -1);
			}
		}

		@Override
		public void onAuthFrame(@NonNull BluetoothDevice device, FormattedData dataBlock) {
			// The lock's status decides the outcome; onAuthorResult treats only 1 as success.
			gattCallback.blinkyManager.onAuthorResult(dataBlock.getStatus(), device);

		}

		@Override
		public void onEventReportFrame(BluetoothDevice device, FormattedData dataBlock) {
			BlinkyListener listener = gattCallback.blinkyManager.listener;
			if (listener  != null){
				listener.onEventReport(device, dataBlock);
			}
		}

		@Override
		public void onDefaultFrame(BluetoothDevice device, FormattedData dataBlock) {
			BlinkyListener listener = gattCallback.blinkyManager.listener;
			if (listener  != null){
				synchronized (BlinkyManager.class){
					// 增加对象 SNR匹配
					if (gattCallback.blinkyManager.nonce != 0){
						if (dataBlock.getSnr() == gattCallback.blinkyManager.nonce){
							HxLog.i("snr success");
							listener.onDataReceived(device, dataBlock);

							int cmd = dataBlock.getCmd();
							String mac = null;
							if (device != null){
								// Same lowercase, colon-free form as getMacAddress.
								mac = device.getAddress().replace(":","").toLowerCase();
							}
							Response response = buildResponse(dataBlock, mac);
							onResponse(device, response, cmd);

						}else {
							HxLog.i("snr fail");
						}
					}else {
						Log.d("BlinkyManager","snr null");
					}

				}

			}
		}

		@Override
		public void onResponse(BluetoothDevice device, Response response, int cmd) {
			gattCallback.blinkyManager.onAuthResult(device, response, cmd);
		}
	}


	/**
	 * Secure path: a fresh nonce goes into the object's session command, and an empty command is
	 * reported as 240/65281 without a device. Otherwise the request is encrypted with the DNA key
	 * when one is set (type 2), and with the default key otherwise (type 1).
	 */
	private void requestSessionId(){
		if (authAction.getSecureAuthObj() != null){
			nonce = NonceGenerator.generate();
			authAction.getSecureAuthObj().getSessionIdCmd(authAction.getKeyGroupId(),nonce, authAction.getMac(), new IHxBleSecureAuth.RequestComplection() {
				@Override
				public void callback(String action) {
					if (TextUtils.isEmpty(action)){
						String currentMac = getCurrentMac();
						onAuthResult(null, Response.error(240, 65281, currentMac), -1);
					} else {
						authStep = 0;
						sendHexData(action, 2);
					}
				}
			});

		}else {
			authStep = 0;
			encryptAndSend(CommandData.requestSessionIdData(), !TextUtils.isEmpty(authAction.getDnaKey()) ? 2 : 1);
		}
	}


	/**
	 * A zero id ends the handshake with error 240/65281. Any other id moves on to the key request
	 * with the frame type of the reply.
	 */
	private void onSessionIdReceived(long sessionId, int frameType, @NonNull BluetoothDevice sender) {
		this.sessionId = sessionId;
		if (this.sessionId == 0) {
			onAuthResult(sender, Response.error(240, 65281, getMacAddress(sender)), -1);
		} else {
			requestAesKey(frameType, sender);
		}
	}

	/**
	 * Secure path: a fresh nonce, with the session id sent as uppercase hex (6699 becomes "1A2B").
	 * Otherwise frame type 2 needs a non-empty DNA key, else error 241/65280. Type 1 uses the
	 * default key. Any other type sends and reports nothing.
	 */
	private void requestAesKey(int frameType, BluetoothDevice sender){
		if (authAction.getSecureAuthObj() != null){
			nonce = NonceGenerator.generate();
			String sessionidhex = Long.toHexString(this.sessionId).toUpperCase();
			authAction.getSecureAuthObj().getAESKeyCmd(authAction.getKeyGroupId(),nonce,sessionidhex,  authAction.getMac(), new IHxBleSecureAuth.RequestComplection() {
				@Override
				public void callback(String action) {

					if (TextUtils.isEmpty(action)){
						String currentMac = getCurrentMac();
						onAuthResult(sender, Response.error(241, 65282, currentMac), -1);
					} else {
						authStep = 1;
						sendHexData(action, 2);
					}

				}
			});
		}else {
			if (frameType == 2){
				if (!TextUtils.isEmpty(authAction.getDnaKey())){
					authStep = 1;
					encryptAndSend(CommandData.requestDynamicKeyData(), 2);
				}else {
					onAuthResult(sender, Response.error(241, 65280, getMacAddress(sender)), -1);
				}

			}else if (frameType == 1){
				authStep = 1;
				encryptAndSend(CommandData.requestDynamicKeyData(), 1);
			}
		}
	}
	/**
	 * An empty key ends the handshake with error 241/65282.
	 */
	private void onAesKeyReceived(String aesKey, boolean withCmdVersion, BluetoothDevice sender) {
		this.aesKey = aesKey;
		if (TextUtils.isEmpty(this.aesKey)) {
			onAuthResult(sender, Response.error(241, 65282, getMacAddress(sender)), -1);
		} else {
			requestAuth(withCmdVersion);
		}
	}

	/**
	 * Secure path: the session id is sent as lowercase hex here (6699 becomes "1a2b"), and the
	 * command goes out as frame type 3; an empty command is reported as 242/65283. Otherwise the
	 * auth code is encrypted as type 3 with the session aesKey.
	 */
	private void requestAuth(boolean withCmdVersion){
		if (authAction.getSecureAuthObj() != null){
			nonce = NonceGenerator.generate();
			String sessionid16 = Long.toHexString(this.sessionId);
			authAction.getSecureAuthObj().getAuthCmd(authAction.getKeyGroupId(), nonce,sessionid16, this.aesKey, authAction.getMac(), new IHxBleSecureAuth.RequestComplection() {
				@Override
				public void callback(String action) {
					if (TextUtils.isEmpty(action)){
						String currentMac = getCurrentMac();
						onAuthResult(null, Response.error(242, 65283, currentMac), -1);
					}else {
						authStep = 2;
						sendHexData(action, 3);
					}

				}
			});
		}else {
			encryptAndSend(CommandData.requestAuthorData(authAction.getAuthCode(), withCmdVersion), 3);
		}
	}


	/**
	 * authorizing is cleared in both branches. Status 1 sends the pending command; any other
	 * status is reported as 242 carrying that status.
	 */
	private void onAuthorResult(int status, @NonNull BluetoothDevice sender) {
		HxLog.d("processAuthCallback, stauts = " + status + ", device = " + sender.getAddress());
		this.authorizing = false;

		if (status == 1) {
			HxLog.d("isAuthorSuccess = true");
			authorized = true;
			sendPendingCommand();
		} else {
			HxLog.d("isAuthorSuccess = false");
			authorized = false;
			onAuthResult(sender, Response.error(242, status, getMacAddress(sender)), -1);
		}
	}

	/**
	 * Returns true after a failed service check.
	 */
	public boolean shouldClearCacheWhenDisconnected() {
		return !serviceSupported;
	}

	public void log(int level, @NonNull String message) {
		HxLog.d(message);
	}



}
