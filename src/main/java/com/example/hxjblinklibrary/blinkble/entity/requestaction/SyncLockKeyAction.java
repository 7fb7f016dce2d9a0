/*
 * Holds the timestamp of the last sync, a long that stays 0 if the caller never sets it.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the sync-key-list command (25).
 */
public class SyncLockKeyAction extends BlinkyAction {

    private long lastSyncTimestamp;

    public long getLastSyncTimestamp() {
        return lastSyncTimestamp;
    }

    public void setLastSyncTimestamp(long lastSyncTimestamp) {
        this.lastSyncTimestamp = lastSyncTimestamp;
    }
}
