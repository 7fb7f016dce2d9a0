/*
 * Splits a lock record's 32-bit content into the fields of a typed record model. parseData reads
 * the value from the start of the payload and picks a model class by record type. It pulls each
 * field out with a mask and a right shift, and most types keep an ID in bits 31–20 with further
 * values in the lower bits. Some types read extra bits only for certain mode or alarm values.
 * Whatever model is built, the record time and type are copied onto it before it is returned.
 */
package com.example.hxjblinklibrary.blinkble.parser.open;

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
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1.HXRecordModifyKeyTimeModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1.HXRecordSetSysPramModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1.HXRecordUnlockModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1.HXRecordVerifyPwModel;
import com.example.hxjblinklibrary.blinkble.profile.data.HXData;

/**
 * 新版记录解析模型
 */
public class HXOperationRecordParse1
{
    /**
     * The type argument selects the bit layout. A type with no case, such as 7, 14 or 0, still
     * yields an HXRecordBaseModel that carries only the time and the type. Each call creates a new
     * model.
     */
    public static HXRecordBaseModel parseData(HXData payload,long recordTime,int type) {

        HXRecordBaseModel model;
        // 32 位记录内容，按位段拆分各字段
        // Read unsigned: with bit 31 set, a sign-extended int would make the top field negative.
        long contentLong = payload.getIntValue(HXData.FORMAT_UINT32_LE, 0) & 0xffffffffL;
        switch (type) {
            case 1:
                HXRecordUnlockModel modelUnlock = new HXRecordUnlockModel();
                // The int mask 0xfff00000 is negative and widens to a long with its upper 32 bits
                // set. This does no harm because those bits are already clear in contentLong. For
                // example, 0x00500A03 gives group IDs 5 (bits 31–20) and 10 (bits 19–8); bits 7–0
                // are not read.
                modelUnlock.setOperKeyGroupId1((int) ((contentLong & 0xfff00000) >> 20));
                modelUnlock.setOperKeyGroupId2((int) ((contentLong & 0xfff00) >> 8));
                model = modelUnlock;
                break;
            case 2:
                HXRecordCloseLockModel modelLock = new HXRecordCloseLockModel();
                // Only bits 31–20 are used; the lower 20 bits are ignored.
                modelLock.setOperLockKeyId((int) ((contentLong & 0xfff00000) >> 20));
                model = modelLock;
                break;
            case 3:
                HXRecordAddKeyModel addKeyModel = new HXRecordAddKeyModel();
                // Example: 0x00500A03 gives operator group 5, added key ID 10 and key type 3 from
                // the low byte.
                addKeyModel.setOperKeyGroupId((int) ((contentLong & 0xfff00000) >> 20));
                addKeyModel.setAddLockKeyId((int) ((contentLong & 0xfff00) >> 8));
                addKeyModel.setKeyType((int) (contentLong & 0xff));
                model = addKeyModel;
                break;
            case 4:
                HXRecordDeleteKeyModel deleteKeyModel = new HXRecordDeleteKeyModel();
                // Uses the same layout as adding a key, except that the low byte is not read.
                deleteKeyModel.setOperKeyGroupId((int) ((contentLong & 0xfff00000) >> 20));
                deleteKeyModel.setDelLockKeyId((int) ((contentLong & 0xfff00) >> 8));
                model = deleteKeyModel;
                break;
            case 5:
                HXRecordDeleteGroupKeyModel deleteGroupModel = new HXRecordDeleteGroupKeyModel();
                deleteGroupModel.setOperKeyGroupId((int) ((contentLong & 0xfff00000) >> 20));
                // Bits 19–16 give the mode. Example: 0x00310120 gives operator 3, mode 1 and, from
                // bits 15–4, 0x12 = 18.
                deleteGroupModel.setDeleteMode((int) ((contentLong & 0xf0000) >> 16));
                // Only modes 1 and 3 read bits 15–4, into different fields. Any other mode leaves
                // both of those setters uncalled.
                if (deleteGroupModel.getDeleteMode() == 1) {
                    deleteGroupModel.setDelKeyType((int) ((contentLong & 0xfff0) >> 4));
                } else if (deleteGroupModel.getDeleteMode() == 3) {
                    deleteGroupModel.setDelKeyGroupId((int) ((contentLong & 0xfff0) >> 4));
                }
                model = deleteGroupModel;
                break;
            case 6:
                HXRecordModifyKeyModel modifyKeyModel = new HXRecordModifyKeyModel();
                modifyKeyModel.setOperKeyGroupId((int) ((contentLong & 0xfff00000) >> 20));
                modifyKeyModel.setModifyLockKeyId((int) ((contentLong & 0xfff00) >> 8));
                modifyKeyModel.setModifyLockKeyType((int) (contentLong & 0xff));
                model = modifyKeyModel;
                break;
            case 8:
                HXRecordSetSysPramModel setSysPramModel = new HXRecordSetSysPramModel();
                // Below the 12-bit ID come seven 2-bit flags from bits 19–18 down to 7–6, then
                // volume in bits 5–3 and language in bits 2–0.
                setSysPramModel.setOperKeyGroupId((int) ((contentLong & 0xfff00000) >> 20));
                setSysPramModel.setOpenMode((int) ((contentLong & 0xc0000) >> 18));
                setSysPramModel.setNormallyOpenMode((int) ((contentLong & 0x30000) >> 16));
                setSysPramModel.setVolumeEnable((int) ((contentLong & 0xc000) >> 14));
                setSysPramModel.setShackleAlarmEnable((int) ((contentLong & 0x3000) >> 12));
                setSysPramModel.setLockCylinderAlarmEnable((int) ((contentLong & 0xc00) >> 10));
                setSysPramModel.setAntiLockEnable((int) ((contentLong & 0x300) >> 8));
                setSysPramModel.setLockCoverAlarmEnable((int) ((contentLong & 0xc0) >> 6));
                // Example: a low byte of 0x2B gives volume (0x28>>3)=5, language 3 and lock cover
                // flag 0.
                setSysPramModel.setSystemVolume((int) ((contentLong & 0x38) >> 3));
                setSysPramModel.setSystemLanguage((int) (contentLong & 0x7));
                model = setSysPramModel;
                break;
            case 9:
                HXRecordKeyEnableModel keyEnableModel = new HXRecordKeyEnableModel();
                keyEnableModel.setOperKeyGroupId((int) ((contentLong & 0xfff00000) >> 20));
                keyEnableModel.setOperMode((int) ((contentLong & 0xf0000) >> 16));
                // Modes 1 and 3 read a 12-bit ID from bits 15–4 and a 4-bit enable value from bits
                // 3–0. Mode 2 instead splits the low 16 bits into two bytes. Any other mode sets
                // only the group ID and the mode.
                if (keyEnableModel.getOperMode() == 1) {
                    keyEnableModel.setModifyLockKeyId((int) ((contentLong & 0xfff0) >> 4));
                    keyEnableModel.setEnable((int) (contentLong & 0xf));
                } else if (keyEnableModel.getOperMode() == 2) {
                    // Example: 0x00120301 gives operator 1, mode 2, key types 3 and enable 1.
                    keyEnableModel.setModifyKeyTypes((int) ((contentLong & 0xff00) >> 8));
                    keyEnableModel.setEnable((int) (contentLong & 0xff));
                } else if (keyEnableModel.getOperMode() == 3) {
                    keyEnableModel.setModifyKeyGroupId((int) ((contentLong & 0xfff0) >> 4));
                    keyEnableModel.setEnable((int) (contentLong & 0xf));
                }
                model = keyEnableModel;
                break;
            case 10:
                HXRecordVerifyPwModel verifyPwModel = new HXRecordVerifyPwModel();
                verifyPwModel.setOperKeyGroupId((int) ((contentLong & 0xfff00000) >> 20));
                verifyPwModel.setLockKeyId((int) ((contentLong & 0xfff00) >> 8));
                // Only bit 7 is read, so isPass is always 0 or 1, and bits 6–0 are ignored.
                verifyPwModel.setIsPass((int) ((contentLong & 0x80) >> 7));
                model = verifyPwModel;
                break;
            case 11:
                HXRecordAlarmModel alarmModel = new HXRecordAlarmModel();
                // For alarms, bits 31–20 hold the alarm type, not an operator ID.
                alarmModel.setAlarmType((int) ((contentLong & 0xfff00000) >> 20));
                if (alarmModel.getAlarmType() == 4) {
                    alarmModel.setAlarmLockKeyId((int) ((contentLong & 0xfff00) >> 8));
                } else if (alarmModel.getAlarmType() == 7) {
                    // Type 7 reads 8 bits (19–12), which cover the upper part of the range that
                    // type 4 reads. Example: 0x00712000 gives type 7 and fault 0x12 = 18. Other
                    // alarm types set nothing more.
                    alarmModel.setFaultType((int) ((contentLong & 0xff000) >> 12));
                }
                model = alarmModel;
                break;
            case 12:
                HXRecordArmDisarmModel armDisarmModel = new HXRecordArmDisarmModel();
                armDisarmModel.setOperKeyGroupId((int) ((contentLong & 0xfff00000) >> 20));
                // arm takes the full 12 bits 19–8, so it can exceed 1.
                armDisarmModel.setArm((int) ((contentLong & 0xfff00) >> 8));
                model = armDisarmModel;
                break;
            case 13:
                HXRecordAntiLockModel antiLockModel = new HXRecordAntiLockModel();
                antiLockModel.setOperKeyGroupId((int) ((contentLong & 0xfff00000) >> 20));
                // Only bit 19 is read, giving 0 or 1; bits 18–0 are ignored.
                antiLockModel.setAntiLock((int) ((contentLong & 0x80000) >> 19));
                model = antiLockModel;
                break;
            case 15:
                HXRecordModifyKeyTimeModel modifyKeyTimeModel = new HXRecordModifyKeyTimeModel();
                modifyKeyTimeModel.setOperKeyGroupId((int) ((contentLong & 0xfff00000) >> 20));
                // Example: 0x0021ABCD gives operator 2, change mode 1 and change ID 0xABCD =
                // 43981.
                modifyKeyTimeModel.setChangeMode((int) ((contentLong & 0x000f0000) >> 16));
                modifyKeyTimeModel.setChangeId((int) (contentLong & 0xffff));
                model = modifyKeyTimeModel;
                break;
            default:
                model = new HXRecordBaseModel();
        }
        // This runs after the switch, so every model, the default one included, gets the time and
        // type without each case repeating it.
        model.setRecordTime(recordTime);
        model.setRecordType(type);
        return model;
    }


}
