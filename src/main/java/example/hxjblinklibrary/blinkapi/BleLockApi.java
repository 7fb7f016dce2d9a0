/*
 * Declares the operations a client uses to drive a Bluetooth lock: link setup and teardown, device
 * pairing, lock and key commands, record and key synchronisation, NFC card handling and other
 * device settings. Each command returns void and reports through a FunCallback. Where the callback
 * has a type argument, that argument names the result object; a raw FunCallback leaves the
 * delivered type unchecked by the compiler. Most commands take an action object first, sometimes
 * with a string or flag beside it. Only the last three methods answer directly, giving connection
 * state and a String for the current lock.
 */
package example.hxjblinklibrary.blinkapi;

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
import com.example.hxjblinklibrary.blinkble.profile.data.HXData;

public interface BleLockApi {

    /**
     * Takes a LinkCallBack, a type distinct from the FunCallback each command takes. It is set
     * once here rather than passed with any one command call.
     */
    void setLinkCallBack(LinkCallBack linkCallBack);

    /**
     * onlyConnectAuth has the same parameter list as connectBle, a BlinkyAction and a raw
     * FunCallback, so a caller chooses between them by method name and not by argument.
     */
    void onlyConnectAuth(final BlinkyAction blinkyAction, FunCallback callback);

    /**
     * Takes no argument and returns nothing, so a caller can neither name which callback to drop
     * nor learn whether one was held.
     */
    void removeFunCallback();

    /**
     * This is the only method taking a BlinkyAuthAction. The protocol version that picks the
     * add-device frame travels beside the action, not inside it. Its result is a DnaInfo, the same type getDna delivers.
     */
    void addDevice(final BlinkyAuthAction action, int protocolVersion, FunCallback<DnaInfo> callback);

    /**
     * delDevice needs only a plain BlinkyAction, unlike addDevice, which requires a
     * BlinkyAuthAction and a protocol version; its raw callback gives no typed result.
     */
    void delDevice(final BlinkyAction action, FunCallback callback);

    /**
     * Cancelling is issued in the same action-and-callback shape as any other command.
     */
    void abortCurrentCmd(final BlinkyAction action, FunCallback callback);

    void getDna(final BlinkyAction action, FunCallback<DnaInfo> callback);

    /**
     * getSysParam and getMotorSysParam deliver different result types, so a handler written for
     * one does not fit the other.
     */
    void getSysParam(final BlinkyAction action, FunCallback<SysParamResult> callback);

    void getMotorSysParam(final BlinkyAction action, FunCallback<MotorSysParamResult> callback);

    /**
     * The setter reports through a raw callback, so unlike getSysParam the compiler fixes no
     * result type for it.
     */
    void setSysParam(final SetSysParamAction action, FunCallback callback);

    /**
     * The onLine flag travels beside the action rather than inside it, so the same action object
     * can be sent with either value.
     */
    void pairSuccessInd(final BlinkyAction action, boolean onLine, FunCallback callback);

    /**
     * openLock yields HxBLEUnlockResult, while closeLock takes only a plain BlinkyAction and a raw
     * callback.
     */
    void openLock(final OpenLockAction action, FunCallback<HxBLEUnlockResult> callback);

    void closeLock(final BlinkyAction action, FunCallback callback);

    /**
     * openCard and closeCard both report a String; closeCard's parameter not being final changes
     * nothing for callers.
     */
    void openCard(final OpenCardAction action, FunCallback<String> callback);

    void closeCard(CloseCardAction action, FunCallback<String> callback);

    /**
     * Among addLockKey and the four key-editing methods after it, only this one types its result.
     */
    void addLockKey(final AddLockKeyAction action, FunCallback<AddLockKeyResult> callback);

    void delLockKey(final DelLockKeyAction action, FunCallback callback);

    void enableLockKey(final EnableLockKeyAction action, FunCallback callback);

    void changeLockKeyPwd(final ChangeKeyPwdAction action, FunCallback callback);

    void modifyLockKey(final ModifyKeyAction action, FunCallback callback);

    /**
     * getRecordNum reports a bare Integer, while syncLockRecord delivers a LockRecordDataResult.
     */
    void getRecordNum(final BlinkyAction action, FunCallback<Integer> callback);

    void syncLockRecord(final SyncLockRecordAction action, FunCallback<LockRecordDataResult> callback);

    /**
     * syncLockKey delivers LockKeyResult, a different type from the LockKeyMessageResult that
     * getKeyDetail gives.
     */
    void syncLockKey(final SyncLockKeyAction action, FunCallback<LockKeyResult> callback);

    void syncLockTime(final BlinkyAction action, FunCallback callback);

    /**
     * The date-time arrives as a String beside the action; the signature fixes no format for it.
     */
    void dataDelTempKey(final BlinkyAction action, String dateTime, FunCallback callback);

    void dataSetZoneValue(final SetZoneValueAction action, FunCallback callback);

