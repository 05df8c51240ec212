package app.main

import java.io.File
import java.io.FilenameFilter

/** Picks the report files of one kind by their name: kind 3 error reports, any other kind ANR reports. */
class NameFilter(val kind: Int) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean =
        name.startsWith(if (kind == 3) "error_log_" else "anr_log_") && name.endsWith(".json")
}
