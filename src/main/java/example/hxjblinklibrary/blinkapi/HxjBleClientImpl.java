/*
 * Drives one BLE lock link for the command API. Each command method stores its callback and code
 * through setCallbackAndCmd, builds a payload with CommandData and passes it to sendAction.
 * sendAction picks the target, and prepareConnection either reuses a ready link to the same MAC,
 * connects to a known device, or scans for it. Once connected, authenticateAndSend authenticates
 * and sends pendingData. Results from the manager's listener and connection observer go to the
 * single funCallback slot. The fields funCallback, cmdCode, pendingAuthAction and pendingData are
 * shared, so a new command replaces the state of one still running.
 */
package example.hxjblinklibrary.blinkapi;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.example.hxjblinklibrary.R;
import com.example.hxjblinklibrary.blinkble.entity.Response;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.ATConfigAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.AddLockKeyAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BLEAddBigDataKeyAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BLEKeyValidTimeParam;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BleCheckDeviceStateAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BleInstallGwAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BleLockInsideAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BleNfcCardFunctionAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BleSetBlacklistKeyAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BleSetHotelLockSystemAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BleTransferRfAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BlinkyAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.BlinkyAuthAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.CabinetLockWorkModeAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.ChangeKeyPwdAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.CloseCardAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.DelLockKeyAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.EnableLockKeyAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.HeartbeatAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.LiftGoNumberAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.ModifyKeyAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.NfcCardReadAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.NfcCardSetAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.NfcCardWriteAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.NfcFileDownLoadAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.NfcFileUpdateAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.NfcIssuerUrlAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.OpenCardAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.OpenLockAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.SetElevatorCommonFloorAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.SetElevatorFloorMappingAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.SetExpirationTimeAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.SetFaceDetectionSensitivityAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.SetSysParamAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.SetZoneValueAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.SyncLockKeyAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.SyncLockRecordAction;
import com.example.hxjblinklibrary.blinkble.entity.requestaction.TurnOffAlramAction;
import com.example.hxjblinklibrary.blinkble.entity.reslut.AddLockKeyResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.AtConfigResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.DnaInfo;
import com.example.hxjblinklibrary.blinkble.entity.reslut.ExpirationTimeResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.GetDeviceStateResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.HxBLEUnlockResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.LockInsideStateResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.LockKeyMessageResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.LockKeyResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.LockRecordDataResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.MotorSysParamResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.NfcCardReadNumResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.NfcCardReadResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.NfcCardSetResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.NfcFileDownLoadResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.NfcIssuerUrlResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.RfSignRegResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.SysParamResult;
import com.example.hxjblinklibrary.blinkble.profile.client.FunCallback;
import com.example.hxjblinklibrary.blinkble.profile.client.LinkCallBack;
import com.example.hxjblinklibrary.blinkble.profile.data.CommandData;
import com.example.hxjblinklibrary.blinkble.profile.data.FormattedData;
import com.example.hxjblinklibrary.blinkble.profile.data.HXData;
import com.example.hxjblinklibrary.blinkble.profile.data.HXMutableData;
import com.example.hxjblinklibrary.blinkble.profile.data.common.HxbleError;
import com.example.hxjblinklibrary.blinkble.scanner.HxjBluetoothDevice;
import com.example.hxjblinklibrary.blinkble.utils_2.HxLog;
import com.example.hxjblinklibrary.blinkble.utils_2.Utils;

import no.nordicsemi.android.ble.ConnectRequest;
import no.nordicsemi.android.ble.DisconnectRequest;
import no.nordicsemi.android.ble.callback.FailCallback;
import no.nordicsemi.android.ble.callback.InvalidRequestCallback;
import no.nordicsemi.android.ble.callback.SuccessCallback;
import no.nordicsemi.android.ble.observer.ConnectionObserver;
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

public class HxjBleClientImpl implements BleLockApi {

    /**
     * The one BLE manager for this client; every connect, disconnect, authentication and state
     * query goes through it, so this class works one lock link at a time.
     */
    public final BlinkyManager bleManager;
    public final Context appContext;
    /**
     * Receives connection lifecycle events and lock event reports; while it is null those are only
     * logged or dropped.
     */
    public LinkCallBack linkCallBack = null;
    /**
     * Single result slot for the current command. Each command call replaces it, and
     * notifyResponse and notifyFailure deliver only while it is set.
     */
    public FunCallback funCallback;
    /**
     * Code of the command most recently started through setCallbackAndCmd; onAuthResult compares
     * the lock's result code with it before clearing funCallback.
     */
    public int cmdCode;
    /**
     * Lock targeted by the current command. Connect, scan, failure filtering and the disconnect
     * observer all read it, so it must be set before connectToTarget or startScan, and the next
     * command replaces it.
     */
    public BlinkyAuthAction pendingAuthAction;
    /**
     * Payload written after authentication; null means the command is authentication alone. The
     * connect-failure and scan-timeout paths also read its byte at offset 6 to build their error
     * response.
     */
    public HXMutableData pendingData;
    /**
     * Latest connect request, kept so connectToTarget can cancel it when a different lock is
     * wanted.
     */
    public ConnectRequest connectRequest;
    /**
     * Latest disconnect request, from disConnectBle or connectToTarget.
     */
    public DisconnectRequest disconnectRequest;
    /**
     * True from startScan until stopScan; stopScan does nothing while it is false, and
     * ScanResultCallback acts on a match only while it is true.
     */
    public boolean scanning;
    /**
     * Runs the scan timeout; it is created in the constructor, so it posts to the Looper of the
     * thread that built this client.
     */
    public Handler handler;
    /**
     * Holds the protocolVersion value from addDevice until the connection completes and startAuth
     * is called.
     */
    public int pendingProtocolVersion;
    /**
     * Results and failures delivered since the last setCallbackAndCmd; onAuthResult requires it to
     * be above zero before it clears funCallback for a matching code.
     */
    public int responseCount = 0;

