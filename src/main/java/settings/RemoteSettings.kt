package settings

import crash.report.CrashReporter
import org.json.JSONObject

/** The crash reporter's settings from its server; none are fetched until [json] is set, so each reads 0. */
object RemoteSettings {
    @Volatile
    var json: JSONObject? = null

    /** The int at the path [keys] of the settings, or 0. */
    @JvmStatic
    fun getInt(vararg keys: String): Int = CrashReporter.optIntAt(json, 0, *keys)
}
