package lrucache

import app.request.RequestHolder
import okio.FileSystem
import okio.Path

/**
 * The image loader's cache of files on disk, two values a key: an edit writes the dirty files, and
 * a successful commit publishes them as the entry's clean files.
 */
class LruDiskCache(val directory: Path, val fileSystem: FileSystem = FileSystem.SYSTEM) {
    private val entries = LinkedHashMap<String, LruEntry>(0, 0.75f, true)

    /** An editor of [key]'s entry, or null while another edit of it is open. */
    @Synchronized
    fun edit(key: String): RequestHolder? {
        val entry = entries.getOrPut(key) { LruEntry(key, directory, 2) }
        if (entry.currentEditor != null) return null
        fileSystem.createDirectories(directory)
        val editor = RequestHolder(this, entry)
        entry.currentEditor = editor
        return editor
    }

    /** The clean files of [key], when its entry has been published. */
    @Synchronized
    fun get(key: String): List<Path>? = entries[key]?.takeIf { it.readable }?.cleanFiles

    companion object {
        /** Publishes the dirty files that [editor] wrote when [success], else drops them. */
        @JvmStatic
        fun completeEdit(cache: LruDiskCache, editor: RequestHolder, success: Boolean) {
            synchronized(cache) {
                val entry = editor.target as LruEntry
                check(entry.currentEditor == editor)
                val written = editor.extra as BooleanArray
                for (i in entry.dirtyFiles.indices) {
                    val dirty = entry.dirtyFiles[i]
                    if (success && written[i] && cache.fileSystem.exists(dirty)) {
                        cache.fileSystem.atomicMove(dirty, entry.cleanFiles[i])
                    } else {
                        cache.fileSystem.delete(dirty)
                    }
                }
                entry.currentEditor = null
                if (success) entry.readable = true else if (!entry.readable) cache.entries.remove(entry.key)
            }
        }
    }
}
