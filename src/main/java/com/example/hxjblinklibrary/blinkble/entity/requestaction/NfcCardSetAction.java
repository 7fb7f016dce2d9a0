/*
 * Carries the card simulation settings as five independent fields with plain getters and setters.
 * No setter validates, and the class enforces no relation between the fields, so a caller must set
 * each value the command needs.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the NFC card simulation command (48).
 */
public class NfcCardSetAction extends BlinkyAction {

    private int simulationMode;
    private int changeAddress;
    /**
     * cardSnr and simulationData are text and stay null until set, while the int fields start at
     * 0.
     */
    private String cardSnr;
    private String simulationData;
    private int sectors;

    public int getSimulationMode() {
        return simulationMode;
    }

    public void setSimulationMode(int simulationMode) {
        this.simulationMode = simulationMode;
    }

    public int getChangeAddress() {
        return changeAddress;
    }

    public void setChangeAddress(int changeAddress) {
        this.changeAddress = changeAddress;
    }

    public String getCardSnr() {
        return cardSnr;
    }

    public void setCardSnr(String cardSnr) {
        this.cardSnr = cardSnr;
    }

    public String getSimulationData() {
        return simulationData;
    }

    public void setSimulationData(String simulationData) {
        this.simulationData = simulationData;
    }

    public int getSectors() {
        return sectors;
    }

    public void setSectors(int sectors) {
        this.sectors = sectors;
    }
}
