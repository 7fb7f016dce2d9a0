/*
 * Like the other legacy record subclasses, its fields are saved next to its class name by
 * ModelList, so a round trip through Gson returns this type.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1;

/**
 * Anti-lock record (type 13): operating key group and the anti-lock bit.
 */
public class HXRecordAntiLockModel extends HXRecordBaseModel {
    private int operKeyGroupId;
    private int antiLock;

    public int getOperKeyGroupId() {
        return operKeyGroupId;
    }

    public void setOperKeyGroupId(int operKeyGroupId) {
        this.operKeyGroupId = operKeyGroupId;
    }

    public int getAntiLock() {
        return antiLock;
    }

    public void setAntiLock(int antiLock) {
        this.antiLock = antiLock;
    }
}
