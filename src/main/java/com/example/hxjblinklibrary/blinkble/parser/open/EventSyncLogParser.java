/*
 * Turns a stored lock log (LockLogV2) into decoded results, using the same two steps in every
 * parse method. The log's parsing content is converted from hex text into HXData, and that data is
 * passed with the record type and timestamp to LockLogDecoder.decode. parase returns the whole
 * LockRecordResult. Each paraseXxx method instead casts the result's body to one of the nested
 * holder classes declared below, so the caller must pick the method that matches the log's record
 * type. The holders are plain int fields with getters, and none of them checks its values. No
 * method keeps state, so the static methods can be called in any order.
 */
package com.example.hxjblinklibrary.blinkble.parser.open;

import com.example.hxjblinklibrary.blinkble.entity.reslut.LockLogV2;
import com.example.hxjblinklibrary.blinkble.entity.reslut.LockRecordResult;
import com.example.hxjblinklibrary.blinkble.profile.data.HXData;

import om.example.hxjblinklibrary.a.LockLogDecoder;

/**
 * 事件同步日志解析器
 */

public class EventSyncLogParser {

    public EventSyncLogParser() {
    }

    @Deprecated
    public static void parseNull (){
    }

    /**
     * Decodes one stored log record. The hex text in the parsing content becomes HXData, and it is
     * passed to LockLogDecoder.decode with the record type and timestamp. The result comes back
     * as is, with no check of its body.
     */
    public static LockRecordResult parase(LockLogV2 lockLog){
        HXData hxData = HXData.fromHexString(lockLog.getParsingContent());
        return LockLogDecoder.decode(lockLog.getRecordType(),hxData,lockLog.getTimestamp());
    }

    /**
     * Keeps only the body of the decoded result, cast to UnLock, and does not return the
     * LockRecordResult wrapper. If the record type decodes to another body class, the cast throws
     * ClassCastException. If the body is null, null is returned.
     */
    public static UnLock paraseUnlock(LockLogV2 lockLog){
        HXData hxData = HXData.fromHexString(lockLog.getParsingContent());
        LockRecordResult lockRecordResult = LockLogDecoder.decode(lockLog.getRecordType(),hxData,lockLog.getTimestamp());

        return (UnLock) lockRecordResult.body();
    }
    /**
     * Follows the same steps as paraseUnlock, but casts the body to CloseLock. A log of any other
     * record type fails the cast with ClassCastException instead of returning null.
     */
    public static CloseLock paraseCloseLock(LockLogV2 lockLog){
        HXData hxData = HXData.fromHexString(lockLog.getParsingContent());
        LockRecordResult lockRecordResult = LockLogDecoder.decode(lockLog.getRecordType(),hxData,lockLog.getTimestamp());

        return (CloseLock) lockRecordResult.body();
    }
    /**
     * Decodes the log and returns the body as AddKey. The record type stored in the log decides
     * which body class decode builds, so calling this on a non-add record throws
     * ClassCastException.
     */
    public static AddKey paraseAddKey(LockLogV2 lockLog){
        HXData hxData = HXData.fromHexString(lockLog.getParsingContent());
        LockRecordResult lockRecordResult = LockLogDecoder.decode(lockLog.getRecordType(),hxData,lockLog.getTimestamp());

        return (AddKey) lockRecordResult.body();
    }
    /**
     * Decodes the log and casts the body to DelKey. This method and paraseDelKeyBatch use separate
     * holder classes, so the caller must know from the record type which of the two applies.
     */
    public static DelKey paraseDelKey(LockLogV2 lockLog){
        HXData hxData = HXData.fromHexString(lockLog.getParsingContent());
        LockRecordResult lockRecordResult = LockLogDecoder.decode(lockLog.getRecordType(),hxData,lockLog.getTimestamp());

        return (DelKey) lockRecordResult.body();
    }

