/*
 * Only stores the parsed list; it does not count, merge or validate the entries.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

import java.util.List;

/**
 * Body of one syncLockKey reply (command 25): the keys it lists. Reply body: a key count (1 byte),
 * then that many 24-byte keys laid out as LockKeyMessageResult says. The lock may send the list
 * over several replies; the client keeps the callback for this command, so each reply reaches it
 * as its own LockKeyResult, with the reply's status as code().
 */
public class LockKeyResult {
    /**
     * A body listing n keys is 1 + 24n bytes, so 3 keys make 73 bytes. The list is null until set.
     */
    private List<LockKeyMessageResult> keyList;

    public List<LockKeyMessageResult> getKeyList() {
        return keyList;
    }

    public void setKeyList(List<LockKeyMessageResult> keyList) {
        this.keyList = keyList;
    }
}
