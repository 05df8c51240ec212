/*
 * Opens the SQLite file events_cloud.db at schema version 1, and on first open creates its one
 * table, with app_id as the primary key.
 */
package cloudconfig;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of cloud configurations: table events_cloud, one row per app id.
 */
public final class ConfigDbHelper extends SQLiteOpenHelper {
    public ConfigDbHelper(Context context) {
        super(context, "events_cloud.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events_cloud (app_id TEXT PRIMARY KEY, timestamp INTEGER, cloud_data TEXT, data_hash TEXT)");
    }

    /**
     * Left empty: while the version stays 1 this is never called, and raising the version would
     * leave the old table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
