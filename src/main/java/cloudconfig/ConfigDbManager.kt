package cloudconfig

import android.content.Context
import org.json.JSONObject
import pubsub.LogUtil
import java.util.concurrent.ConcurrentHashMap

/**
 * The cloud settings of each app, kept as JSON in preferences; [configs] holds those read. An
 * app's "events" object holds the settings of each event by name.
 */
class ConfigDbManager {
    @JvmField
    val configs: Any = ConcurrentHashMap<String, AppConfig>()

    @Suppress("UNCHECKED_CAST")
    private val map get() = configs as ConcurrentHashMap<String, AppConfig>

    /** Reads [appId]'s settings from preferences, if there are any. */
    fun load(appId: String?) {
        if (appId == null) return
        val text = LogUtil.context.getSharedPreferences(ConfigConstants.PREFS, Context.MODE_PRIVATE).getString(appId, null) ?: return
        map[appId] = AppConfig(appId, JSONObject(text))
    }

    /** Keeps [json] as [appId]'s settings. */
    fun save(appId: String, json: JSONObject) {
        LogUtil.context.getSharedPreferences(ConfigConstants.PREFS, Context.MODE_PRIVATE).edit().putString(appId, json.toString()).apply()
        map[appId] = AppConfig(appId, json)
    }

    fun getAppConfig(appId: String?): AppConfig? {
        if (appId == null) return null
        if (map[appId] == null) load(appId)
        return map[appId]
    }

    fun getEventConfig(appId: String?, eventName: String?): JSONObject? =
        if (eventName == null) null else getAppConfig(appId)?.json?.optJSONObject("events")?.optJSONObject(eventName)

    /** The event's setting [key], or "" when it has none. */
    fun getEventString(appId: String?, eventName: String?, key: String): String =
        getEventConfig(appId, eventName)?.optString(key) ?: ""

    /** The event's setting [key], or [default] when it has none. */
    fun getEventInt(default: Int, appId: String?, eventName: String?, key: String): Int =
        getEventConfig(appId, eventName)?.optInt(key, default) ?: default
}
