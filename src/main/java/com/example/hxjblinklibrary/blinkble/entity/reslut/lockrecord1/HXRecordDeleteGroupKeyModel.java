/*
 * Holds the fields of one batch-delete record as plain mutable values. Which of the two target
 * fields carries meaning depends on deleteMode.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1;

/**
 * Batch delete record (type 5): operating key group, delete mode, and the key type (mode 1)
 * or key group ID (mode 3) it deleted by.
 */
public class HXRecordDeleteGroupKeyModel extends HXRecordBaseModel {
    private int operKeyGroupId;
    private int deleteMode;
    /**
     * Both delKeyType and delKeyGroupId exist on every instance whatever the mode, so a reader
     * must check deleteMode before trusting either one. The target that does not apply reads as 0
     * unless a caller set it.
     */
    private int delKeyType;
    private int delKeyGroupId;

    public int getOperKeyGroupId() {
        return operKeyGroupId;
    }

    public void setOperKeyGroupId(int operKeyGroupId) {
        this.operKeyGroupId = operKeyGroupId;
    }

    public int getDeleteMode() {
        return deleteMode;
    }

    public void setDeleteMode(int deleteMode) {
        this.deleteMode = deleteMode;
    }

    public int getDelKeyType() {
        return delKeyType;
    }

    public void setDelKeyType(int delKeyType) {
        this.delKeyType = delKeyType;
    }

    public int getDelKeyGroupId() {
        return delKeyGroupId;
    }

    public void setDelKeyGroupId(int delKeyGroupId) {
        this.delKeyGroupId = delKeyGroupId;
    }
}
