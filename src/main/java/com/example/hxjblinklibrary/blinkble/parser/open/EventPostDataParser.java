/*
 * Turns hex-text push packets from a lock into typed event objects. Most parse methods decode the
 * hex to bytes and wrap them in HXData. They check a minimum size, fill the shared 15-byte header
 * through parseAndUpdateBaseData, and then read fixed-width fields with a running byte offset;
 * multi-byte fields are little-endian. A packet below the minimum size yields an event with
 * nothing set. parseWifiReg and paraseCommon read fixed positions instead and do not call the
 * header helper.
 */
package com.example.hxjblinklibrary.blinkble.parser.open;

import com.example.hxjblinklibrary.blinkble.entity.EventResponse;
import com.example.hxjblinklibrary.blinkble.entity.reslut.BasePushEvent;
import com.example.hxjblinklibrary.blinkble.entity.reslut.KeyEventAddKey;
import com.example.hxjblinklibrary.blinkble.entity.reslut.KeyEventDelKey;
import com.example.hxjblinklibrary.blinkble.entity.reslut.KeyEventEnableKey;
import com.example.hxjblinklibrary.blinkble.entity.reslut.KeyEventModifyKey;
import com.example.hxjblinklibrary.blinkble.entity.reslut.KeyEventModifyPassword;
import com.example.hxjblinklibrary.blinkble.entity.reslut.KeyEventRegWifi;
import com.example.hxjblinklibrary.blinkble.entity.reslut.KeyEventSetSysParam;
import com.example.hxjblinklibrary.blinkble.entity.reslut.KeyEventUnLock;
import com.example.hxjblinklibrary.blinkble.profile.data.HXData;
import com.example.hxjblinklibrary.blinkble.utils.ByteUtil;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class EventPostDataParser {
	/**
	 * The 36-byte gate is the 15-byte header plus 21 bytes of fixed fields, ending with the key
	 * type at byte 35; the 12-byte key field (bytes 36 to 47) and the trailing count byte (byte
	 * 48) are read only when the packet is long enough.
	 */
	public static KeyEventAddKey parseAddKey(String data) {
		byte[] bytes = ByteUtil.hexStr2Byte(data);
		HXData result = new HXData(bytes);
		KeyEventAddKey event = new KeyEventAddKey();
		if (result.size() >= 36) {
			// catch the base data.
			int offset = parseAndUpdateBaseData(event, result);
			event.setOperKeyGroupId(result.getIntValue(HXData.FORMAT_UINT16_LE, offset));
			offset += 2;
			event.setAuthorMode(result.getIntValue(HXData.FORMAT_UINT8, offset));
			offset += 1;
			event.setValidStartTime(result.getIntValue(HXData.FORMAT_UINT32_LE, offset));
			offset += 4;
			event.setValidEndTime(result.getIntValue(HXData.FORMAT_UINT32_LE, offset));
			offset += 4;
			event.setWeeks(result.getIntValue(HXData.FORMAT_UINT8, offset));
			offset += 1;

			event.setDayStartTimes(result.getIntValue(HXData.FORMAT_UINT16_LE, offset));
			offset += 2;
			event.setDayEndTimes(result.getIntValue(HXData.FORMAT_UINT16_LE, offset));
			offset += 2;
			event.setAddKeyGroupId(result.getIntValue(HXData.FORMAT_UINT16_LE, offset));
			offset += 2;

			event.setAddLockKeyId(result.getIntValue(HXData.FORMAT_UINT16_LE, offset));
			offset += 2;
			int keyType = result.getIntValue(HXData.FORMAT_UINT8, offset);
			event.setKeyType(keyType);
			offset += 1;

			// 48 is 36 plus the 12-byte key field, so the copy below never runs past the packet.
			if (result.size() >= 48) {
				HXData key = new HXData(Arrays.copyOfRange(result.getValue(), offset, offset + 12));
				String resultKey = null;
				if (keyType == 4) {
					// Length-prefixed value, stored in reverse byte order.
					int dataLength = key.getIntValue(HXData.FORMAT_UINT8, 0);
					// The length byte is clamped to the 11 bytes that follow it, e.g. a length of
					// 20 becomes 11, so the copy stays inside the 12-byte field; a length of 0
					// gives an empty key.
					if (dataLength > key.size() - 1) {
						dataLength = key.size() - 1;
					}
					key = new HXData(Arrays.copyOfRange(key.getValue(), 1, 1 + dataLength));
					byte[] keyBytes = key.getValue();
					byte[] bytesResult = new byte[keyBytes.length];
					// Reverses the bytes, e.g. AA BB CC becomes CC BB AA, before the value is
					// rendered as upper-case hex.
					for (int i = keyBytes.length - 1; i >= 0; i--) {
						bytesResult[keyBytes.length - 1 - i] = keyBytes[i];
					}
					key = new HXData(bytesResult);
					resultKey = key.toHexString().toUpperCase();
				} else {
					// Zero-terminated ASCII value.
					int index = 12;
					for (int i = 0; i < 12; i++) {
						if (key.getValue()[i] == 0) {
							index = i;
							break;
						}
					}
					// The String(byte[], String) constructor declares this checked exception; if
					// it is thrown the key is left null.
					try {
						byte[] keyCut = Arrays.copyOfRange(key.getValue(), 0, index);
						resultKey = new String(keyCut, "US-ASCII");
					} catch (UnsupportedEncodingException e) {
						resultKey = null;
					}
				}
				event.setKey(resultKey);
			}
			// The offset moves past the key field even when it was not read, so the count below
			// always comes from byte 48.
			offset += 12;

			if (result.size() >= 49) {
				event.setVaildNumber(result.getIntValue(HXData.FORMAT_UINT8, offset));
			}
		}
		return event;
	}

	/**
	 * 23 bytes is the header plus 2+1+1+2+2 bytes of fields, so every read stays in bounds.
	 */
	public static KeyEventDelKey parseDel(String data) {
		byte[] bytes = ByteUtil.hexStr2Byte(data);
		HXData result = new HXData(bytes);
		KeyEventDelKey event = new KeyEventDelKey();
		if (result.size() >= 23) {
			// catch the base data.
			int offset = parseAndUpdateBaseData(event, result);
			event.setOperAPPUserID(result.getIntValue(HXData.FORMAT_UINT16_LE, offset));
			offset += 2;
			event.setDeleteMode(result.getIntValue(HXData.FORMAT_UINT8, offset));
			offset += 1;
			event.setDeleteKeyType(result.getIntValue(HXData.FORMAT_UINT8, offset));
			offset += 1;
			event.setDeleteKeyID(result.getIntValue(HXData.FORMAT_UINT16_LE, offset));
			offset += 2;
			event.setDeleteKeyAPPUserID(result.getIntValue(HXData.FORMAT_UINT16_LE, offset));
		}
		return event;
	}

	/**
	 * 22 bytes is the header plus 1+2+1+2+1 bytes of fields.
	 */
	public static KeyEventEnableKey parseEnable(String data) {
		byte[] bytes = ByteUtil.hexStr2Byte(data);
		HXData result = new HXData(bytes);
		KeyEventEnableKey event = new KeyEventEnableKey();
		if (result.size() >= 22) {
			// catch the base data.
			int offset = parseAndUpdateBaseData(event, result);
			event.setOperMode(result.getIntValue(HXData.FORMAT_UINT8, offset));
			offset += 1;
			event.setModifyLockKeyId(result.getIntValue(HXData.FORMAT_UINT16_LE, offset));
			offset += 2;
			event.setModifyKeyTypes(result.getIntValue(HXData.FORMAT_UINT8, offset));
			offset += 1;
			event.setModifyKeyGroupId(result.getIntValue(HXData.FORMAT_UINT16_LE, offset));
			offset += 2;
			event.setEnable(result.getIntValue(HXData.FORMAT_UINT8, offset));
		}
		return event;
	}

	/**
	 * 27 bytes is the header plus 12 bytes of fields; unlike other events, the key id here is a
	 * single byte.
	 */
	public static KeyEventSetSysParam parseSetSys(String data) {
		byte[] bytes = ByteUtil.hexStr2Byte(data);
		HXData result = new HXData(bytes);
		KeyEventSetSysParam event = new KeyEventSetSysParam();
		if (result.size() >= 27) {
			// catch the base data.
			int offset = parseAndUpdateBaseData(event, result);
			event.setKeyType(result.getIntValue(HXData.FORMAT_UINT8, offset));
			offset += 1;
			event.setKeyId(result.getIntValue(HXData.FORMAT_UINT8, offset));
			offset += 1;
			event.setOpenMode(result.getIntValue(HXData.FORMAT_UINT16_LE, offset));
			offset += 2;
			event.setNormallyOpenMode(result.getIntValue(HXData.FORMAT_UINT8, offset));
			offset += 1;
			event.setVolumeEnable(result.getIntValue(HXData.FORMAT_UINT8, offset));
			offset += 1;
			event.setSystemVolume(result.getIntValue(HXData.FORMAT_UINT8, offset));
			offset += 1;
			event.setShackleAlarmEnable(result.getIntValue(HXData.FORMAT_UINT8, offset));
			offset += 1;
			event.setLockCylinderAlarmEnable(result.getIntValue(HXData.FORMAT_UINT8, offset));
			offset += 1;
			event.setAntilockEnable(result.getIntValue(HXData.FORMAT_UINT8, offset));
			offset += 1;
			event.setLockCoverAlarmEnable(result.getIntValue(HXData.FORMAT_UINT8, offset));
			offset += 1;
			event.setSystemLanguage(result.getIntValue(HXData.FORMAT_UINT8, offset));
		}
		return event;
	}

	/**
	 * 27 bytes covers the header plus two 6-byte groups of user id, key type, key id and key user
	 * type; a 1-byte length and a 15-byte key need 43 bytes, and a trailing 32-bit value needs 47.
	 */
	public static KeyEventUnLock parseUnLock(String data) {
		byte[] bytes = ByteUtil.hexStr2Byte(data);
		HXData result = new HXData(bytes);
		KeyEventUnLock event = new KeyEventUnLock();
		if (result.size() >= 27) {
			// catch the base data.
			int offset = parseAndUpdateBaseData(event, result);
			event.setAppUserId1(result.getIntValue(HXData.FORMAT_UINT16_LE, offset));
			offset += 2;
			event.setKeyType1(result.getIntValue(HXData.FORMAT_UINT8, offset));
			offset += 1;
			event.setKeyId1(result.getIntValue(HXData.FORMAT_UINT16_LE, offset));
			offset += 2;
			event.setKeyUserType1(result.getIntValue(HXData.FORMAT_UINT8, offset));
			offset += 1;
			event.setAppUserId2(result.getIntValue(HXData.FORMAT_UINT16_LE, offset));
			offset += 2;
			event.setKeyType2(result.getIntValue(HXData.FORMAT_UINT8, offset));
			offset += 1;
			event.setKeyId2(result.getIntValue(HXData.FORMAT_UINT16_LE, offset));
			offset += 2;
			event.setKeyUserType2(result.getIntValue(HXData.FORMAT_UINT8, offset));
			offset += 1;

			if (result.size() >= 43) {
				event.setKeyLen(result.getIntValue(HXData.FORMAT_UINT8, offset));
				offset += 1;
				HXData key = new HXData(Arrays.copyOfRange(result.getValue(), offset, offset + 15));
				// All 15 bytes are rendered as hex whatever the length byte says.
				event.setKey(key.toHexString());
				offset += 15;

				if (result.size() >= 47) {
					event.setKeylist_p1(result.getIntValue(HXData.FORMAT_UINT32_LE, offset));
				}
			}
		}
		return event;
	}

	public static KeyEventRegWifi parseWifiReg(String data) {
		byte[] bytes = ByteUtil.hexStr2Byte(data);
		HXData result = new HXData(bytes);
		KeyEventRegWifi event = new KeyEventRegWifi();
		// Status is byte 15, the first byte after the header.
		int statues = result.getIntValue(HXData.FORMAT_UINT8, 15);
		String wifiMac = "";
		String originalWifiMac = "";
		if (result.getValue().length >= 24) {
			// Bytes 16 to 23 become 16 lower-case hex characters.
			originalWifiMac = ByteUtil.bytesToHexStringInLowerCase(Arrays.copyOfRange(result.getValue(), 16, 24));
			if (originalWifiMac != null && originalWifiMac.length() > 0) {
				int clearIndex = -1;
				// Walks back from the end while characters are '0', leaving clearIndex at the
				// first character of the trailing run of zeros.
				for (int i = originalWifiMac.length() - 1; i >= 0; i--) {
					String oneCode = originalWifiMac.substring(i, i + 1);
					if (oneCode.equals("0")) {
						clearIndex = i;
					} else {
						break;
					}
				}
				// An odd start is moved up one, e.g. "a1b2c3d000000000" starts at 7, becomes 8 and
				// keeps "a1b2c3d0". With no trailing '0', clearIndex stays -1 (-1 % 2 is -1 in
				// Java) and the whole value is kept; an all-zero field gives index 0 and an empty
				// value.
				if (clearIndex % 2 == 1) {
					// Keep whole bytes: never cut a hex pair in half.
					clearIndex += 1;
				}
				if (clearIndex != -1) {
					wifiMac = originalWifiMac.substring(0, clearIndex);
				} else {
					wifiMac = originalWifiMac;
				}
			}
		}

		event.setWifiStatues(statues);
		event.setWifiMac(wifiMac);
		event.setOriginalWifiMac(originalWifiMac);

		return event;
	}

	/**
	 * 37 bytes is the header plus 22 bytes of fields, ending with the count byte at 36.
	 */
	public static KeyEventModifyKey parseModifyKeyTime(String data) {
		byte[] bytes = ByteUtil.hexStr2Byte(data);
		HXData result = new HXData(bytes);
		KeyEventModifyKey event = new KeyEventModifyKey();
		if (result.size() >= 37) {
			// catch the base data.
			int offset = parseAndUpdateBaseData(event, result);
			event.setOperAPPUserID(result.getIntValue(HXData.FORMAT_UINT16_LE, offset));
			offset += 2;
			event.setModifyMode(result.getIntValue(HXData.FORMAT_UINT8, offset));
			offset += 1;
			event.setKeyID(result.getIntValue(HXData.FORMAT_UINT16_LE, offset));
			offset += 2;
			event.setAppuserid(result.getIntValue(HXData.FORMAT_UINT16_LE, offset));
			offset += 2;
			event.setAuthMode(result.getIntValue(HXData.FORMAT_UINT8, offset));
			offset += 1;
			event.setValidStartTime(result.getIntValue(HXData.FORMAT_UINT32_LE, offset));
			offset += 4;
			event.setValidEndTime(result.getIntValue(HXData.FORMAT_UINT32_LE, offset));
			offset += 4;
			event.setWeeks(result.getIntValue(HXData.FORMAT_UINT8, offset));
			offset += 1;
			event.setDayStartTimes(result.getIntValue(HXData.FORMAT_UINT16_LE, offset));
			offset += 2;
			event.setDayEndTimes(result.getIntValue(HXData.FORMAT_UINT16_LE, offset));
			offset += 2;
			event.setVaildNumber(result.getIntValue(HXData.FORMAT_UINT8, offset));
		}
		return event;
	}

	/**
	 * Only five bytes after the header are read (bytes 15 to 19), though the gate asks for 37.
	 */
	public static KeyEventModifyPassword parseModifyPassword(String data) {
		byte[] bytes = ByteUtil.hexStr2Byte(data);
		HXData result = new HXData(bytes);
		KeyEventModifyPassword event = new KeyEventModifyPassword();
		if (result.size() >= 37) {
			// catch the base data.
			int offset = parseAndUpdateBaseData(event, result);
			event.setOperKeyGroupId(result.getIntValue(HXData.FORMAT_UINT16_LE, offset));
			offset += 2;
			event.setModifyLockKeyId(result.getIntValue(HXData.FORMAT_UINT16_LE, offset));
			offset += 2;
			event.setModifyLockKeyType(result.getIntValue(HXData.FORMAT_UINT8, offset));
		}
		return event;
	}

	/**
	 * Reads the same header fields as parseAndUpdateBaseData but returns them with the rest of the
	 * packet as hex text, with no size check. E.g. a 20-byte packet is 40 characters;
	 * substring(30) keeps the last 10 characters, the 5 bytes after the header.
	 */
	public static EventResponse<String> paraseCommon(String data) {
		HXData result = new HXData(ByteUtil.hexStr2Byte(data));
		int offset = 8;
		Integer battery = result.getIntValue(HXData.FORMAT_UINT8, offset);
		offset += 1;
		Integer flag = result.getIntValue(HXData.FORMAT_UINT8, offset);
		offset += 1;
		Integer eventType = result.getIntValue(HXData.FORMAT_UINT8, offset);
		offset += 1;
		Integer time = result.getIntValue(HXData.FORMAT_UINT32_LE, offset);
		offset += 4;
		// offset counts bytes; data is hex text, two characters a byte.
		return EventResponse.result(flag, eventType, battery, time, data.substring(offset * 2));
	}

	/**
	 * Returns 15, the size of the header it reads, or 0 if the packet is shorter and nothing is
	 * set. Every caller checks for at least 22 bytes first, so on their paths it returns 15. Bytes
	 * 0 to 7 are not read here.
	 */
	private static int parseAndUpdateBaseData(BasePushEvent event, HXData result) {
		int offset = 0;
		if (result.size() >= 15) {
			Integer battery = result.getIntValue(HXData.FORMAT_UINT8, 8);
			Integer flag = result.getIntValue(HXData.FORMAT_UINT8, 9);
			Integer eventType = result.getIntValue(HXData.FORMAT_UINT8, 10);
			Integer time = result.getIntValue(HXData.FORMAT_UINT32_LE, 11);

			event.setBattery(battery);
			event.setEventFlag(flag);
			event.setEventType(eventType);
			event.setEventTimestamp(time);
			offset = 15;
		}
		return offset;
	}

	/**
	 * Has an empty body; calling it does nothing.
	 */
	@Deprecated
	public static void parseNull() {
	}
}
