package app.request

import java.io.File

/** One key of a [DiskCache]: its published files, the files an edit writes, and its editor. */
class DiskCacheEntry(val key: String, directory: File, valueCount: Int) {
    val cleanFiles: Array<File> = Array(valueCount) { File(directory, "$key.$it") }
    val dirtyFiles: Array<File> = Array(valueCount) { File(directory, "$key.$it.tmp") }
    var readable = false
    var currentEditor: RequestHolder? = null
}
