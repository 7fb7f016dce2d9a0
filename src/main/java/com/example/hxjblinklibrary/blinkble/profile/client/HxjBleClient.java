/*
 * Wraps a BleLockApi implementation, an HxjBleClientImpl built from an Android Context, and
 * forwards each interface call to it with the same arguments. Its only state is that one delegate
 * field. Most methods return nothing and deliver their outcome later through the FunCallback they
 * are given. isConnect, isConnectedAndAuthenticated and getCurrentConnectLockMac instead return
 * their answer directly. Construction fails for a null context, so every built instance has a
 * delegate to forward to.
 */
package com.example.hxjblinklibrary.blinkble.profile.client;

import android.content.Context;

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
import com.example.hxjblinklibrary.blinkble.profile.data.HXData;

import example.hxjblinklibrary.blinkapi.BleLockApi;
import example.hxjblinklibrary.blinkapi.HxjBleClientImpl;

public class HxjBleClient implements BleLockApi {

    /**
     * Sole delegate, assigned once in the constructor and never reassigned, so every call below
     * reaches the same HxjBleClientImpl instance. It is held as BleLockApi, so the forwarding
     * methods depend only on the interface.
     */
    private BleLockApi mClient;

    /**
     * Rejects a null context with a NullPointerException before any delegate exists. A client that
     * was built therefore always has a non-null mClient, and no forwarding method needs its own
     * null check.
     */
    public HxjBleClient(Context context) {
        if (context != null) {
            mClient = new HxjBleClientImpl(context);
        } else {
            throw new NullPointerException("Context null");
        }
    }

    @Override
    public void setLinkCallBack(LinkCallBack linkCallBack) {
        // LinkCallBack carries connection-state events such as connecting, ready and disconnected.
        // This wrapper keeps no copy of it, so the delegate alone holds the registration.
        mClient.setLinkCallBack(linkCallBack);
    }

    @Override
    public void onlyConnectAuth(BlinkyAction action, FunCallback callback) {
        // The callback is a raw FunCallback, so the payload type of the Response is not fixed by
        // this signature and callers must know what the delegate delivers.
        mClient.onlyConnectAuth(action, callback);
    }

    /**
     * 清除所有回调
     */
    @Override
    public void removeFunCallback() {
        // No callbacks are tracked in this class, so clearing happens entirely in the delegate.
        mClient.removeFunCallback();
    }

    /**
     * Delivers the same DnaInfo result type as getDna, so both paths give the caller a DnaInfo.
     */
    @Override
    public void addDevice(BlinkyAuthAction blinkyAuthAction, int protocolVersion, FunCallback<DnaInfo> callback) {
        // protocolVersion is passed through as a plain int. Its allowed values are not checked at
        // this layer.
        mClient.addDevice(blinkyAuthAction, protocolVersion, callback);
    }

    @Override
    public void delDevice(BlinkyAction blinkyAction, FunCallback callback) {
        mClient.delDevice(blinkyAction, callback);
    }

    @Override
    public void abortCurrentCmd(BlinkyAction blinkyAction, FunCallback callback) {
        // Takes an ordinary BlinkyAction plus its own callback. Which pending command it affects
        // is decided by the delegate, because no command state is kept here.
        mClient.abortCurrentCmd(blinkyAction, callback);
    }

    /**
     * 获取dna
     */
    @Override
    public void getDna(BlinkyAction blinkyAction, FunCallback<DnaInfo> callback) {
        mClient.getDna(blinkyAction, callback);
    }

    /**
     * 获取系统参数
     */
    @Override
    public void getSysParam(BlinkyAction blinkyAction, FunCallback<SysParamResult> callback) {
        mClient.getSysParam(blinkyAction, callback);
    }

    @Override
    public void getMotorSysParam(BlinkyAction blinkyAction, FunCallback<MotorSysParamResult> callback) {
        // Same request shape as getSysParam, but the callback is typed for MotorSysParamResult, so
        // the caller chooses the method by the result type it expects.
        mClient.getMotorSysParam(blinkyAction, callback);
    }

    /**
     * 设置系统参数
     */
    @Override
    public void setSysParam(SetSysParamAction setSysParamAction, FunCallback callback) {
        // Write counterpart of getSysParam: the values travel inside SetSysParamAction, and the
        // raw callback declares no typed payload for success.
        mClient.setSysParam(setSysParamAction, callback);
    }

