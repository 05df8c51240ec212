package fileutil

import org.json.JSONObject
import java.io.File

/** File helpers of the crash reporter. */
object FileUtils {
    /** Writes [json] to [file], replacing it; the parent folders are made first. */
    @JvmStatic
    fun writeJson(file: File, json: JSONObject) {
        file.parentFile?.mkdirs()
        file.writeText(json.toString())
    }
}
