/*
 * Holds the lock identity and key material as plain fields and overrides both base methods.
 * getBaseAuthAction returns this object, so passing it where a BlinkyAction is expected needs no
 * setBaseAuthAction call. getBleProtocolVer returns its own field instead of looking through a
 * base action.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

import com.example.hxjblinklibrary.blinkble.profile.client.IHxBleSecureAuth;
import com.example.hxjblinklibrary.blinkble.scanner.HxjBluetoothDevice;

/**
 * Names the lock and holds its keys: the MAC (12 lower-case hex digits, no colons), the DNA key,
 * the auth code (8 hex digits), the key group id, the protocol version, the cached device and an
 * optional caller-supplied secure auth object. It is its own base auth action.
 */
public class BlinkyAuthAction extends BlinkyAction {

    private String mac;
    private String dnaKey;
    private String authCode;
    private int keyGroupId;
    private int bleProtocolVer;
    /**
     * Stored as a reference and null until set; nothing here fills it in.
     */
    private HxjBluetoothDevice hxjBluetoothDevice;
    /**
     * Optional; it stays null unless the caller sets one.
     */
    private IHxBleSecureAuth secureAuthObj;

    @Override
    public BlinkyAuthAction getBaseAuthAction() {
        // A value stored through the inherited setBaseAuthAction is kept but never returned, since
        // this override always returns this.
        return this;
    }

    @Override
    public int getBleProtocolVer() {
        // Returns the stored field directly, 0 until setBleProtocolVer is called; the inherited
        // null check does not apply.
        return bleProtocolVer;
    }

    public void setBleProtocolVer(int bleProtocolVer) {
        this.bleProtocolVer = bleProtocolVer;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDnaKey() {
        return dnaKey;
    }

    public void setDnaKey(String dnaKey) {
        this.dnaKey = dnaKey;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public int getKeyGroupId() {
        return keyGroupId;
    }

    public void setKeyGroupId(int keyGroupId) {
        this.keyGroupId = keyGroupId;
    }

    public HxjBluetoothDevice getHxjBluetoothDevice() {
        return hxjBluetoothDevice;
    }

    public void setHxjBluetoothDevice(HxjBluetoothDevice hxjBluetoothDevice) {
        this.hxjBluetoothDevice = hxjBluetoothDevice;
    }

    public IHxBleSecureAuth getSecureAuthObj() {
        return secureAuthObj;
    }

    public void setSecureAuthObj(IHxBleSecureAuth secureAuthObj) {
        this.secureAuthObj = secureAuthObj;
    }
}