    /**
     * Returns the body as DelKeyBatch. The hex parsing and the decode call are the same as in
     * every other method here; only the target class of the cast differs.
     */
    public static DelKeyBatch paraseDelKeyBatch(LockLogV2 lockLog){
        HXData hxData = HXData.fromHexString(lockLog.getParsingContent());
        LockRecordResult lockRecordResult = LockLogDecoder.decode(lockLog.getRecordType(),hxData,lockLog.getTimestamp());

        return (DelKeyBatch) lockRecordResult.body();
    }
    /**
     * Returns the body as ModifyKey. As with the other typed methods, a body of another class
     * throws ClassCastException, and a null body returns null.
     */
    public static ModifyKey paraseModifyKey(LockLogV2 lockLog){
        HXData hxData = HXData.fromHexString(lockLog.getParsingContent());
        LockRecordResult lockRecordResult = LockLogDecoder.decode(lockLog.getRecordType(),hxData,lockLog.getTimestamp());

        return (ModifyKey) lockRecordResult.body();
    }
    /**
     * Returns the body as SetSysParam. That class has no constructor with arguments, so whatever
     * fills it has to set its fields one by one.
     */
    public static SetSysParam paraseSetSysParam(LockLogV2 lockLog){
        HXData hxData = HXData.fromHexString(lockLog.getParsingContent());
        LockRecordResult lockRecordResult = LockLogDecoder.decode(lockLog.getRecordType(),hxData,lockLog.getTimestamp());

        return (SetSysParam) lockRecordResult.body();
    }
    /**
     * Returns the body as KeyEnable. As with SetSysParam, its fields are filled through setters or
     * direct assignment rather than a constructor.
     */
    public static KeyEnable paraseKeyEnable(LockLogV2 lockLog){
        HXData hxData = HXData.fromHexString(lockLog.getParsingContent());
        LockRecordResult lockRecordResult = LockLogDecoder.decode(lockLog.getRecordType(),hxData,lockLog.getTimestamp());

        return (KeyEnable) lockRecordResult.body();
    }

    /**
     * Returns the body as VerifyPassword. The pass result stays an int, so the caller compares it
     * to a number rather than testing it as a boolean.
     */
    public static VerifyPassword paraseVerifyPassword(LockLogV2 lockLog){
        HXData hxData = HXData.fromHexString(lockLog.getParsingContent());
        LockRecordResult lockRecordResult = LockLogDecoder.decode(lockLog.getRecordType(),hxData,lockLog.getTimestamp());

        return (VerifyPassword) lockRecordResult.body();
    }
    /**
     * Returns the body as Alarm. All three of its values come back together, and the caller
     * decides which of them to read.
     */
    public static Alarm paraseAlarm(LockLogV2 lockLog){
        HXData hxData = HXData.fromHexString(lockLog.getParsingContent());
        LockRecordResult lockRecordResult = LockLogDecoder.decode(lockLog.getRecordType(),hxData,lockLog.getTimestamp());

        return (Alarm) lockRecordResult.body();
    }
    /**
     * Returns the body as ArmDisarm. Like every method here, it re-parses the hex text on each
     * call, so two calls on one log return two separate objects.
     */
    public static ArmDisarm paraseArmDisarm(LockLogV2 lockLog){
        HXData hxData = HXData.fromHexString(lockLog.getParsingContent());
        LockRecordResult lockRecordResult = LockLogDecoder.decode(lockLog.getRecordType(),hxData,lockLog.getTimestamp());

        return (ArmDisarm) lockRecordResult.body();
    }
    /**
     * Returns the body as AntiLock. This is the last of the typed methods, and each method maps to
     * exactly one nested class below.
     */
    public static AntiLock paraseAntiLock(LockLogV2 lockLog){
        HXData hxData = HXData.fromHexString(lockLog.getParsingContent());
        LockRecordResult lockRecordResult = LockLogDecoder.decode(lockLog.getRecordType(),hxData,lockLog.getTimestamp());

        return (AntiLock) lockRecordResult.body();
    }

    /**
     * Holds the operating key group ID and the anti-lock value, both set by the constructor. The
     * fields are public, so other code can still overwrite them after construction.
     */
    public static class AntiLock{
        public int operKeyGroupId;
        public int antiLock;


        public AntiLock(int operKeyGroupId, int antiLock) {
            this.operKeyGroupId = operKeyGroupId;
            this.antiLock = antiLock;
        }

        public int getOperKeyGroupId() {
            return operKeyGroupId;
        }

        public int getAntiLock() {
            return antiLock;
        }
    }
    /**
     * Holds two values set by the constructor: the operating key group ID and the flag stored in
     * arm. The getters only read the public fields.
     */
    public static class ArmDisarm{
        public int operKeyGroupId;  //操作密钥组权限 ID
        public int arm;//	标志位

        public ArmDisarm(int operKeyGroupId, int arm) {
            this.operKeyGroupId = operKeyGroupId;
            this.arm = arm;
        }

        public int getOperKeyGroupId() {
            return operKeyGroupId;
        }

        public int getArm() {
            return arm;
        }
    }

    /**
     * Takes all three values in the constructor, so a caller with no value for one of them still
     * has to pass an int.
     */
    public static class Alarm{
        public int alarmType ;  //告警类型
        public int alarmLockKeyId;//		锁端密钥组 ID
        public int faultType;
        public Alarm(int alarmType, int alarmLockKeyId, int faultType) {
            this.alarmType = alarmType;
            this.alarmLockKeyId = alarmLockKeyId;
            this.faultType = faultType;
        }

        public int getAlarmType() {
            return alarmType;
        }

        public int getAlarmLockKeyId() {
            return alarmLockKeyId;
        }

        public int getFaultType() {
            return faultType;
        }
    }

