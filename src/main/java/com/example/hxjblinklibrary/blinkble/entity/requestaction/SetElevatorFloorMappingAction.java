/*
 * Pairs a relay number with a list of floor codes. The list is kept by reference, not copied, and
 * is null until set, while relayNum starts at 0.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

import java.util.List;

/**
 * Parameters of the elevator floor mapping command (73).
 */
public class SetElevatorFloorMappingAction extends BlinkyAction {

    private int relayNum;
    private List<Integer> floorCodeList;

    public int getRelayNum() {
        return relayNum;
    }

    public void setRelayNum(int relayNum) {
        this.relayNum = relayNum;
    }

    public List<Integer> getFloorCodeList() {
        return floorCodeList;
    }

    public void setFloorCodeList(List<Integer> floorCodeList) {
        this.floorCodeList = floorCodeList;
    }
}
