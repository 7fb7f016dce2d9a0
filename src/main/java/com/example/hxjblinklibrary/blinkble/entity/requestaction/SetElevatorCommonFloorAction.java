/*
 * Wraps a single list of floor codes. The setter keeps the caller's list reference and the getter
 * returns that same list, so later changes to it show through.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

import java.util.List;

/**
 * Parameters of the elevator common floor command (74).
 */
public class SetElevatorCommonFloorAction extends BlinkyAction {

    private List<Integer> floorCodeList;

    public List<Integer> getFloorCodeList() {
        return floorCodeList;
    }

    public void setFloorCodeList(List<Integer> floorCodeList) {
        this.floorCodeList = floorCodeList;
    }
}
