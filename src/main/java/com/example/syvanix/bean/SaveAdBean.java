package com.example.syvanix.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Row of saveAdBean, keyed by the drama or book id. lockIdIndex lists the unlocked episode or
 * chapter indexes, comma separated.
 */
@Entity(tableName = "saveAdBean")
public class SaveAdBean {
    @PrimaryKey
    public long id;
    public int seeNum;
    public String lockIdIndex;
    /** 0: drama, 1: novel. */
    public int dataCode;
    public int freeEP;

    public SaveAdBean() {
    }

    public SaveAdBean(long id, int seeNum, int dataCode) {
        this(id, seeNum, dataCode, null);
    }

    public SaveAdBean(long id, int seeNum, int dataCode, String lockIdIndex) {
        this.id = id;
        this.seeNum = seeNum;
        this.dataCode = dataCode;
        this.lockIdIndex = lockIdIndex;
    }
}
