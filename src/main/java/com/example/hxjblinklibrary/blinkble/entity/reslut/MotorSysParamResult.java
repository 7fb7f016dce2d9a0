/*
 * Maps the nine reply bytes one-to-one onto int fields by position: setFlag is byte 0,
 * unLockDirection 1, tongueLockTime 2, squareTongueBlockingCurrentLevel 3,
 * squareTongueExcerciseTime 4, squareTongueHold 5, setKeyTriggerTime 6, tongueUlockTime 7 and
 * lockWaitTime 8. Because the set command writes the same order, a value read at one offset is the
 * one written at that offset.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * Reply to getMotorSysParam (27, command version 14): the motor parameters as setSysParam with
 * cmdType 2 (28) writes them, nine bytes in this order, one byte each.
 */
public class MotorSysParamResult {
    /**
     * Every field is a primitive int, so one a parser never set reads 0 and cannot be told apart
     * from a received 0.
     */
    private int setFlag;
    private int unLockDirection;
    private int tongueLockTime;
    private int squareTongueBlockingCurrentLevel;
    private int squareTongueExcerciseTime;
    private int squareTongueHold;
    /**
     * Each value comes from one byte; the class itself enforces no range on what its setters
     * accept.
     */
    private int setKeyTriggerTime;
    private int tongueUlockTime;
    /**
     * lockWaitTime is the last byte, at offset 8.
     */
    private int lockWaitTime;

    public int getSetFlag() {
        return setFlag;
    }

    public void setSetFlag(int setFlag) {
        this.setFlag = setFlag;
    }

    public int getUnLockDirection() {
        return unLockDirection;
    }

    public void setUnLockDirection(int unLockDirection) {
        this.unLockDirection = unLockDirection;
    }

    public int getTongueLockTime() {
        return tongueLockTime;
    }

    public void setTongueLockTime(int tongueLockTime) {
        this.tongueLockTime = tongueLockTime;
    }

    public int getSquareTongueBlockingCurrentLevel() {
        return squareTongueBlockingCurrentLevel;
    }

    public void setSquareTongueBlockingCurrentLevel(int squareTongueBlockingCurrentLevel) {
        this.squareTongueBlockingCurrentLevel = squareTongueBlockingCurrentLevel;
    }

    public int getSquareTongueExcerciseTime() {
        return squareTongueExcerciseTime;
    }

    public void setSquareTongueExcerciseTime(int squareTongueExcerciseTime) {
        this.squareTongueExcerciseTime = squareTongueExcerciseTime;
    }

    public int getSquareTongueHold() {
        return squareTongueHold;
    }

    public void setSquareTongueHold(int squareTongueHold) {
        this.squareTongueHold = squareTongueHold;
    }

    public int getSetKeyTriggerTime() {
        return setKeyTriggerTime;
    }

    public void setSetKeyTriggerTime(int setKeyTriggerTime) {
        this.setKeyTriggerTime = setKeyTriggerTime;
    }

    public int getTongueUlockTime() {
        return tongueUlockTime;
    }

    public void setTongueUlockTime(int tongueUlockTime) {
        this.tongueUlockTime = tongueUlockTime;
    }

    public int getLockWaitTime() {
        return lockWaitTime;
    }

    public void setLockWaitTime(int lockWaitTime) {
        this.lockWaitTime = lockWaitTime;
    }
}
