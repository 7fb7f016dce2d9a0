/*
 * Mutable holder for the NFC card function values: seven ints and the aeskey string, each stored
 * unchanged by its setter with no range check. Unset ints read back 0 and aeskey reads back null.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the NFC card function command (65).
 */
public class BleNfcCardFunctionAction extends BlinkyAction {

    private int type;
    private int cardFunctionEnable;
    /**
     * The key is kept as the string given; its length and format are not checked here.
     */
    private String aeskey;
    private int cardSecter;
    /**
     * buildingNo, floorNo, roomNo and slaveRoomNo are independent ints; nothing here ties one to
     * another.
     */
    private int buildingNo;
    private int floorNo;
    private int roomNo;
    private int slaveRoomNo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCardFunctionEnable() {
        return cardFunctionEnable;
    }

    public void setCardFunctionEnable(int cardFunctionEnable) {
        this.cardFunctionEnable = cardFunctionEnable;
    }

    public String getAeskey() {
        return aeskey;
    }

    public void setAeskey(String aeskey) {
        this.aeskey = aeskey;
    }

    public int getCardSecter() {
        return cardSecter;
    }

    public void setCardSecter(int cardSecter) {
        this.cardSecter = cardSecter;
    }

    public int getBuildingNo() {
        return buildingNo;
    }

    public void setBuildingNo(int buildingNo) {
        this.buildingNo = buildingNo;
    }

    public int getFloorNo() {
        return floorNo;
    }

    public void setFloorNo(int floorNo) {
        this.floorNo = floorNo;
    }

    public int getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(int roomNo) {
        this.roomNo = roomNo;
    }

    public int getSlaveRoomNo() {
        return slaveRoomNo;
    }

    public void setSlaveRoomNo(int slaveRoomNo) {
        this.slaveRoomNo = slaveRoomNo;
    }
}
