/*
 * Builds the request packets an app sends to a Bluetooth lock: each public static builder turns
 * plain arguments or an action object's getters into one byte frame wrapped in an HXMutableData
 * for the caller to send. Frames share a header: four zero bytes, a nonce byte at offset 4 taken
 * from NonceGenerator.nextNonce(), a byte at 5, the command code at 6 and four status or flag
 * bytes at 7..10. Newer layouts add a two-byte command version at 11..12 and then the command
 * content. Builders that take an action usually pick an older or newer layout by comparing
 * getBleProtocolVer() with a threshold, most often 12. Two styles are mixed: ByteBuffer builders
 * must put exactly as many bytes as they allocate, or put throws BufferOverflowException or the
 * final get throws BufferUnderflowException; HXMutableData builders write fields at fixed offsets
 * into a zeroed array, so any byte left unset is sent as zero.
 */
package com.example.hxjblinklibrary.blinkble.profile.data;

import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;
import android.util.Log;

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
import com.example.hxjblinklibrary.blinkble.utils.ByteUtil;
import com.example.hxjblinklibrary.blinkble.utils_2.HxLog;
import com.example.hxjblinklibrary.blinkble.utils_2.TimeUtils;

import java.nio.ByteBuffer;

import om.example.hxjblinklibrary.crypto.NonceGenerator;

/**
 * Has only static members, so no state is kept between calls apart from whatever the nonce source
 * keeps.
 */
public class CommandData
{

    /**
     * Log tag for the single android.util.Log call, in dataAddDevice; the other builders log
     * through HxLog.
     */
    private final static String TAG = "CommandData";

    /**
     * Fixed 13-byte frame with command 0xF0 and no content: zero prefix, nonce at 4, zero at 5,
     * command at 6, zeros at 7..11 and 0x0C at 12. Only the nonce changes from call to call. The
     * bytes written (4+1+1+1+6) match the 13 allocated.
     */
    public static HXMutableData requestSessionIdData()
    {
        ByteBuffer writer = ByteBuffer.allocate(13);
        writer.put(ByteUtil.longToFourbytes(0));
        // nextNonce() is narrowed to a byte, so only its low 8 bits reach offset 4; the same cast
        // appears in every ByteBuffer builder.
        writer.put((byte) NonceGenerator.nextNonce());
        writer.put((byte) 0);
        writer.put((byte) 0xF0);//cmd
        writer.put((byte) 0x00);
        writer.put((byte) 0x00);
        writer.put((byte) 0x00);
        writer.put((byte) 0x00);
        writer.put((byte) 0x00);
        writer.put((byte) 0x0C);
        // flip sets the limit to the bytes written and rewinds to 0 so get can copy them; without
        // it get would start at the end and throw.
        writer.flip();

        byte[] receivedData = new byte[13];
        writer.get(receivedData);
        return new HXMutableData(receivedData);
    }

    /**
     * Differs from requestSessionIdData only in the command byte, 0xF1, so the 13-byte count and
     * the 0x0C at byte 12 hold in the same way.
     */
    public static HXMutableData requestDynamicKeyData()
    {
        ByteBuffer writer = ByteBuffer.allocate(13);
        writer.put(ByteUtil.longToFourbytes(0));
        writer.put((byte) NonceGenerator.nextNonce());
        writer.put((byte) 0);
        writer.put((byte) 0xF1);//cmd
        writer.put((byte) 0x00);
        writer.put((byte) 0x00);
        writer.put((byte) 0x00);
        writer.put((byte) 0x00);
        writer.put((byte) 0x00);
        writer.put((byte) 0x0C);
        writer.flip();

        byte[] receivedData = new byte[13];
        writer.get(receivedData);
        return new HXMutableData(receivedData);
    }

    /**
     * The password is packed as 4 bytes from hex. With withCmdVersion the two-byte command version
     * is added, so 11 + 4 = 15 becomes 17.
     */
    public static HXMutableData requestAuthorData(String blePassword, boolean withCmdVersion)
    {
        // Example: withCmdVersion false puts the password at 11..14 of 15 bytes; true puts 0x00
        // 0x0C at 11..12 and the password at 13..16 of 17 bytes.
        int len = 15;
        if (withCmdVersion)
        {
            len = 17;
        }
        ByteBuffer writer = ByteBuffer.allocate(len);
        writer.put(ByteUtil.longToFourbytes(0));
        writer.put((byte) NonceGenerator.nextNonce());
        writer.put((byte) 0);
        writer.put((byte) 0xF2);//cmd
        writer.put((byte) 0x00);
        writer.put((byte) 0x00);
        writer.put((byte) 0x00);
        writer.put((byte) 0x00);
        // The version bytes must be put before the password so that it follows them; swapping the
        // two steps would still fill 17 bytes but would place each field at the other's offset.
        if (withCmdVersion)
        {
            writer.put((byte) 0x00);
            writer.put((byte) 12);
        }
        // hexStringToBytes is asked for 4 bytes, exactly the room left after the header, so a
        // longer result overflows the buffer and a shorter one leaves get short of len bytes.
        writer.put(ByteUtil.hexStringToBytes(blePassword, 4));
        writer.flip();
        byte[] recdata = new byte[len];
        writer.get(recdata);
        return new HXMutableData(recdata);
    }