    /**
     * Holds the operator's group ID, the lock-side key ID and the check result, all as ints set by
     * the constructor.
     */
    public static class VerifyPassword{
        public int operKeyGroupId;//操作密钥组权限 ID
        public int operLockkeyId;//	锁端密钥组 ID
        public int isPass;//是否校验通过

        public VerifyPassword(int operKeyGroupId, int operLockkeyId, int isPass) {
            this.operKeyGroupId = operKeyGroupId;
            this.operLockkeyId = operLockkeyId;
            this.isPass = isPass;
        }

        public int getOperKeyGroupId() {
            return operKeyGroupId;
        }

        public int getOperLockkeyId() {
            return operLockkeyId;
        }

        public int getIsPass() {
            return isPass;
        }
    }

    /**
     * Has no constructor with arguments. An instance starts with every field at 0 and is filled
     * through the setters below or the public fields. A field that is never set reads as 0, which
     * cannot be told apart from a real 0.
     */
    public static class KeyEnable{
        public int operKeyGroupId;  //操作密钥组权限 ID
        public int operMode;         //密钥操作方式 1 按密钥 ID 操作
                                    //2 按密钥类型操作
                                    //3 按密钥组操作
        public int modifyLockKeyId;  // 锁端密钥组 ID 	锁端被修改的密钥组 ID
        public int modifyKeyTypes;     //密钥类型
        public int modifyKeyGroupId; // 密钥组

        public int enable; // 使能标志位

        public int getOperKeyGroupId() {
            return operKeyGroupId;
        }

        public int getOperMode() {
            return operMode;
        }

        public int getModifyLockKeyId() {
            return modifyLockKeyId;
        }

        public int getModifyKeyTypes() {
            return modifyKeyTypes;
        }

        public int getEnable() {
            return enable;
        }

        public void setOperKeyGroupId(int operKeyGroupId) {
            this.operKeyGroupId = operKeyGroupId;
        }

        public void setOperMode(int operMode) {
            this.operMode = operMode;
        }

        public void setModifyLockKeyId(int modifyLockKeyId) {
            this.modifyLockKeyId = modifyLockKeyId;
        }

        public void setModifyKeyTypes(int modifyKeyTypes) {
            this.modifyKeyTypes = modifyKeyTypes;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public int getModifyKeyGroupId() {
            return modifyKeyGroupId;
        }

        public void setModifyKeyGroupId(int modifyKeyGroupId) {
            this.modifyKeyGroupId = modifyKeyGroupId;
        }
    }

    /**
     * Ten int fields with matching getters and setters and no constructor with arguments. A new
     * instance reads 0 for every flag, volume and language until each one is set.
     */
    public static class SetSysParam{
        public int operKeyGroupId; //操作密钥组权限 ID
        public int openMode;
        public int normallyOpenMode; //	常开模式是否开启
        public int volumeEnable;
        public int shackleAlarmEnable; //	锁钩告警是否开启
        public int lockCylinderAlarmEnable; //	锁芯告警是否开启
        public int antiLockEnable; //反锁阀是否开启
        public int lockCoverAlarmEnable;
        public int systemVolume; //	音量大小
        public int systemLanguage;//	语言

        public int getOperKeyGroupId() {
            return operKeyGroupId;
        }

        public void setOperKeyGroupId(int operKeyGroupId) {
            this.operKeyGroupId = operKeyGroupId;
        }

        public int getOpenMode() {
            return openMode;
        }

        public void setOpenMode(int openMode) {
            this.openMode = openMode;
        }

        public int getNormallyOpenMode() {
            return normallyOpenMode;
        }

        public void setNormallyOpenMode(int normallyOpenMode) {
            this.normallyOpenMode = normallyOpenMode;
        }

        public int getVolumeEnable() {
            return volumeEnable;
        }

        public void setVolumeEnable(int volumeEnable) {
            this.volumeEnable = volumeEnable;
        }

        public int getShackleAlarmEnable() {
            return shackleAlarmEnable;
        }

        public void setShackleAlarmEnable(int shackleAlarmEnable) {
            this.shackleAlarmEnable = shackleAlarmEnable;
        }

        public int getLockCylinderAlarmEnable() {
            return lockCylinderAlarmEnable;
        }

        public void setLockCylinderAlarmEnable(int lockCylinderAlarmEnable) {
            this.lockCylinderAlarmEnable = lockCylinderAlarmEnable;
        }

        public int getAntiLockEnable() {
            return antiLockEnable;
        }

        public void setAntiLockEnable(int antiLockEnable) {
            this.antiLockEnable = antiLockEnable;
        }

        public int getLockCoverAlarmEnable() {
            return lockCoverAlarmEnable;
        }

        public void setLockCoverAlarmEnable(int lockCoverAlarmEnable) {
            this.lockCoverAlarmEnable = lockCoverAlarmEnable;
        }

