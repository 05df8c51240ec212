package npthconfig

import org.json.JSONObject

/** The crash reporter's settings, as a JSON tree ([settings]); paths that are missing read as 0 or false. */
object NpthSettings {
    @JvmField
    var settings: JSONObject = JSONObject()

    @JvmStatic
    fun isLooperMonitorDisabled(): Boolean = getInt("custom_event_settings", "npth_simple_setting", "disable_looper_monitor") == 1

    /** The number at the path of object names ending in [path]'s last name. */
    @JvmStatic
    fun getInt(vararg path: String): Int {
        var node: JSONObject = settings
        for (i in 0 until path.size - 1) {
            node = node.optJSONObject(path[i]) ?: return 0
        }
        return node.optInt(path.last(), 0)
    }
}
