package com.example.syvanix.bean;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

/**
 * Per drama or book: ads watched, unlocked episodes or chapters and free episodes.
 * SaveAdDao_Impl is the generated implementation.
 */
@Dao
public interface SaveAdDao {
    @Insert
    void addData(SaveAdBean bean);

    @Query("DELETE FROM saveAdBean")
    void deleteAllData();

    @Delete
    void deleteData(SaveAdBean bean);

    @Query("SELECT * FROM saveAdBean where id = ?")
    SaveAdBean getAdDataById(Long id);

    @Update
    void updateData(SaveAdBean bean);
}
