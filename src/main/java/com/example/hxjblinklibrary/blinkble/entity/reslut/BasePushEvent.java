/*
 * Shared base of the pushed key-event classes, which extend it and add their own fields. Every
 * field is a boxed Integer that stays null until set. Reading one into an int without a null check
 * throws NullPointerException for an event that lacked that value.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * Common header of a pushed key event (EventPostDataParser): battery, event flag, event
 * type and timestamp.
 */
public class BasePushEvent {
    private Integer battery;
    private Integer eventFlag;
    private Integer eventType;
    private Integer eventTimestamp;

    public Integer getBattery() {
        return battery;
    }

    public void setBattery(Integer battery) {
        this.battery = battery;
    }

    public Integer getEventFlag() {
        return eventFlag;
    }

    public void setEventFlag(Integer eventFlag) {
        this.eventFlag = eventFlag;
    }

    public Integer getEventType() {
        return eventType;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    public Integer getEventTimestamp() {
        return eventTimestamp;
    }

    public void setEventTimestamp(Integer eventTimestamp) {
        this.eventTimestamp = eventTimestamp;
    }
}
