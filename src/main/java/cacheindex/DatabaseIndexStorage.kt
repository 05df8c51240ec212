/*
 * Keeps a media cache's index in a database table named by initialize, one row per entry holding
 * its id, key and serialized metadata. load fills the maps from the table, onUpdate and onRemove
 * record changes by id, storeIncremental writes only those, and storeFully rewrites the whole
 * table. Each store runs in one transaction and clears pending only after every write succeeded.
 */
package cacheindex

import ad.sdk.support.SdkController
import android.content.ContentValues
import android.util.SparseArray
import androidx.media3.database.DatabaseProvider
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

/**
 * The index kept in a database table of [provider], one table per cache: a row for each entry
 * (id, key, metadata). Changes are gathered and written at the next store.
 */
class DatabaseIndexStorage(private val provider: DatabaseProvider?) : IndexStorage {
    private var table: String? = null
    /**
     * Keyed by entry id: an entry to write, or null for a row to delete.
     */
    private val pending = SparseArray<CacheEntry?>()

    override fun initialize(version: Long) {
        // The table name carries the version in hex, e.g. 255 gives ExoPlayerCacheIndexff.
        table = "ExoPlayerCacheIndex" + java.lang.Long.toHexString(version)
    }

    /**
     * Throws without a provider; exists and delete check for one first and just return.
     */
    private fun db() = (provider ?: throw IllegalStateException("No database")).writableDatabase

    override fun exists(): Boolean {
        val name = table ?: return false
        if (provider == null) return false
        provider.readableDatabase.rawQuery(
            "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(name)
        ).use { cursor -> return cursor.moveToFirst() && cursor.getInt(0) > 0 }
    }

    override fun delete() {
        val name = table ?: return
        if (provider == null) return
        db().execSQL("DROP TABLE IF EXISTS $name")
    }

    private fun create() {
        db().execSQL(
            "CREATE TABLE IF NOT EXISTS $table (id INTEGER PRIMARY KEY NOT NULL, key TEXT NOT NULL, metadata BLOB NOT NULL)"
        )
    }

    override fun load(index: HashMap<String, CacheEntry>, kindNames: SparseArray<String?>) {
        if (!exists()) return
        db().query(table, arrayOf("id", "key", "metadata"), null, null, null, null, null).use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getInt(0)
                val key = cursor.getString(1)
                val metadata = SdkController.readMap(DataInputStream(cursor.getBlob(2).inputStream()))
                index[key] = CacheEntry(id, key, metadata)
                kindNames.put(id, key)
            }
        }
        // Changes recorded before the load are dropped, as the maps now match the table.
        pending.clear()
    }

    override fun storeFully(index: HashMap<String, CacheEntry>) {
        val db = db()
        db.beginTransaction()
        try {
            // Dropping and recreating removes rows of entries that are gone from the index.
            db.execSQL("DROP TABLE IF EXISTS $table")
            create()
            for (entry in index.values) insert(entry)
            pending.clear()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun storeIncremental(index: HashMap<String, CacheEntry>) {
        if (pending.size() == 0) return
        val db = db()
        db.beginTransaction()
        try {
            // Created first, since no full store may have made the table yet.
            create()
            for (i in 0 until pending.size()) {
                val entry = pending.valueAt(i)
                if (entry == null) {
                    // A null value marks a removed entry, so its row is deleted by id.
                    db.delete(table, "id = ?", arrayOf(pending.keyAt(i).toString()))
                } else {
                    insert(entry)
                }
            }
            pending.clear()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    private fun insert(entry: CacheEntry) {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).use { SdkController.writeMap(entry.metadata, it) }
        val values = ContentValues().apply {
            put("id", entry.id)
            put("key", entry.key)
            put("metadata", bytes.toByteArray())
        }
        // Replaces any row with the same id; a throw here skips setTransactionSuccessful, so the
        // transaction rolls back.
        db().replaceOrThrow(table, null, values)
    }

    override fun onUpdate(entry: CacheEntry) {
        pending.put(entry.id, entry)
    }

    override fun onRemove(entry: CacheEntry, neverStored: Boolean) {
        // A never-stored entry has no row, so its pending change is dropped; otherwise id 7
        // becomes 7 → null and its row is deleted at the next store.
        if (neverStored) pending.delete(entry.id) else pending.put(entry.id, null)
    }
}
