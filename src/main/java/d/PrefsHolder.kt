package d

import android.content.SharedPreferences

/**
 * The ad library's own preferences ("sp_" + package name), opened by SyvaNix's init: the user and
 * app values it sends with its requests.
 */
object PrefsHolder {
    var prefs: SharedPreferences? = null

    fun saveValue(key: String, value: String) {
        prefs?.edit()?.putString(key, value)?.apply()
    }
}