    public HxjBleClientImpl(Context context) {
        // The application context outlives any Activity passed in, so keeping it does not hold on
        // to that shorter-lived context.
        appContext = context.getApplicationContext();
        // new Handler() needs a Looper on the calling thread, so the client must be built on such
        // a thread, such as the main thread.
        handler = new Handler();
        bleManager = new BlinkyManager(appContext);
        setupConnectionObserver();
        // Data that the lock sends on its own arrives here: event reports go to linkCallBack, and
        // command results go to funCallback.
        bleManager.setListener(new BlinkyListener() {
            // Plain data notifications are ignored; command results arrive through onAuthResult
            // instead.
            @Override
            public void onDataReceived(BluetoothDevice device, FormattedData data) {
            }

            @Override
            public void onEventReport(BluetoothDevice device, FormattedData data) {
                // 回调锁的Mac
                String lockMac = device.getAddress().replace(":", "").toLowerCase();
                // From command version 12 on, the first 10 characters of the hex string are
                // dropped before reporting, so a 14-character string yields its last 4; earlier
                // versions pass the whole string. The MAC is given without colons and in lower
                // case.
                if (data.getCmdVersion() >= 12) {
                    if (linkCallBack != null) {
                        linkCallBack.onEventReport(data.getBaseHexData().substring(10), data.getCmdVersion(), lockMac);
                    }
                } else {
                    if (linkCallBack != null) {
                        linkCallBack.onEventReport(data.getBaseHexData(), data.getCmdVersion(), lockMac);
                    }
                }
            }

            @Override
            public void onAuthResult(BluetoothDevice device, Response response, int cmdCode) {
                // Without a registered callback the result is dropped and nothing is counted.
                if (funCallback != null) {
                    // The result is delivered before the clearing test, so a result that clears
                    // the slot still reaches the callback. The cmdCode parameter is the code
                    // reported with the result and shadows the field, hence
                    // HxjBleClientImpl.this.cmdCode below.
                    notifyResponse(response);
                    // 当前命令已返回结果时清除回调
                    if (cmdCode == -1 || (cmdCode == HxjBleClientImpl.this.cmdCode && responseCount > 0
                            && (cmdCode == 1 || cmdCode == 29 || cmdCode == 30 || cmdCode == 44 || cmdCode == 46 || cmdCode == 47 || cmdCode == 62
                            || cmdCode == 2 || cmdCode == 16 || cmdCode == 17 || cmdCode == 199 || cmdCode == 198 || cmdCode == 13
                            || cmdCode == 243 || cmdCode == 12 || cmdCode == 27 || cmdCode == 24 || cmdCode == 5 || cmdCode == 43
                            || cmdCode == 26))) {
                        // Code -1 always clears. Otherwise the result's code must equal the stored
                        // one and be listed: after openLock stores 1, a result with code 1 clears
                        // the slot; after addLockKey stores 23, a result with 23 is delivered but
                        // the slot stays, so later results keep reaching it until code -1, a new
                        // command or removeFunCallback.
                        funCallback = null;
                    }
                }
            }
        });
    }

    @Override
    public void setLinkCallBack(LinkCallBack linkCallBack) {
        if (bleManager == null) {
            HxLog.i("Error, BlinkyManager == null");
            return;
        }
        this.linkCallBack = linkCallBack;
    }

    @Override
    public void onlyConnectAuth(BlinkyAction blinkyAction, FunCallback funCallback) {
        // Unlike the command methods this does not call setCallbackAndCmd, so cmdCode and
        // responseCount keep the previous command's values. With null data, authenticateAndSend
        // reports success code 4083 once authentication completes.
        this.funCallback = funCallback;
        sendAction(blinkyAction, null);
    }

    @Override
    public void removeFunCallback() {
        // Only the result slot is cleared; a connect, scan or write already under way keeps
        // running, and its later results and failures are dropped.
        funCallback = null;
    }

    // 记录回调与命令码，并重置返回计数
    public final void setCallbackAndCmd(FunCallback callback, int cmdCode) {
        this.funCallback = callback;
        this.cmdCode = cmdCode;
        // Reset for each command so the clearing test in onAuthResult counts only results for this
        // command.
        this.responseCount = 0;
    }

    // 有回调时计数并返回结果
    public final void notifyResponse(Response response) {
        if (funCallback != null) {
            responseCount++;
            funCallback.onResponse(response);
        }
    }

    public final void notifyFailure(HxbleError error) {
        // Failures are counted like results, but nothing on this path clears funCallback.
        if (funCallback != null) {
            responseCount++;
            funCallback.onFailure(error);
        }
    }

    public final void setupConnectionObserver() {
        // Each event is logged and then forwarded unchanged to linkCallBack when one is set.
        bleManager.setConnectionObserver(new ConnectionObserver() {
            @Override
            public void onDeviceConnecting(@NonNull BluetoothDevice device) {
                HxLog.i("onDeviceConnecting, 正在连接蓝牙锁，MAC: " + device.getAddress());
                if (linkCallBack != null) {
                    linkCallBack.onDeviceConnecting(device);
                }
            }

            @Override
            public void onDeviceConnected(@NonNull BluetoothDevice device) {
                HxLog.i("onDeviceConnected, 连接蓝牙锁成功，MAC: " + device.getAddress());
                if (linkCallBack != null) {
                    linkCallBack.onDeviceConnected(device);
                }
            }

            @Override
            public void onDeviceFailedToConnect(@NonNull BluetoothDevice device, int reason) {
                HxLog.i("onDeviceFailedToConnect, 连接蓝牙锁失败，MAC: " + device.getAddress());
                if (linkCallBack != null) {
                    linkCallBack.onDeviceFailedToConnect(device);
                }
            }

            @Override
            public void onDeviceReady(@NonNull BluetoothDevice device) {
                HxLog.i("onDeviceReady, MAC: " + device.getAddress());
                if (linkCallBack != null) {
                    linkCallBack.onDeviceReady(device);
                }
            }

            @Override
            public void onDeviceDisconnecting(@NonNull BluetoothDevice device) {
                HxLog.i("onDeviceDisconnecting, 正在断开蓝牙连接，MAC: " + device.getAddress());
                if (linkCallBack != null) {
                    linkCallBack.onDeviceDisconnecting(device);
                }
            }

            @Override
            public void onDeviceDisconnected(@NonNull BluetoothDevice device, int reason) {
                HxLog.i("onDeviceDisconnected, 已断开蓝牙连接，MAC: " + device.getAddress() + ", reason = " + reason);
                // A disconnect while a command waits is reported as Response.error(-156, 65285,
                // mac) unless it belongs to a lock other than the pending target; with no pending
                // target it is always reported. For example, with aabbccddeeff pending, a
                // disconnect of 112233445566 is ignored.
                if (funCallback != null) {
                    String currentMac = getMacFromDevice(device);
                    if (!isOtherDeviceConnected(currentMac)) {
                        notifyResponse(Response.error(-156, 65285, currentMac));
                    }
                }
                if (linkCallBack != null) {
                    linkCallBack.onDeviceDisconnected(device);
                }
            }
        });
    }

