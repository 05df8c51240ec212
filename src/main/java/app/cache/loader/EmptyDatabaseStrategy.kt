package app.cache.loader

import android.database.sqlite.SQLiteDatabase
import java.io.File

/** What is done with the cache database [name] when it is found corrupt: it is deleted and made anew. */
class EmptyDatabaseStrategy(@JvmField val name: String?) {
    fun onCorruption(db: SQLiteDatabase) {
        val path = db.path
        db.close()
        if (name != null && path != null && path != ":memory:") SQLiteDatabase.deleteDatabase(File(path))
    }
}
