/*
 * Opens a SQLite database through SQLiteOpenHelper and passes the name, cursor factory and version
 * straight to it. When the database is first created, it creates a duplicatelog table with an
 * autoincrement _id plus path, insert_time, ext1 and ext2 columns. A version change leaves the
 * schema as it is.
 */
package app.database2;

import app.logging.LogTags;

import app.util.common.AppLogger;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

public final class DuplicateLogDbHelper extends SQLiteOpenHelper {
    public DuplicateLogDbHelper(Context context, String s, SQLiteDatabase.CursorFactory factory, int i) {
        super(context, s, factory, i);
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("CREATE TABLE ");
            sb.append("duplicatelog");
            sb.append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT, ");
            // Maps column names to SQL types; HashMap iteration order is unspecified, so the
            // columns may not appear in the put order.
            HashMap hashMap = new HashMap();
            hashMap.put("path", "TEXT");
            hashMap.put("insert_time", "INTEGER");
            hashMap.put("ext1", "TEXT");
            hashMap.put("ext2", "TEXT");
            for (String str : (Set<String>) hashMap.keySet()) {
                sb.append(str);
                sb.append(" ");
                sb.append((String) hashMap.get(str));
                sb.append(",");
            }
            // Removes the comma after the last column, so "... ext2 TEXT," becomes "... ext2 TEXT"
            // before the closing parenthesis is added.
            sb.delete(sb.length() - 1, sb.length());
            sb.append(")");
            sQLiteDatabase.execSQL(sb.toString());
        } catch (Throwable th) {
            // Any failure while building or executing the statement is logged under NPTH_CATCH and
            // not rethrown, so opening continues even if the table was not created.
            int i = LogTags.TAG;
            AppLogger.logError(th, "NPTH_CATCH");
        }
    }

    /**
     * Empty, so upgrading to a higher version neither alters nor drops the table.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }
}