    /**
     * This is true only while a target is pending and the MAC differs from it, ignoring case. A
     * target with a null MAC also counts as a different device. currentMac must not be null.
     */
    public final boolean isOtherDeviceConnected(String currentMac) {
        return pendingAuthAction != null && !currentMac.equalsIgnoreCase(pendingAuthAction.getMac());
    }

    public final String getMacFromDevice(BluetoothDevice device) {
        // Turns AA:BB:CC:DD:EE:FF into aabbccddeeff, the colon-free lower-case form passed to
        // callbacks here; a null device gives null.
        return device != null ? device.getAddress().replace(":", "").toLowerCase() : null;
    }

    public void authenticateAndSend() {
        HxLog.i("sendCmdData--->");
        // The builder lambda reads pendingData when it runs after authentication, not when this
        // method is called, so a command started in between changes what is sent.
        // pendingAuthAction must be set first, since it is passed to the manager.
        bleManager.startAuthWithBuilder(mac -> {
            HxLog.i("authSuccess--->");
            // When there is nothing to send, authentication alone is the result: success code 4083
            // is reported with the MAC, and returning null sends nothing.
            if (pendingData == null) {
                if (funCallback != null) {
                    notifyResponse(Response.success(4083, null, mac));
                }
                return null;
            }
            return pendingData;
        }, pendingAuthAction);
    }

    @Override
    public void addDevice(BlinkyAuthAction authAction, int protocolVersion, FunCallback funCallback) {
        // Code 198 is in onAuthResult's clear list, so the first result with that code ends this
        // call's callback.
        setCallbackAndCmd(funCallback, 198);
        BluetoothDevice bluetoothDevice;
        // Without a device object a MAC is required, and macToBluetoothDevice turns it into a
        // device the adapter can connect to.
        if (authAction.getHxjBluetoothDevice() == null && authAction.getMac() != null) {
            bluetoothDevice = macToBluetoothDevice(authAction.getMac());
            if (bluetoothDevice != null) {
                authAction.setHxjBluetoothDevice(new HxjBluetoothDevice(bluetoothDevice));
            }
        }
        // Both the wrapper and its inner device are needed, because connectBleDevice connects to
        // getDevice(). Unlike sendAction, this path skips the Bluetooth-enabled check and the
        // ready-link shortcut and always goes through connectToTarget.
        if (authAction.getHxjBluetoothDevice() != null && authAction.getHxjBluetoothDevice().getDevice() != null) {
            pendingAuthAction = authAction;
            // An earlier command's data must not name the result of a failed connect.
            pendingData = null;
            // protocolVersion is kept here until authCallback passes it to startAuth after the
            // connection completes.
            this.pendingProtocolVersion = protocolVersion;
            connectToTarget(authCallback);
        } else {
            // Reached when neither a device nor a resolvable MAC was given; it is reported as
            // error 4.
            HxLog.w("error, device is null");
            if (this.funCallback != null) {
                notifyFailure(new HxbleError(4, "Error, lock Mac is null", null));
            }
        }
    }

    /**
     * Used only by addDevice. It starts the plain authentication with the stored protocol version
     * instead of sending pendingData.
     */
    public final SuccessCallback authCallback = new SuccessCallback() {
        @Override
        public void onRequestCompleted(@NonNull BluetoothDevice device) {
            bleManager.startAuth(pendingAuthAction, pendingProtocolVersion);
        }
    };

