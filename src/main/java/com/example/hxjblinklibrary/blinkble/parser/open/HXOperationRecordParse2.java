/*
 * Decodes one lock operation-record payload into a typed record model chosen by the record type.
 * parseData creates the model for that type, reads its fields from fixed byte offsets in the
 * HXData (multi-byte fields little-endian), and then sets power, event flag, time and type on the
 * result whatever the branch. Variable-length key bytes are sliced out and rendered by
 * parseKeyData, and a running offset `start` places the fields that follow a key. An unrecognised
 * type yields a bare base model carrying only those common fields.
 */
package com.example.hxjblinklibrary.blinkble.parser.open;

import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2.HXRecord2AddKeyModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2.HXRecord2AlarmModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2.HXRecord2BaseModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2.HXRecord2DeleteKeyModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2.HXRecord2KeyEnableModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2.HXRecord2LockEnableModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2.HXRecord2ModifyKeyModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2.HXRecord2ModifyKeyTimeModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2.HXRecord2ModifyKeyValueModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2.HXRecord2SetSysPramModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2.HXRecord2UnlockModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2.HXRecord2WrongKeyUnlockModel;
import com.example.hxjblinklibrary.blinkble.profile.data.HXData;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * Stateless holder of static parsing helpers; it keeps no fields, so calls share no state.
 */