    /**
     * 配对成功提示
     *
     * @param isConfirm 是否确认
     * @param callback  回调
     */
    @Override
    public void pairSuccessInd(BlinkyAction blinkyAction, boolean isConfirm, FunCallback callback) {
        // isConfirm is forwarded as a plain boolean; true and false both pass through unchanged,
        // with no default chosen here.
        mClient.pairSuccessInd(blinkyAction, isConfirm, callback);
    }

    /**
     * 开锁
     */
    @Override
    public void openLock(OpenLockAction action, FunCallback<HxBLEUnlockResult> callback) {
        // Opening uses OpenLockAction and reports a typed HxBLEUnlockResult, while closeLock below
        // takes only a BlinkyAction and a raw callback.
        mClient.openLock(action, callback);
    }

    @Override
    public void closeLock(BlinkyAction blinkyAction, FunCallback callback) {
        mClient.closeLock(blinkyAction, callback);
    }

    @Override
    public void openCard(OpenCardAction action, FunCallback<String> callback) {
        // openCard and closeCard both report a String payload rather than a result object, and its
        // content is whatever the delegate puts in the Response.
        mClient.openCard(action, callback);
    }

    @Override
    public void closeCard(CloseCardAction action, FunCallback<String> callback) {
        mClient.closeCard(action, callback);
    }

    /**
     * 添加密钥
     */
    @Override
    public void addLockKey(AddLockKeyAction addLockKeyAction, FunCallback<AddLockKeyResult> callback) {
        // Adding reports a typed AddLockKeyResult, whereas delLockKey, enableLockKey,
        // changeLockKeyPwd and modifyLockKey all use raw callbacks.
        mClient.addLockKey(addLockKeyAction, callback);
    }

    /**
     * 删除密钥
     */
    @Override
    public void delLockKey(DelLockKeyAction delLockKeyAction, FunCallback callback) {
        mClient.delLockKey(delLockKeyAction, callback);
    }

    /**
     * 密钥 禁用 启用
     */
    @Override
    public void enableLockKey(EnableLockKeyAction enableLockKeyAction, FunCallback callback) {
        mClient.enableLockKey(enableLockKeyAction, callback);
    }

    /**
     * 修改密码
     */
    @Override
    public void changeLockKeyPwd(ChangeKeyPwdAction changeKeyPwdAction, FunCallback callback) {
        mClient.changeLockKeyPwd(changeKeyPwdAction, callback);
    }

    @Override
    public void modifyLockKey(ModifyKeyAction modifyKeyAction, FunCallback callback) {
        // changeLockKeyPwd and modifyLockKey are separate entry points with separate action types,
        // and neither is routed through the other here.
        mClient.modifyLockKey(modifyKeyAction, callback);
    }

    /**
     * 查询记录条数以以获取同步详细记录
     */
    @Override
    public void getRecordNum(BlinkyAction blinkyAction, FunCallback<Integer> callback) {
        // The Integer count arrives asynchronously, so a caller that needs it before calling
        // syncLockRecord has to wait for onResponse first.
        mClient.getRecordNum(blinkyAction, callback);
    }

    /**
     * 同步详细记录条数以同步获取记录数据
     */
    @Override
    public void syncLockRecord(SyncLockRecordAction syncLockRecordAction, FunCallback<LockRecordDataResult> callback) {
        mClient.syncLockRecord(syncLockRecordAction, callback);
    }

    /**
     * 同步详细密钥条数，以同步获取密钥数据
     */
    @Override
    public void syncLockKey(SyncLockKeyAction syncLockKeyAction, FunCallback<LockKeyResult> callback) {
        // Key sync reports LockKeyResult, a different type from the LockKeyMessageResult that
        // getKeyDetail reports.
        mClient.syncLockKey(syncLockKeyAction, callback);
    }

    /**
     * 同步锁时间
     */
    @Override
    public void syncLockTime(BlinkyAction blinkyAction, FunCallback callback) {
        // Only the BlinkyAction is passed on, so the caller supplies no time value at this layer.
        mClient.syncLockTime(blinkyAction, callback);
    }

    /**
     * 数据删除临时密钥
     */
    @Override
    public void dataDelTempKey(BlinkyAction blinkyAction, String type, FunCallback callback) {
        // type is a free String forwarded without validation; null or any other value reaches the
        // delegate exactly as given.
        mClient.dataDelTempKey(blinkyAction, type, callback);
    }


    /**
     * 数据设置定防区值
     */
    @Override
    public void dataSetZoneValue(SetZoneValueAction setZoneValueAction, FunCallback callback) {
        mClient.dataSetZoneValue(setZoneValueAction, callback);
    }

