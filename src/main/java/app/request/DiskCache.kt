package app.request

import java.io.File

/**
 * A cache of files in [directory], [valueCount] values a key: an edit writes the dirty files, and
 * a successful commit publishes them as the entry's clean files.
 */
class DiskCache(val directory: File, val valueCount: Int = 1) {
    private val entries = LinkedHashMap<String, DiskCacheEntry>(0, 0.75f, true)

    /** An editor of [key]'s entry, or null while another edit of it is open. */
    @Synchronized
    fun edit(key: String): RequestHolder? {
        val entry = entries.getOrPut(key) { DiskCacheEntry(key, directory, valueCount) }
        if (entry.currentEditor != null) return null
        val editor = RequestHolder(this, entry)
        entry.currentEditor = editor
        return editor
    }

    /** The clean file of [key]'s first value, when its entry has been published. */
    @Synchronized
    fun get(key: String): File? = entries[key]?.takeIf { it.readable }?.cleanFiles?.get(0)

    companion object {
        /** Publishes the dirty files that [editor] wrote when [success], else drops them. */
        @JvmStatic
        fun completeEdit(cache: DiskCache, editor: RequestHolder, success: Boolean) {
            synchronized(cache) {
                val entry = editor.target as DiskCacheEntry
                check(entry.currentEditor == editor)
                for (i in entry.dirtyFiles.indices) {
                    val dirty = entry.dirtyFiles[i]
                    if (success && dirty.exists()) {
                        entry.cleanFiles[i].delete()
                        dirty.renameTo(entry.cleanFiles[i])
                    } else {
                        dirty.delete()
                    }
                }
                entry.currentEditor = null
                if (success) entry.readable = true else if (!entry.readable) cache.entries.remove(entry.key)
            }
        }
    }
}
