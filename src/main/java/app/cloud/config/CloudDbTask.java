/*
 * Runs one of two database jobs as a Callable, chosen by kind: deleting a batch of event rows by
 * id, or reading the stored cloud config row for an app id into a ConfigModel. Each branch casts
 * argument and source differently, so callers must pair them: a List of long ids with an events
 * DAO, or an app id String with a ConfigStore whose helper opens the config database.
 */
package app.cloud.config;

import db.SqlStatement;

import runtime.UnitValue;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.RoomDatabase;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import store.ConfigStore;

import app.util.common.AppLogger;

public final class CloudDbTask implements Callable {
    public final int kind;
    public final Object argument;
    public final Object source;

    public CloudDbTask(final int kind, final Serializable argument, final Object source) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        // kind 0 loads the stored cloud config for an app id; any other kind deletes events by id
        switch (kind) {
            // Though listed first, default runs only when kind is not 0, and it never falls into
            // case 0 because it either returns or throws.
            default: {
                final List list = (List) argument;
                final StringBuilder append = new StringBuilder("DELETE FROM events WHERE id IN (");
                final int size = list.size();
                // One placeholder per id, comma-separated: three ids give IN (?,?,?).
                for (int i = 0; i < size; ++i) {
                    append.append("?");
                    if (i < size - 1) {
                        append.append(",");
                    }
                }
                append.append(")");
                final String string = append.toString();
                final com.moloco.sdk.acm.db.EventsDao acmEventDb = (com.moloco.sdk.acm.db.EventsDao)source;
                final SqlStatement compileStatement = acmEventDb.database.compileStatement(string);
                final Iterator iterator = list.iterator();
                // Binding indexes start at 1 and follow the list's iteration order, matching the
                // placeholders built above; each element is cast to long.
                for (int n = 1; iterator.hasNext(); ++n) {
                    compileStatement.bindLong(n, (long)iterator.next());
                }
                final RoomDatabase database = acmEventDb.IHIHHHIH;
                // The transaction is marked successful only after the delete completes, so a
                // thrown exception makes endTransaction roll it back.
                database.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return UnitValue.INSTANCE;
                }
                finally {
                    database.endTransaction();
                }
            }
            case 0: {
                Cursor cursor = null;
                try {
                    // Only the first matching row is read; the cursor is kept in an outer variable
                    // so the finally block can close it even after the return inside the try.
                    final Cursor query = ((CloudDbHelper)((ConfigStore)source).dbHelper).getWritableDatabase().query("events_cloud", null, "app_id=?", new String[] { (String)argument }, null, null, null);
                    cursor = query;
                    final int columnIndex = query.getColumnIndex("app_id");
                    final int columnIndex2 = query.getColumnIndex("cloud_data");
                    final int columnIndex3 = query.getColumnIndex("data_hash");
                    final int columnIndex4 = query.getColumnIndex("timestamp");
                    if (query.moveToNext()) {
                        final ConfigModel config_cloud = new ConfigModel();
                        config_cloud.appId = query.getString(columnIndex);
                        final String string2 = query.getString(columnIndex2);
                        // Null or empty cloud_data leaves appData null, and that null still goes
                        // to getCommonSample.
                        if (!TextUtils.isEmpty(string2)) {
                            config_cloud.appData = new JSONObject(string2);
                        }
                        config_cloud.commonSample = ConfigStore.getCommonSample(config_cloud.appData);
                        config_cloud.eventsHash = query.getString(columnIndex3);
                        config_cloud.timeStamp = query.getLong(columnIndex4);
                        return config_cloud;
                    }
                }
                catch (Exception source) {
                    AppLogger.logError("ConfigDbManager", source.getMessage());
                }
                finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        }
                        catch (Exception e) {
                            AppLogger.logError("ConfigDbManager", "getConfig  cursor.close");
                        }
                    }
                }
                return null;
            }
        }
    }
}