    @Override
    public void rfModulePairing(BlinkyAction blinkyAction, String rfmac, FunCallback callback) {
        // rfmac is forwarded as given, with no format or length check at this layer.
        mClient.rfModulePairing(blinkyAction, rfmac, callback);
    }

    @Override
    public void rfModuleReg(BlinkyAction blinkyAction, String rfmac, FunCallback<RfSignRegResult> callback) {
        // Takes the same rfmac argument as rfModulePairing but reports a typed RfSignRegResult
        // instead of a raw payload.
        mClient.rfModuleReg(blinkyAction, rfmac, callback);
    }

    @Override
    public void turnOffAlarm(TurnOffAlramAction turnOffAlramAction, FunCallback callback) {
        mClient.turnOffAlarm(turnOffAlramAction, callback);
    }

    @Override
    public void setATConfig(ATConfigAction atConfigAction, FunCallback<AtConfigResult> callback) {
        // A configuration write that still reports a typed AtConfigResult, unlike most setters in
        // this class, which use raw callbacks.
        mClient.setATConfig(atConfigAction, callback);
    }

    /**
     * 获取密钥详细信息
     */
    @Override
    public void getKeyDetail(BlinkyAction action, FunCallback<LockKeyMessageResult> callback) {
        mClient.getKeyDetail(action, callback);
    }

    @Override
    public void setHeartbeat(HeartbeatAction heartbeatAction, FunCallback callback) {
        mClient.setHeartbeat(heartbeatAction, callback);
    }

    @Override
    public void cabinetLockWorkMode(CabinetLockWorkModeAction cabinetLockWorkModeAction, FunCallback callback) {
        mClient.cabinetLockWorkMode(cabinetLockWorkModeAction, callback);
    }

    @Override
    public void liftGoNumber(LiftGoNumberAction liftGoNumberAction, FunCallback callback) {
        mClient.liftGoNumber(liftGoNumberAction, callback);
    }

    @Override
    public void setExpirationTime(SetExpirationTimeAction setExpirationTimeAction, FunCallback callback) {
        // The setter's raw callback declares no typed data, while getExpirationTime below reports
        // ExpirationTimeResult.
        mClient.setExpirationTime(setExpirationTimeAction, callback);
    }

    @Override
    public void getExpirationTime(BlinkyAction blinkyAction, FunCallback<ExpirationTimeResult> callback) {
        mClient.getExpirationTime(blinkyAction, callback);
    }

    @Override
    public void nfcCardSet(NfcCardSetAction action, FunCallback<NfcCardSetResult> callback) {
        mClient.nfcCardSet(action, callback);
    }

    @Override
    public void nfcCardReadNum(BlinkyAction action, FunCallback<NfcCardReadNumResult> callback) {
        // Takes only a BlinkyAction and reports NfcCardReadNumResult, whereas nfcCardRead below
        // needs an NfcCardReadAction.
        mClient.nfcCardReadNum(action, callback);
    }

    @Override
    public void nfcCardWrite(NfcCardWriteAction action, FunCallback callback) {
        mClient.nfcCardWrite(action, callback);
    }

    @Override
    public void nfcCardRead(NfcCardReadAction action, FunCallback<NfcCardReadResult> callback) {
        mClient.nfcCardRead(action, callback);
    }

    @Override
    public void nfcIssuerUrl(NfcIssuerUrlAction action, FunCallback<NfcIssuerUrlResult> callback) {
        mClient.nfcIssuerUrl(action, callback);
    }

    @Override
    public void nfcFileDownLoad(NfcFileDownLoadAction action, FunCallback<NfcFileDownLoadResult> callback) {
        // Download reports NfcFileDownLoadResult, while nfcFileUpdate below takes
        // NfcFileUpdateAction and reports through a raw callback.
        mClient.nfcFileDownLoad(action, callback);
    }

    @Override
    public void nfcFileUpdate(NfcFileUpdateAction action, FunCallback callback) {
        mClient.nfcFileUpdate(action, callback);
    }

    @Override
    public void bleTransferRf(BleTransferRfAction action, FunCallback<HXData> callback) {
        // The reply arrives as undecoded HXData, the same type that RfSearchRssiParser.parse and
        // RfSearchSdidParser.parse take as input, so any field decoding happens after the callback
        // fires.
        mClient.bleTransferRf(action, callback);
    }

    @Override
    public void bleInstallGWIp(BleInstallGwAction action, FunCallback<HXData> callback) {
        // Like bleTransferRf, this reports a bare HXData rather than a parsed result object.
        mClient.bleInstallGWIp(action, callback);
    }

