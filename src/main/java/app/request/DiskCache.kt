package app.request

import java.io.File

/**
 * A cache of files in [directory], [valueCount] values a key: an edit writes the dirty files, and
 * a successful commit publishes them as the entry's clean files.
 */
class DiskCache(val directory: File, val valueCount: Int = 1) {
    private val entries = LinkedHashMap<String, DiskCacheEntry>(0, 0.75f, true)

    /** The most bytes that the published files may take; the least recently used entries go first. */
    @JvmField
    var maxSize: Long = Long.MAX_VALUE

    /** Drops the least recently used published entries until the files fit in [maxSize]. */
    private fun trimToSize() {
        var size = entries.values.sumOf { e -> if (e.readable) e.cleanFiles.sumOf { it.length() } else 0L }
        val it = entries.values.iterator()
        while (size > maxSize && it.hasNext()) {
            val entry = it.next()
            if (!entry.readable || entry.currentEditor != null) continue
            size -= entry.cleanFiles.sumOf { file -> file.length().also { file.delete() } }
            it.remove()
        }
    }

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
        /** The cache in [directory] whose published files take at most [maxSize] bytes. */
        @JvmStatic
        fun open(directory: File, maxSize: Long): DiskCache =
            DiskCache(directory).also {
                directory.mkdirs()
                it.maxSize = maxSize
            }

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
                if (success) cache.trimToSize()
            }
        }
    }
}
