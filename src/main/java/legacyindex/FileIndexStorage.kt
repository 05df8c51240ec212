/*
 * Keeps a cache index in one file. load fills the key map and the id-to-key array from it.
 * onUpdate and onRemove only mark the index changed. storeIncremental writes through storeFully
 * only while that mark is set.
 */
package legacyindex

import ad.sdk.support.SdkController
import android.util.SparseArray
import cacheindex.CacheEntry
import cacheindex.IndexStorage
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException

/**
 * The index kept in one file: a version, a count, then each entry's id, key and metadata. Any
 * change rewrites the whole file.
 */
class FileIndexStorage(private val file: File) : IndexStorage {
    private var changed = false

    /**
     * The version passed in is ignored; the file carries its own VERSION.
     */
    override fun initialize(version: Long) {}

    override fun exists(): Boolean = file.exists()

    override fun delete() {
        file.delete()
    }

    override fun load(index: HashMap<String, CacheEntry>, kindNames: SparseArray<String?>) {
        if (!file.exists()) return
        try {
            DataInputStream(file.inputStream().buffered()).use { input ->
                if (input.readInt() != VERSION) throw IOException("Unknown index version")
                // A count larger than the stored entries ends in an EOFException, which the catch
                // below handles.
                repeat(input.readInt()) {
                    val id = input.readInt()
                    val key = input.readUTF()
                    val entry = CacheEntry(id, key, SdkController.readMap(input))
                    // A duplicate key replaces the earlier entry in index, while the ids of both
                    // stay in kindNames.
                    index[key] = entry
                    kindNames.put(id, key)
                }
            }
        } catch (e: IOException) {
            // A damaged file gives an empty index, which replaces it at the next store.
            index.clear()
            kindNames.clear()
            file.delete()
        }
        // A good read and a damaged one both end here, so neither leaves a pending write.
        changed = false
    }

    override fun storeFully(index: HashMap<String, CacheEntry>) {
        // The parent directory is made first, so the file can be written at a new path.
        file.parentFile?.mkdirs()
        DataOutputStream(file.outputStream().buffered()).use { output ->
            output.writeInt(VERSION)
            output.writeInt(index.size)
            for (entry in index.values) {
                output.writeInt(entry.id)
                output.writeUTF(entry.key)
                SdkController.writeMap(entry.metadata, output)
            }
        }
        changed = false
    }

    override fun storeIncremental(index: HashMap<String, CacheEntry>) {
        if (changed) storeFully(index)
    }

    override fun onUpdate(entry: CacheEntry) {
        changed = true
    }

    override fun onRemove(entry: CacheEntry, neverStored: Boolean) {
        changed = true
    }

    private companion object {
        const val VERSION = 2
    }
}
