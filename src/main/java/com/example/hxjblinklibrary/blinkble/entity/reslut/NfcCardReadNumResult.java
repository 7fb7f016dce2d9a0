/*
 * The count is held as a long because a 4-byte value can exceed int's range; big-endian 00 01 00
 * 00 reads 65536.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * Reply to nfcCardReadNum (49): how many times the simulated card has been used, 4 bytes
 * big-endian.
 */
public class NfcCardReadNumResult {
    private long simulationNum;

    public long getSimulationNum() {
        return simulationNum;
    }

    public void setSimulationNum(long simulationNum) {
        this.simulationNum = simulationNum;
    }
}
