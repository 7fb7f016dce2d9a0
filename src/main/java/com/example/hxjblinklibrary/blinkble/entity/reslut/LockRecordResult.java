/*
 * An immutable wrapper: body is fixed at construction, so callers must test it for null and for
 * its class before casting.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * One decoded lock log (from om.example.hxjblinklibrary.a.LockLogDecoder): the EventSyncLogParser
 * body class for its record type, or a null body for a type without one.
 */
public class LockRecordResult {
    private final Object body;

    public LockRecordResult(Object body) {
        this.body = body;
    }

    public Object body() {
        return body;
    }
}