    /**
     * Both RF module calls pass their extra value as a String beside the action; only rfModuleReg
     * has a typed result.
     */
    void rfModulePairing(final BlinkyAction action, String pairLimit, FunCallback callback);

    void rfModuleReg(final BlinkyAction action, String regSign, FunCallback<RfSignRegResult> callback);

    /**
     * turnOffAlarm and setATConfig share the AtConfigResult type, so one handler type can serve
     * both.
     */
    void turnOffAlarm(TurnOffAlramAction turnAction, FunCallback<AtConfigResult> callback);

    void setATConfig(ATConfigAction action, FunCallback<AtConfigResult> callback);

    void getKeyDetail(final BlinkyAction action, FunCallback<LockKeyMessageResult> callback);

    void setHeartbeat(HeartbeatAction action, FunCallback callback);

    void cabinetLockWorkMode(CabinetLockWorkModeAction action, FunCallback callback);

    void liftGoNumber(final LiftGoNumberAction action, FunCallback callback);

    /**
     * setExpirationTime reports through a raw callback; reading the value back goes through
     * getExpirationTime, typed ExpirationTimeResult.
     */
    void setExpirationTime(SetExpirationTimeAction action, FunCallback callback);

    void getExpirationTime(final BlinkyAction action, FunCallback<ExpirationTimeResult> callback);

    /**
     * Of the nfc-prefixed calls, only nfcCardWrite and nfcFileUpdate use raw callbacks; each of
     * the others has its own result type.
     */
    void nfcCardSet(final NfcCardSetAction action, FunCallback<NfcCardSetResult> callback);

    void nfcCardReadNum(final BlinkyAction action, FunCallback<NfcCardReadNumResult> callback);

    void nfcCardWrite(final NfcCardWriteAction action, FunCallback callback);

    void nfcCardRead(final NfcCardReadAction action, FunCallback<NfcCardReadResult> callback);

    void nfcIssuerUrl(final NfcIssuerUrlAction action, FunCallback<NfcIssuerUrlResult> callback);

    void nfcFileDownLoad(final NfcFileDownLoadAction action, FunCallback<NfcFileDownLoadResult> callback);

    void nfcFileUpdate(final NfcFileUpdateAction action, FunCallback callback);

    /**
     * bleTransferRf and bleInstallGWIp deliver HXData, the byte wrapper BleFrameDispatcher uses
     * for frames, rather than a parsed result class.
     */
    void bleTransferRf(final BleTransferRfAction action, FunCallback<HXData> callback);

    void bleInstallGWIp(final BleInstallGwAction action, FunCallback<HXData> callback);

    void bleCheckDeviceState(final BleCheckDeviceStateAction action, FunCallback<GetDeviceStateResult> callback);

    void bleSetInsideLockEle(final BleLockInsideAction action, FunCallback<LockInsideStateResult> callback);

    void bleNfcCardFunction(final BleNfcCardFunctionAction action, FunCallback callback);

    void bleSetBlacklistKey(final BleSetBlacklistKeyAction action, FunCallback callback);

    void bleSetHotelLockSystemParam(final BleSetHotelLockSystemAction action, FunCallback callback);

    /**
     * The hotel getter uses a raw callback, so unlike the device-state and inside-lock calls above
     * it has no compile-time result type.
     */
    void bleGetHotelLockSystemParam(final BlinkyAction action, FunCallback callback);

    void scanWiFiList(final BlinkyAction action, FunCallback callback);

    /**
     * Each big-data key add has an overload without BLEKeyValidTimeParam; the interface does not
     * say what validity applies in that form.
     */
    void addFaceKeyData(BLEAddBigDataKeyAction addFaceDataAction, FunCallback callback);

    void addFaceKeyData(final BLEAddBigDataKeyAction addFaceDataAction, final BLEKeyValidTimeParam stParam, FunCallback callback);

    void addFingerprintKeyData(BLEAddBigDataKeyAction addFingerDataAction, FunCallback callback);

    void addFingerprintKeyData(final BLEAddBigDataKeyAction addFingerDataAction, BLEKeyValidTimeParam stParam, final FunCallback callback);

    void setFaceLockBodyDetectionSensitivity(final SetFaceDetectionSensitivityAction action, FunCallback callback);

    void setElevatorFloorMapping(final SetElevatorFloorMappingAction action, FunCallback callback);

    void setElevatorCommonFloorCodeArr(final SetElevatorCommonFloorAction action, FunCallback callback);

    /**
     * disConnectBle is the only command with no action argument, so it cannot name which lock to
     * drop.
     */
    void disConnectBle(FunCallback mCallback);

    void connectBle(BlinkyAction blinkyAction, FunCallback callback);

    /**
     * isConnect and isConnectedAndAuthenticated are separate checks, so by this interface a true
     * from one does not imply a true from the other.
     */
    boolean isConnect();

    boolean isConnectedAndAuthenticated();

    String getCurrentConnectLockMac();
}
