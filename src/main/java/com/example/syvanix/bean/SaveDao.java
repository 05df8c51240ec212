/*
 * Declares Room access to the saveBean table of SaveShortPlay rows. Reads filter by type, by a
 * dataCode fixed in the query text, by id, or by saveTime. The default deleteData(id, type) looks
 * a row up by type and id first, so it skips ids that have no row instead of issuing a delete.
 */
package com.example.syvanix.bean;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Watch history (type "1") and saved list (type "2") of dramas (dataCode 0) and novels
 * (dataCode 1). SaveDao_Impl is the generated implementation.
 */
@Dao
public interface SaveDao {
    @Insert
    void addData(SaveShortPlay bean);

    /**
     * Clears every row, of both types and both dataCodes.
     */
    @Query("DELETE FROM saveBean")
    void deleteAllData();

    @Delete
    void deleteData(SaveShortPlay saveShortPlay);

    @Query("SELECT * FROM saveBean")
    List<SaveShortPlay> getAllData();

    @Query("SELECT * FROM saveBean where type = ?")
    List<SaveShortPlay> getAllDataByType(String type);

    @Query("SELECT * FROM saveBean where type = ? and dataCode = 1")
    List<SaveShortPlay> getAllNovelDataByType(String type);

    @Query("SELECT * FROM saveBean where type = ? and dataCode = 0")
    List<SaveShortPlay> getAllVideoDataByType(String type);

    @Query("select * from saveBean where id = ?")
    List<SaveShortPlay> getDataById(Long id);

    /**
     * Returns a single row; if several rows share this type and id, Room maps only the first.
     */
    @Query("SELECT * FROM saveBean where type = ? and id = ?")
    SaveShortPlay getDataByIdAndType(String type, Long id);

    /** Deletes the row of [type] for [id], if there is one. */
    default void deleteData(long id, String type) {
        // The query takes type before id, the reverse of this method's parameters.
        SaveShortPlay row = getDataByIdAndType(type, id);
        if (row != null) {
            deleteData(row);
        }
    }

    @Query("SELECT * FROM saveBean where saveTime = ?")
    SaveShortPlay getDataByTime(Long saveTime);

    @Update
    void updateData(SaveShortPlay saveShortPlay);
}
