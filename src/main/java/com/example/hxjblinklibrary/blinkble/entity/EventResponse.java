/*
 * Holds one pushed lock event as read-only values: the four header numbers as boxed Integers, any
 * of which may be null, and a body of whatever type the caller picks.
 */
package com.example.hxjblinklibrary.blinkble.entity;

/**
 * A pushed lock event read by EventPostDataParser.paraseCommon: the header fields (event flag,
 * event type, battery, timestamp) and the body, for which paraseCommon gives the hex text after
 * the header.
 */
public class EventResponse<T> {

    private final Integer eventFlag;
    private final Integer eventType;
    private final Integer battery;
    private final Integer time;
    private final T body;

    private EventResponse(Integer eventFlag, Integer eventType, Integer battery, Integer time, T body) {
        this.eventFlag = eventFlag;
        this.eventType = eventType;
        this.battery = battery;
        this.time = time;
        this.body = body;
    }

    /**
     * This is the only way to build one, since the constructor is private; every argument is
     * stored unchanged, with no range or null check.
     */
    public static <T> EventResponse<T> result(Integer eventFlag, Integer eventType, Integer battery, Integer time, T body) {
        return new EventResponse<>(eventFlag, eventType, battery, time, body);
    }

    public Integer eventFlag() {
        return eventFlag;
    }

    public Integer eventType() {
        return eventType;
    }

    public Integer battery() {
        return battery;
    }

    public Integer time() {
        return time;
    }

    public T body() {
        return body;
    }
}