    /**
     * Picks the layout by equality with 0, not by a threshold. Version 0 gives 11 bytes with 1 at
     * byte 5 and no version field; any other value, negatives included, gives 13 bytes with 2 at
     * byte 5 and 0x0C at 12. Both send command 0xC6.
     */
    public static HXMutableData dataAddDevice(int protocolVersion)
    {

        Log.d(TAG, "dataAddDevice() called with: chipType = [" + protocolVersion + "]");
        if (protocolVersion == 0)
        {
            ByteBuffer writer = ByteBuffer.allocate(11);
            writer.put(ByteUtil.longToFourbytes(0));
            writer.put((byte) NonceGenerator.nextNonce());
            writer.put((byte) 1);
            writer.put((byte) 0xc6);//cmd
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.flip();
            byte[] recdata = new byte[11];
            writer.get(recdata);
            return new HXMutableData(recdata);
        }
        else
        {
            ByteBuffer writer = ByteBuffer.allocate(13);
            writer.put(ByteUtil.longToFourbytes(0));
            writer.put((byte) NonceGenerator.nextNonce());
            writer.put((byte) 2);
            writer.put((byte) 0xc6);//cmd
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x0C);
            writer.flip();
            byte[] recdata = new byte[13];
            writer.get(recdata);
            return new HXMutableData(recdata);
        }
    }


    /**
     * 12	获取DNA
     */
    public static HXMutableData dataGetDna(BlinkyAction blinkyAction)
    {
        // From protocol 12 the frame is the 13-byte header ending in version 12 plus four zero
        // content bytes, 17 in all. Both branches send command 12, written here as 12&0xff and
        // below as 0x0C. Example: protocol 11 takes the 16-byte form.
        if (blinkyAction.getBleProtocolVer() >= 12)
        {
            ByteBuffer writer = ByteBuffer.allocate(17);
            writer.put(ByteUtil.longToFourbytes(0));
            writer.put((byte) NonceGenerator.nextNonce());
            writer.put((byte) 0);
            writer.put((byte) (12&0xff));//cmd
            writer.put((byte) 0);
            writer.put((byte) 0);
            writer.put((byte) 0);
            writer.put((byte) 0);
            writer.put((byte) 0);
            writer.put((byte) 12);
            for (int i = 0; i < 4; i++)
            {
                writer.put((byte) 0x00);
            }
            writer.flip();
            byte[] recdata = new byte[17];
            writer.get(recdata);
            return new HXMutableData(recdata);
        }
        else
        {
            // The older form has no version field: 1 at byte 5, five zeros at 7..11, then the four
            // zero content bytes, 12 + 4 = 16.
            ByteBuffer writer = ByteBuffer.allocate(16);
            writer.put(ByteUtil.longToFourbytes(0));
            writer.put((byte) NonceGenerator.nextNonce());
            writer.put((byte) 1);
            writer.put((byte) 0x0C);//cmd
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            for (int i = 0; i < 4; i++)
            {
                writer.put((byte) 0x00);
            }
            writer.flip();
            byte[] recdata = new byte[16];
            writer.get(recdata);
            return new HXMutableData(recdata);
        }
    }

    /**
     * 命令取消处理
     */
    public static HXMutableData dataCmdAbort(BlinkyAction blinkyAction)
    {
        // One 13-byte layout for every protocol: command 0xCF, 0x80 at byte 8, and a version byte
        // chosen at threshold 15 instead of 12. Example: protocol 14 writes 12 at byte 12;
        // protocol 15 or 20 writes 15.
        ByteBuffer writer = ByteBuffer.allocate(13);
        writer.put(ByteUtil.longToFourbytes(0));
        writer.put((byte) NonceGenerator.nextNonce());
        writer.put((byte) 0);
        writer.put((byte) (0xCF&0xff));//cmd
        writer.put((byte) 0);
        writer.put((byte) (0x80&0xff));
        writer.put((byte) 0);
        writer.put((byte) 0);
        writer.put((byte) 0);
        if (blinkyAction.getBleProtocolVer() >= 15){
            writer.put((byte) 15);
        }else{
            writer.put((byte) 12);
        }

        writer.flip();
        byte[] recdata = new byte[13];
        writer.get(recdata);
        return new HXMutableData(recdata);
    }

    /**
     * 13	获取系统参数
     */
    public static HXMutableData dataGetSysParam(int protocolVersion)
    {
        // Mirrors dataGetDna with command 0x0D: 17 bytes with version 0x0C and four zero content
        // bytes from protocol 12, else 16 bytes with 1 at byte 5. The int argument is compared
        // directly, so the caller supplies the protocol version.
        if (protocolVersion >= 12)
        {
            ByteBuffer writer = ByteBuffer.allocate(17);
            writer.put(ByteUtil.longToFourbytes(0));
            writer.put((byte) NonceGenerator.nextNonce());
            writer.put((byte) 0);
            writer.put((byte) 0x0D);//cmd
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x0C);
            for (int i = 0; i < 4; i++)
            {
                writer.put((byte) 0x00);
            }
            writer.flip();
            byte[] recdata = new byte[17];
            writer.get(recdata);
            return new HXMutableData(recdata);
        }
        else
        {
            ByteBuffer writer = ByteBuffer.allocate(16);
            writer.put(ByteUtil.longToFourbytes(0));
            writer.put((byte) NonceGenerator.nextNonce());
            writer.put((byte) 1);
            writer.put((byte) 0x0D);//cmd
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            for (int i = 0; i < 4; i++)
            {
                writer.put((byte) 0x00);
            }
            writer.flip();
            byte[] recdata = new byte[16];
            writer.get(recdata);
            return new HXMutableData(recdata);
        }
    }

    /**
     * 获取电机参数
     */

    public static HXMutableData dataGetMotorSysParameter()
    {

        // No protocol check: 13 bytes with command 0x1B and version 0x0E (14) at byte 12, and no
        // content.
        ByteBuffer writer = ByteBuffer.allocate(13);
        writer.put(ByteUtil.longToFourbytes(0));
        writer.put((byte) NonceGenerator.nextNonce());
        writer.put((byte) 0);
        writer.put((byte) 0x1b);//cmd
        writer.put((byte) 0x00);
        writer.put((byte) 0x00);
        writer.put((byte) 0x00);
        writer.put((byte) 0x00);
        writer.put((byte) 0x00);
        writer.put((byte) 0x0E);
        writer.flip();

        byte[] recdata = new byte[13];
        writer.get(recdata);
        return new HXMutableData(recdata);
    }

    /**
     * From protocol 12 the frame is 26 bytes: the 13-byte header, nine single-byte settings, then
     * four optional settings written through putByteToBuffer. Below 12 it is 39 bytes and sends a
     * 12-byte admin password in place of the language and the four optional settings.
     */
    public static HXMutableData dataSetSysParam(SetSysParamAction setSysParamAction)
    {
        if(setSysParamAction.getBleProtocolVer() >= 12){
            int len = 26;
            int replaceset = setSysParamAction.getReplaceSet();
            // flag is a bit set that marks which optional settings carry a value: 1 for replace
            // set, 2 for anti-copy. Example: replaceSet 1 and antiCopy -1 give 1; both set give 3;
            // both 0 or -1 give 0. It is written at byte 8.
            int flag = 0;
            if (replaceset != 0x00 && replaceset != -1)
            {
                flag = flag + 1;
            }
            if (setSysParamAction.getAntiCopyFunction() != 0x00 && setSysParamAction.getAntiCopyFunction() != -1)
            {
                flag = flag + 2;
            }

            ByteBuffer writer = ByteBuffer.allocate(len);
            writer.put(ByteUtil.longToFourbytes(0));
            writer.put((byte) NonceGenerator.nextNonce());
            writer.put((byte) 0);
            writer.put((byte) 0x11);//cmd
            writer.put((byte) 0x00);
            writer.put((byte) flag);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x0C);
            // Each getter is cast to byte, keeping its low 8 bits, so 300 would go out as 44.
            writer.put((byte) setSysParamAction.getLockOpen());
            writer.put((byte) setSysParamAction.getNormallyOpen());
            writer.put((byte) setSysParamAction.getIsSound());
            writer.put((byte) setSysParamAction.getSysVolume());
            writer.put((byte) setSysParamAction.getIsTamperWarn());
            writer.put((byte) setSysParamAction.getIsLockCoreWarn());
            writer.put((byte) setSysParamAction.getIsLock());
            writer.put((byte) setSysParamAction.getIsLockCap());
            writer.put((byte) setSysParamAction.getSystemLanguage());
            // These four share putByteToBuffer, so 0 and -1 both go out as 0x00; for the first
            // two, only the flag at byte 8 marks whether a value was set.
            putByteToBuffer(writer, setSysParamAction.getReplaceSet());
            putByteToBuffer(writer, setSysParamAction.getAntiCopyFunction());
            putByteToBuffer(writer, setSysParamAction.getKeyTrialErrorAlarmEn());
            putByteToBuffer(writer, setSysParamAction.getNoneCloseVoiceAlarmEn());
            writer.flip();
            byte[] recdata = new byte[len];
            writer.get(recdata);
            return new HXMutableData(recdata);
        }else{
            // Count: a 12-byte header (command, 0x04 at byte 7 and four zeros), 12 password bytes,
            // 8 settings and 7 zero pad bytes, 39 in all.
            int len = 39;
            ByteBuffer writer = ByteBuffer.allocate(len);
            writer.put(ByteUtil.longToFourbytes(0));
            writer.put((byte) NonceGenerator.nextNonce());
            writer.put((byte) 1);
            writer.put((byte) 0x11);//cmd
            writer.put((byte) 0x04);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            // StringToBytes with 12 must yield exactly 12 bytes, since the 39-byte total counts
            // that many.
            writer.put(ByteUtil.StringToBytes(setSysParamAction.getAdminPassword(), 12));
            writer.put((byte) setSysParamAction.getLockOpen());
            writer.put((byte) setSysParamAction.getNormallyOpen());
            writer.put((byte) setSysParamAction.getIsSound());
            writer.put((byte) setSysParamAction.getSysVolume());
            writer.put((byte) setSysParamAction.getIsTamperWarn());
            writer.put((byte) setSysParamAction.getIsLockCoreWarn());
            writer.put((byte) setSysParamAction.getIsLock());
            writer.put((byte) setSysParamAction.getIsLockCap());

            for (int i = 0; i < 7; i++)
            {
                writer.put((byte) 0);
            }
            writer.flip();
            byte[] recdata = new byte[len];
            writer.get(recdata);
            return new HXMutableData(recdata);
        }

    }

    /**
     * Writes the value, or 0 when it is 0 or -1 (unset).
     */
    public static void putByteToBuffer(ByteBuffer writer,int value){
        // Used by dataSetSysParam for settings whose -1 means not set. Any other value outside
        // 0..255 keeps only its low 8 bits, as with a plain cast.
        if(value!=0x00 && value!=-1){
            writer.put((byte)value);
        }else{
            writer.put((byte)0x00);
        }
    }


    /**
     * No protocol check and no unset handling: 22 bytes are the 13-byte header with version 0x0E
     * plus nine motor settings, each cast to one byte, beginning with getSetFlag at byte 13.
     */
    public static HXMutableData dataSetMotorSysParameter(SetSysParamAction setSysParamAction)
    {
        int len = 22;
        ByteBuffer writer = ByteBuffer.allocate(len);
        writer.put(ByteUtil.longToFourbytes(0));
        writer.put((byte) NonceGenerator.nextNonce());
        writer.put((byte) 0);
        writer.put((byte) 0x1c);//cmd
        writer.put((byte) 0x00);
        writer.put((byte) 0x00);
        writer.put((byte) 0x00);
        writer.put((byte) 0x00);
        writer.put((byte) 0x00);
        writer.put((byte) 0x0E);
        writer.put((byte) setSysParamAction.getSetFlag());
        writer.put((byte) setSysParamAction.getUnLockDirection());
        writer.put((byte) setSysParamAction.getTongueLockTime());
        writer.put((byte) setSysParamAction.getSquareTongueBlockingCurrentLevel());
        writer.put((byte) setSysParamAction.getSquareTongueExcerciseTime());
        writer.put((byte) setSysParamAction.getSquareTongueHold());
        writer.put((byte) setSysParamAction.getSetKeyTriggerTime());
        writer.put((byte) setSysParamAction.getTongueUlockTime());
        writer.put((byte) setSysParamAction.getLockWaitTime());
        writer.flip();
        byte[] recdata = new byte[len];
        writer.get(recdata);
        return new HXMutableData(recdata);
    }

    /**
     * 配对成功通知
     */
    public static HXMutableData dataPairSuccessInd(int bleProtocolVersion,boolean isSuccess)
    {
        // From 12: 20 bytes, the header plus the time in seconds (4) plus TimezoneOffsetBytes, so
        // that helper must give 3 bytes. Below 12: 17 bytes, an 11-byte header plus
        // currentTimeToBytes, which must give 6. The success flag sits at byte 7 in both, 1 or 0.
        if (bleProtocolVersion >= 12)
        {
            ByteBuffer writer = ByteBuffer.allocate(20);
            writer.put(ByteUtil.longToFourbytes(0));
            writer.put((byte) NonceGenerator.nextNonce());
            writer.put((byte) 0);

            writer.put((byte) 0xf3);//cmd
            if (isSuccess)
            {
                writer.put((byte) 0x01);
            }
            else
            {
                writer.put((byte) 0x00);
            }
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x0C);
            // Milliseconds divided by 1000 give whole seconds; for example 1700000000123 ms
            // becomes 1700000000 before it is packed into four bytes.
            writer.put(ByteUtil.longToFourbytes(TimeUtils.getNowMills() / 1000));
            writer.put(ByteUtil.TimezoneOffsetBytes());
            writer.flip();
            byte[] recdata = new byte[20];
            writer.get(recdata);
            return new HXMutableData(recdata);

        }else
        {
            ByteBuffer writer = ByteBuffer.allocate(17);
            writer.put(ByteUtil.longToFourbytes(0));
            writer.put((byte) NonceGenerator.nextNonce());
            writer.put((byte) 1);
            writer.put((byte) 0xf3);//cmd
            if (isSuccess)
            {
                writer.put((byte) 0x01);
            }
            else
            {
                writer.put((byte) 0x00);
            }
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);

            writer.put(ByteUtil.currentTimeToBytes());

            writer.flip();
            byte[] recdata = new byte[17];
            writer.get(recdata);
            return new HXMutableData(recdata);
        }

    }

    /// 创建删除设备请求包可通过该方法实例化对象
    public static HXMutableData dataDelDeviceReq(BlinkyAction blinkyAction)
    {
        // Command 0xC7 with no content: 13 bytes with version 0x0C from protocol 12, otherwise 11
        // bytes with 1 at byte 5 and no version field.
        if (blinkyAction.getBleProtocolVer() >= 12)
        {
            ByteBuffer writer = ByteBuffer.allocate(13);
            writer.put(ByteUtil.longToFourbytes(0));
            writer.put((byte) NonceGenerator.nextNonce());
            writer.put((byte) 0);
            writer.put((byte) 0xc7);//cmd
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x0C);
            writer.flip();
            byte[] recdata = new byte[13];
            writer.get(recdata);
            return new HXMutableData(recdata);
        }
        else
        {

            ByteBuffer writer = ByteBuffer.allocate(11);
            writer.put(ByteUtil.longToFourbytes(0));
            writer.put((byte) NonceGenerator.nextNonce());
            writer.put((byte) 1);
            writer.put((byte) 0xc7);//cmd
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.put((byte) 0x00);
            writer.flip();
            byte[] recdata = new byte[11];
            writer.get(recdata);
            return new HXMutableData(recdata);
        }
    }


    /**
     * Builds the unlock frame. The fields are 4 bytes at 13, 4 at 17, 3 at 21 and 4 at 24, ending
     * at 28. Bytes 0..3 are never set and stay zero, like the zero prefix the ByteBuffer builders
     * write.
     */
    public static  HXMutableData dataUnlockWithMac(OpenLockAction action)
    {
        // There are three outcomes. Protocol 21 or later with a non-zero app key start time gives
        // 28 bytes with version 21. Any other protocol of 12 or later gives 24 bytes with version
        // 12. Below 12 gives 33 bytes. Example: protocol 21 with a start time of 0 takes the
        // 24-byte version-12 form.
        HXMutableData sData;
        if (action.getBleProtocolVer() >= 12)
        {
            if(action.getBleProtocolVer() >= 21 && action.getaPPKeyStartTime() != 0) {
                sData = new HXMutableData(new byte[28]);
                // Byte 5 is set to 1 in this frame, where most newer frames leave 0.
                sData.setValue(NonceGenerator.nextNonce(), BluetoothGattCharacteristic.FORMAT_UINT8, 4);
                sData.setValue(1, BluetoothGattCharacteristic.FORMAT_UINT8, 6);
                sData.setValue(6, BluetoothGattCharacteristic.FORMAT_UINT8, 7);
                // Business flags go in byte 8, the byte other builders use for their flag.
                sData.setValue(action.getBussinessFlags(), BluetoothGattCharacteristic.FORMAT_UINT8, 8);
                //命令内容
                sData.setValue(21,BluetoothGattCharacteristic.FORMAT_UINT16,11);
                // The constant 6 written as four bytes at 13 matches the value dataopenCard writes
                // at the same offset.
                sData.setValue(6,BluetoothGattCharacteristic.FORMAT_UINT32,13);
                sData.setValue(TimeUtils.getNowMills() / 1000, BluetoothGattCharacteristic.FORMAT_UINT32, 17);
                sData.setValue(TimeUtils.getTimeZoneWithDTSOffset(), 19, 21);
                sData.setValue(action.getaPPKeyStartTime(), BluetoothGattCharacteristic.FORMAT_UINT32, 24);
            } else {
                sData = new HXMutableData(new byte[24]);
                sData.setValue(NonceGenerator.nextNonce(), BluetoothGattCharacteristic.FORMAT_UINT8, 4);
                sData.setValue(1, BluetoothGattCharacteristic.FORMAT_UINT8, 6);
                sData.setValue(6, BluetoothGattCharacteristic.FORMAT_UINT8, 7);
                sData.setValue(action.getBussinessFlags(), BluetoothGattCharacteristic.FORMAT_UINT8, 8);
                //命令内容
                sData.setValue(12,BluetoothGattCharacteristic.FORMAT_UINT16,11);
                sData.setValue(6,BluetoothGattCharacteristic.FORMAT_UINT32,13);
                sData.setValue(TimeUtils.getNowMills() / 1000, BluetoothGattCharacteristic.FORMAT_UINT32, 17);
                sData.setValue(TimeUtils.getTimeZoneWithDTSOffset(), 19, 21);
            }
        }
        else
        {
            // Below 12 there is no version field: 1 goes at bytes 5 and 6 and a status at byte 7.
            // A status code of 0 is replaced by 6; any other is sent as given, so 0 becomes 6 and
            // 3 stays 3. Bytes 8..22 stay zero.
            int txstatus_x = 0;
            sData = new HXMutableData(new byte[33]);
            sData.setValue(NonceGenerator.nextNonce(), BluetoothGattCharacteristic.FORMAT_UINT8, 4);
            sData.setValue(1, BluetoothGattCharacteristic.FORMAT_UINT8, 5);
            sData.setValue(1, BluetoothGattCharacteristic.FORMAT_UINT8, 6);
            if (action.getTxStatueCode() == 0)
            {
                txstatus_x = 6;
            }
            else
            {
                txstatus_x = action.getTxStatueCode();
            }
            sData.setValue(txstatus_x, BluetoothGattCharacteristic.FORMAT_UINT8, 7);
            // 0x02 as a four-byte value fills 23..26, and the current time starts at 27; 33 - 27
            // leaves the 6 bytes currentTimeToBytes must supply.
            sData.setValue(0x02, BluetoothGattCharacteristic.FORMAT_UINT32, 23);
            sData.setBytes(ByteUtil.currentTimeToBytes(), 27);
        }
        return sData;
    }


    /**
     * 关閉锁
     */
    public  static HXMutableData dataCloseLock(BlinkyAction action)
    {
        // No protocol branch: 13 bytes with 2 at byte 6 and 1 as the version at 11. Bytes 7..10
        // are written as two zero 16-bit values, the same as the zeroed array already holds.
        HXMutableData sData = new HXMutableData(new byte[13]);
        sData.setValue(NonceGenerator.nextNonce(), BluetoothGattCharacteristic.FORMAT_UINT8, 4);
        sData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT8, 5);
        sData.setValue(2, BluetoothGattCharacteristic.FORMAT_UINT8, 6);
        sData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 7);
        sData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 9);
        //命令内容
        sData.setValue(1,BluetoothGattCharacteristic.FORMAT_UINT16,11);
        return sData;
    }
    /**
     * 添加钥匙
     */
    public  static HXMutableData dataAddLockKey(AddLockKeyAction addLockKeyAction)
    {
        // From protocol 12, 48 bytes: the 13-byte header (status at 7, flag at 8, version 12), key
        // type 1, key ID 2, group ID 2, a 12-byte secret area, modify time 4, valid start 4, valid
        // end 4, week 1, daily start 2, daily end 2, valid count 1.
        if(addLockKeyAction.getBleProtocolVer() >= 12){
            int length=48;
            ByteBuffer txBuffer = ByteBuffer.allocate(48);
            txBuffer.put(ByteUtil.longToFourbytes(0));
            txBuffer.put((byte)NonceGenerator.nextNonce());
            txBuffer.put((byte)0);
            txBuffer.put((byte) (23&0xff));//cmd
            // Status and flag come from the action; the older branch writes a fixed 0x04 and 0 at
            // these bytes.
            txBuffer.put((byte) addLockKeyAction.getStatus());
            txBuffer.put((byte) addLockKeyAction.getFlag());
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 12);
            txBuffer.put((byte) addLockKeyAction.getAddedKeyType());
            txBuffer.put(ByteUtil.intToTwoBytes(addLockKeyAction.getAddedKeyID()));
            txBuffer.put(ByteUtil.intToTwoBytes(addLockKeyAction.getAddedKeyGroupId()));
            // The card form needs all three conditions: key data type 1, a non-null password and
            // key type 4. Otherwise the password goes through StringToBytes into the same 12-byte
            // area.
            if(addLockKeyAction.getKeyDataType() == 1 && addLockKeyAction.getPassword()!=null && addLockKeyAction.getAddedKeyType()==4){
                // The hex string decodes to half its length: "A1B2C3D4" gives 4 bytes, written
                // after a length byte of 4 and followed by 7 zeros, so 1 + 4 + 7 = 12.
                byte[] cardBytes = ByteUtil.hexStringToBytes(addLockKeyAction.getPassword(), addLockKeyAction.getPassword().length()/2);
                txBuffer.put((byte)cardBytes.length);
                txBuffer.put(cardBytes);
                // With exactly 11 card bytes, i is 0 and the area is full. With more, i is
                // negative, nothing is padded and the area runs past 12, so a later put overflows
                // the 48-byte buffer.
                int i = 11 - cardBytes.length;
                if(i > 0){
                    //密码
                    for (int g = 0; g < i; g++)
                    {
                        txBuffer.put((byte) 0);
                    }
                }
            }else{
                //密码
                txBuffer.put(ByteUtil.StringToBytes(addLockKeyAction.getPassword(), 12));
            }
            txBuffer.put(ByteUtil.longToFourbytes(addLockKeyAction.getModifyTimestamp()));
            txBuffer.put(ByteUtil.longToFourbytes(addLockKeyAction.getValidStartTime()));//生效时间
            txBuffer.put(ByteUtil.longToFourbytes(addLockKeyAction.getValidEndTime()));//失效时间
            txBuffer.put((byte) addLockKeyAction.getWeek());//星期
            txBuffer.put(ByteUtil.intToTwoBytes(addLockKeyAction.getDayStartTimes()));//每天有效开始时间
            txBuffer.put(ByteUtil.intToTwoBytes(addLockKeyAction.getDayEndTimes()));//每天有效结束时间
            // The valid count is cast to a byte, keeping its low 8 bits.
            txBuffer.put((byte)addLockKeyAction.getVaildNumber());
            txBuffer.flip();
            byte[] recdata = new byte[length];
            txBuffer.get(recdata);
            return new HXMutableData(recdata);
        }else{
            // Below 12, 43 bytes: a 12-byte header (0x04 at 7, then four zeros), 12 zeros, key
            // type, 2 zeros, a password flag, 3 zeros, then 12 password bytes. No IDs, group or
            // validity times are sent.
            int length=43;
            ByteBuffer txBuffer = ByteBuffer.allocate(length);
            txBuffer.put(ByteUtil.longToFourbytes(0));
            txBuffer.put((byte)NonceGenerator.nextNonce());
            txBuffer.put((byte)1);
            txBuffer.put((byte) (23&0xff));//cmd
            txBuffer.put((byte) 0x04);
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 0x00);
            for (int i = 0; i < 12; i++)
            {
                txBuffer.put((byte) 0x00);
            }

            txBuffer.put((byte) addLockKeyAction.getAddedKeyType());
            for (int i = 0; i < 2; i++)
            {
                txBuffer.put((byte) 0x00);
            }
            // isEmpty is true for null and for ""; both give flag 1, and any other string gives 2.
            if(TextUtils.isEmpty(addLockKeyAction.getPassword())){
                txBuffer.put((byte) 0x01);//no pwd
            }else{
                txBuffer.put((byte) 0x02);//had pwd
            }
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 0x00);

            //密码
            txBuffer.put(ByteUtil.StringToBytes(addLockKeyAction.getPassword(), 12));
            txBuffer.flip();
            byte[] recdata = new byte[length];
            txBuffer.get(recdata);
            return new HXMutableData(recdata);
        }
    }
    /**
     * 删除钥匙
     */
    public static HXMutableData dataDelLockKey(DelLockKeyAction delLockKeyAction)
    {
        // From 12, 35 bytes: the header, delete mode, app user ID (2), key type, key ID (2), a
        // 12-byte card number or password, and the current time in seconds (4).
        if(delLockKeyAction.getBleProtocolVer() >= 12){
            int len = 35;
            ByteBuffer txBuffer = ByteBuffer.allocate(len);
            txBuffer.put(ByteUtil.longToFourbytes(0));
            txBuffer.put((byte)NonceGenerator.nextNonce());
            txBuffer.put((byte)0);
            txBuffer.put((byte) (24&0xff));//cmd
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 12);
            txBuffer.put((byte) delLockKeyAction.getDeleteMode());
            txBuffer.put(ByteUtil.intToTwoBytes(delLockKeyAction.getDeleteAPPUserID()));
            txBuffer.put((byte) delLockKeyAction.getDeleteKeyType());
            txBuffer.put(ByteUtil.intToTwoBytes(delLockKeyAction.getDeleteKeyID()));
            // StringToBytes must return 12 bytes here, the size the 35-byte total reserves.
            txBuffer.put(ByteUtil.StringToBytes(delLockKeyAction.getCardNumOrPsw(),12));
            txBuffer.put(ByteUtil.longToFourbytes(TimeUtils.getNowMills() / 1000));
            txBuffer.flip();
            byte[] recdata = new byte[len];
            txBuffer.get(recdata);
            return new HXMutableData(recdata);
        }else{
            // Below 12, 43 bytes where only key type (24) and key ID (25..26) carry data. The
            // 12-byte header, the 12 bytes before these fields and the 16 after them are zeros, so
            // mode, user and card number are not sent.
            int len = 43;
            ByteBuffer txBuffer = ByteBuffer.allocate(len);
            txBuffer.put(ByteUtil.longToFourbytes(0));
            txBuffer.put((byte)NonceGenerator.nextNonce());
            txBuffer.put((byte)1);
            txBuffer.put((byte) (24&0xff));//cmd
            txBuffer.put((byte) 0x04);
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 0x00);
            for (int i = 0; i < 12; i++)
            {
                txBuffer.put((byte) 0x00);
            }

            txBuffer.put((byte) delLockKeyAction.getDeleteKeyType());
            txBuffer.put(ByteUtil.intToTwoBytes(delLockKeyAction.getDeleteKeyID()));
            txBuffer.put((byte) 0);
            txBuffer.put((byte) 0);
            for (int i = 0; i < 2; i++)
            {
                txBuffer.put((byte) 0x00);
            }
            for (int i = 0; i < 12; i++)
            {
                txBuffer.put((byte) 0x00);
            }
            txBuffer.flip();
            byte[] recdata = new byte[len];
            txBuffer.get(recdata);
            return new HXMutableData(recdata);
        }
    }

    /**
     *  修改密码
     */
    public static HXMutableData dataChangeLockKeyPwd(ChangeKeyPwdAction changeKeyPwdAction)
    {
        // From 12, 31 bytes: the header with status at 7, a 12-byte new password, key ID (2) and
        // the current time (4); the old password is not sent. Below 12, 40 bytes: a 12-byte
        // header, old password 12, new password 12, key ID 2 and 2 zeros.
        if (changeKeyPwdAction.getBleProtocolVer() >= 12){
            int length = 31;
            ByteBuffer txBuffer = ByteBuffer.allocate(length);
            txBuffer.put(ByteUtil.longToFourbytes(0));
            txBuffer.put((byte)NonceGenerator.nextNonce());
            txBuffer.put((byte)0);
            txBuffer.put((byte) (5&0xff));//cmd
            txBuffer.put((byte) changeKeyPwdAction.getStatus());
            txBuffer.put((byte) 0);
            txBuffer.put((byte) 0);
            txBuffer.put((byte) 0);
            txBuffer.put((byte) 0);
            txBuffer.put((byte) 12);

            //新密码
            txBuffer.put(ByteUtil.StringToBytes(changeKeyPwdAction.getNewPassword(), 12));
            txBuffer.put(ByteUtil.intToTwoBytes(changeKeyPwdAction.getLockKeyId()));
            txBuffer.put(ByteUtil.longToFourbytes(TimeUtils.getNowMills() / 1000));
            txBuffer.flip();
            byte[] recdata = new byte[length];
            txBuffer.get(recdata);
            return new HXMutableData(recdata);
        }else{
            int length = 40;
            ByteBuffer txBuffer = ByteBuffer.allocate(length);
            txBuffer.put(ByteUtil.longToFourbytes(0));
            txBuffer.put((byte)NonceGenerator.nextNonce());
            txBuffer.put((byte)1);
            txBuffer.put((byte) (5&0xff));//cmd
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 0x00);

            //旧密码
            txBuffer.put(ByteUtil.StringToBytes(changeKeyPwdAction.getOldPassword(), 12));
            //新密码
            txBuffer.put(ByteUtil.StringToBytes(changeKeyPwdAction.getNewPassword(), 12));
            txBuffer.put(ByteUtil.intToTwoBytes(changeKeyPwdAction.getLockKeyId()));
            for (int i = 0; i < 2; i++)
            {
                txBuffer.put((byte) 0x00);
            }
            txBuffer.flip();
            byte[] recdata = new byte[length];
            txBuffer.get(recdata);
            return new HXMutableData(recdata);
        }
    }

    /**
     * 修改钥匙
     */
    public static HXMutableData dataModifyLockKey(ModifyKeyAction modifyKeyAction)
    {
        // Only protocol 12 and later is handled. Below that the method returns null before drawing
        // a nonce, so callers must check the result. The version byte here is 13, not 12.
        if(modifyKeyAction.getBleProtocolVer() >= 12){
            // 35 = 13 header + change mode 1 + change ID 2 + modify time 4 + auth mode 1 + start 4
            // + end 4 + weeks 1 + daily start 2 + daily end 2 + valid count 1.
            int bufferSize = 35;
            ByteBuffer txBuffer = ByteBuffer.allocate(bufferSize);
            txBuffer.put(ByteUtil.longToFourbytes(0));
            txBuffer.put((byte)NonceGenerator.nextNonce());
            txBuffer.put((byte)0);
            txBuffer.put((byte) (26&0xff));//cmd
            txBuffer.put((byte) modifyKeyAction.getStatus());
            txBuffer.put((byte) 0);
            txBuffer.put((byte) 0);
            txBuffer.put((byte) 0);
            txBuffer.put((byte) 0);
            txBuffer.put((byte) 13);
            //命令内容
            txBuffer.put((byte) modifyKeyAction.getChangeMode());
            txBuffer.put(ByteUtil.intToTwoBytes(modifyKeyAction.getChangeID()));
            txBuffer.put(ByteUtil.longToFourbytes(modifyKeyAction.getModifyTimestamp()));
            txBuffer.put((byte) modifyKeyAction.getAuthorMode());
            txBuffer.put(ByteUtil.longToFourbytes(modifyKeyAction.getValidStartTime()));//生效时间
            txBuffer.put(ByteUtil.longToFourbytes(modifyKeyAction.getValidEndTime()));//失效时间
            txBuffer.put((byte) modifyKeyAction.getWeeks());//星期
            txBuffer.put(ByteUtil.intToTwoBytes(modifyKeyAction.getDayStartTimes()));//每天有效开始时间
            txBuffer.put(ByteUtil.intToTwoBytes(modifyKeyAction.getDayEndTimes()));//每天有效结束时间
            txBuffer.put((byte)modifyKeyAction.getVaildNumber());
            txBuffer.flip();
            byte[] recdata = new byte[bufferSize];
            txBuffer.get(recdata);
            return new HXMutableData(recdata);
        }
        return null;
    }
    /**
     * 同步读开锁记录
     */
    public  static HXMutableData dataSyncLockRecord(SyncLockRecordAction syncLockRecordAction)
    {
        // Command 9 with 1 at byte 7 in both layouts. From 12 the version byte depends on the log
        // format: 0x1F (31) for log version 2, 12 for any other. The content is a start index and
        // a count, two bytes each: 13 + 4 = 17 bytes, or 11 + 4 = 15 below 12.
        if(syncLockRecordAction.getBleProtocolVer() >= 12){
            int length = 17;
            ByteBuffer txBuffer = ByteBuffer.allocate(length);
            txBuffer.put(ByteUtil.longToFourbytes(0));
            txBuffer.put((byte)NonceGenerator.nextNonce());
            txBuffer.put((byte)0);
            txBuffer.put((byte) (9&0xff));//cmd
            txBuffer.put((byte) 0x01);
            txBuffer.put((byte) 0);
            txBuffer.put((byte) 0);
            txBuffer.put((byte) 0);
            txBuffer.put((byte) 0);
            if(syncLockRecordAction.getLogVersion() == 2){
                txBuffer.put((byte) 0x1F);
            }else{
                txBuffer.put((byte) 12);
            }
            txBuffer.put(ByteUtil.intToTwoBytes(syncLockRecordAction.getStartNum()));
            txBuffer.put(ByteUtil.intToTwoBytes(syncLockRecordAction.getReadCnt()));
            txBuffer.flip();
            byte[] recdata = new byte[length];
            txBuffer.get(recdata);
            return new HXMutableData(recdata);
        }else{
            int length = 15;
            ByteBuffer txBuffer = ByteBuffer.allocate(length);
            txBuffer.put(ByteUtil.longToFourbytes(0));
            txBuffer.put((byte)NonceGenerator.nextNonce());
            txBuffer.put((byte)1);
            txBuffer.put((byte) (9&0xff));//cmd
            txBuffer.put((byte) 0x01);
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 0x00);

            txBuffer.put(ByteUtil.intToTwoBytes(syncLockRecordAction.getStartNum()));
            txBuffer.put(ByteUtil.intToTwoBytes(syncLockRecordAction.getReadCnt()));

            txBuffer.flip();
            byte[] recdata = new byte[length];
            txBuffer.get(recdata);
            return new HXMutableData(recdata);
        }
    }


    /**
     * 获取开锁记录条数
     */
    public  static HXMutableData dataGetRecordNum(BlinkyAction action)
    {
        // Command 8 with no content: 13 bytes with version 12 from protocol 12, else 11 bytes with
        // 1 at byte 5.
        if (action.getBleProtocolVer() >= 12)
        {
            int length = 13;
            ByteBuffer txBuffer = ByteBuffer.allocate(length);
            txBuffer.put(ByteUtil.longToFourbytes(0));
            txBuffer.put((byte)NonceGenerator.nextNonce());
            txBuffer.put((byte)0);
            txBuffer.put((byte) (8&0xff));//cmd
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 0);
            txBuffer.put((byte) 0);
            txBuffer.put((byte) 0);
            txBuffer.put((byte) 0);
            txBuffer.put((byte) 12);
            txBuffer.flip();
            byte[] recdata = new byte[length];
            txBuffer.get(recdata);
            return new HXMutableData(recdata);
        }else{
            int length = 11;
            ByteBuffer txBuffer = ByteBuffer.allocate(length);
            txBuffer.put(ByteUtil.longToFourbytes(0));
            txBuffer.put((byte)NonceGenerator.nextNonce());
            txBuffer.put((byte)1);
            txBuffer.put((byte) (8&0xff));//cmd
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 0x00);
            txBuffer.put((byte) 0x00);

            txBuffer.flip();
            byte[] recdata = new byte[length];
            txBuffer.get(recdata);
            return new HXMutableData(recdata);
        }

    }
    /**
     * 同步钥匙
     */
    public static HXMutableData dataSyncKeyList(SyncLockKeyAction syncLockKeyAction)
    {
        // One 17-byte layout: the header with 1 at byte 7 and a version of 22 from protocol 22 or
        // 12 below it, then the last sync time as four bytes. Example: protocol 21 sends version
        // 12. There is no older-layout branch, so byte 5 stays 0.
        int len = 17;
        ByteBuffer txBuffer = ByteBuffer.allocate(len);
        txBuffer.put(ByteUtil.longToFourbytes(0));
        txBuffer.put((byte)NonceGenerator.nextNonce());
        txBuffer.put((byte)0);
        txBuffer.put((byte) (0x19&0xff));//cmd
        txBuffer.put((byte) 0x01);
        txBuffer.put((byte) 0x00);
        txBuffer.put((byte) 0x00);
        txBuffer.put((byte) 0x00);
        txBuffer.put((byte) 0x0 );
        if (syncLockKeyAction.getBleProtocolVer() >= 22)
        {
            txBuffer.put((byte) 22 );
        }
        else
        {
            txBuffer.put((byte) 12 );
        }
        txBuffer.put(ByteUtil.longToFourbytes(syncLockKeyAction.getLastSyncTimestamp()));

        txBuffer.flip();
        byte[] recdata = new byte[len];
        txBuffer.get(recdata);
        return new HXMutableData(recdata);
    }

    /**
     *使能关闭钥匙
     */
    public static HXMutableData dataEnableLockKey(EnableLockKeyAction enableLockKeyAction)
    {
        // 24 bytes: mode at 13, key type at 14, key ID at 15..16, app user ID at 17..18, enable
        // flag at 19, current time at 20..23. The five zeros cover bytes 7..11, so the 12 lands at
        // byte 12 as in the other headers.
        int len = 24;
        ByteBuffer txBuffer = ByteBuffer.allocate(len);
        txBuffer.put(ByteUtil.longToFourbytes(0));
        txBuffer.put((byte)NonceGenerator.nextNonce());
        txBuffer.put((byte)0);
        txBuffer.put((byte) 0x10);//cmd
        for (int i = 0; i < 5; i++)
        {
            txBuffer.put((byte) 0x00);
        }
        txBuffer.put((byte) 12 );
        //命令内容
        //使能关闭钥匙
        txBuffer.put((byte) enableLockKeyAction.getOperationMod());
        //钥匙类型
        txBuffer.put((byte) enableLockKeyAction.getKeyType());
        //钥匙编号
        txBuffer.put(ByteUtil.intToTwoBytes(enableLockKeyAction.getKeyId()));
        //绑定的APPuserId
        txBuffer.put(ByteUtil.intToTwoBytes(enableLockKeyAction.getAppUserId()));
        txBuffer.put((byte) enableLockKeyAction.getKeyIdEn());
        //取出当前时间的秒数
        txBuffer.put(ByteUtil.longToFourbytes(TimeUtils.getNowMills() / 1000));
        txBuffer.flip();
        byte[] recdata = new byte[len];
        txBuffer.get(recdata);
        return new HXMutableData(recdata);
    }

    /**
     * 解除报警
     */
    public static HXMutableData dataTurnOffAlarm(TurnOffAlramAction turnOffAlramAction)
    {
        // Release type followed by two zero bytes. From 12 the 13-byte header plus 3 gives 16;
        // below 12 a 12-byte header with no version field plus 3 gives 15.
        if (turnOffAlramAction.getBleProtocolVer() >= 12)
        {
            int length = 16;
            ByteBuffer txBuffer = ByteBuffer.allocate(length);
            txBuffer.put(ByteUtil.longToFourbytes(0));
            txBuffer.put((byte)NonceGenerator.nextNonce());
            txBuffer.put((byte)0);
            txBuffer.put((byte) 6);//cmd
            txBuffer.put((byte) 0);
            txBuffer.put((byte) 0);
            txBuffer.put((byte) 0);
            txBuffer.put((byte) 0);
            txBuffer.put((byte) 0);
            txBuffer.put((byte) 12);
            txBuffer.put((byte) turnOffAlramAction.getReleaseType());
            for (int i = 0; i < 2; i++)
            {
                txBuffer.put((byte) 0x00);
            }
            txBuffer.flip();
            byte[] recdata = new byte[length];
            txBuffer.get(recdata);
            return new HXMutableData(recdata);
        }else{
            int length = 15;
            ByteBuffer txBuffer = ByteBuffer.allocate(length);
            txBuffer.put(ByteUtil.longToFourbytes(0));
            txBuffer.put((byte)NonceGenerator.nextNonce());
            txBuffer.put((byte)1);
            txBuffer.put((byte) 6);//cmd
            txBuffer.put((byte) 0);
            txBuffer.put((byte) 0);
            txBuffer.put((byte) 0);
            txBuffer.put((byte) 0);
            txBuffer.put((byte) 0);
            txBuffer.put((byte) turnOffAlramAction.getReleaseType());
            for (int i = 0; i < 2; i++)
            {
                txBuffer.put((byte) 0x00);
            }
            txBuffer.flip();
            byte[] recdata = new byte[length];
            txBuffer.get(recdata);
            return new HXMutableData(recdata);
        }
    }
    /**
     * 同步时间
     */
    public static HXMutableData dataSyncLockTime(BlinkyAction action)
    {
        // From 12, 20 bytes: the header, seconds (4), and TimezoneOffsetBytes, which the total
        // counts as 3 as in dataPairSuccessInd. Below 12, 22 bytes: a 12-byte header,
        // currentTimeToBytes (6) and 4 zeros.
        if(action.getBleProtocolVer() >= 12){
            int len = 20;
            ByteBuffer txBuffer = ByteBuffer.allocate(len);
            txBuffer.put(ByteUtil.longToFourbytes(0));
            txBuffer.put((byte)NonceGenerator.nextNonce());
            txBuffer.put((byte)0);
            txBuffer.put((byte) 7);//cmd
            txBuffer.put((byte) 0);
            txBuffer.put((byte)0);
            txBuffer.put((byte)0);
            txBuffer.put((byte)0);
            txBuffer.put((byte)0);
            txBuffer.put((byte) 12);
            txBuffer.put(ByteUtil.longToFourbytes(TimeUtils.getNowMills() / 1000));
            txBuffer.put(ByteUtil.TimezoneOffsetBytes());
            txBuffer.flip();
            byte[] recdata = new byte[len];
            txBuffer.get(recdata);
            return new HXMutableData(recdata);
        }else{
            int len = 22;
            ByteBuffer txBuffer = ByteBuffer.allocate(len);
            txBuffer.put(ByteUtil.longToFourbytes(0));
            txBuffer.put((byte)NonceGenerator.nextNonce());
            txBuffer.put((byte)1);
            txBuffer.put((byte) 7);//cmd
            txBuffer.put((byte) 0);
            txBuffer.put((byte)0);
            txBuffer.put((byte)0);
            txBuffer.put((byte)0);
            txBuffer.put((byte)0);
            //命令内容
            txBuffer.put(ByteUtil.currentTimeToBytes());
            for (int i = 0; i < 4; i++)
            {
                txBuffer.put((byte) 0);
            }
            txBuffer.flip();
            byte[] recdata = new byte[len];
            txBuffer.get(recdata);
            return new HXMutableData(recdata);
        }
    }
    /**
     * 配对RF模块
     */
    public static HXMutableData dataRfModulePairing(String keyStr)
    {
        // StringToBytes is called again below. Both calls must give the same length or the
        // buffer sized here is over- or underfilled.
        int amount = ByteUtil.StringToBytes(keyStr).length;
        // Size = 13-byte header + 1 length byte + key bytes, so a key of 8 bytes gives a 22-byte
        // frame.
        ByteBuffer txBuffer = ByteBuffer.allocate(amount + 14);
        txBuffer.put(ByteUtil.longToFourbytes(0));
        txBuffer.put((byte)NonceGenerator.nextNonce());
        txBuffer.put((byte)0);
        txBuffer.put((byte) 0xc0);//cmd
        for (int i = 0; i < 5; i++)
        {
            txBuffer.put((byte) 0x00);
        }
        txBuffer.put((byte) 12);
        //命令内容
        txBuffer.put((byte) amount);
        txBuffer.put(ByteUtil.StringToBytes(keyStr));
        txBuffer.flip();
        byte[] recdata = new byte[amount + 14];
        txBuffer.get(recdata);
        return new HXMutableData(recdata);
    }

    /**
     * 初始化rf模块
     * @param deviceAddress 序列号
     */
    public static HXMutableData dataRfModuleReg(final String deviceAddress)
    {
        // A null from StringToBytesUTF8 counts as length zero, and the frame is just the 13-byte
        // header with version 20. Otherwise the UTF-8 bytes follow at 13 with no length byte, so
        // only the frame size gives their count.
        byte[] deviceAddressByte = ByteUtil.StringToBytesUTF8(deviceAddress);
        int deviceAddressByteLen = 0;
        if (deviceAddressByte != null)
        {
            deviceAddressByteLen = deviceAddressByte.length;
        }
        int len = 13 + deviceAddressByteLen;
        ByteBuffer txBuffer = ByteBuffer.allocate(len);
        txBuffer.put(ByteUtil.longToFourbytes(0));
        txBuffer.put((byte)NonceGenerator.nextNonce());
        txBuffer.put((byte)0);
        txBuffer.put((byte) 0xcc);//cmd
        for (int i = 0; i < 5; i++)
        {
            txBuffer.put((byte) 0x00);
        }
        txBuffer.put((byte) 20);
        //命令内容
        if (deviceAddressByte != null)
        {
            txBuffer.put(deviceAddressByte);
        }
        txBuffer.flip();
        byte[] recdata = new byte[len];
        txBuffer.get(recdata);
        return new HXMutableData(recdata);

    }

    /**
     * No protocol branch and no version field: 32 bytes are the zero prefix, nonce, 1 at byte 5,
     * command 0xF4 and 4 zeros (11 bytes), then a 15-byte temporary password and 6 bytes of
     * current time. StringToBytes with 15 must give exactly 15 bytes.
     */
    public static HXMutableData dataCmdDelTempKey(String tempPassword)
    {

        int len = 32;
        ByteBuffer txBuffer = ByteBuffer.allocate(len);
        txBuffer.put(ByteUtil.longToFourbytes(0));
        txBuffer.put((byte)NonceGenerator.nextNonce());
        txBuffer.put((byte)1);
        txBuffer.put((byte) 0xf4);//cmd
        for (int i = 0; i < 4; i++)
        {
            txBuffer.put((byte) 0x00);
        }
        txBuffer.put(ByteUtil.StringToBytes(tempPassword,15));
        txBuffer.put(ByteUtil.currentTimeToBytes());

        txBuffer.flip();
        byte[] recdata = new byte[len];
        txBuffer.get(recdata);
        return new HXMutableData(recdata);
    }


    /**
     * 设置AES Key
     */
    public  static HXMutableData dataSetZoneValue(SetZoneValueAction setZoneValueAction)
    {

        int dataLen = ByteUtil.StringToBytes(setZoneValueAction.getAesKey()).length;
        // 35 = 13 header with version 19 + zone set number + five 0xFF bytes + a 16-byte key.
        int len = 35;
        ByteBuffer txBuffer = ByteBuffer.allocate(len);
        txBuffer.put(ByteUtil.longToFourbytes(0));
        txBuffer.put((byte)NonceGenerator.nextNonce());
        txBuffer.put((byte)0);
        // + binds tighter than &, so this is (26 + 12) & 0xff = 38, the command byte.
        txBuffer.put((byte) (26+12&0xff));//cmd
        for (int i = 0; i < 5; i++)
        {
            txBuffer.put((byte) 0x00);
        }
        txBuffer.put((byte) 19);

        //命令内容
        txBuffer.put((byte) setZoneValueAction.getZoneSetNum());
        txBuffer.put((byte) 0xFF);
        txBuffer.put((byte) 0xFF);
        txBuffer.put((byte) 0xFF);
        txBuffer.put((byte) 0xFF);
        txBuffer.put((byte) 0xFF);
        // hexStringToBytes is asked for 16 bytes, filling 19..34 after the zone number at 13 and
        // the 0xFF bytes at 14..18.
        txBuffer.put(ByteUtil.hexStringToBytes(setZoneValueAction.getAesKey(),16));
        txBuffer.flip();
        byte[] recdata = new byte[len];
        txBuffer.get(recdata);
        return new HXMutableData(recdata);
    }

    /**
     * 设置AT配置
     */
    public static HXMutableData dataSetATConfig(ATConfigAction atConfigAction)
    {
        // Only protocol 15 and later gets a frame; lower versions get null and no nonce is drawn.
        // The size is 15 plus the token's bytes in the default charset: a 6-character ASCII token
        // gives 21 bytes with the token at 15..20. A null token leaves 15.
        if(atConfigAction.getBleProtocolVer() >= 15){
            int _tokenLenth = 0;
            if (atConfigAction.getAtToken() != null)
            {
                _tokenLenth = atConfigAction.getAtToken().getBytes().length;
            }
            HXMutableData txHXMutableData = new HXMutableData(new byte[15 + _tokenLenth]);
            txHXMutableData.setValue(NonceGenerator.nextNonce(), BluetoothGattCharacteristic.FORMAT_UINT8, 4);
            txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT8, 5);
            txHXMutableData.setValue(0xCA, BluetoothGattCharacteristic.FORMAT_UINT8, 6);
            txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 7);
            txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 9);
            // Version 15 at 11; the AT type and the timeout follow as single bytes at 13 and 14.
            txHXMutableData.setValue(15, BluetoothGattCharacteristic.FORMAT_UINT16, 11);
            txHXMutableData.setValue(atConfigAction.getAtType(), BluetoothGattCharacteristic.FORMAT_UINT8, 13);
            txHXMutableData.setValue(atConfigAction.getAtModeTimeOut(), BluetoothGattCharacteristic.FORMAT_UINT8, 14);
            // isEmpty covers null and ""; for "" the size is already 15, so nothing is written
            // after the timeout.
            if (!TextUtils.isEmpty(atConfigAction.getAtToken()))
            {
                txHXMutableData.setBytes(atConfigAction.getAtToken().getBytes(), 15);
            }


            return txHXMutableData;
        }
        return null;
    }




    /**
     * 获取密码/蓝牙/指纹/nfc详细信息
     */
    public static HXMutableData getLocalKeyDetail()
    {
        // A query with no content: 13 bytes, command 40, version 22.
        HXMutableData txHXMutableData = new HXMutableData(new byte[13]);
        txHXMutableData.setValue(NonceGenerator.nextNonce(), BluetoothGattCharacteristic.FORMAT_UINT8, 4);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT8, 5);
        txHXMutableData.setValue(40, BluetoothGattCharacteristic.FORMAT_UINT8, 6);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 7);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 9);
        txHXMutableData.setValue(22, BluetoothGattCharacteristic.FORMAT_UINT16, 11);

        return txHXMutableData;
    }

    /**
     * 14 bytes: command 41, version 22 and the heartbeat time as a single UINT8 field at 13.
     */
    public static HXMutableData dataSetHeartbeat(HeartbeatAction action)
    {
        //14 byte
        HXMutableData txHXMutableData = new HXMutableData(new byte[14]);
        txHXMutableData.setValue(NonceGenerator.nextNonce(), BluetoothGattCharacteristic.FORMAT_UINT8, 4);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT8, 5);
        txHXMutableData.setValue(41, BluetoothGattCharacteristic.FORMAT_UINT8, 6);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 7);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 9);
        txHXMutableData.setValue(22, BluetoothGattCharacteristic.FORMAT_UINT16, 11);
        txHXMutableData.setValue(action.getHeartbeatTime(), BluetoothGattCharacteristic.FORMAT_UINT8, 13);
        return txHXMutableData;
    }

    /**
     * 30 bytes, command 0x1D, version 15: the constant 6 as four bytes at 13, open timeout at 17,
     * card open time at 21, allowed count as one byte at 25, and the current time in seconds at
     * 26..29.
     */
    public static HXMutableData dataopenCard(OpenCardAction action)
    {
        HXMutableData txHXMutableData = new HXMutableData(new byte[30]);
        txHXMutableData.setValue(NonceGenerator.nextNonce(), BluetoothGattCharacteristic.FORMAT_UINT8, 4);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT8, 5);
        txHXMutableData.setValue(0x1D, BluetoothGattCharacteristic.FORMAT_UINT8, 6);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 7);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 9);
        txHXMutableData.setValue(15, BluetoothGattCharacteristic.FORMAT_UINT16, 11);
        txHXMutableData.setValue(6, BluetoothGattCharacteristic.FORMAT_UINT32, 13);
        txHXMutableData.setValue(action.getOpenTimeOut(), BluetoothGattCharacteristic.FORMAT_UINT32, 17);
        txHXMutableData.setValue(action.getAllowCardOpenTime(), BluetoothGattCharacteristic.FORMAT_UINT32, 21);
        txHXMutableData.setValue(action.getAllowOpenTimes(), BluetoothGattCharacteristic.FORMAT_UINT8, 25);
        txHXMutableData.setValue(TimeUtils.getNowMills() / 1000, BluetoothGattCharacteristic.FORMAT_UINT32, 26);
        return txHXMutableData;
    }

    /**
     * close card
     */
    public static HXMutableData dataCloseCard(CloseCardAction action)
    {
        // 21 bytes, command 0x1E: card open time at 13..16 and current time at 17..20. Unlike
        // dataopenCard there is no timeout or count.
        HXMutableData txHXMutableData = new HXMutableData(new byte[21]);
        txHXMutableData.setValue(NonceGenerator.nextNonce(), BluetoothGattCharacteristic.FORMAT_UINT8, 4);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT8, 5);
        txHXMutableData.setValue(0x1E, BluetoothGattCharacteristic.FORMAT_UINT8, 6);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 7);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 9);
        txHXMutableData.setValue(15, BluetoothGattCharacteristic.FORMAT_UINT16, 11);
        txHXMutableData.setValue(action.getAllowCardOpenTime(), BluetoothGattCharacteristic.FORMAT_UINT32, 13);
        txHXMutableData.setValue(TimeUtils.getNowMills() / 1000, BluetoothGattCharacteristic.FORMAT_UINT32, 17);
        return txHXMutableData;
    }

    /**
     * 设置钢柜工作模式
     */
    public static HXMutableData dataCabinetLockWorkMode(CabinetLockWorkModeAction action)
    {
        // 14 bytes, command 0x2A, version 23, with the work mode as one byte at 13.
        HXMutableData txHXMutableData = new HXMutableData(new byte[14]);
        txHXMutableData.setValue(NonceGenerator.nextNonce(), BluetoothGattCharacteristic.FORMAT_UINT8, 4);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT8, 5);
        txHXMutableData.setValue(0x2A, BluetoothGattCharacteristic.FORMAT_UINT8, 6);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 7);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 9);
        txHXMutableData.setValue(23, BluetoothGattCharacteristic.FORMAT_UINT16, 11);
        txHXMutableData.setValue(action.getCabinetLockWorkMode(), BluetoothGattCharacteristic.FORMAT_UINT8, 13);
        return txHXMutableData;
    }

    /**
     * 19 = 13 + building 1 + floor 1 + time 4. The time comes from the action's getSystemTime, not
     * from TimeUtils as in the builders that stamp the current time.
     */
    public static HXMutableData dataLiftGoNumber(LiftGoNumberAction action)
    {
        HXMutableData txHXMutableData = new HXMutableData(new byte[19]);
        txHXMutableData.setValue(NonceGenerator.nextNonce(), BluetoothGattCharacteristic.FORMAT_UINT8, 4);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT8, 5);
        txHXMutableData.setValue(44, BluetoothGattCharacteristic.FORMAT_UINT8, 6);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 7);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 9);
        txHXMutableData.setValue(25, BluetoothGattCharacteristic.FORMAT_UINT16, 11);
        txHXMutableData.setValue(action.getBuildingID(), BluetoothGattCharacteristic.FORMAT_UINT8, 13);
        txHXMutableData.setValue(action.getFloorID(), BluetoothGattCharacteristic.FORMAT_UINT8, 14);
        txHXMutableData.setValue(action.getSystemTime(), BluetoothGattCharacteristic.FORMAT_UINT32, 15);
        return txHXMutableData;
    }


    /**
     * 18 = 13 + remaining time as four bytes + prompt days as one byte; command 46, version 27.
     */
    public static HXMutableData dataSetExpirationTime(SetExpirationTimeAction action)
    {
        HXMutableData txHXMutableData = new HXMutableData(new byte[18]);
        txHXMutableData.setValue(NonceGenerator.nextNonce(), BluetoothGattCharacteristic.FORMAT_UINT8, 4);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT8, 5);
        txHXMutableData.setValue(46, BluetoothGattCharacteristic.FORMAT_UINT8, 6);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 7);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 9);
        txHXMutableData.setValue(27, BluetoothGattCharacteristic.FORMAT_UINT16, 11);
        txHXMutableData.setValue(action.getRemainingTime(), BluetoothGattCharacteristic.FORMAT_UINT32, 13);
        txHXMutableData.setValue(action.getPromptDays(), BluetoothGattCharacteristic.FORMAT_UINT8, 17);
        return txHXMutableData;
    }

    /**
     * Read counterpart of dataSetExpirationTime: command 47, same version 27, no content.
     */
    public static HXMutableData dataGetExpirationTime()
    {
        HXMutableData txHXMutableData = new HXMutableData(new byte[13]);
        txHXMutableData.setValue(NonceGenerator.nextNonce(), BluetoothGattCharacteristic.FORMAT_UINT8, 4);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT8, 5);
        txHXMutableData.setValue(47, BluetoothGattCharacteristic.FORMAT_UINT8, 6);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 7);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 9);
        txHXMutableData.setValue(27, BluetoothGattCharacteristic.FORMAT_UINT16, 11);
        return txHXMutableData;
    }

    /**
     * 设置锁模拟卡
     */
    public static HXMutableData dataNfcCardSet(NfcCardSetAction l)
    {
        // Byte counts come from hex strings, half the character count. The frame is 19 + data
        // bytes + 8, plus 2 for protocol 33 and later. The fixed part holds the header, mode (13),
        // address (14..15), serial length (16), an 8-byte serial slot (17..24) and the data length
        // (25..26), so data starts at 27.
        int cardDataByteLen = 0;
        if (!TextUtils.isEmpty(l.getSimulationData()))
        {
            cardDataByteLen = l.getSimulationData().length() / 2;
        }

        int cardSnrByteLen = 0;
        if (!TextUtils.isEmpty(l.getCardSnr()))
        {
            cardSnrByteLen = l.getCardSnr().length() / 2;
        }

        HXMutableData txHXMutableData ;
        // Example: 4 data bytes on protocol 33 give 19 + 4 + 8 + 2 = 33 bytes, with the sectors
        // value at 31..32; on protocol 30 the frame is 31 bytes.
        if(l.getBleProtocolVer() >= 33){
            txHXMutableData = new HXMutableData(new byte[19 + cardDataByteLen + 8 + 2]);
        }else{
            txHXMutableData = new HXMutableData(new byte[19 + cardDataByteLen + 8]);
        }

        // Byte 5 is not written and stays zero from the new array.
        txHXMutableData.setValue(NonceGenerator.nextNonce(), BluetoothGattCharacteristic.FORMAT_UINT8, 4);
        txHXMutableData.setValue(0x30, BluetoothGattCharacteristic.FORMAT_UINT8, 6);
        if(l.getBleProtocolVer() >= 33){
            // The version at 11 uses the same threshold as the size: 33 from protocol 33, 28 below
            // it.
            txHXMutableData.setValue(33, BluetoothGattCharacteristic.FORMAT_UINT16, 11);
        }else{
            txHXMutableData.setValue(28, BluetoothGattCharacteristic.FORMAT_UINT16, 11);
        }
        txHXMutableData.setValue(l.getSimulationMode(), BluetoothGattCharacteristic.FORMAT_UINT8, 13);
        txHXMutableData.setValue(l.getChangeAddress(), BluetoothGattCharacteristic.FORMAT_UINT16, 14);
        // The serial must fit the 8 bytes at 17..24, because the data length is written at 25
        // after it.
        if (!TextUtils.isEmpty(l.getCardSnr()))
        {
            txHXMutableData.setValue(cardSnrByteLen, BluetoothGattCharacteristic.FORMAT_UINT8, 16);
            txHXMutableData.setBytes(ByteUtil.hexStr2Byte(l.getCardSnr()), 17);
        }
        // When simulation data is empty, neither its length nor the sectors value is written, so
        // 25..26 and, for protocol 33 and later, the last two bytes stay zero.
        if (!TextUtils.isEmpty(l.getSimulationData()))
        {
            txHXMutableData.setValue(cardDataByteLen, BluetoothGattCharacteristic.FORMAT_UINT16, 25);
            txHXMutableData.setBytes(ByteUtil.hexStr2Byte(l.getSimulationData()), 27);

            if(l.getBleProtocolVer() >= 33) {
                // Sectors follow the data directly, so their offset moves with the data length.
                txHXMutableData.setValue(l.getSectors(), BluetoothGattCharacteristic.FORMAT_UINT16, 27 + cardDataByteLen);
            }
        }

        return txHXMutableData;
    }

    /**
     * 读取模拟卡模拟次数
     */
    public static HXMutableData dataNfcCardReadNum()
    {
        // A query: 13 bytes, command 0x31, version 28.
        HXMutableData txHXMutableData = new HXMutableData(new byte[13]);
        txHXMutableData.setValue(NonceGenerator.nextNonce(), BluetoothGattCharacteristic.FORMAT_UINT8, 4);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT8, 5);
        txHXMutableData.setValue(0x31, BluetoothGattCharacteristic.FORMAT_UINT8, 6);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 7);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 9);
        txHXMutableData.setValue(28, BluetoothGattCharacteristic.FORMAT_UINT16, 11);

        return txHXMutableData;
    }

    /**
     * 写Nfc卡
     */
    public static HXMutableData dataNfcCardWrite(NfcCardWriteAction action)
    {
        // The password takes 6 bytes at 15..20 because card data starts at 21.
        // The card data is hex, so it takes half its length in bytes.
        int cardDataLength = action.getCardData().length() / 2;
        // Size is 21 + data bytes; 32 hex characters of card data give 16 bytes and a 37-byte
        // frame. The sector at 13 and the password type at 14 come before the password.
        HXMutableData txHXMutableData = new HXMutableData(new byte[8 + 13 + cardDataLength]);
        txHXMutableData.setValue(NonceGenerator.nextNonce(), BluetoothGattCharacteristic.FORMAT_UINT8, 4);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT8, 5);
        txHXMutableData.setValue(0x32, BluetoothGattCharacteristic.FORMAT_UINT8, 6);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 7);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 9);
        txHXMutableData.setValue(28, BluetoothGattCharacteristic.FORMAT_UINT16, 11);
        txHXMutableData.setValue(action.getCardSector(), BluetoothGattCharacteristic.FORMAT_UINT8, 13);
        txHXMutableData.setValue(action.getPasswordType(), BluetoothGattCharacteristic.FORMAT_UINT8, 14);
        txHXMutableData.setBytes(ByteUtil.hexStr2Byte(action.getPassword()), 15);
        txHXMutableData.setBytes(ByteUtil.hexStr2Byte(action.getCardData()), 21);

        return txHXMutableData;
    }


    /**
     * 读取Nfc卡
     */
    public static HXMutableData dataNfcCardRead(NfcCardReadAction action)
    {
        // Read form of dataNfcCardWrite: the same 21-byte prefix with command 0x33 and the 6-byte
        // password slot at 15..20, and no card data.
        HXMutableData txHXMutableData = new HXMutableData(new byte[8 + 13]);
        txHXMutableData.setValue(NonceGenerator.nextNonce(), BluetoothGattCharacteristic.FORMAT_UINT8, 4);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT8, 5);
        txHXMutableData.setValue(0x33, BluetoothGattCharacteristic.FORMAT_UINT8, 6);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 7);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 9);
        txHXMutableData.setValue(28, BluetoothGattCharacteristic.FORMAT_UINT16, 11);
        txHXMutableData.setValue(action.getCardSector(), BluetoothGattCharacteristic.FORMAT_UINT8, 13);
        txHXMutableData.setValue(action.getPasswordType(), BluetoothGattCharacteristic.FORMAT_UINT8, 14);
        txHXMutableData.setBytes(ByteUtil.hexStr2Byte(action.getPassword()), 15);

        return txHXMutableData;
    }

    /**
     * 发卡方文件URL获取
     */
    public static HXMutableData dataCardIssuerFileUrl(NfcIssuerUrlAction action)
    {
        // Size is 15 + identifier length. The length comes from the action, not from the hex
        // string, so the hex identifier must decode to exactly that many bytes to fill from 15
        // onward.
        HXMutableData txHXMutableData = new HXMutableData(new byte[8 + 7 + action.getIdentifierLength()]);
        txHXMutableData.setValue(NonceGenerator.nextNonce(), BluetoothGattCharacteristic.FORMAT_UINT8, 4);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT8, 5);
        txHXMutableData.setValue(0x34, BluetoothGattCharacteristic.FORMAT_UINT8, 6);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 7);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 9);
        txHXMutableData.setValue(30, BluetoothGattCharacteristic.FORMAT_UINT16, 11);
        txHXMutableData.setValue(action.getType(), BluetoothGattCharacteristic.FORMAT_UINT8, 13);
        txHXMutableData.setValue(action.getIdentifierLength(), BluetoothGattCharacteristic.FORMAT_UINT8, 14);
        txHXMutableData.setBytes(ByteUtil.hexStr2Byte(action.getIdentifier()), 15);

        return txHXMutableData;
    }

    /**
     * 发卡方下载文件
     */
    public static HXMutableData dataCardIssuerDownloadFile(NfcFileDownLoadAction action)
    {
        // The URL is a hex string whose byte count n is half its length. Layout: URL bytes from
        // 13, a 5-byte start index, then a 2-byte count, so 13 + n + 5 + 2 = 20 + n. Example: 10
        // hex characters give n = 5, a 25-byte frame, start index at 18..22 and count at 23..24.
        int dataLength = 0;
        if (!TextUtils.isEmpty(action.getuRL()))
        {
            dataLength = action.getuRL().length() / 2;
        }

        HXMutableData txHXMutableData = new HXMutableData(new byte[8 + 12 + dataLength]);
        txHXMutableData.setValue(NonceGenerator.nextNonce(), BluetoothGattCharacteristic.FORMAT_UINT8, 4);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT8, 5);
        txHXMutableData.setValue(0x35, BluetoothGattCharacteristic.FORMAT_UINT8, 6);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 7);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 9);
        txHXMutableData.setValue(30, BluetoothGattCharacteristic.FORMAT_UINT16, 11);
        txHXMutableData.setBytes(ByteUtil.hexStr2Byte(action.getuRL()), 13);
        // set5BytesValue writes the start index into five bytes; its offset follows the URL
        // length.
        txHXMutableData.set5BytesValue(action.getStartIndex(), 13 + dataLength);
        txHXMutableData.setValue(action.getCount(), BluetoothGattCharacteristic.FORMAT_UINT16, 13 + dataLength + 5);

        return txHXMutableData;
    }

    /**
     * 发卡方更新指定文件
     * 这个是发送文件内容
     */
    public static HXMutableData dataCardIssuerUpdateFile(NfcFileUpdateAction l)
    {
        // Data is sent as the string's raw getBytes() bytes, not decoded from hex, while the
        // identifier is hex. Size is 25 + identifier length + data bytes: type, identifier length,
        // identifier from 15, a 5-byte total length, a 5-byte start index, then data.
        int dataLength = l.getData().getBytes().length;
        int identifierLength = l.getIdentifierLength();
        HXMutableData txHXMutableData = new HXMutableData(new byte[8 + 17 + l.getIdentifierLength() + dataLength]);
        txHXMutableData.setValue(NonceGenerator.nextNonce(), BluetoothGattCharacteristic.FORMAT_UINT8, 4);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT8, 5);
        txHXMutableData.setValue(0x36, BluetoothGattCharacteristic.FORMAT_UINT8, 6);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT8, 7);
        // The caller's flag goes in byte 8, the header's flag byte.
        txHXMutableData.setValue(l.getFlag(), BluetoothGattCharacteristic.FORMAT_UINT8, 8);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 9);
        txHXMutableData.setValue(30, BluetoothGattCharacteristic.FORMAT_UINT16, 11);
        txHXMutableData.setValue(l.getType(), BluetoothGattCharacteristic.FORMAT_UINT8, 13);
        txHXMutableData.setValue(l.getIdentifierLength(), BluetoothGattCharacteristic.FORMAT_UINT8, 14);
        txHXMutableData.setBytes(ByteUtil.hexStr2Byte(l.getIdentifier()), 15);
        // Example: identifier length 4 and data "abc" put the identifier at 15..18, total length
        // at 19..23, start index at 24..28 and data at 29..31, 32 bytes in all.
        txHXMutableData.set5BytesValue(l.getTotalLength(), 15 + identifierLength);
        txHXMutableData.set5BytesValue(l.getStartIndex(), 20 + identifierLength);
        txHXMutableData.setBytes(l.getData().getBytes(), 25 + identifierLength);

        return txHXMutableData;
    }


    /**
     * 透传Rf消息
     */
    public static HXMutableData bleTransferRfMsg(BleTransferRfAction action)
    {
        // 13 + payload: the hex payload is decoded and written from 13, so "0A0B" gives a 15-byte
        // frame. No count is written; the frame size gives the payload length.
        int dataLength = action.getSimData().length() / 2;
        HXMutableData txHXMutableData = new HXMutableData(new byte[8 + 5 + dataLength]);
        txHXMutableData.setValue(NonceGenerator.nextNonce(), BluetoothGattCharacteristic.FORMAT_UINT8, 4);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT8, 5);
        txHXMutableData.setValue(0xD2, BluetoothGattCharacteristic.FORMAT_UINT8, 6);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 7);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 9);
        txHXMutableData.setValue(15, BluetoothGattCharacteristic.FORMAT_UINT16, 11);

        txHXMutableData.setBytes(ByteUtil.hexStr2Byte(action.getSimData()), 13);

        return txHXMutableData;
    }

    /**
     * 蓝牙安装GW IP信息
     */
    public static HXMutableData dataBleInstallGWIp(BleInstallGwAction action)
    {
        // 42 fixed bytes + device address bytes. Server IP 13..16, port 17..18, connect mode 19,
        // gateway IP 20..23, subnet mask 24..27, default gateway 28..31, preferred DNS 32..35,
        // alternate DNS 36..39, address length 40..41, then the address from 42.
        HXMutableData txHXMutableData = new HXMutableData(new byte[8 + 34 + action.getDeviceAddress().getBytes().length]);
        txHXMutableData.setValue(NonceGenerator.nextNonce(), BluetoothGattCharacteristic.FORMAT_UINT8, 4);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT8, 5);
        txHXMutableData.setValue(0x37, BluetoothGattCharacteristic.FORMAT_UINT8, 6);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT8, 7);
        txHXMutableData.setValue(action.getFlag(), BluetoothGattCharacteristic.FORMAT_UINT8, 8);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 9);
        txHXMutableData.setValue(30, BluetoothGattCharacteristic.FORMAT_UINT16, 11);
        // IPs and masks are written as four-byte values and the port as two bytes.
        txHXMutableData.setValue(action.getServerIP(), BluetoothGattCharacteristic.FORMAT_UINT32, 13);
        txHXMutableData.setValue(action.getPortNumber(), BluetoothGattCharacteristic.FORMAT_UINT16, 17);
        txHXMutableData.setValue(action.getNetConnectMode(), BluetoothGattCharacteristic.FORMAT_UINT8, 19);
        txHXMutableData.setValue(action.getGatewayIP(), BluetoothGattCharacteristic.FORMAT_UINT32, 20);
        txHXMutableData.setValue(action.getSubnetMask(), BluetoothGattCharacteristic.FORMAT_UINT32, 24);
        txHXMutableData.setValue(action.getDefaultGateway(), BluetoothGattCharacteristic.FORMAT_UINT32, 28);
        txHXMutableData.setValue(action.getPreferredDNS(), BluetoothGattCharacteristic.FORMAT_UINT32, 32);
        txHXMutableData.setValue(action.getAlternateDNS(), BluetoothGattCharacteristic.FORMAT_UINT32, 36);
        // getBytes() is called three times with the default charset, so the size, the length field
        // and the written bytes agree.
        txHXMutableData.setValue(action.getDeviceAddress().getBytes().length, BluetoothGattCharacteristic.FORMAT_UINT16, 40);
        txHXMutableData.setBytes(action.getDeviceAddress().getBytes(), 42);

        return txHXMutableData;
    }

    /**
     * 手机APP检查设备状态
     */
    public static HXMutableData dataCheckDeviceState(BleCheckDeviceStateAction action)
    {
        // 14 bytes, command 0x3B, version 32, with the check type at 13.
        HXMutableData txHXMutableData = new HXMutableData(new byte[14]);
        txHXMutableData.setValue(NonceGenerator.nextNonce(), BluetoothGattCharacteristic.FORMAT_UINT8, 4);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT8, 5);
        txHXMutableData.setValue(0x3B, BluetoothGattCharacteristic.FORMAT_UINT8, 6);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 7);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 9);
        txHXMutableData.setValue(32, BluetoothGattCharacteristic.FORMAT_UINT16, 11);
        txHXMutableData.setValue(action.getType(), BluetoothGattCharacteristic.FORMAT_UINT8, 13);

        return txHXMutableData;
    }
    /**
     * 内锁需不需要电
     */
    public static HXMutableData dataSetInsideLockEle(BleLockInsideAction action)
    {
        // Same shape as dataCheckDeviceState with command 0x3E and the operation mode at 13.
        HXMutableData txHXMutableData = new HXMutableData(new byte[14]);
        txHXMutableData.setValue(NonceGenerator.nextNonce(), BluetoothGattCharacteristic.FORMAT_UINT8, 4);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT8, 5);
        txHXMutableData.setValue(0x3E, BluetoothGattCharacteristic.FORMAT_UINT8, 6);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 7);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 9);
        txHXMutableData.setValue(32, BluetoothGattCharacteristic.FORMAT_UINT16, 11);
        txHXMutableData.setValue(action.getOpMode(), BluetoothGattCharacteristic.FORMAT_UINT8, 13);

        return txHXMutableData;
    }

    /**
     * nfc卡功能
     */
    public static HXMutableData dataNfcCardFunction(BleNfcCardFunctionAction l)
    {
        // 31 bytes for most types. Types 1 and 2 add 6: building at 31, floor at 32, room number
        // at 33 with format code 19, and slave room at 36. The type is also written at byte 8.
        int dataLength = 31;
        if(l.getType() == 1 || l.getType() == 2){
            dataLength += 6;
        }

        // The nonce is kept in a local so the log reports the same value that goes into byte 4.
        int messageId = NonceGenerator.nextNonce();

        HXMutableData txHXMutableData = new HXMutableData(new byte[dataLength]);
        txHXMutableData.setValue(messageId, BluetoothGattCharacteristic.FORMAT_UINT8, 4);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT8, 5);
        txHXMutableData.setValue(0x41, BluetoothGattCharacteristic.FORMAT_UINT8, 6);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT8, 7);
        txHXMutableData.setValue(l.getType(), BluetoothGattCharacteristic.FORMAT_UINT8, 8);
        txHXMutableData.setValue(0, BluetoothGattCharacteristic.FORMAT_UINT16, 9);
        txHXMutableData.setValue(32, BluetoothGattCharacteristic.FORMAT_UINT16, 11);
        txHXMutableData.setValue(l.getCardFunctionEnable(), BluetoothGattCharacteristic.FORMAT_UINT8, 13);
        // Without a key the fixed default string is used. Either way the hex must decode to 16
        // bytes to fill 14..29 before the sector byte at 30.
        String aeskey = "00000000000000000000000000000000";//默认key
        if(l.getAeskey() != null && l.getAeskey().length() > 0){
            aeskey = l.getAeskey();
        }
        txHXMutableData.setBytes(ByteUtil.hexStr2Byte(aeskey),14);
        txHXMutableData.setValue(l.getCardSecter(), BluetoothGattCharacteristic.FORMAT_UINT8, 30);
        if(l.getType() == 1 || l.getType() == 2){
            txHXMutableData.setValue(l.getBuildingNo(), BluetoothGattCharacteristic.FORMAT_UINT8, 31);
            txHXMutableData.setValue(l.getFloorNo(), BluetoothGattCharacteristic.FORMAT_UINT8, 32);
            txHXMutableData.setValue(l.getRoomNo(), 19, 33);
            txHXMutableData.setValue(l.getSlaveRoomNo(), BluetoothGattCharacteristic.FORMAT_UINT8, 36);
        }

        // The log masks the key and prints the other fields.
        HxLog.d("\n" +
                "{\n" +
                "\tmessageId = " + messageId + "\n" +
                "\tcmd = " + 65 + "\n" +
                "\tbusinessFlag = " + l.getType() + "\n" +
                "\tcmdVersion = 0x20\n" +
                "\tcardFunctionEnable = " + l.getCardFunctionEnable() + "\n" +
                "\taesKey = ******\n" +
                "\tcardSecter = " + l.getCardSecter() + "\n" +
                "\ttype = " + l.getType() + "\n" +
                "\tbuildingNo = " + l.getBuildingNo() + "\n" +
                "\tfloorNo = " + l.getFloorNo() + "\n" +
                "\troomNo = " + l.getRoomNo() + "\n" +
                "}\n");
        return txHXMutableData;
    }

    /**
     * 0x2B设置key命令
     * <p>
     * 请求包定义
     */
    public static HXMutableData dataSetBlacklistKey(BleSetBlacklistKeyAction l)
    {
        // 36 = 13 header with version 24 + key type + length byte + 12-byte key area + valid start
        // (4) + valid end (4) + random mask (1). Here intToTwoBytes(0) fills bytes 9..10 where
        // other builders put single zeros.
        int messageId = NonceGenerator.nextNonce();
        int dataLength = 36;
        ByteBuffer txBuffer = ByteBuffer.allocate(dataLength);
        txBuffer.put(ByteUtil.longToFourbytes(0));
        txBuffer.put((byte) messageId);
        txBuffer.put((byte) 0);
        txBuffer.put((byte) (43 & 0xff));//cmd
        txBuffer.put((byte) 0);
        txBuffer.put((byte) 0);
        txBuffer.put(ByteUtil.intToTwoBytes(0));
        txBuffer.put((byte) 0);
        txBuffer.put((byte) 24);
        //命令内容
        txBuffer.put((byte) l.getKeyType());
        if (l.getKeyType() == 4)
        {
            int i = l.getPasswordCard().length();
            // For a card, the length byte counts decoded bytes (hex length / 2). For other key
            // types, the else branch counts the characters of the string.
            txBuffer.put((byte) (i / 2));

            byte[] cardBytes = ByteUtil.hexStringToBytes(l.getPasswordCard(), i / 2);
            byte[] cardReverseByte = new byte[12];
            // The card bytes are copied in reverse order into a zeroed 12-byte array. Decoded
            // bytes b0 b1 b2 go out as b2 b1 b0, then nine zeros. A card that decodes to more than
            // 12 bytes indexes past cardReverseByte and throws.
            for (int j = cardBytes.length - 1; j >= 0; j--)
            {
                cardReverseByte[cardBytes.length - 1 - j] = cardBytes[j];
            }

            txBuffer.put(cardReverseByte);

            HxLog.d("keyLength = " + (i / 2) + " cardReverseByte = " + cardReverseByte);
        }
        else
        {
            // The length byte is the character count, and the buffer reserves 12 bytes for
            // StringToBytes; "123456" sends 6 and then the 12-byte area.
            int i = l.getPasswordCard().length();
            txBuffer.put((byte) i);

            byte[] passwordByte = ByteUtil.StringToBytes(l.getPasswordCard(), 12);
            txBuffer.put(passwordByte);

            HxLog.d("keyLength = " + i + " password = " + passwordByte);
        }

        // Both validity times follow the key area, at 27..30 and 31..34, and the random mask ends
        // the frame at 35.
        txBuffer.put(ByteUtil.longToFourbytes(l.getValidStartTime()));
        txBuffer.put(ByteUtil.longToFourbytes(l.getValidEndTime()));
        txBuffer.put((byte) l.getRandomMask());


        txBuffer.flip();
        byte[] recdata = new byte[dataLength];
        txBuffer.get(recdata);
        HxLog.d("\n" +
                "{\n" +
                "\tmessageId = " + messageId + "\n" +
                "\tcmd = " + 43 + "\n" +
                "\tbusinessFlag = " + 0 + "\n" +
                "\tcmdVersion = 0x2B\n" +
                "\tkeyType = " + l.getKeyType() + "\n" +
                "\tstartTime = " + l.getValidStartTime() + "\n" +
                "\tendTime = " + l.getValidEndTime() + "\n" +
                "\trandomMask = " + l.getRandomMask() + "\n" +
                "}\n");
        return new HXMutableData(recdata);
    }

    /**
     * 读酒店锁系统参数命令
     * <p>
     * 请求包定义
     */
    public static HXMutableData dataReadHotelLockSystemParam(BlinkyAction blinkyAction)
    {
        // 13 bytes, command 34, version 18, no content. messageId is kept so the log shows the
        // nonce sent at byte 4.
        int messageId = NonceGenerator.nextNonce();
        int dataLength = 13;
        ByteBuffer txBuffer = ByteBuffer.allocate(dataLength);
        txBuffer.put(ByteUtil.longToFourbytes(0));
        txBuffer.put((byte) messageId);
        txBuffer.put((byte) 0);
        txBuffer.put((byte) (34 & 0xff));//cmd
        txBuffer.put((byte) 0);
        txBuffer.put((byte) 0);
        txBuffer.put(ByteUtil.intToTwoBytes(0));
        txBuffer.put((byte) 0);
        txBuffer.put((byte) 18);
        txBuffer.flip();
        byte[] recdata = new byte[dataLength];
        txBuffer.get(recdata);

        HxLog.d("\n" +
                "{\n" +
                "\tmessageId = " + messageId + "\n" +
                "\tcmd = " + 34 + "\n" +
                "\tbusinessFlag = " + 0 + "\n" +
                "\tcmdVersion = 0x12\n" +
                "}\n");
        return new HXMutableData(recdata);
    }

    /**
     * 写酒店锁系统参数命令
     * <p>
     * 请求包定义
     */
    public static HXMutableData dataSetHotelLockSystemParam(BleSetHotelLockSystemAction l)
    {
        // 29 = 13 header (command 32, version 18) + 16 one-byte settings from the nested param
        // object. Their order sets which offset each setting lands at, 13 through 28.
        int messageId = NonceGenerator.nextNonce();
        int dataLength = 29;
        ByteBuffer txBuffer = ByteBuffer.allocate(dataLength);
        txBuffer.put(ByteUtil.longToFourbytes(0));
        txBuffer.put((byte) messageId);
        txBuffer.put((byte) 0);
        txBuffer.put((byte) (32 & 0xff));//cmd
        txBuffer.put((byte) 0);
        txBuffer.put((byte) 0);
        txBuffer.put(ByteUtil.intToTwoBytes(0));
        txBuffer.put((byte) 0);
        txBuffer.put((byte) 18);
        //命令内容
        txBuffer.put((byte) l.getParam().getNormallyOpenMode());
        txBuffer.put((byte) l.getParam().getVolumeEnable());
        txBuffer.put((byte) l.getParam().getTongueChoose());
        txBuffer.put((byte) l.getParam().getBackLockChoose());
        txBuffer.put((byte) l.getParam().getMotorDirection());
        txBuffer.put((byte) l.getParam().getPasswordEnable());
        txBuffer.put((byte) l.getParam().getTongueDetection());
        txBuffer.put((byte) l.getParam().getReplaceSet());
        txBuffer.put((byte) l.getParam().getMotorDriveTime());
        txBuffer.put((byte) l.getParam().getLockOpenTime());
        txBuffer.put((byte) l.getParam().getCardDetectiongSensitivity());
        txBuffer.put((byte) l.getParam().getPasswordSensitivity());
        txBuffer.put((byte) l.getParam().getBleConnectInterval());
        txBuffer.put((byte) l.getParam().getSetKeyFunction());
        txBuffer.put((byte) l.getParam().getLowpowerMotorDriverTimeAdd());
        txBuffer.put((byte) l.getParam().getExpirationAlarmTime());
        txBuffer.flip();
        byte[] recdata = new byte[dataLength];
        txBuffer.get(recdata);
        HxLog.d("\n" +
                "{\n" +
                "\tmessageId = " + messageId + "\n" +
                "\tcmd = " + 32 + "\n" +
                "\tbusinessFlag = " + 0 + "\n" +
                "\tcmdVersion = 0x2B\n" +
                "\tnormallyOpenMode = " + l.getParam().getNormallyOpenMode() + "\n" +
                "\tvolumeEnable = " + l.getParam().getVolumeEnable() + "\n" +
                "\ttongueChoose = " + l.getParam().getTongueChoose() + "\n" +
                "\tbackLockChoose = " + l.getParam().getBackLockChoose() + "\n" +
                "\tmotorDirection = " + l.getParam().getMotorDirection() + "\n" +
                "\tpasswordEnable = " + l.getParam().getPasswordEnable() + "\n" +
                "\ttongueDetection = " + l.getParam().getTongueDetection() + "\n" +
                "\treplaceSet = " + l.getParam().getReplaceSet() + "\n" +
                "\tmotorDriveTime = " + l.getParam().getMotorDriveTime() + "\n" +
                "\tlockOpenTime = " + l.getParam().getLockOpenTime() + "\n" +
                "\tcardDetectiongSensitivity = " + l.getParam().getCardDetectiongSensitivity() + "\n" +
                "\tpasswordSensitivity = " + l.getParam().getPasswordSensitivity() + "\n" +
                "\tbleConnectInterval = " + l.getParam().getBleConnectInterval() + "\n" +
                "\tsetKeyFunction = " + l.getParam().getSetKeyFunction() + "\n" +
                "\tlowpowerMotorDriverTimeAdd = " + l.getParam().getLowpowerMotorDriverTimeAdd() + "\n" +
                "\texpirationAlarmTime = " + l.getParam().getExpirationAlarmTime() + "\n" +
                "}\n");

        return new HXMutableData(recdata);
    }

    /**
     * 0x42扫描WiFi请求命令
     * <p>
     * 请求包定义
     */
    public static HXMutableData dataScanWiFi(BlinkyAction blinkyAction)
    {
        // 13 bytes, command 66, version 33, no content.
        int messageId = NonceGenerator.nextNonce();
        int dataLength = 13;
        ByteBuffer txBuffer = ByteBuffer.allocate(dataLength);
        txBuffer.put(ByteUtil.longToFourbytes(0));
        txBuffer.put((byte) messageId);
        txBuffer.put((byte) 0);
        txBuffer.put((byte) (66 & 0xff));//cmd
        txBuffer.put((byte) 0);
        txBuffer.put((byte) 0);
        txBuffer.put(ByteUtil.intToTwoBytes(0));
        txBuffer.put((byte) 0);
        txBuffer.put((byte) 33);
        txBuffer.flip();
        byte[] recdata = new byte[dataLength];
        txBuffer.get(recdata);

        HxLog.d("\n" +
                "{\n" +
                "\tmessageId = " + messageId + "\n" +
                "\tcmd = " + 66 + "\n" +
                "\tbusinessFlag = " + 0 + "\n" +
                "\tcmdVersion = 0x21\n" +
                "}\n");
        return new HXMutableData(recdata);
    }


    /**
     * 钥匙大数据的添加通用
     */
    public static HXMutableData dataAddFaceKey(BLEAddBigDataKeyAction l)
    {
        // One packet of a multi-packet upload. 21 = 13 header (command 69, version 34) + total
        // bytes (2) + packet number (1) + packet count (1) + two zeros + key group (2), plus this
        // packet's data. currentIndex is zero-based and sent one-based, so index 0 goes out as 1.
        // Null data sends just the 21 bytes.
        int messageId = NonceGenerator.nextNonce();
        int dataLength = 21;
        if (l.data != null)
        {
            dataLength = dataLength + l.data.length;
        }
        ByteBuffer txBuffer = ByteBuffer.allocate(dataLength);
        txBuffer.put(ByteUtil.longToFourbytes(0));
        txBuffer.put((byte) messageId);
        txBuffer.put((byte) 0);
        txBuffer.put((byte) (69 & 0xff));//cmd
        txBuffer.put((byte) 0);
        txBuffer.put((byte) 0);
        txBuffer.put(ByteUtil.intToTwoBytes(0));
        txBuffer.put((byte) 0);
        txBuffer.put((byte) 34);
        //命令内容
        txBuffer.put(ByteUtil.intToTwoBytes(l.totalBytesLength));
        // Packet number and count are single bytes here, so index 255 would go out as 0.
        txBuffer.put((byte) (l.currentIndex + 1));
        txBuffer.put((byte) l.totalNum);
        txBuffer.put(ByteUtil.intToTwoBytes(0));
        txBuffer.put(ByteUtil.intToTwoBytes(l.keyGroupId));

        if (l.data != null)
        {
            txBuffer.put(l.data);
        }

        txBuffer.flip();
        byte[] recdata = new byte[dataLength];
        txBuffer.get(recdata);

        HxLog.d("\n" +
                "{\n" +
                "\tmessageId = " + messageId + "\n" +
                "\t下发 cmd = " + 69 + "\n" +
                "\tbusinessFlag = " + 0 + "\n" +
                "\tcmdVersion = 0x22\n" +
                "\t总字节数 = " + l.totalBytesLength + "\n" +
                "\t第几个包 = " + (l.currentIndex + 1) + "\n" +
                "\t总包数 = " + (l.totalNum) + "\n" +
                "\tlockKeyId = " + (0) + "\n" +
                "\tkeyGroupId = " + (l.keyGroupId) + "\n" +
                "\t数据包 = " + (l.data) + "\n" +
                "}\n");
        return new HXMutableData(recdata);
    }

    /**
     * 钥匙大数据的添加（带时间的）
     */
    public static HXMutableData dataSupportSetTimeAddFaceKey(BLEAddBigDataKeyAction l1, BLEKeyValidTimeParam l2)
    {
        // Same packet layout as dataAddFaceKey, plus a flag at byte 8 and, on the first packet
        // only, an 18-byte time block before the data: modify time 4, start 4, end 4, weeks 1,
        // daily start 2, daily end 2, valid count 1.
        int messageId = NonceGenerator.nextNonce();

        int flag = 0;
        // Bit 0x08 marks the first packet, which carries the time block; bit 0x10 is set when
        // authMode is 2. Example: a first packet with authMode 2 gives 0x18; a later packet with
        // authMode 1 gives 0.
        if (l2 != null && l1 != null && l1.currentIndex == 0)
        {
            flag = flag | 0x08;//第一个包带时间
        }
        // Both arguments must be non-null: l2.authMode and l1.currentIndex are read without
        // checks, so the null test above only shapes the flag.
        if (l2.authMode == 2)
        {
            flag = flag | 0x10;//按次
        }

        int dataLength = 21;

        // Example: a first packet with 100 data bytes is 21 + 18 + 100 = 139 bytes; a later packet
        // with 100 bytes is 121.
        if (l1.currentIndex == 0)
        {
            dataLength = dataLength + 18;
        }

        if (l1.data != null)
        {
            dataLength = dataLength + l1.data.length;
        }
        ByteBuffer txBuffer = ByteBuffer.allocate(dataLength);
        txBuffer.put(ByteUtil.longToFourbytes(0));
        txBuffer.put((byte) messageId);
        txBuffer.put((byte) 0);
        txBuffer.put((byte) (69 & 0xff));//cmd
        txBuffer.put((byte) 0);
        txBuffer.put((byte) flag);
        txBuffer.put(ByteUtil.intToTwoBytes(0));
        txBuffer.put((byte) 0);
        txBuffer.put((byte) 34);
        //命令内容
        txBuffer.put(ByteUtil.intToTwoBytes(l1.totalBytesLength));
        txBuffer.put((byte) (l1.currentIndex + 1));
        txBuffer.put((byte) l1.totalNum);
        txBuffer.put(ByteUtil.intToTwoBytes(0));
        txBuffer.put(ByteUtil.intToTwoBytes(l1.keyGroupId));
        if (l1.currentIndex == 0)
        {
            //拼装时间数据段
            long t = l2.modifyTimestamp;
            // A modify time of 0 is replaced by the current time in seconds. Only the sent value
            // changes; the log below still prints the 0.
            if (t == 0)
            {
                t = TimeUtils.getNowMills() / 1000;
            }
            txBuffer.put(ByteUtil.longToFourbytes(t));
            //生效结束时间
            txBuffer.put(ByteUtil.longToFourbytes(l2.validStartTime));
            txBuffer.put(ByteUtil.longToFourbytes(l2.validEndTime));
            txBuffer.put((byte) l2.weeks);

            txBuffer.put(ByteUtil.intToTwoBytes(l2.dayStartTimes));
            txBuffer.put(ByteUtil.intToTwoBytes(l2.dayEndTimes));
            txBuffer.put((byte) l2.validNumber);


            HxLog.d("\n{\n" +
                    "\tmodifyTimestamp = " + l2.modifyTimestamp + "\n" +
                    "\tauthMode = " + l2.authMode + "\n" +
                    "\tvalidStartTime" + l2.validStartTime + "\n" +
                    "\tvalidEndTime = " + l2.validEndTime + "\n" +
                    "\tweeks = " + l2.weeks + "\n" +
                    "\tdayStartTimes = " + l2.dayStartTimes + "\n" +
                    "\tdayEndTimes" + l2.dayEndTimes + "\n" +
                    "\tvalidNumber = " + l2.validNumber + "\n" +
                    "}");
        }

        // On the first packet the data follows the time block and starts at 39; later packets
        // start data at 21.
        if (l1.data != null)
        {
            txBuffer.put(l1.data);
        }

        txBuffer.flip();
        byte[] recdata = new byte[dataLength];
        txBuffer.get(recdata);

        HxLog.d("\n" +
                "{\n" +
                "\tmessageId = " + messageId + "\n" +
                "\t下发 cmd = " + 69 + "\n" +
                "\tbusinessFlag = " + 0 + "\n" +
                "\tcmdVersion = 0x22\n" +
                "\t总字节数 = " + l1.totalBytesLength + "\n" +
                "\t第几个包 = " + (l1.currentIndex + 1) + "\n" +
                "\t总包数 = " + (l1.totalNum) + "\n" +
                "\tlockKeyId = " + (0) + "\n" +
                "\tkeyGroupId = " + (l1.keyGroupId) + "\n" +
                "\t数据包 = " + (l1.data) + "\n" +
                "}\n");
        return new HXMutableData(recdata);
    }

    /**
     * 钥匙大数据的添加通用
     */
    public static HXMutableData dataAddFingerprintKey(BLEAddBigDataKeyAction l)
    {
        // Fingerprint upload with command 37 and version 16. Unlike dataAddFaceKey, packet number
        // and count take two bytes each, and the total byte length is only logged, not sent. 13 +
        // 2 + 2 + 2 + 2 = 21 plus data.
        int messageId = NonceGenerator.nextNonce();
        int dataLength = 21;
        if (l.data != null)
        {
            dataLength = dataLength + l.data.length;
        }
        ByteBuffer txBuffer = ByteBuffer.allocate(dataLength);
        txBuffer.put(ByteUtil.longToFourbytes(0));
        txBuffer.put((byte) messageId);
        txBuffer.put((byte) 0);
        txBuffer.put((byte) (37 & 0xff));//cmd
        txBuffer.put((byte) 0);
        txBuffer.put((byte) 0);
        txBuffer.put(ByteUtil.intToTwoBytes(0));
        txBuffer.put((byte) 0);
        txBuffer.put((byte) 16);
        //命令内容
        txBuffer.put(ByteUtil.intToTwoBytes(l.currentIndex + 1));
        txBuffer.put(ByteUtil.intToTwoBytes(l.totalNum));
        txBuffer.put(ByteUtil.intToTwoBytes(0));
        txBuffer.put(ByteUtil.intToTwoBytes(l.keyGroupId));

        if (l.data != null)
        {
            txBuffer.put(l.data);
        }

        txBuffer.flip();
        byte[] recdata = new byte[dataLength];
        txBuffer.get(recdata);

        HxLog.d("\n" +
                "{\n" +
                "\tmessageId = " + messageId + "\n" +
                "\t下发 cmd = " + 37 + "\n" +
                "\tbusinessFlag = " + 0 + "\n" +
                "\tcmdVersion = 0x22\n" +
                "\t总字节数 = " + l.totalBytesLength + "\n" +
                "\t第几个包 = " + (l.currentIndex + 1) + "\n" +
                "\t总包数 = " + (l.totalNum) + "\n" +
                "\tlockKeyId = " + (0) + "\n" +
                "\tkeyGroupId = " + (l.keyGroupId) + "\n" +
                "\t数据包 = " + (l.data) + "\n" +
                "}\n");
        return new HXMutableData(recdata);
    }

    /**
     * 指纹属性的添加（带时间的）
     */
    public static HXMutableData dataSupportSetTimeAddFingerprintKey(BLEAddBigDataKeyAction l1, BLEKeyValidTimeParam l2)
    {
        // Same flags, first-packet time block and sizes as dataSupportSetTimeAddFaceKey, with
        // command 37, version 16 and a different content head.
        int messageId = NonceGenerator.nextNonce();

        int flag = 0;
        if (l2 != null && l1 != null && l1.currentIndex == 0)
        {
            flag = flag | 0x08;//第一个包带时间
        }
        if (l2.authMode == 2)
        {
            flag = flag | 0x10;//按次
        }

        int dataLength = 21;

        if (l1.currentIndex == 0)
        {
            dataLength = dataLength + 18;
        }

        if (l1.data != null)
        {
            dataLength = dataLength + l1.data.length;
        }
        ByteBuffer txBuffer = ByteBuffer.allocate(dataLength);
        txBuffer.put(ByteUtil.longToFourbytes(0));
        txBuffer.put((byte) messageId);
        txBuffer.put((byte) 0);
        txBuffer.put((byte) (37 & 0xff));//cmd
        txBuffer.put((byte) 0);
        txBuffer.put((byte) flag);
        txBuffer.put(ByteUtil.intToTwoBytes(0));
        txBuffer.put((byte) 0);
        txBuffer.put((byte) 16);
        //命令内容
        txBuffer.put((byte) ((l1.totalBytesLength >> 8) & 0xFF));
        txBuffer.put((byte) (l1.currentIndex + 1));
        txBuffer.put((byte) (l1.totalBytesLength & 0xFF));
        txBuffer.put((byte) l1.totalNum);
        txBuffer.put(ByteUtil.intToTwoBytes(0));
        txBuffer.put(ByteUtil.intToTwoBytes(l1.keyGroupId));
        // The time block and data follow as in the face version, so a first packet's data also
        // starts at 39.
        if (l1.currentIndex == 0)
        {
            //拼装时间数据段
            long t = l2.modifyTimestamp;
            if (t == 0)
            {
                t = TimeUtils.getNowMills() / 1000;
            }
            txBuffer.put(ByteUtil.longToFourbytes(t));
            //生效结束时间
            txBuffer.put(ByteUtil.longToFourbytes(l2.validStartTime));
            txBuffer.put(ByteUtil.longToFourbytes(l2.validEndTime));
            txBuffer.put((byte) l2.weeks);

            txBuffer.put(ByteUtil.intToTwoBytes(l2.dayStartTimes));
            txBuffer.put(ByteUtil.intToTwoBytes(l2.dayEndTimes));
            txBuffer.put((byte) l2.validNumber);


            HxLog.d("\n{\n" +
                    "\tmodifyTimestamp = " + l2.modifyTimestamp + "\n" +
                    "\tauthMode = " + l2.authMode + "\n" +
                    "\tvalidStartTime" + l2.validStartTime + "\n" +
                    "\tvalidEndTime = " + l2.validEndTime + "\n" +
                    "\tweeks = " + l2.weeks + "\n" +
                    "\tdayStartTimes = " + l2.dayStartTimes + "\n" +
                    "\tdayEndTimes" + l2.dayEndTimes + "\n" +
                    "\tvalidNumber = " + l2.validNumber + "\n" +
                    "}");
        }

        if (l1.data != null)
        {
            txBuffer.put(l1.data);
        }

        txBuffer.flip();
        byte[] recdata = new byte[dataLength];
        txBuffer.get(recdata);

        HxLog.d("\n" +
                "{\n" +
                "\tmessageId = " + messageId + "\n" +
                "\t下发 cmd = " + 37 + "\n" +
                "\tbusinessFlag = " + 0 + "\n" +
                "\tcmdVersion = 0x22\n" +
                "\t总字节数 = " + l1.totalBytesLength + "\n" +
                "\t第几个包 = " + (l1.currentIndex + 1) + "\n" +
                "\t总包数 = " + (l1.totalNum) + "\n" +
                "\tlockKeyId = " + (0) + "\n" +
                "\tkeyGroupId = " + (l1.keyGroupId) + "\n" +
                "\t数据包 = " + (l1.data) + "\n" +
                "}\n");
        return new HXMutableData(recdata);
    }

    /// 设置人脸锁人体感应命令
    public static HXMutableData dataSetFaceLockBodyDetectionSensitivity(SetFaceDetectionSensitivityAction l)
    {
        int messageId = NonceGenerator.nextNonce();
        // Level 1 gives 17 bytes: sub-command 2, length 2 and two zero bytes. Any other level
        // gives 19: sub-command 11, length 4, mask 3, a gain and a two-byte threshold. Command 70,
        // version 34.
        int dataLength = 17;
        if (l.getLevel() != 1)
        {
            dataLength = dataLength + 2;
        }
        ByteBuffer txBuffer = ByteBuffer.allocate(dataLength);
        txBuffer.put(ByteUtil.longToFourbytes(0));
        txBuffer.put((byte) messageId);
        txBuffer.put((byte) 0);
        txBuffer.put((byte) (70 & 0xff));//cmd
        txBuffer.put((byte) 0);
        txBuffer.put((byte) 0);
        txBuffer.put(ByteUtil.intToTwoBytes(0));
        txBuffer.put((byte) 0);
        txBuffer.put((byte) 34);

        int command = 0;//人体感应命令
        int length = 0;//命令内容长度
        int hideCode = 0;//掩码
        int increaseCode = 0;//增益
        int sensorDetectsthreshold = 0;//感应阈值

        if (l.getLevel() == 1)
        {
            command = 2;
            length = 2;
        }
        else
        {
            command = 11;
            length = 4;
            hideCode = 3;
            // Gain and threshold by level: 2 gives 10 and 140, 3 gives 8 and 100, 4 gives 6 and
            // 60. Other values such as 0 or 5 still take the 19-byte form with gain and threshold
            // left at 0.
            if (l.getLevel() == 2)
            {
                increaseCode = 10;
                sensorDetectsthreshold = 140;
            }
            else if (l.getLevel() == 3)
            {
                increaseCode = 8;
                sensorDetectsthreshold = 100;
            }
            else if (l.getLevel() == 4)
            {
                increaseCode = 6;
                sensorDetectsthreshold = 60;
            }
        }

        txBuffer.put((byte) command);//命令
        txBuffer.put((byte) length);//命令长度

        // Branching on command, not level, keeps the bytes written in step with the size chosen
        // above.
        if (command == 11)
        {
            txBuffer.put((byte) hideCode);//掩码
            txBuffer.put((byte) increaseCode);//增益
            txBuffer.put(ByteUtil.intToTwoBytes(sensorDetectsthreshold));
        }
        else
        {
            txBuffer.put(ByteUtil.intToTwoBytes(0));
        }


        txBuffer.flip();
        byte[] recdata = new byte[dataLength];
        txBuffer.get(recdata);

        HxLog.d("\n" +
                "{\n" +
                "\tmessageId = " + messageId + "\n" +
                "\t下发 cmd = " + 70 + "\n" +
                "\tbusinessFlag = " + 0 + "\n" +
                "\tcmdVersion = 0x22\n" +
                "\t人体感应命令 = " + command + "\n" +
                "\t命令内容长度 = " + length + "\n" +
                "\t掩码 = " + hideCode + "\n" +
                "\t增益 = " + increaseCode + "\n" +
                "\t感应阈值 = " + sensorDetectsthreshold + "\n" +
                "}\n");
        return new HXMutableData(recdata);
    }

    /**
     * 14 + one byte per floor code: relay count at 13, then the codes in list order from 14. A
     * null or empty list sends only 14 bytes. Each code is cast to a byte, keeping its low 8 bits.
     */
    public static HXMutableData dataSetElevatorFloorMapping(SetElevatorFloorMappingAction l)
    {
        int messageId = NonceGenerator.nextNonce();
        int dataLength = 13;

        dataLength = dataLength + 1;

        if(l.getFloorCodeList()!=null && l.getFloorCodeList().size() > 0){
            dataLength += l.getFloorCodeList().size();
        }

        ByteBuffer txBuffer = ByteBuffer.allocate(dataLength);
        txBuffer.put(ByteUtil.longToFourbytes(0));
        txBuffer.put((byte) messageId);
        txBuffer.put((byte) 0);
        txBuffer.put((byte) (73 & 0xff));//cmd
        txBuffer.put((byte) 0);
        txBuffer.put((byte) 0);
        txBuffer.put(ByteUtil.intToTwoBytes(0));
        txBuffer.put((byte) 0);
        txBuffer.put((byte) 34);

        txBuffer.put((byte) l.getRelayNum());

        //楼层码
        if(l.getFloorCodeList()!=null && l.getFloorCodeList().size() > 0){
            for(int floorCode : l.getFloorCodeList()){
                txBuffer.put((byte)floorCode);
            }
        }

        txBuffer.flip();
        byte[] recdata = new byte[dataLength];
        txBuffer.get(recdata);

        HxLog.d("\n" +
                "{\n" +
                "\tmessageId = " + messageId + "\n" +
                "\t下发 cmd = " + 73 + "\n" +
                "\tbusinessFlag = " + 0 + "\n" +
                "\tcmdVersion = 0x22\n" +
                "\t继电器数量 = " + l.getRelayNum() + "\n" +
                "\t楼层码列表 = " + l.getFloorCodeList() + "\n" +
                "}\n");
        return new HXMutableData(recdata);
    }

    public static HXMutableData dataSetElevatorCommonFloorCodeList(SetElevatorCommonFloorAction l)
    {
        // 18 bytes for any list: the 13-byte header (command 74, version 34) plus exactly five
        // floor-code slots. Entries past the fifth are ignored, and missing or null entries send
        // 0. Example: the list [3, null] sends 3, 0, 0, 0, 0.
        int messageId = NonceGenerator.nextNonce();
        int dataLength = 18;

        ByteBuffer txBuffer = ByteBuffer.allocate(dataLength);
        txBuffer.put(ByteUtil.longToFourbytes(0));
        txBuffer.put((byte) messageId);
        txBuffer.put((byte) 0);
        txBuffer.put((byte) (74 & 0xff));//cmd
        txBuffer.put((byte) 0);
        txBuffer.put((byte) 0);
        txBuffer.put(ByteUtil.intToTwoBytes(0));
        txBuffer.put((byte) 0);
        txBuffer.put((byte) 34);

        //楼层码
        for(int i = 0 ; i < 5 ; i++){

            Integer floorCode = null;
            if(l.getFloorCodeList()!=null && i < l.getFloorCodeList().size()){
                floorCode = l.getFloorCodeList().get(i);
            }

            if(floorCode!=null){
                txBuffer.put((byte)(int)floorCode);
            }else{
                txBuffer.put((byte)0);
            }

        }

        txBuffer.flip();
        byte[] recdata = new byte[dataLength];
        txBuffer.get(recdata);

        HxLog.d("\n" +
                "{\n" +
                "\tmessageId = " + messageId + "\n" +
                "\t下发 cmd = " + 74 + "\n" +
                "\tbusinessFlag = " + 0 + "\n" +
                "\tcmdVersion = 0x22\n" +
                "\t楼层码列表 = " + l.getFloorCodeList() + "\n" +
                "}\n");
        return new HXMutableData(recdata);
    }
}
