package diskcache

import app.request.RequestHolder
import okhttp3.internal.io.FileSystem
import java.io.File

/**
 * A cache of files on disk, two values a key: an edit writes the dirty files, and a successful
 * commit publishes them as the entry's clean files.
 */
class DiskLruCache(val directory: File, val fileSystem: FileSystem = FileSystem.SYSTEM) {
    /** Whether the file system lets files that are open be deleted or renamed. */
    var civilizedFileSystem = true
    private val entries = LinkedHashMap<String, CacheEntry>(0, 0.75f, true)

    /** An editor of [key]'s entry, or null while another edit of it is open. */
    @Synchronized
    fun edit(key: String): RequestHolder? {
        val entry = entries.getOrPut(key) { CacheEntry(key, directory, 2) }
        if (entry.currentEditor != null) return null
        val editor = RequestHolder(this, entry)
        entry.currentEditor = editor
        return editor
    }

    /** The clean files of [key], when its entry has been published. */
    @Synchronized
    fun get(key: String): List<File>? = entries[key]?.takeIf { it.readable }?.cleanFiles

    @Synchronized
    fun completeEdit(editor: RequestHolder, success: Boolean) {
        val entry = editor.target as CacheEntry
        check(entry.currentEditor == editor)
        // A new entry is published only when its edit wrote every value.
        val committed = success && (entry.readable || entry.dirtyFiles.all { fileSystem.exists(it) })
        for (i in entry.dirtyFiles.indices) {
            val dirty = entry.dirtyFiles[i]
            if (committed && !entry.zombie && fileSystem.exists(dirty)) {
                fileSystem.rename(dirty, entry.cleanFiles[i])
            } else {
                fileSystem.delete(dirty)
            }
        }
        entry.currentEditor = null
        if (committed && !entry.zombie) {
            entry.readable = true
        } else if (!entry.readable || entry.zombie) {
            entries.remove(entry.key)
        }
    }
}
