package app.ads.bidding

import ads.reporting.AdEventReporter
import org.json.JSONException
import org.json.JSONObject

/** Logs an event of an ad source with the log parameters that its bid carries. */
object AdSourceLogger {
    /** Sends [eventName] with the scene and the fields of [logParams] (a JSON object; other text is sent as it is). */
    @JvmStatic
    fun log(scene: String, logParams: String, eventName: String) {
        val params = LinkedHashMap<String, Any?>()
        params["ad_scene"] = scene
        try {
            val json = JSONObject(logParams)
            for (key in json.keys()) params[key] = json.opt(key)
        } catch (e: JSONException) {
            params["log_params"] = logParams
        }
        AdEventReporter.reportEvent(eventName, params)
    }
}
