/*
 * Mutable holder for the install-gateway values. The address fields are long, so each can hold any
 * value from 0 to 4294967295 without going negative, while flag, port and mode are ints. Setters
 * keep every value unchanged with no range check, so unset fields read back as 0 and deviceAddress
 * as null.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the install-gateway IP command (55).
 */
public class BleInstallGwAction extends BlinkyAction {

    private int flag;
    private long serverIP;
    /**
     * An int with no bound, so values past 65535 are kept as given.
     */
    private int portNumber;
    private int netConnectMode;
    private long gatewayIP;
    /**
     * subnetMask, defaultGateway and the two DNS fields are independent; nothing here checks one
     * against another or against gatewayIP.
     */
    private long subnetMask;
    private long defaultGateway;
    private long preferredDNS;
    private long alternateDNS;
    /**
     * The only string field; it is stored as given and is null until set.
     */
    private String deviceAddress;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public long getServerIP() {
        return serverIP;
    }

    public void setServerIP(long serverIP) {
        this.serverIP = serverIP;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }

    public int getNetConnectMode() {
        return netConnectMode;
    }

    public void setNetConnectMode(int netConnectMode) {
        this.netConnectMode = netConnectMode;
    }

    public long getGatewayIP() {
        return gatewayIP;
    }

    public void setGatewayIP(long gatewayIP) {
        this.gatewayIP = gatewayIP;
    }

    public long getSubnetMask() {
        return subnetMask;
    }

    public void setSubnetMask(long subnetMask) {
        this.subnetMask = subnetMask;
    }

    public long getDefaultGateway() {
        return defaultGateway;
    }

    public void setDefaultGateway(long defaultGateway) {
        this.defaultGateway = defaultGateway;
    }

    public long getPreferredDNS() {
        return preferredDNS;
    }

    public void setPreferredDNS(long preferredDNS) {
        this.preferredDNS = preferredDNS;
    }

    public long getAlternateDNS() {
        return alternateDNS;
    }

    public void setAlternateDNS(long alternateDNS) {
        this.alternateDNS = alternateDNS;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }
}
