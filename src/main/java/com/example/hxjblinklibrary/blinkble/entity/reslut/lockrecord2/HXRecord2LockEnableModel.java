/*
 * Adds only the operating key group to the base fields of a lock-switch record. It is an Integer
 * that stays null until set.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2;

/**
 * Lock switch record (type 33): the operating key group.
 */
public class HXRecord2LockEnableModel extends HXRecord2BaseModel {
    private Integer operKeyGroupId;

    public Integer getOperKeyGroupId() {
        return operKeyGroupId;
    }

    public void setOperKeyGroupId(Integer operKeyGroupId) {
        this.operKeyGroupId = operKeyGroupId;
    }
}
