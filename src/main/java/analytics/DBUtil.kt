package analytics

import java.io.File

/** Writes a cached item's data to its file in the disk cache; true when the file was written. */
fun interface DBUtil {
    fun writeTo(data: Any?, file: File, options: AnalyticsParam?): Boolean
}
