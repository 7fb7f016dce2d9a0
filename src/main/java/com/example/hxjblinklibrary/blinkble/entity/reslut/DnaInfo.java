package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * The lock's DNA: pairing information (commands 198 and 12), also what PipeDataParser reads from
 * the DNA text.
 */
public class DnaInfo {
    private String ver;
    private String mac;
    private String deviceType;
    private String initTag;
    private String flag;
    private String dnaAes128Key;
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
