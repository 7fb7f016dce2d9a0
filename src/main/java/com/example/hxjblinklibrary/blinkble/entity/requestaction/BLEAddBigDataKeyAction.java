/*
 * Fields start at 0 or null; data keeps the caller's array itself, so later changes to that array
 * show here.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * One packet of a face (69) or fingerprint (37) key upload. The command builders read the
 * fields directly, so they are public.
 */
public class BLEAddBigDataKeyAction extends BlinkyAction {

    public int totalBytesLength;
    public int currentIndex;
    public int totalNum;
    public int keyGroupId;
    public byte[] data;
}
