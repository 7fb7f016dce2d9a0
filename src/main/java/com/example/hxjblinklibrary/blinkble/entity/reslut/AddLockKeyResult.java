/*
 * Plain holder for the three reply values, filled through the setters and read back unchanged.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

/**
 * Body of the addLockKey reply (command 23): the key the lock added, in the order the add command
 * names it. Reply body: key type (1 byte), lock key id (2), key group id (2), big-endian as
 * CommandData.dataAddLockKey writes them.
 */
public class AddLockKeyResult {
    private int keyType;
    /**
     * An int can hold any two-byte value read as unsigned, up to 65535, with room to spare.
     */
    private int lockKeyId;
    private int keyGroupId;

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public int getLockKeyId() {
        return lockKeyId;
    }

    public void setLockKeyId(int lockKeyId) {
        this.lockKeyId = lockKeyId;
    }

    public int getKeyGroupId() {
        return keyGroupId;
    }

    public void setKeyGroupId(int keyGroupId) {
        this.keyGroupId = keyGroupId;
    }
}
