/*
 * Mutable holder for the lift values: two ints and a long systemTime, each stored unchanged and 0
 * until set.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the lift go-to-floor command (44).
 */
public class LiftGoNumberAction extends BlinkyAction {

    private int buildingID;
    private int floorID;
    /**
     * Long, so a time beyond the int range is kept whole; nothing here fills it from the clock.
     */
    private long systemTime;

    public int getBuildingID() {
        return buildingID;
    }

    public void setBuildingID(int buildingID) {
        this.buildingID = buildingID;
    }

    public int getFloorID() {
        return floorID;
    }

    public void setFloorID(int floorID) {
        this.floorID = floorID;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }
}
