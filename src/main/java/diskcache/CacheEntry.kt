package diskcache

import app.request.RequestHolder
import java.io.File

/** One key of a [DiskLruCache]: its published files, the files an edit writes, and its editor. */
class CacheEntry(val key: String, directory: File, valueCount: Int) {
    val cleanFiles: List<File> = List(valueCount) { File(directory, "$key.$it") }
    val dirtyFiles: List<File> = List(valueCount) { File(directory, "$key.$it.tmp") }
    var readable = false
    /** Set when the entry was removed while it was being edited: its edit is then thrown away. */
    var zombie = false
    var currentEditor: RequestHolder? = null
}
