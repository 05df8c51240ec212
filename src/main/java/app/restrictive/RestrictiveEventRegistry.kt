/*
 * Holds per-event restrictive parameter values and a set of flagged event names, both loaded from
 * JSON settings fetched for the Facebook application id. `loadConfig` parses that JSON, then
 * clears and refills both collections. `getRestrictiveParam` then looks up a value by event name
 * and parameter key. Both methods stop at once when CrashGuard reports this object disabled. Plain
 * Exceptions are swallowed, and other Throwables go to `CrashGuard.handleError`.
 */
package app.restrictive

import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.facebook.internal.IIIIHIHIIIHIH_2
import guard.CrashGuard
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

object RestrictiveEventRegistry {
    /**
     * Only entries that carry a restrictive_param block end up in this list.
     */
    val eventConfigs = ArrayList<RestrictiveEventConfig>()
    var enabled: Boolean = false
    val processEventNames = CopyOnWriteArraySet<String>()

    fun getRestrictiveParam(eventName: String?, paramKey: String?): String? {
        if (CrashGuard.isDisabled(this)) return null
        try {
            // The loop walks a snapshot copy of the list rather than the list itself.
            for (config in ArrayList(eventConfigs)) {
                // The `enabled` field holds the JSON key, which is the event name. The first
                // matching config and key win.
                if (config != null && eventName == config.enabled) {
                    for (key in config.params.keys) {
                        if (paramKey == key) return config.params[key]
                    }
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            CrashGuard.handleError(this, e)
        }
        return null
    }

    fun loadConfig() {
        if (CrashGuard.isDisabled(this)) return
        // A missing settings object, an empty string or unparseable JSON each return before
        // anything is cleared, so previously loaded data stays in place.
        val raw = try {
            val settings = IIIIHIHIIIHIH_2.HIHIHIHHIIHIH(FacebookSdk.getApplicationId(), false)
                ?: return
            val json = settings.IIIHIHIIHHHIH
            if (json == null || json.isEmpty()) return
            JSONObject(json)
        } catch (e: Exception) {
            return
        } catch (e: Throwable) {
            CrashGuard.handleError(this, e)
            return
        }
        try {
            eventConfigs.clear()
            processEventNames.clear()
            for (key in raw.keys()) {
                val entry = raw.optJSONObject(key) ?: continue
                val restrictiveParam = entry.optJSONObject("restrictive_param")
                val params = HashMap<String, String>()
                // Only entries carrying a restrictive_param block are kept as filters.
                val config = RestrictiveEventConfig().apply {
                    this.enabled = key
                    this.params = params
                    if (restrictiveParam != null) {
                        this.params = Utility.convertJSONObjectToStringMap(restrictiveParam)
                        eventConfigs.add(this)
                    }
                }
                // This check is separate from restrictive_param. An entry with process_event_name
                // but no restrictive_param lands only in `processEventNames`.
                if (entry.has("process_event_name")) {
                    processEventNames.add(key)
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            CrashGuard.handleError(this, e)
        }
    }
}
