/*
 * Holds a log version, a starting record number and a read count as three unchecked ints, all 0
 * until set. Nothing here ensures startNum plus readCnt stays within any record range.
 */
package com.example.hxjblinklibrary.blinkble.entity.requestaction;

/**
 * Parameters of the sync-lock-record command (9).
 */
public class SyncLockRecordAction extends BlinkyAction {

    private int logVersion;
    private int startNum;
    private int readCnt;

    public int getLogVersion() {
        return logVersion;
    }

    public void setLogVersion(int logVersion) {
        this.logVersion = logVersion;
    }

    public int getStartNum() {
        return startNum;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    public int getReadCnt() {
        return readCnt;
    }

    public void setReadCnt(int readCnt) {
        this.readCnt = readCnt;
    }
}
