/*
 * Holds one RF module info reply as nine values: rfmac as text and the rest as boxed Integers. It
 * has no logic; a parser fills it and callers read it, and any value not filled reads as null.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * RF module info query reply (RfSearchSdidParser).
 */
public class RfSdidSearchResult {
    /**
     * Read as 4 bytes of upper-case hex, so 8 characters, the same form RfSignRegResult.rfmac
     * takes, which lets the two be compared as strings.
     */
    private String rfmac;
    private Integer rFModuleType;
    private Integer moduleFunction;
    /**
     * This field is an Integer, whereas RfSignRegResult keeps its signalStrength as an int, so
     * only this one can be null.
     */
    private Integer signalStrength;
    private Integer moduleSoftVer;
    private Integer moduleHardWare;
    private Integer rFModuleStatues;
    /**
     * rFBand and rFBandWidth are neither checked nor converted here, and their getters keep the
     * lower-case r, as getrFBand.
     */
    private Integer rFBand;
    private Integer rFBandWidth;

    public String getRfmac() {
        return rfmac;
    }

    public void setRfmac(String rfmac) {
        this.rfmac = rfmac;
    }

    public Integer getrFModuleType() {
        return rFModuleType;
    }

    public void setrFModuleType(Integer rFModuleType) {
        this.rFModuleType = rFModuleType;
    }

    public Integer getModuleFunction() {
        return moduleFunction;
    }

    public void setModuleFunction(Integer moduleFunction) {
        this.moduleFunction = moduleFunction;
    }

    public Integer getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(Integer signalStrength) {
        this.signalStrength = signalStrength;
    }

    public Integer getModuleSoftVer() {
        return moduleSoftVer;
    }

    public void setModuleSoftVer(Integer moduleSoftVer) {
        this.moduleSoftVer = moduleSoftVer;
    }

    public Integer getModuleHardWare() {
        return moduleHardWare;
    }

    public void setModuleHardWare(Integer moduleHardWare) {
        this.moduleHardWare = moduleHardWare;
    }

    public Integer getrFModuleStatues() {
        return rFModuleStatues;
    }

    public void setrFModuleStatues(Integer rFModuleStatues) {
        this.rFModuleStatues = rFModuleStatues;
    }

    public Integer getrFBand() {
        return rFBand;
    }

    public void setrFBand(Integer rFBand) {
        this.rFBand = rFBand;
    }

    public Integer getrFBandWidth() {
        return rFBandWidth;
    }

    public void setrFBandWidth(Integer rFBandWidth) {
        this.rFBandWidth = rFBandWidth;
    }
}
