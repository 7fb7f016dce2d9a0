/*
 * Holds the nine DNA values as text with plain getters and setters. Nothing here parses, converts
 * or checks them, so a caller needing a number, such as deviceType, has to parse the decimal text
 * itself.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * A lock's DNA: the reply to pairing (198) and to getDna (12), and what PipeDataParser makes of the
 * DNA text, so the field names are PipeDataParser.FIELD_NAMES and every value is text.
 * <p>
 * Reply body, 38 bytes: 0 ver, 1-6 mac (12 lower-case hex digits, as BlinkyAuthAction names the
 * lock), 7 deviceType, 8 initTag, 9 flag, 10-25 dnaAes128Key (16 characters, the key the DNA-key
 * frames use), then authorizedRoot at 26, authorizedUser at 30 and authorizedTempUser at 34 (auth
 * codes, 4 bytes each as the authorization request sends them: 8 lower-case hex digits). The
 * one-byte values are given in decimal.
 */
public class DnaInfo {
    /**
     * Each field is null until set, so a partly filled DnaInfo returns null, not an empty string,
     * for the missing values.
     */
    private String ver;
    private String mac;
    private String deviceType;
    private String initTag;
    private String flag;
    /**
     * The key is kept as the 16-character text the layout describes, not as bytes, so a caller
     * building a cipher key from it must convert it first.
     */
    private String dnaAes128Key;
    /**
     * The three auth codes are text of 8 hex digits each, given in lower case by the layout, so
     * comparing them with values held elsewhere needs matching case.
     */
    private String authorizedRoot;
    private String authorizedUser;
    private String authorizedTempUser;

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getInitTag() {
        return initTag;
    }

    public void setInitTag(String initTag) {
        this.initTag = initTag;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getDnaAes128Key() {
        return dnaAes128Key;
    }

    public void setDnaAes128Key(String dnaAes128Key) {
        this.dnaAes128Key = dnaAes128Key;
    }

    public String getAuthorizedRoot() {
        return authorizedRoot;
    }

    public void setAuthorizedRoot(String authorizedRoot) {
        this.authorizedRoot = authorizedRoot;
    }

    public String getAuthorizedUser() {
        return authorizedUser;
    }

    public void setAuthorizedUser(String authorizedUser) {
        this.authorizedUser = authorizedUser;
    }

    public String getAuthorizedTempUser() {
        return authorizedTempUser;
    }

    public void setAuthorizedTempUser(String authorizedTempUser) {
        this.authorizedTempUser = authorizedTempUser;
    }
}
