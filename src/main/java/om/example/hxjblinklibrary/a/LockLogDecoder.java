/*
 * Converts one stored lock log entry into the LockRecordResult that EventSyncLogParser hands out.
 * The record type, the raw data and the timestamp go to HXOperationRecordParse1.parseData, and the
 * runtime class of the model it returns picks one branch of an instanceof chain. That branch
 * copies the model's getters into the matching EventSyncLogParser body, through its constructor
 * or, for SetSysParam and KeyEnable, through setters on a fresh instance. Whatever the branch, the
 * body is wrapped in a new LockRecordResult, so callers never get null back.
 */
package om.example.hxjblinklibrary.a;

import com.example.hxjblinklibrary.blinkble.entity.reslut.LockRecordResult;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1.HXRecordAddKeyModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1.HXRecordAlarmModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1.HXRecordAntiLockModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1.HXRecordArmDisarmModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1.HXRecordBaseModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1.HXRecordCloseLockModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1.HXRecordDeleteGroupKeyModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1.HXRecordDeleteKeyModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1.HXRecordKeyEnableModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1.HXRecordModifyKeyModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1.HXRecordSetSysPramModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1.HXRecordUnlockModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1.HXRecordVerifyPwModel;
import com.example.hxjblinklibrary.blinkble.parser.open.EventSyncLogParser;
import com.example.hxjblinklibrary.blinkble.parser.open.HXOperationRecordParse1;
import com.example.hxjblinklibrary.blinkble.profile.data.HXData;

/**
 * Decodes a stored lock log for EventSyncLogParser: HXOperationRecordParse1 reads the record and
 * the model's values go into the matching EventSyncLogParser body class. Types without a body
 * class (7, 14, 15 and unknown ones) give a null body.
 */
public class LockLogDecoder {

    public static LockRecordResult decode(int recordType, HXData data, long timestamp) {
        // All field reading happens in parseData; this method only moves values, so a change in a
        // record's byte layout belongs there, not here.
        HXRecordBaseModel model = HXOperationRecordParse1.parseData(data, timestamp, recordType);
        // Stays null when parseData returns null or a model class with no branch below, since
        // instanceof is false for null.
        Object body = null;
        if (model instanceof HXRecordUnlockModel) {
            HXRecordUnlockModel m = (HXRecordUnlockModel) model;
            // Arguments follow the body class constructor's parameter order, so swapping two int
            // arguments here would still compile but would mislabel the log values.
            body = new EventSyncLogParser.UnLock(m.getOperKeyGroupId1(), m.getOperKeyGroupId2());
        } else if (model instanceof HXRecordCloseLockModel) {
            body = new EventSyncLogParser.CloseLock(((HXRecordCloseLockModel) model).getOperLockKeyId());
        } else if (model instanceof HXRecordAddKeyModel) {
            HXRecordAddKeyModel m = (HXRecordAddKeyModel) model;
            body = new EventSyncLogParser.AddKey(m.getOperKeyGroupId(), m.getAddLockKeyId(), m.getKeyType());
        } else if (model instanceof HXRecordDeleteKeyModel) {
            HXRecordDeleteKeyModel m = (HXRecordDeleteKeyModel) model;
            body = new EventSyncLogParser.DelKey(m.getOperKeyGroupId(), m.getDelLockKeyId());
        } else if (model instanceof HXRecordDeleteGroupKeyModel) {
            HXRecordDeleteGroupKeyModel m = (HXRecordDeleteGroupKeyModel) model;
            // Four values in order: the operating group, the delete mode, the deleted key type and
            // the deleted group.
            body = new EventSyncLogParser.DelKeyBatch(m.getOperKeyGroupId(), m.getDeleteMode(), m.getDelKeyType(), m.getDelKeyGroupId());
        } else if (model instanceof HXRecordModifyKeyModel) {
            HXRecordModifyKeyModel m = (HXRecordModifyKeyModel) model;
            body = new EventSyncLogParser.ModifyKey(m.getOperKeyGroupId(), m.getModifyLockKeyId(), m.getModifyLockKeyType());
        } else if (model instanceof HXRecordSetSysPramModel) {
            HXRecordSetSysPramModel m = (HXRecordSetSysPramModel) model;
            // SetSysParam is filled field by field; a setting added to the model stays out of the
            // body until a setter call is added here.
            EventSyncLogParser.SetSysParam p = new EventSyncLogParser.SetSysParam();
            p.setOperKeyGroupId(m.getOperKeyGroupId());
            p.setOpenMode(m.getOpenMode());
            p.setNormallyOpenMode(m.getNormallyOpenMode());
            p.setVolumeEnable(m.getVolumeEnable());
            p.setShackleAlarmEnable(m.getShackleAlarmEnable());
            p.setLockCylinderAlarmEnable(m.getLockCylinderAlarmEnable());
            p.setAntiLockEnable(m.getAntiLockEnable());
            p.setLockCoverAlarmEnable(m.getLockCoverAlarmEnable());
            p.setSystemVolume(m.getSystemVolume());
            p.setSystemLanguage(m.getSystemLanguage());
            body = p;
        } else if (model instanceof HXRecordKeyEnableModel) {
            HXRecordKeyEnableModel m = (HXRecordKeyEnableModel) model;
            // KeyEnable is built the same way: the operator group, the mode, the target key id,
            // the key types, the target group and the enable flag.
            EventSyncLogParser.KeyEnable k = new EventSyncLogParser.KeyEnable();
            k.setOperKeyGroupId(m.getOperKeyGroupId());
            k.setOperMode(m.getOperMode());
            k.setModifyLockKeyId(m.getModifyLockKeyId());
            k.setModifyKeyTypes(m.getModifyKeyTypes());
            k.setModifyKeyGroupId(m.getModifyKeyGroupId());
            k.setEnable(m.getEnable());
            body = k;
        } else if (model instanceof HXRecordVerifyPwModel) {
            HXRecordVerifyPwModel m = (HXRecordVerifyPwModel) model;
            body = new EventSyncLogParser.VerifyPassword(m.getOperKeyGroupId(), m.getLockKeyId(), m.getIsPass());
        } else if (model instanceof HXRecordAlarmModel) {
            HXRecordAlarmModel m = (HXRecordAlarmModel) model;
            // Alarm carries no operator group: it takes the alarm type, the key id involved and
            // the fault type.
            body = new EventSyncLogParser.Alarm(m.getAlarmType(), m.getAlarmLockKeyId(), m.getFaultType());
        } else if (model instanceof HXRecordArmDisarmModel) {
            HXRecordArmDisarmModel m = (HXRecordArmDisarmModel) model;
            // ArmDisarm and AntiLock both pair the operator group with a single flag value.
            body = new EventSyncLogParser.ArmDisarm(m.getOperKeyGroupId(), m.getArm());
        } else if (model instanceof HXRecordAntiLockModel) {
            HXRecordAntiLockModel m = (HXRecordAntiLockModel) model;
            body = new EventSyncLogParser.AntiLock(m.getOperKeyGroupId(), m.getAntiLock());
        }
        // A null body still yields a result object, so callers must check the body, not the
        // result.
        return new LockRecordResult(body);
    }
}