public class HXOperationRecordParse2 {
    /**
     * 解析操作记录
     *
     * @param data         内容
     * @param recordTime   事件时间
     * @param recordType   日志类型
     * @param power        电量
     */
    public static HXRecord2BaseModel parseData(HXData data,long recordTime,int recordType, int power) {
        // Every branch, default included, assigns this before the common setters run after the
        // switch, which Java's definite-assignment check requires.
        HXRecord2BaseModel baseModel;
        //是否开反锁
        int eventFlag = data.getIntValue(HXData.FORMAT_UINT8, 0);
        // Several record types share one payload layout by falling through to the same body; the
        // grouping of case labels decides which model class a type gets.
        switch (recordType) {
            //0x01	锁体锁紧
            case 1:
                //0x02	不正确的卡触发报警
            case 2:
                //0x03	多次错误开锁失败报警
            case 3:
                //0x12	防撬报警
            case 18:
                //0x07	门未关好报警
            case 7:
                //0x0E	火警信号触发动作
            case 14:
                //0x15	低电量报警
            case 21:
                // All seven alarm types use one layout: a fault-type byte at offset 1 and a key id
                // as UINT16 LE at 2..3. For example, bytes 0x05,0x01 at 2..3 give 0x0105 = 261.
                baseModel = new HXRecord2AlarmModel();
                ((HXRecord2AlarmModel) baseModel).setFaultType(data.getIntValue(HXData.FORMAT_UINT8, 1));
                ((HXRecord2AlarmModel) baseModel).setLockKeyId(data.getIntValue(HXData.FORMAT_UINT16_LE, 2));
                break;
            //0x04	正常解锁
            case 4:

                // The unlock layout carries two 5-byte key entries (group id UINT16, type byte,
                // key id UINT16) at offsets 1..5 and 6..10.
                baseModel = new HXRecord2UnlockModel();
                ((HXRecord2UnlockModel) baseModel).setOperKeyGroupId1(data.getIntValue(HXData.FORMAT_UINT16_LE, 1));
                ((HXRecord2UnlockModel) baseModel).setKeyType1(data.getIntValue(HXData.FORMAT_UINT8, 3));
                ((HXRecord2UnlockModel) baseModel).setLockKeyId1(data.getIntValue(HXData.FORMAT_UINT16_LE, 4));

                ((HXRecord2UnlockModel) baseModel).setOperKeyGroupId2(data.getIntValue(HXData.FORMAT_UINT16_LE, 6));
                ((HXRecord2UnlockModel) baseModel).setKeyType2(data.getIntValue(HXData.FORMAT_UINT8, 8));
                ((HXRecord2UnlockModel) baseModel).setLockKeyId2(data.getIntValue(HXData.FORMAT_UINT16_LE, 9));

                // Only the first key has a length byte and key bytes here; the second entry
                // contributes ids and a remaining-times count but no key value.
                int keyLen1 = data.getIntValue(HXData.FORMAT_UINT8, 11);
                ((HXRecord2UnlockModel) baseModel).setKeyLen1(keyLen1);
                int start = 12;
                // With a length of 0 no slice is taken and key1 stays unset on the model, while
                // `start` still moves correctly because 0 is added.
                if (keyLen1 > 0) {
                    // Arrays.copyOfRange pads with zero bytes when start + keyLen1 runs past the
                    // payload end, so a short payload yields a zero-filled key rather than an
                    // exception here.
                    String key1 = parseKeyData(new HXData(Arrays.copyOfRange(data.getValue(), start, start + keyLen1)), keyLen1, ((HXRecord2UnlockModel) baseModel).getKeyType1());
                    if (key1 != null) {
                        ((HXRecord2UnlockModel) baseModel).setKey1(key1);
                    }
                }
                // The remaining-times bytes follow the variable key, so their offsets depend on
                // keyLen1. Example: keyLen1 = 6 puts key1 at 12..17, key1's remaining times at 18
                // and key2's at 19.
                start = start + keyLen1;

                ((HXRecord2UnlockModel) baseModel).setKey1RemainingTimes(data.getIntValue(HXData.FORMAT_UINT8, start));
                start = start + 1;

                ((HXRecord2UnlockModel) baseModel).setKey2RemainingTimes(data.getIntValue(HXData.FORMAT_UINT8, start));

                break;
            //0x08	增加用户
            case 8:
                // The add-key layout is operator group id at 1..2, added group id at 3..4, key id
                // at 5..6 and key type at 7.
                baseModel = new HXRecord2AddKeyModel();

                ((HXRecord2AddKeyModel) baseModel).setOperKeyGroupId(data.getIntValue(HXData.FORMAT_UINT16_LE, 1));
                ((HXRecord2AddKeyModel) baseModel).setAddedKeyGroupId(data.getIntValue(HXData.FORMAT_UINT16_LE, 3));
                ((HXRecord2AddKeyModel) baseModel).setLockKeyId(data.getIntValue(HXData.FORMAT_UINT16_LE, 5));
                ((HXRecord2AddKeyModel) baseModel).setKeyType(data.getIntValue(HXData.FORMAT_UINT8, 7));
                // The key length sits at offset 8 and the key bytes start right after it at 9.
                int keyLen = data.getIntValue(HXData.FORMAT_UINT8, 8);
                ((HXRecord2AddKeyModel) baseModel).setKeyLen(keyLen);
                // `start` is declared in the unlock case; Java scopes it to the whole switch body
                // but not its initialisation, so each later case must assign it before use.
                start = 9;
                if (keyLen > 0) {
                    HXData hxData = new HXData(Arrays.copyOfRange(data.getValue(), start, start + keyLen));
                    String key = parseKeyData(hxData, keyLen, ((HXRecord2AddKeyModel) baseModel).getKeyType());
                    if (key != null) {
                        ((HXRecord2AddKeyModel) baseModel).setKey(key);
                    }
                }
                break;
            //0x09	删除用户
            case 9:
                // The delete layout is operator group id at 1..2, delete mode at 3, key type at 4,
                // key id at 5..6 and group id at 7..8.
                baseModel = new HXRecord2DeleteKeyModel();
                ((HXRecord2DeleteKeyModel) baseModel).setOperKeyGroupId(data.getIntValue(HXData.FORMAT_UINT16_LE, 1));
                ((HXRecord2DeleteKeyModel) baseModel).setDeleteMode(data.getIntValue(HXData.FORMAT_UINT8,3));
                ((HXRecord2DeleteKeyModel) baseModel).setKeyType(data.getIntValue(HXData.FORMAT_UINT8, 4));
                ((HXRecord2DeleteKeyModel) baseModel).setLockKeyId(data.getIntValue(HXData.FORMAT_UINT16_LE, 5));
                ((HXRecord2DeleteKeyModel) baseModel).setKeyGroupId(data.getIntValue(HXData.FORMAT_UINT16_LE, 7));
                // The key length is at offset 9 and the key bytes begin at 10.
                int delKeyLen = data.getIntValue(HXData.FORMAT_UINT8, 9);
                ((HXRecord2DeleteKeyModel) baseModel).setKeyLen(delKeyLen);
                start = 10;
                if (delKeyLen > 0) {
                    HXData hxData = new HXData(Arrays.copyOfRange(data.getValue(), start, start + delKeyLen));
                    String key = parseKeyData(hxData, delKeyLen, ((HXRecord2DeleteKeyModel) baseModel).getKeyType());
                    if (key != null) {
                        ((HXRecord2DeleteKeyModel) baseModel).setKey(key);
                    }
                }
                break;
            //0x18	添加或者修改用户键值
            case 24:
                // This layout has no length byte: after group id, key id and key type the key
                // occupies a fixed span.
                baseModel = new HXRecord2ModifyKeyModel();
                ((HXRecord2ModifyKeyModel) baseModel).setOperKeyGroupId(data.getIntValue(HXData.FORMAT_UINT16_LE, 1));
                ((HXRecord2ModifyKeyModel) baseModel).setModifyLockKeyId(data.getIntValue(HXData.FORMAT_UINT16_LE, 3));
                ((HXRecord2ModifyKeyModel) baseModel).setModifyLockKeyType(data.getIntValue(HXData.FORMAT_UINT8, 5));
                // Exactly 15 bytes (offsets 6 to 20) are taken whatever the payload length or key
                // type, zero-padded if the payload is shorter, and never passed through
                // parseKeyData.
                HXData hxData = new HXData(Arrays.copyOfRange(data.getValue(), 6, 21));
                String key = null;
                try {
                    // US-ASCII is a charset every Java platform must support, so the empty catch
                    // is not reached in practice and key is set from the 15 raw bytes.
                    key = new String(hxData.getValue(), "US-ASCII");
                } catch (UnsupportedEncodingException e) {
                }
                ((HXRecord2ModifyKeyModel) baseModel).setKey(key);
                break;
            //0x2F	修改用户
            case 47:
                // The modify-user layout puts the key bytes before the validity count and ids, so
                // every field after the key is placed through the running offset.
                baseModel = new HXRecord2ModifyKeyValueModel();
                ((HXRecord2ModifyKeyValueModel) baseModel).setOperKeyGroupId(data.getIntValue(HXData.FORMAT_UINT16_LE, 1));
                ((HXRecord2ModifyKeyValueModel) baseModel).setKeyType(data.getIntValue(HXData.FORMAT_UINT8, 3));
                int keyLen2 = data.getIntValue(HXData.FORMAT_UINT8, 4);
                ((HXRecord2ModifyKeyValueModel) baseModel).setKeyLen(keyLen2);
                start = 5;
                if (keyLen2 > 0) {
                    // The slice length is read back from the model, which was just set from
                    // keyLen2, so it equals the length byte at offset 4.
                    HXData keyData = new HXData(Arrays.copyOfRange(data.getValue(), start, start + ((HXRecord2ModifyKeyValueModel) baseModel).getKeyLen()));
                    // `start` advances only inside this branch; with a zero length it stays 5 and
                    // the count is read directly after the length byte.
                    start = start + ((HXRecord2ModifyKeyValueModel) baseModel).getKeyLen();
                    String modifiedKey = parseKeyData(keyData, ((HXRecord2ModifyKeyValueModel) baseModel).getKeyLen(), ((HXRecord2ModifyKeyValueModel) baseModel).getKeyType());
                    if (modifiedKey != null) {
                        ((HXRecord2ModifyKeyValueModel) baseModel).setKey(modifiedKey);
                    }
                }
                ((HXRecord2ModifyKeyValueModel) baseModel).setVaildNumber(data.getIntValue(HXData.FORMAT_UINT8, start));
                // Example: keyLen2 = 4 puts the key at 5..8, the valid count at 9, the lock key id
                // at 10..11 and the group id at 12..13.
                start = start + 1;

                ((HXRecord2ModifyKeyValueModel) baseModel).setModifyLockKeyId(data.getIntValue(HXData.FORMAT_UINT16_LE, start));
                start = start + 2;

                ((HXRecord2ModifyKeyValueModel) baseModel).setModifyKeyGroupId(data.getIntValue(HXData.FORMAT_UINT16_LE, start));
                break;
            //时间修改记录
            case 34:
                // Time-change layout: mode at 3, key id at 4..5, group id at 6..7, auth mode at 8,
                // validity start and end as UINT32 LE at 9..12 and 13..16, weekday byte at 17,
                // daily start and end as UINT16 LE at 18..19 and 20..21, and a count at 22, 23
                // bytes in all.
                baseModel = new HXRecord2ModifyKeyTimeModel();
                ((HXRecord2ModifyKeyTimeModel) baseModel).setOperKeyGroupId(data.getIntValue(HXData.FORMAT_UINT16_LE, 1));
                ((HXRecord2ModifyKeyTimeModel) baseModel).setChangeMode(data.getIntValue(HXData.FORMAT_UINT8, 3));
                ((HXRecord2ModifyKeyTimeModel) baseModel).setLockKeyId(data.getIntValue(HXData.FORMAT_UINT16_LE, 4));
                ((HXRecord2ModifyKeyTimeModel) baseModel).setKeyGroupId(data.getIntValue(HXData.FORMAT_UINT16_LE, 6));
                ((HXRecord2ModifyKeyTimeModel) baseModel).setAuthMode(data.getIntValue(HXData.FORMAT_UINT8, 8));

                ((HXRecord2ModifyKeyTimeModel) baseModel).setValidStartTime(data.getIntValue(HXData.FORMAT_UINT32_LE, 9));
                ((HXRecord2ModifyKeyTimeModel) baseModel).setValidEndTime(data.getIntValue(HXData.FORMAT_UINT32_LE, 13));

                ((HXRecord2ModifyKeyTimeModel) baseModel).setWeeks(data.getIntValue(HXData.FORMAT_UINT8, 17));
                ((HXRecord2ModifyKeyTimeModel) baseModel).setDayStartTimes(data.getIntValue(HXData.FORMAT_UINT16_LE, 18));
                ((HXRecord2ModifyKeyTimeModel) baseModel).setDayEndTimes(data.getIntValue(HXData.FORMAT_UINT16_LE, 20));

                ((HXRecord2ModifyKeyTimeModel) baseModel).setVaildNumber(data.getIntValue(HXData.FORMAT_UINT8, 22));

                break;
            //0x21	锁开关记录
            case 33:
                // Only the operator group id at 1..2 is read for this type; any further payload
                // bytes are ignored.
                baseModel = new HXRecord2LockEnableModel();
                ((HXRecord2LockEnableModel) baseModel).setOperKeyGroupId(data.getIntValue(HXData.FORMAT_UINT16_LE, 1));
                break;

            //0x1B	配置系统参数
            case 27:
            // Type 20 falls through to the same system-parameter layout as type 27, so both
            // produce an HXRecord2SetSysPramModel.
            case 20:

                // After the group id, offsets 3 to 11 are single-byte settings read in fixed
                // order, one byte per setter.
                baseModel = new HXRecord2SetSysPramModel();
                ((HXRecord2SetSysPramModel) baseModel).setOperKeyGroupId(data.getIntValue(HXData.FORMAT_UINT16_LE, 1));
                ((HXRecord2SetSysPramModel) baseModel).setOpenMode(data.getIntValue(HXData.FORMAT_UINT8, 3));
                ((HXRecord2SetSysPramModel) baseModel).setNormallyOpenMode(data.getIntValue(HXData.FORMAT_UINT8, 4));
                ((HXRecord2SetSysPramModel) baseModel).setVolumeEnable(data.getIntValue(HXData.FORMAT_UINT8, 5));
                ((HXRecord2SetSysPramModel) baseModel).setSystemVolume(data.getIntValue(HXData.FORMAT_UINT8, 6));
                ((HXRecord2SetSysPramModel) baseModel).setShackleAlarmEnable(data.getIntValue(HXData.FORMAT_UINT8, 7));
                ((HXRecord2SetSysPramModel) baseModel).setLockCylinderAlarmEnable(data.getIntValue(HXData.FORMAT_UINT8, 8));
                ((HXRecord2SetSysPramModel) baseModel).setAntiLockEnable(data.getIntValue(HXData.FORMAT_UINT8, 9));
                ((HXRecord2SetSysPramModel) baseModel).setLockCoverAlarmEnable(data.getIntValue(HXData.FORMAT_UINT8, 10));
                ((HXRecord2SetSysPramModel) baseModel).setSystemLanguage(data.getIntValue(HXData.FORMAT_UINT8, 11));
                break;
            //0x1C	启用禁用键值
            case 28:
                // The enable/disable layout is group id at 1..2, mode at 3, key id at 4..5, key
                // types at 6, group id at 7..8 and the enable flag at 9.
                baseModel = new HXRecord2KeyEnableModel();
                ((HXRecord2KeyEnableModel) baseModel).setOperKeyGroupId(data.getIntValue(HXData.FORMAT_UINT16_LE, 1));
                ((HXRecord2KeyEnableModel) baseModel).setOperMode(data.getIntValue(HXData.FORMAT_UINT8, 3));
                ((HXRecord2KeyEnableModel) baseModel).setModifyLockKeyId(data.getIntValue(HXData.FORMAT_UINT16_LE, 4));
                ((HXRecord2KeyEnableModel) baseModel).setModifyKeyTypes(data.getIntValue(HXData.FORMAT_UINT8, 6));
                ((HXRecord2KeyEnableModel) baseModel).setModifyKeyGroupId(data.getIntValue(HXData.FORMAT_UINT16_LE, 7));
                ((HXRecord2KeyEnableModel) baseModel).setEnable(data.getIntValue(HXData.FORMAT_UINT8, 9));

                break;

            // Wrong-key records use group id at 1..2, key status at 3, key type at 4, key length
            // at 5 and key bytes from 6.
            case 43:
                baseModel = new HXRecord2WrongKeyUnlockModel();
                ((HXRecord2WrongKeyUnlockModel) baseModel).setOperKeyGroupId(data.getIntValue(HXData.FORMAT_UINT16_LE, 1));
                ((HXRecord2WrongKeyUnlockModel) baseModel).setKeyStatus(data.getIntValue(HXData.FORMAT_UINT8, 3));
                ((HXRecord2WrongKeyUnlockModel) baseModel).setKeyType(data.getIntValue(HXData.FORMAT_UINT8, 4));
                ((HXRecord2WrongKeyUnlockModel) baseModel).setKeyLen(data.getIntValue(HXData.FORMAT_UINT8, 5));
                start = 6;
                // Unlike the other branches, the parseKeyData result is stored without a null
                // check.
                if (((HXRecord2WrongKeyUnlockModel) baseModel).getKeyLen() > 0) {
                    HXData keyData = new HXData(Arrays.copyOfRange(data.getValue(), start, start + ((HXRecord2WrongKeyUnlockModel) baseModel).getKeyLen()));
                    ((HXRecord2WrongKeyUnlockModel) baseModel).setKey(parseKeyData(keyData, ((HXRecord2WrongKeyUnlockModel) baseModel).getKeyLen(), ((HXRecord2WrongKeyUnlockModel) baseModel).getKeyType()));
                }
                break;
            // Unknown record types are not an error; they return a base model with only the common
            // fields filled.
            default:
                baseModel = new HXRecord2BaseModel();
                break;
        }
        // These common fields are set after the switch so each model type, including the default,
        // carries them.
        baseModel.setPower(power);
        baseModel.setEventFlag(eventFlag);
        baseModel.setRecordTime(recordTime);
        baseModel.setRecordType(recordType);
        return baseModel;
    }


