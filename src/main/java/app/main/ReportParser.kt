package app.main

import org.json.JSONObject
import java.io.File

/** Reads a stored ANR report file; one without a readable time is not valid. */
object ReportParser {
    @JvmStatic
    fun parse(file: File): TimedItem {
        val json = try {
            JSONObject(file.readText())
        } catch (e: Exception) {
            null
        }
        val timestamp = json?.optLong("timestamp", 0L)?.takeIf { it > 0L }
        return AnrReport(file.name, timestamp, json)
    }
}

/** One stored ANR report: its file name, time and content. */
class AnrReport(@JvmField val filename: String, timestamp: Long?, @JvmField val json: JSONObject?) : TimedItem(timestamp) {
    override fun toString(): String = json.toString()
}