    @Override
    public void disConnectBle(FunCallback funCallback) {
        // stopScan(false) ends any scan without reporting the scan-timeout error to the current
        // command.
        stopScan(false);
        HxLog.i("停止扫描，并尝试断开已有蓝牙连接");
        // When nothing is connected, a disconnect is still enqueued and its failure is only
        // logged; the caller gets success code 4082 with no MAC 200 ms later, whatever that
        // request does.
        if (!bleManager.isConnected()) {
            HxLog.i("当前没有已连接的蓝牙设备");
            bleManager.disconnect()
                    .fail(new FailCallback() {
                        @Override
                        public void onRequestFailed(@NonNull BluetoothDevice device, int status) {
                            HxLog.i("主动调用断开蓝牙连接失败, device = " + getMacFromDevice(device) + " status = " + status);
                        }
                    })
                    .enqueue();
            final FunCallback callback = funCallback;
            // 延迟返回断开结果
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onResponse(Response.success(4082, null, null));
                    }
                }
            }, 200);
        } else {
            // funCallback here is the parameter, not the field, so the disconnect result goes to
            // this caller and the command slot is left as it is.
            disconnectRequest = bleManager.disconnect()
                    .done(new SuccessCallback() {
                        @Override
                        public void onRequestCompleted(@NonNull BluetoothDevice device) {
                            String bleMac = getMacFromDevice(device);
                            HxLog.i("主动调用断开蓝牙连接完成, device = " + bleMac);
                            if (funCallback != null) {
                                funCallback.onResponse(Response.success(4082, null, bleMac));
                            }
                        }
                    })
                    .fail(new FailCallback() {
                        @Override
                        public void onRequestFailed(@NonNull BluetoothDevice device, int status) {
                            HxLog.i("主动调用断开蓝牙连接失败, device = " + getMacFromDevice(device) + " status = " + status);
                            if (funCallback != null) {
                                String bleMac = getMacFromDevice(device);
                                funCallback.onFailure(new HxbleError(status, null, bleMac));
                            }
                        }
                    });
            disconnectRequest.enqueue();
        }
    }

    @Override
    public void connectBle(BlinkyAction blinkyAction, FunCallback funCallback) {
        // Same as onlyConnectAuth: connect and authenticate with no payload.
        this.onlyConnectAuth(blinkyAction, funCallback);
    }

    @Override
    public boolean isConnect() {
        if (bleManager != null) {
            return bleManager.isConnected();
        }
        return false;
    }

    @Override
    public boolean isConnectedAndAuthenticated() {
        // A connected link counts only once the manager also reports authorization.
        return isConnect() && bleManager.isAuthorized();
    }

    @Override
    public String getCurrentConnectLockMac() {
        String currentMac = null;
        // Returns null when nothing is connected, without asking the manager for its device.
        if (bleManager.isConnected()) {
            BluetoothDevice device = bleManager.getBluetoothDevice();
            if (device != null) {
                currentMac = getMacFromDevice(device);
            }
        }
        return currentMac;
    }

    @Override
    public void delDevice(BlinkyAction blinkyAction, FunCallback funCallback) {
        // Code 199 clears the callback after its first matching result.
        setCallbackAndCmd(funCallback, 199);
        sendAction(blinkyAction, CommandData.dataDelDeviceReq(blinkyAction));
    }

    @Override
    public void abortCurrentCmd(BlinkyAction blinkyAction, FunCallback funCallback) {
        // Code 207 is not in the clear list, so this callback stays set for later results until it
        // is replaced.
        setCallbackAndCmd(funCallback, 207);
        sendAction(blinkyAction, CommandData.dataCmdAbort(blinkyAction));
    }

    @Override
    public void getDna(BlinkyAction blinkyAction, FunCallback<DnaInfo> funCallback) {
        // Code 12 clears the callback after the first matching result.
        setCallbackAndCmd(funCallback, 12);
        sendAction(blinkyAction, CommandData.dataGetDna(blinkyAction));
    }

    @Override
    public void getSysParam(BlinkyAction blinkyAction, FunCallback<SysParamResult> funCallback) {
        setCallbackAndCmd(funCallback, 13);
        // Only the protocol version goes into the payload; the action still picks the target lock.
        // Code 13 clears after its result.
        sendAction(blinkyAction, CommandData.dataGetSysParam(blinkyAction.getBleProtocolVer()));
    }

    @Override
    public void getMotorSysParam(BlinkyAction blinkyAction, FunCallback<MotorSysParamResult> funCallback) {
        setCallbackAndCmd(funCallback, 27);
        // The payload takes no input from the action, which only names the lock. Code 27 clears
        // after its result.
        sendAction(blinkyAction, CommandData.dataGetMotorSysParameter());
    }

    @Override
    public void setSysParam(SetSysParamAction setSysParamAction, FunCallback funCallback) {
        // 类型2为电机锁参数
        if (setSysParamAction.getCmdType() == 2) {
            // Type 2 uses code 28, which is not in the clear list, while the other types use 17,
            // which is; so only non-motor calls drop the callback after their result.
            setCallbackAndCmd(funCallback, 28);
            sendAction(setSysParamAction, CommandData.dataSetMotorSysParameter(setSysParamAction));
        } else {
            setCallbackAndCmd(funCallback, 17);
            sendAction(setSysParamAction, CommandData.dataSetSysParam(setSysParamAction));
        }
    }

    @Override
    public void pairSuccessInd(BlinkyAction blinkyAction, boolean isSuccess, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 243);
        // Besides the protocol version, isSuccess is the only value in the payload; code 243
        // clears after its result.
        sendAction(blinkyAction, CommandData.dataPairSuccessInd(blinkyAction.getBleProtocolVer(), isSuccess));
    }

    @Override
    public void openLock(OpenLockAction openLockAction, FunCallback<HxBLEUnlockResult> funCallback) {
        setCallbackAndCmd(funCallback, 1);
        // Code 1 clears the callback after the first unlock result.
        sendAction(openLockAction, CommandData.dataUnlockWithMac(openLockAction));
    }

    @Override
    public void closeLock(BlinkyAction closeLockAction, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 2);
        // Code 2 clears the callback after its result.
        sendAction(closeLockAction, CommandData.dataCloseLock(closeLockAction));
    }

    @Override
    public void openCard(OpenCardAction openCardAction, FunCallback<String> funCallback) {
        setCallbackAndCmd(funCallback, 29);
        // Codes 29 and 30, used by openCard and closeCard, both clear after their result.
        sendAction(openCardAction, CommandData.dataopenCard(openCardAction));
    }

    @Override
    public void closeCard(CloseCardAction openCardAction, FunCallback<String> funCallback) {
        setCallbackAndCmd(funCallback, 30);
        sendAction(openCardAction, CommandData.dataCloseCard(openCardAction));
    }

    @Override
    public void addLockKey(AddLockKeyAction addLockKeyAction, FunCallback<AddLockKeyResult> funCallback) {
        setCallbackAndCmd(funCallback, 23);
        // Code 23 is not listed, so the callback stays set for each later result of this command
        // until the next command replaces it.
        sendAction(addLockKeyAction, CommandData.dataAddLockKey(addLockKeyAction));
    }

    @Override
    public void delLockKey(DelLockKeyAction delLockKeyAction, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 24);
        // Code 24 clears after its result, as do 16, 5 and 26 in the three methods below.
        sendAction(delLockKeyAction, CommandData.dataDelLockKey(delLockKeyAction));
    }

    @Override
    public void enableLockKey(EnableLockKeyAction enableLockKeyAction, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 16);
        sendAction(enableLockKeyAction, CommandData.dataEnableLockKey(enableLockKeyAction));
    }

    @Override
    public void changeLockKeyPwd(ChangeKeyPwdAction changeKeyPwdAction, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 5);
        sendAction(changeKeyPwdAction, CommandData.dataChangeLockKeyPwd(changeKeyPwdAction));
    }

    @Override
    public void modifyLockKey(ModifyKeyAction modifyKeyAction, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 26);
        sendAction(modifyKeyAction, CommandData.dataModifyLockKey(modifyKeyAction));
    }

    @Override
    public void getRecordNum(BlinkyAction getRecordNumAction, FunCallback<Integer> funCallback) {
        setCallbackAndCmd(funCallback, 8);
        // Code 8 keeps the callback set after its result.
        sendAction(getRecordNumAction, CommandData.dataGetRecordNum(getRecordNumAction));
    }

    @Override
    public void syncLockRecord(SyncLockRecordAction synsLockRecordAction, FunCallback<LockRecordDataResult> funCallback) {
        setCallbackAndCmd(funCallback, 9);
        // Code 9 keeps the callback, so each later record result still reaches it.
        sendAction(synsLockRecordAction, CommandData.dataSyncLockRecord(synsLockRecordAction));
    }

    @Override
    public void syncLockKey(SyncLockKeyAction syncLockKeyAction, FunCallback<LockKeyResult> funCallback) {
        setCallbackAndCmd(funCallback, 25);
        // Code 25 keeps the callback, so each later key result still reaches it.
        sendAction(syncLockKeyAction, CommandData.dataSyncKeyList(syncLockKeyAction));
    }

    @Override
    public void syncLockTime(BlinkyAction synisLockTimeAction, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 7);
        // Code 7 keeps the callback set after its result.
        sendAction(synisLockTimeAction, CommandData.dataSyncLockTime(synisLockTimeAction));
    }

    @Override
    public void dataDelTempKey(BlinkyAction blinkyAction, String tempKey, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 244);
        // The payload is built from tempKey alone; the action only picks the lock. Code 244 keeps
        // the callback.
        sendAction(blinkyAction, CommandData.dataCmdDelTempKey(tempKey));
    }

    @Override
    public void dataSetZoneValue(SetZoneValueAction setZoneValueAction, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 38);
        sendAction(setZoneValueAction, CommandData.dataSetZoneValue(setZoneValueAction));
    }

    @Override
    public void rfModulePairing(BlinkyAction blinkyAction, String pwd, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 192);
        // The payload comes from pwd only, here and in rfModuleReg; codes 192 and 204 both keep
        // the callback.
        sendAction(blinkyAction, CommandData.dataRfModulePairing(pwd));
    }

    @Override
    public void rfModuleReg(BlinkyAction blinkyAction, String pwd, FunCallback<RfSignRegResult> funCallback) {
        setCallbackAndCmd(funCallback, 204);
        sendAction(blinkyAction, CommandData.dataRfModuleReg(pwd));
    }

    @Override
    public void turnOffAlarm(TurnOffAlramAction turnOffAlramAction, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 6);
        sendAction(turnOffAlramAction, CommandData.dataTurnOffAlarm(turnOffAlramAction));
    }

    @Override
    public void setATConfig(ATConfigAction atConfigAction, FunCallback<AtConfigResult> funCallback) {
        setCallbackAndCmd(funCallback, 202);
        sendAction(atConfigAction, CommandData.dataSetATConfig(atConfigAction));
    }

    @Override
    public void getKeyDetail(BlinkyAction getKeyDetailAction, FunCallback<LockKeyMessageResult> funCallback) {
        setCallbackAndCmd(funCallback, 40);
        // The payload takes nothing from the action. Code 40 keeps the callback.
        sendAction(getKeyDetailAction, CommandData.getLocalKeyDetail());
    }

    @Override
    public void setHeartbeat(HeartbeatAction heartbeatAction, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 41);
        sendAction(heartbeatAction, CommandData.dataSetHeartbeat(heartbeatAction));
    }

    @Override
    public void cabinetLockWorkMode(CabinetLockWorkModeAction cabinetLockWorkModeAction, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 42);
        sendAction(cabinetLockWorkModeAction, CommandData.dataCabinetLockWorkMode(cabinetLockWorkModeAction));
    }

    @Override
    public void liftGoNumber(LiftGoNumberAction liftGoNumberAction, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 44);
        // Code 44 clears after its result, as do 46 and 47 in the two methods below.
        sendAction(liftGoNumberAction, CommandData.dataLiftGoNumber(liftGoNumberAction));
    }

    @Override
    public void setExpirationTime(SetExpirationTimeAction setExpirationTimeAction, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 46);
        sendAction(setExpirationTimeAction, CommandData.dataSetExpirationTime(setExpirationTimeAction));
    }

    @Override
    public void getExpirationTime(BlinkyAction getExpirationTimeAction, FunCallback<ExpirationTimeResult> funCallback) {
        setCallbackAndCmd(funCallback, 47);
        sendAction(getExpirationTimeAction, CommandData.dataGetExpirationTime());
    }

    @Override
    public void nfcCardSet(NfcCardSetAction nfcCardSetAction, FunCallback<NfcCardSetResult> funCallback) {
        setCallbackAndCmd(funCallback, 48);
        // The codes 48 to 54 used by the NFC card and file methods here are all outside the clear
        // list, so their callbacks stay set.
        sendAction(nfcCardSetAction, CommandData.dataNfcCardSet(nfcCardSetAction));
    }

    @Override
    public void nfcCardReadNum(BlinkyAction getNfcCardReadNumAction, FunCallback<NfcCardReadNumResult> funCallback) {
        setCallbackAndCmd(funCallback, 49);
        sendAction(getNfcCardReadNumAction, CommandData.dataNfcCardReadNum());
    }

    @Override
    public void nfcCardWrite(NfcCardWriteAction getNfcCardWriteAction, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 50);
        sendAction(getNfcCardWriteAction, CommandData.dataNfcCardWrite(getNfcCardWriteAction));
    }

    @Override
    public void nfcCardRead(NfcCardReadAction nfcCardReadAction, FunCallback<NfcCardReadResult> funCallback) {
        setCallbackAndCmd(funCallback, 51);
        sendAction(nfcCardReadAction, CommandData.dataNfcCardRead(nfcCardReadAction));
    }

    @Override
    public void nfcIssuerUrl(NfcIssuerUrlAction nfcIssuerUrlAction, FunCallback<NfcIssuerUrlResult> funCallback) {
        setCallbackAndCmd(funCallback, 52);
        sendAction(nfcIssuerUrlAction, CommandData.dataCardIssuerFileUrl(nfcIssuerUrlAction));
    }

    @Override
    public void nfcFileDownLoad(NfcFileDownLoadAction nfcFileDownLoadAction, FunCallback<NfcFileDownLoadResult> funCallback) {
        setCallbackAndCmd(funCallback, 53);
        sendAction(nfcFileDownLoadAction, CommandData.dataCardIssuerDownloadFile(nfcFileDownLoadAction));
    }

    @Override
    public void nfcFileUpdate(NfcFileUpdateAction nfcFileUpdateAction, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 54);
        sendAction(nfcFileUpdateAction, CommandData.dataCardIssuerUpdateFile(nfcFileUpdateAction));
    }

    @Override
    public void bleTransferRf(BleTransferRfAction bleTransferRfAction, FunCallback<HXData> funCallback) {
        setCallbackAndCmd(funCallback, 210);
        // Code 210 keeps the callback set after its result.
        sendAction(bleTransferRfAction, CommandData.bleTransferRfMsg(bleTransferRfAction));
    }

    @Override
    public void bleInstallGWIp(BleInstallGwAction installGwAction, FunCallback<HXData> funCallback) {
        setCallbackAndCmd(funCallback, 55);
        sendAction(installGwAction, CommandData.dataBleInstallGWIp(installGwAction));
    }

    @Override
    public void bleCheckDeviceState(BleCheckDeviceStateAction bleCheckDeviceStateAction, FunCallback<GetDeviceStateResult> funCallback) {
        setCallbackAndCmd(funCallback, 59);
        sendAction(bleCheckDeviceStateAction, CommandData.dataCheckDeviceState(bleCheckDeviceStateAction));
    }

    @Override
    public void bleSetInsideLockEle(BleLockInsideAction bleLockInsideAction, FunCallback<LockInsideStateResult> funCallback) {
        setCallbackAndCmd(funCallback, 62);
        // Code 62 clears after its result.
        sendAction(bleLockInsideAction, CommandData.dataSetInsideLockEle(bleLockInsideAction));

    }

    @Override
    public void bleNfcCardFunction(BleNfcCardFunctionAction bleNfcCardFunctionAction, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 65);
        sendAction(bleNfcCardFunctionAction, CommandData.dataNfcCardFunction(bleNfcCardFunctionAction));
    }

    @Override
    public void bleSetBlacklistKey(BleSetBlacklistKeyAction bleSetBlacklistKeyAction, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 43);
        // Code 43 clears after its result.
        sendAction(bleSetBlacklistKeyAction, CommandData.dataSetBlacklistKey(bleSetBlacklistKeyAction));
    }

    @Override
    public void bleSetHotelLockSystemParam(BleSetHotelLockSystemAction bleSetHotelLockSystemAction, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 32);
        // Codes 32 and 34, used by the hotel lock parameter methods, both keep the callback.
        sendAction(bleSetHotelLockSystemAction, CommandData.dataSetHotelLockSystemParam(bleSetHotelLockSystemAction));
    }

    @Override
    public void bleGetHotelLockSystemParam(BlinkyAction bleReadHotelLockSystemAction, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 34);
        sendAction(bleReadHotelLockSystemAction, CommandData.dataReadHotelLockSystemParam(bleReadHotelLockSystemAction));
    }

    @Override
    public void scanWiFiList(BlinkyAction bleScanWiFiListAction, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 66);
        sendAction(bleScanWiFiListAction, CommandData.dataScanWiFi(bleScanWiFiListAction));
    }

    @Override
    public void addFaceKeyData(BLEAddBigDataKeyAction bleAddBigDataKeyAction, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 69);
        // Both face overloads use code 69 and keep the callback; this one builds the payload
        // without a validity-time parameter.
        sendAction(bleAddBigDataKeyAction, CommandData.dataAddFaceKey(bleAddBigDataKeyAction));
    }

    @Override
    public void addFaceKeyData(BLEAddBigDataKeyAction bleAddBigDataKeyAction, BLEKeyValidTimeParam bleKeyValidTimeParam, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 69);
        sendAction(bleAddBigDataKeyAction, CommandData.dataSupportSetTimeAddFaceKey(bleAddBigDataKeyAction, bleKeyValidTimeParam));
    }

    @Override
    public void addFingerprintKeyData(BLEAddBigDataKeyAction bleAddBigDataKeyAction, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 37);
        // Both fingerprint overloads use code 37 and keep the callback; they differ only in
        // whether a validity-time parameter goes into the payload.
        sendAction(bleAddBigDataKeyAction, CommandData.dataAddFingerprintKey(bleAddBigDataKeyAction));
    }

    @Override
    public void addFingerprintKeyData(BLEAddBigDataKeyAction bleAddBigDataKeyAction, BLEKeyValidTimeParam bleKeyValidTimeParam, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 37);
        sendAction(bleAddBigDataKeyAction, CommandData.dataSupportSetTimeAddFingerprintKey(bleAddBigDataKeyAction, bleKeyValidTimeParam));
    }

    @Override
    public void setFaceLockBodyDetectionSensitivity(SetFaceDetectionSensitivityAction setFaceDetectionSensitivityAction, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 70);
        // Code 70 keeps the callback, as do 73 and 74 in the two elevator methods below.
        sendAction(setFaceDetectionSensitivityAction, CommandData.dataSetFaceLockBodyDetectionSensitivity(setFaceDetectionSensitivityAction));
    }

    @Override
    public void setElevatorFloorMapping(SetElevatorFloorMappingAction setElevatorFloorMappingAction, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 73);
        sendAction(setElevatorFloorMappingAction, CommandData.dataSetElevatorFloorMapping(setElevatorFloorMappingAction));
    }

    @Override
    public void setElevatorCommonFloorCodeArr(SetElevatorCommonFloorAction setElevatorCommonFloorAction, FunCallback funCallback) {
        setCallbackAndCmd(funCallback, 74);
        sendAction(setElevatorCommonFloorAction, CommandData.dataSetElevatorCommonFloorCodeList(setElevatorCommonFloorAction));
    }

    /**
     * Shared by prepareConnection and ConnectAfterScanRunnable: once connected, authenticate and
     * send pendingData.
     */
    public final SuccessCallback connectSuccessCallback = new SuccessCallback() {
        @Override
        public void onRequestCompleted(@NonNull BluetoothDevice device) {
            authenticateAndSend();
        }
    };

    public final void prepareConnection(BlinkyAuthAction authAction) {
        String connectMac = authAction.getMac();
        // A live, ready link to the same MAC is reused, and authentication still runs again before
        // the payload is sent.
        if (isConnectedAndReady(authAction)) {
            HxLog.i("已连接，直接发送命令，lockMac = " + authAction.getMac());
            pendingAuthAction = authAction;
            // 需要进行认证
            authenticateAndSend();
        } else if (!Utils.isBleEnabled()) {
            // With Bluetooth off, error -100 is reported with the lock MAC and nothing is
            // attempted.
            notifyFailure(new HxbleError(-100, appContext.getString(R.string.ble_disable), connectMac));
        } else if (Utils.isLocationRequired(appContext) && !Utils.isLocationEnabled(appContext)) {
            // Where location must be on for scanning and is off, error 208 is reported with the
            // scan-timeout text before any connect or scan.
            notifyFailure(new HxbleError(208, appContext.getString(R.string.ble_scan_timeout), connectMac));
        } else {
            boolean deviceKnown = false;
            // 尝试获取缓存设备
            if (authAction.getHxjBluetoothDevice() != null) {
                // A device object already on the action is used as it is.
                deviceKnown = true;
            } else {
                // Otherwise one is built from the MAC; if that gives null, the lock is found by
                // scanning.
                BluetoothDevice bluetoothDevice = macToBluetoothDevice(connectMac);
                if (bluetoothDevice != null) {
                    authAction.setHxjBluetoothDevice(new HxjBluetoothDevice(bluetoothDevice));
                    deviceKnown = true;
                }
            }
            // Set before connectToTarget or startScan, because both read it.
            pendingAuthAction = authAction;
            if (deviceKnown) {
                connectToTarget(connectSuccessCallback);
            } else {
                // Scan results then connect through ConnectAfterScanRunnable, which also uses
                // connectSuccessCallback.
                startScan();
            }
        }
    }

    public final boolean isConnectedAndReady(BlinkyAuthAction authAction) {
        // All three must hold; a ready link to another lock falls through to connectToTarget,
        // which swaps the link.
        return bleManager.isConnected() && bleManager.isReady() && isTargetDeviceConnected(authAction);
    }

    public final boolean isTargetDeviceConnected(BlinkyAuthAction authAction) {
        String connectMac = authAction.getMac();
        // A null target MAC never matches. Only the MAC of the manager's current device is
        // compared, ignoring case; connection state is left to the callers.
        if (connectMac != null) {
            String lastDeviceMac = null;
            if (bleManager.getBluetoothDevice() != null) {
                lastDeviceMac = getMacFromDevice(bleManager.getBluetoothDevice());
            }
            HxLog.w("上次操作的设备：" + lastDeviceMac + "\n准备操作的设备：" + connectMac);
            return (lastDeviceMac != null && lastDeviceMac.equalsIgnoreCase(connectMac));
        }
        return false;
    }

    /**
     * connect的封装：处理已连接或待连接的蓝牙设备
     */
    public final void connectToTarget(SuccessCallback callback) {
        // Needs pendingAuthAction set with a device wrapper, since connectBleDevice connects to
        // that device. Four cases follow: target already connecting, another lock connected,
        // another lock connecting, or nothing in the way.
        HxLog.i("未连接蓝牙设备，准备连接, lockMac: " + pendingAuthAction.getMac());
        boolean shouldConnect = false;
        boolean isTargetConnected = isTargetDeviceConnected(pendingAuthAction);
        // 要连接的设备已经连接中，直接返回等待连接完成
        if (isTargetConnected && bleManager.getConnectionState() == BluetoothProfile.STATE_CONNECTING) {
            // The callback passed now is not used here; only the in-flight request's own done
            // callback runs when it connects.
            HxLog.i("连接蓝牙设备中，不需要重复连接, lockMac = " + pendingAuthAction.getMac() + "，请等待.............................");
            return;
        }
        // 连接的设备和待操作的设备不是同一个，断开其他连接
        if (!isTargetConnected) {
            HxLog.i("当前连接的设备与待操作的设备不一致");
            // Another lock is connected: disconnect it, then connect on both success and failure
            // so the new attempt goes ahead either way. The return keeps the shared connect below
            // from running twice.
            if (bleManager.isConnected()) {
                HxLog.i("准备断开已连接的蓝牙设备 lockMac = " + getMacFromDevice(bleManager.getBluetoothDevice()));
                disconnectRequest = bleManager.disconnect()
                        .done(new SuccessCallback() {
                            @Override
                            public void onRequestCompleted(@NonNull BluetoothDevice device) {
                                HxLog.i("断开蓝牙连接成功 lockMac = " + getMacFromDevice(device));
                                connectBleDevice(callback);
                            }
                        })
                        .fail(new FailCallback() {
                            @Override
                            public void onRequestFailed(@NonNull BluetoothDevice device, int status) {
                                HxLog.i("断开蓝牙连接失败 lockMac = " + getMacFromDevice(device) + ", status = " + status);
                                connectBleDevice(callback);
                            }
                        });
                disconnectRequest.enqueue();
                return;
                // 取消正连接中的蓝牙设备
            } else if (bleManager.getConnectionState() == BluetoothProfile.STATE_CONNECTING) {
                HxLog.i("取消正在连接的蓝牙设备 lockMac = " + getMacFromDevice(bleManager.getBluetoothDevice()));
                // The attempt to the other lock is cancelled before connecting; with no stored
                // request nothing is cancelled.
                if (connectRequest != null) {
                    connectRequest.cancelPendingConnection();
                }
                // 待机状态，直接连接
                shouldConnect = true;
            } else {
                HxLog.i("没有处于连接中或已连接的蓝牙设备");
                shouldConnect = true;
            }
        } else {
            // The manager's device is the target but is not connecting, so a new connect is
            // requested; this also happens when it is connected but not ready.
            HxLog.i("没有处于连接中或已连接的蓝牙设备");
            // 待机状态，直接连接
            shouldConnect = true;
        }
        // 执行连接操作
        if (shouldConnect) {
            connectBleDevice(callback);
        }
    }

    public final void connectBleDevice(SuccessCallback callback) {
        // pendingAuthAction and its device wrapper must be non-null here.
        HxLog.i("connect, lockMac: " + pendingAuthAction.getMac() + ".............................");
        // Tries for up to 15 s, retries twice with 10 ms between attempts, and connects directly
        // rather than waiting with autoConnect.
        connectRequest = bleManager.connect(pendingAuthAction.getHxjBluetoothDevice().getDevice())
                .timeout(15 * 1000)
                .retry(2, 10)
                .done(device -> {
                    HxLog.i("连接成功");
                    // 调用参数回调
                    if (callback != null) {
                        callback.onRequestCompleted(device);
                    }
                })
                .fail(new FailCallback() {
                    @Override
                    public void onRequestFailed(@NonNull BluetoothDevice device, int status) {
                        HxLog.i("连接失败，lockMac = " + getMacFromDevice(device) + "，status = " + status);
                        // Failures are reported only while a command is waiting, and only for the
                        // pending target.
                        if (funCallback != null) {
                            // 非当前目标设备的连接失败不处理
                            String currentMac = getMacFromDevice(device);
                            // A failure with no device MAC is still reported.
                            if (currentMac != null && isOtherDeviceConnected(currentMac)) {
                                return;
                            }
                            // 修改返回为特定错误
                            if (status == -5) {
                                // Status -5 is reported as a Response error with 65284, the same
                                // shape as the scan timeout in stopScan: the first code is the
                                // unsigned byte at offset 6 of pendingData, or 4083 when there is
                                // no payload. Other statuses become an HxbleError carrying the
                                // status.
                                if (pendingData != null) {
                                    notifyResponse(Response.error(pendingData.getIntValue(HXData.FORMAT_UINT8, 6), 65284, currentMac));
                                } else {
                                    notifyResponse(Response.error(4083, 65284, currentMac));
                                }
                            } else {
                                notifyFailure(new HxbleError(status, null, currentMac));
                            }
                        }
                    }
                })
                .invalid(new InvalidRequestCallback() {
                    @Override
                    public void onInvalidRequest() {
                        // An invalid request is reported as error -2 with the pending target's
                        // MAC.
                        if (funCallback != null) {
                            notifyFailure(new HxbleError(-2, "connect failed", pendingAuthAction.getMac()));
                        }
                    }
                })
                .useAutoConnect(false);
        connectRequest.enqueue();
    }

    public final BluetoothDevice macToBluetoothDevice(String mac) {
        // Turns a colon-free MAC into the adapter's form: a1b2c3d4e5f6 becomes A1B2C3D4E5F6, and
        // inserting from the right at 10, 8, 6, 4 and 2 gives A1:B2:C3:D4:E5:F6, since each insert
        // leaves the earlier positions unmoved.
        BluetoothDevice bluetoothDevice = null;
        if (mac != null) {
            BluetoothManager btManager = (BluetoothManager) appContext.getSystemService(Context.BLUETOOTH_SERVICE);
            if (btManager != null) {
                BluetoothAdapter btAdapter = btManager.getAdapter();
                StringBuilder stringBuilder = new StringBuilder(mac.toUpperCase());
                stringBuilder.insert(10, ":");
                stringBuilder.insert(8, ":");
                stringBuilder.insert(6, ":");
                stringBuilder.insert(4, ":");
                stringBuilder.insert(2, ":");
                // getRemoteDevice rejects a malformed address with IllegalArgumentException, so
                // mac must be exactly 12 hex digits; a string shorter than 10 characters already
                // fails at the first insert.
                bluetoothDevice = btAdapter.getRemoteDevice(stringBuilder.toString());
            }
        }
        return bluetoothDevice;
    }

    /**
     * One instance is used both to start and to stop, because the scanner stops a scan by the
     * callback it was started with.
     */
    public final ScanCallback scanCallback = new ScanResultCallback(this);

    public final void startScan() {
        HxLog.w("未获取到直连蓝牙设备, 准备扫描设备..............................................");
        // Any existing link is dropped first; the null callback means that this disconnect reports
        // nothing.
        disConnectBle(null);
        if (scanning) {
            // Already scanning: the timeout is moved to 10 s from now.
            handler.removeCallbacks(scanTimeoutRunnable);
            handler.postDelayed(scanTimeoutRunnable, 10 * 1000);
            HxLog.i("正在扫描设备，不需要重复调用扫描接口，重置扫描时间, lockMac: " + pendingAuthAction.getMac());
        }
        HxLog.i("扫描设备, lockMac: " + pendingAuthAction.getMac());
        BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        // No filters are given, so every advertiser is reported and ScanResultCallback matches by
        // MAC. Low-latency mode with a 1000 ms report delay delivers results in batches about once
        // a second through onBatchScanResults.
        scanner.startScan(null,
                new ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .setLegacy(false)
                        .setReportDelay(1000)
                        .setUseHardwareBatchingIfSupported(false)
                        .build(),
                scanCallback);
        // The scan ends after 10 s unless a match stops it earlier; scanning is set after the scan
        // has started.
        handler.postDelayed(scanTimeoutRunnable, 10 * 1000);
        scanning = true;
    }

    /**
     * Ends an unmatched scan and reports it to the waiting command.
     */
    public Runnable scanTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            stopScan(true);
        }
    };

    public final void stopScan(boolean needRetrueResult) {
        // There is nothing to stop when not scanning, so a late timeout or a second call does
        // nothing.
        if (!scanning) {
            return;
        }
        BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
        // Removing the timeout here keeps it from firing after a match has already stopped the
        // scan.
        handler.removeCallbacks(scanTimeoutRunnable);
        scanning = false;
        HxLog.i("停止扫描: needRetrueResult = [" + needRetrueResult + "]");
        // Only the timeout passes true, and pendingAuthAction must be set then. The response uses
        // the same codes as a connect failure with status -5.
        if (needRetrueResult && funCallback != null) {
            String currentMac = pendingAuthAction.getMac();
            if (pendingData != null) {
                notifyResponse(Response.error(pendingData.getIntValue(HXData.FORMAT_UINT8, 6), 65284, currentMac));
            } else {
                notifyResponse(Response.error(4083, 65284, currentMac));
            }
        }
    }

    public final void sendAction(BlinkyAction blinkyAction, HXMutableData sendData) {
        // Without an action there is no target, so error 4 is reported with a null MAC and no
        // connection is made.
        if (blinkyAction == null) {
            Log.e("HxjBleClientImpl", "Error, blinkAction == null");
            if (funCallback != null) {
                // 无动作时没有可用的锁Mac
                String lockMac = null;
                notifyFailure(new HxbleError(4, appContext.getString(R.string.lock_param_error), lockMac));
            }
        } else {
            if (Utils.isBleEnabled()) {
                // pendingData is stored before prepareConnection because the connect,
                // authentication and failure paths read it later.
                pendingData = sendData;
                prepareConnection(blinkyAction.getBaseAuthAction());
            } else if (funCallback != null) {
                // With Bluetooth off, error -100 is reported with the target MAC.
                String lockMac = blinkyAction.getBaseAuthAction().getMac();
                notifyFailure(new HxbleError(-100, appContext.getString(R.string.ble_disable), lockMac));
            }
        }
    }
}
