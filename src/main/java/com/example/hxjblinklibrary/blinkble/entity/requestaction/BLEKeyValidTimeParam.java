/*
 * Plain value holder with no base auth action; every field starts at 0, and nothing checks that
 * validStartTime comes before validEndTime.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Validity of a face or fingerprint key, sent in the first packet beside a BLEAddBigDataKeyAction.
 * The command builders read the fields directly, so they are public.
 */
public class BLEKeyValidTimeParam {

    public long modifyTimestamp;
    public int authMode;
    public long validStartTime;
    public long validEndTime;
    public int weeks;
    public int dayStartTimes;
    public int dayEndTimes;
    public int validNumber;
}
