/*
 * Carries a pushed Wi-Fi registration result as three plain properties. Unlike the sibling event
 * classes it does not extend BasePushEvent, so it has none of that base's members.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * Pushed Wi-Fi registration event: status and the Wi-Fi MAC (trimmed and as received).
 */
public class KeyEventRegWifi {
    private Integer wifiStatues;
    private String wifiMac;
    /**
     * Kept beside wifiMac so the received form stays available when it differs from the trimmed
     * one.
     */
    private String originalWifiMac;

    public Integer getWifiStatues() {
        return wifiStatues;
    }

    public void setWifiStatues(Integer wifiStatues) {
        this.wifiStatues = wifiStatues;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public String getOriginalWifiMac() {
        return originalWifiMac;
    }

    public void setOriginalWifiMac(String originalWifiMac) {
        this.originalWifiMac = originalWifiMac;
    }
}
