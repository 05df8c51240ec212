package cacheindex

import android.util.SparseArray

/** Where the cache index is kept between runs. */
interface IndexStorage {
    /** Prepares the storage for the cache with this uid. */
    fun initialize(version: Long)

    fun exists(): Boolean

    fun delete()

    /** Reads every entry into [index] and each id's key into [kindNames]. */
    fun load(index: HashMap<String, CacheEntry>, kindNames: SparseArray<String?>)

    /** Writes the whole index. */
    fun storeFully(index: HashMap<String, CacheEntry>)

    /** Writes what changed since the last store. */
    fun storeIncremental(index: HashMap<String, CacheEntry>)

    fun onUpdate(entry: CacheEntry)

    fun onRemove(entry: CacheEntry, neverStored: Boolean)
}
