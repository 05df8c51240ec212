package cloudconfig

import org.json.JSONObject

/** One app's cloud settings: the whole [json], and the share of events to upload ([sample], 0 to 100). */
class AppConfig(@JvmField val appId: String, @JvmField val json: JSONObject?) {
    @JvmField
    val sample: Long = json?.optLong("sample", 100L) ?: 100L
}