    // keyType 4 is stored byte-reversed and shown as upper-case hex; others are ASCII
    private static String parseKeyData(HXData hxData,int keyLen,int keyType){
        // A length of 0 or less yields null, so callers that skip their own check still store no
        // key.
        if (keyLen > 0) {
            String key = null;
            // Key type 4 is rendered as hex with byte order reversed; all other types are decoded
            // as ASCII text.
            if (keyType == 4) {
                byte[] value = hxData.getValue();
                byte[] bKey = new byte[keyLen];
                // The loop walks the slice from its last byte to its first, filling bKey from
                // index 0 upward; callers copy exactly keyLen bytes, so hxData.size() matches
                // bKey's length. Example: bytes 0x12,0x34,0xAB become 0xAB,0x34,0x12 before hex
                // encoding.
                for (int i = hxData.size() - 1; i >= 0; i--) {
                    bKey[hxData.size() - 1 - i] = value[i];
                }
                // Upper-casing makes the hex letters in the key consistent, whatever case
                // toHexString produces.
                key = new HXData(bKey).toHexString().toUpperCase();
            } else {
                try {
                    // Non-type-4 key bytes are decoded one byte per character with no trimming, so
                    // any zero padding stays in the string.
                    key = new String(hxData.getValue(), "US-ASCII");
                } catch (UnsupportedEncodingException e) {
                }
            }
            // key is null only if the ASCII decode above threw.
            return key;
        }
        return null;
    }
}
