package app.logs

import android.database.sqlite.SQLiteDatabase

/**
 * The crash reporter's table of logs it has already handled ("duplicatelog"), checked by path so a
 * log is not reported twice; [maxDays] is how many days an entry is kept.
 */
class LogTable(@JvmField val maxDays: Int) {
    /** Whether the table holds [path]; false when there is no database or no path. */
    fun contains(db: SQLiteDatabase?, path: String?): Boolean {
        if (db == null || path == null) return false
        db.rawQuery("SELECT 1 FROM duplicatelog WHERE path = ? LIMIT 1", arrayOf(path)).use { cursor ->
            return cursor.moveToFirst()
        }
    }
}
