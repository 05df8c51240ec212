package lrucache

import app.request.RequestHolder
import okio.Path

/** One key of a [LruDiskCache]: its published files, the files an edit writes, and its editor. */
class LruEntry(val key: String, directory: Path, valueCount: Int) {
    val cleanFiles: List<Path> = List(valueCount) { directory / "$key.$it" }
    val dirtyFiles: List<Path> = List(valueCount) { directory / "$key.$it.tmp" }
    var readable = false
    var currentEditor: RequestHolder? = null
}