        public int getSystemVolume() {
            return systemVolume;
        }

        public void setSystemVolume(int systemVolume) {
            this.systemVolume = systemVolume;
        }

        public int getSystemLanguage() {
            return systemLanguage;
        }

        public void setSystemLanguage(int systemLanguage) {
            this.systemLanguage = systemLanguage;
        }
    }

    /**
     * Takes three ints in its constructor. The key type is stored in a field whose name starts
     * with a capital letter.
     */
    public static class ModifyKey{
        public int operKeyGroupId;  //操作密钥组权限 ID
        public int operLockkeyId;//	锁端密钥组 ID
        public int KeyType;

        public ModifyKey(int operKeyGroupId, int operLockkeyId, int keyType) {
            this.operKeyGroupId = operKeyGroupId;
            this.operLockkeyId = operLockkeyId;
            // The field KeyType differs from the parameter keyType only in case. The bare name
            // therefore refers to the field, and no "this." is needed.
            KeyType = keyType;
        }

        public int getOperKeyGroupId() {
            return operKeyGroupId;
        }

        public int getOperLockkeyId() {
            return operLockkeyId;
        }

        public int getKeyType() {
            return KeyType;
        }
    }

    /**
     * Holds four ints set by the constructor: the operating group, the delete mode, and the key
     * type and group ID that the delete targets.
     */
    public static class DelKeyBatch{
        public int operKeyGroupId;
        public int deleteMod;
        public int delKeyType;
        public int delKeyGroupId;

        public DelKeyBatch(int operKeyGroupId, int deleteMod, int delKeyType, int delKeyGroupId) {
            this.operKeyGroupId = operKeyGroupId;
            this.deleteMod = deleteMod;
            this.delKeyType = delKeyType;
            this.delKeyGroupId = delKeyGroupId;
        }

        public int getOperKeyGroupId() {
            return operKeyGroupId;
        }

        public int getDeleteMod() {
            return deleteMod;
        }

        public int getDelKeyType() {
            return delKeyType;
        }

        public int getDelKeyGroupId() {
            return delKeyGroupId;
        }
    }

    /**
     * Holds two IDs set by the constructor: the operator's group and the deleted lock-side key
     * group.
     */
    public static class DelKey{
        public int operKeyGroupId;  //操作密钥组权限 ID
        public int operLockkeyId;//被删除的	锁端密钥组 ID

        public DelKey(int operKeyGroupId, int operLockkeyId) {
            this.operKeyGroupId = operKeyGroupId;
            this.operLockkeyId = operLockkeyId;
        }

        public int getOperKeyGroupId() {
            return operKeyGroupId;
        }

        public int getOperLockkeyId() {
            return operLockkeyId;
        }
    }

    /**
     * Holds three ints set by the constructor. The key type field starts with a capital letter, as
     * in ModifyKey.
     */
    public static class AddKey{
        public int operKeyGroupId;  //操作密钥组权限 ID
        public int operLockkeyId;//添加密锁组 ID
        public int KeyType;//	添加的密钥类型

        public AddKey(int operKeyGroupId, int operLockkeyId, int keyType) {
            this.operKeyGroupId = operKeyGroupId;
            this.operLockkeyId = operLockkeyId;
            // Assigning to KeyType here needs no "this." because the parameter name keyType
            // differs in case.
            KeyType = keyType;
        }

        public int getOperKeyGroupId() {
            return operKeyGroupId;
        }

        public int getOperLockkeyId() {
            return operLockkeyId;
        }

        public int getKeyType() {
            return KeyType;
        }
    }

    /**
     * Holds a single lock-side key group ID, set by the constructor.
     */
    public static class CloseLock{
        public int operLockkeyId;//为锁端的密钥组 ID

        public CloseLock(int operLockkeyId) {
            this.operLockkeyId = operLockkeyId;
        }

        public int getOperLockkeyId() {
            return operLockkeyId;
        }
    }

    /**
     * Holds two group IDs set by the constructor. It is the only holder here that overrides
     * toString.
     */
    public static class UnLock{
        public int operKeyGroupId1;
        public int operKeyGroupId2;

        public UnLock(int operKeyGroupId1, int operKeyGroupId2) {
            this.operKeyGroupId1 = operKeyGroupId1;
            this.operKeyGroupId2 = operKeyGroupId2;
        }

        public int getOperKeyGroupId1() {
            return operKeyGroupId1;
        }

        public int getOperKeyGroupId2() {
            return operKeyGroupId2;
        }

        @Override
        public String toString() {
            // Builds text such as UnLock{operKeyGroupId1=5, operKeyGroupId2=10} from the two
            // fields.
            return "UnLock{" +
                    "operKeyGroupId1=" + operKeyGroupId1 +
                    ", operKeyGroupId2=" + operKeyGroupId2 +
                    '}';
        }
    }




}
