/*
 * simulationMode takes the first body byte and cardSnr takes all remaining bytes at two hex
 * characters per byte, so the serial's length follows the body's length.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * Reply to nfcCardSet (48): the simulation mode in one byte, then the simulated card's serial
 * number (the rest of the body) as upper-case hex, as the set command takes cardSnr.
 */
public class NfcCardSetResult {
    private int simulationMode;
    /**
     * A 5-byte body gives a 4-byte serial, which is 8 characters.
     */
    private String cardSnr;

    public int getSimulationMode() {
        return simulationMode;
    }

    public void setSimulationMode(int simulationMode) {
        this.simulationMode = simulationMode;
    }

    public String getCardSnr() {
        return cardSnr;
    }

    public void setCardSnr(String cardSnr) {
        this.cardSnr = cardSnr;
    }
}
