package crashdata

import org.json.JSONObject

/** Receives a crash report as JSON. */
interface CrashCallback {
    fun onCrashJson(json: JSONObject)
}
