package app.cache.loader

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.Closeable

/** A cache kept in an SQLite database: a handle gives its engine, the open database. */
object CacheStore {
    /** Holds a cache database open; [engine] opens it at first use. */
    interface Handle : Closeable {
        val engine: Engine

        override fun close()
    }

    /** An open cache database. */
    class Engine(@JvmField val database: SQLiteDatabase)

    /**
     * Opens the database [name] (in memory when null) at the path [paths] gives; the schema is
     * its users' own, created on first use.
     */
    class Factory(
        context: Context,
        paths: AndroidPathResolver,
        @JvmField val name: String?,
        @JvmField val callback: EmptyDatabaseStub,
        @JvmField val strategy: EmptyDatabaseStrategy,
    ) : SQLiteOpenHelper(context, paths.resolve(context, name), null, 1, { strategy.onCorruption(it) }) {
        override fun onCreate(db: SQLiteDatabase) {}

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

        fun createEngine(writable: Boolean): Engine = Engine(if (writable) writableDatabase else readableDatabase)
    }
}
