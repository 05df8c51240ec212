// Stand-in for an APM (crash/ANR tracking) SDK's internals under made-up names. Called members only.
package fileio

import java.io.File
import java.io.RandomAccessFile
import org.json.JSONArray

/** File helpers of the APM SDK. */
object FileHelper {
    @JvmStatic
    fun writeText(file: File, text: String, append: Boolean) {
        file.parentFile?.mkdirs()
        if (append) file.appendText(text) else file.writeText(text)
    }

    /** The lines of [file] from byte [offset] on, as a JSON array of strings. */
    @JvmStatic
    fun readJsonLines(file: File, offset: Long): JSONArray {
        val lines = JSONArray()
        RandomAccessFile(file, "r").use { input ->
            input.seek(offset)
            val bytes = ByteArray((input.length() - offset).toInt())
            input.readFully(bytes)
            String(bytes).lineSequence().filter { it.isNotEmpty() }.forEach { lines.put(it) }
        }
        return lines
    }
}
