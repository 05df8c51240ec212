package crashbody

import org.json.JSONObject

/** A crash report being built: its [json], with a "filters" object of short key-value marks. */
class CrashBody(@JvmField val json: JSONObject = JSONObject()) {
    fun put(key: String, value: Any?): CrashBody {
        json.put(key, value ?: JSONObject.NULL)
        return this
    }

    fun addFilter(key: String, value: String?): CrashBody {
        val filters = json.optJSONObject("filters") ?: JSONObject().also { json.put("filters", it) }
        filters.put(key, value)
        return this
    }
}
