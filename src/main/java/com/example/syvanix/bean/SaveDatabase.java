package com.example.syvanix.bean;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's SQLite store of the watch history, the saved list and the ad unlocks. SaveDatabase_Impl
 * is the generated implementation.
 */
@Database(entities = {SaveShortPlay.class, SaveAdBean.class}, version = 4, exportSchema = false)
public abstract class SaveDatabase extends RoomDatabase {
    private static volatile SaveDatabase instance;

    public abstract SaveDao getRecordDao();

    public abstract SaveAdDao getAdDao();

    /**
     * One database for the whole app. The screens read and write it on the main thread.
     */
    public static SaveDatabase getDataBase(Context context) {
        if (instance == null) {
            synchronized (SaveDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), SaveDatabase.class, "save_database")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