    @Override
    public void bleCheckDeviceState(BleCheckDeviceStateAction action, FunCallback<GetDeviceStateResult> callback) {
        mClient.bleCheckDeviceState(action, callback);
    }

    @Override
    public void bleSetInsideLockEle(BleLockInsideAction action, FunCallback<LockInsideStateResult> callback) {
        // Setting the inside-lock state still reports a typed LockInsideStateResult.
        mClient.bleSetInsideLockEle(action, callback);
    }

    @Override
    public void bleNfcCardFunction(BleNfcCardFunctionAction action, FunCallback callback) {
        mClient.bleNfcCardFunction(action, callback);
    }

    @Override
    public void bleSetBlacklistKey(BleSetBlacklistKeyAction action, FunCallback callback) {
        mClient.bleSetBlacklistKey(action, callback);
    }

    @Override
    public void bleSetHotelLockSystemParam(BleSetHotelLockSystemAction action, FunCallback callback) {
        mClient.bleSetHotelLockSystemParam(action, callback);
    }

    @Override
    public void bleGetHotelLockSystemParam(BlinkyAction action, FunCallback callback) {
        // Although this reads parameters, its callback is raw, so the payload type is not declared
        // here, unlike the typed getters such as getExpirationTime.
        mClient.bleGetHotelLockSystemParam(action, callback);
    }

    @Override
    public void scanWiFiList(BlinkyAction action, FunCallback callback) {
        // The raw callback declares no element type for the scanned list.
        mClient.scanWiFiList(action, callback);
    }

    /**
     * 面部密钥
     */
    @Override
    public void addFaceKeyData(BLEAddBigDataKeyAction action, FunCallback callback) {
        // Face keys and fingerprint keys each have two overloads. The three-argument forms add a
        // BLEKeyValidTimeParam, and Java picks the overload at compile time from the argument
        // list.
        mClient.addFaceKeyData(action, callback);
    }

    /**
     * 面部密钥 附加属性
     */
    @Override
    public void addFaceKeyData(BLEAddBigDataKeyAction action, BLEKeyValidTimeParam validParam, FunCallback callback) {
        // validParam is forwarded as given, and a null here is not checked and still selects this
        // overload.
        mClient.addFaceKeyData(action, validParam, callback);
    }

    /**
     * 指纹密钥
     */
    @Override
    public void addFingerprintKeyData(BLEAddBigDataKeyAction action, FunCallback callback) {
        mClient.addFingerprintKeyData(action, callback);
    }

    /**
     * 指纹密钥 附加属性
     */
    @Override
    public void addFingerprintKeyData(BLEAddBigDataKeyAction action, BLEKeyValidTimeParam validParam, FunCallback callback) {
        mClient.addFingerprintKeyData(action, validParam, callback);
    }

    @Override
    public void setFaceLockBodyDetectionSensitivity(SetFaceDetectionSensitivityAction action, FunCallback callback) {
        mClient.setFaceLockBodyDetectionSensitivity(action, callback);
    }

    @Override
    public void setElevatorFloorMapping(SetElevatorFloorMappingAction action, FunCallback callback) {
        // Floor mapping and common floor codes are sent through two separate calls with separate
        // action types, and nothing in this class orders one before the other.
        mClient.setElevatorFloorMapping(action, callback);
    }

    @Override
    public void setElevatorCommonFloorCodeArr(SetElevatorCommonFloorAction action, FunCallback callback) {
        mClient.setElevatorCommonFloorCodeArr(action, callback);
    }

    @Override
    public void disConnectBle(FunCallback callback) {
        // Takes no BlinkyAction, so the caller does not name which lock to drop.
        mClient.disConnectBle(callback);
    }


    @Override
    public void connectBle(BlinkyAction action, FunCallback callback) {
        // Like onlyConnectAuth, this takes a BlinkyAction and a raw callback, and both are passed
        // through untouched.
        mClient.connectBle(action, callback);
    }

    @Override
    public boolean isConnect() {
        // Answered synchronously on each call, with nothing cached here, so the result reflects
        // the delegate at the moment of asking.
        return mClient.isConnect();
    }

    /**
     * 判断是否已连接 和 是否认证过
     */
    @Override
    public boolean isConnectedAndAuthenticated() {
        // Also synchronous and uncached; each call asks the delegate again.
        return mClient.isConnectedAndAuthenticated();
    }

    @Override
    public String getCurrentConnectLockMac() {
        // Returns the delegate's string unchanged, with no formatting or null handling applied
        // here.
        return mClient.getCurrentConnectLockMac();
    }

}
