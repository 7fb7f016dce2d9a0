/*
 * Pairs a zone set number with a key string. The key is stored as the caller gives it, with no
 * length check, and is null until set.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the set-AES-key command (38).
 */
public class SetZoneValueAction extends BlinkyAction {

    private int zoneSetNum;
    private String aesKey;

    public int getZoneSetNum() {
        return zoneSetNum;
    }

    public void setZoneSetNum(int zoneSetNum) {
        this.zoneSetNum = zoneSetNum;
    }

    public String getAesKey() {
        return aesKey;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }
}
