package prefs

import android.content.Context
import android.content.SharedPreferences
import com.example.syvanix.function.MyApplication

/** The ad gate's counters, kept in the app's "ad_gate" preferences. */
object AdLogger {
    /** When the gate last closed (ms since the epoch). */
    const val KEY_LIMIT_TIME = "ad_gate_limit_time"

    /** The preferences, or null before the app is created. */
    @JvmStatic
    val preferences: SharedPreferences?
        get() = MyApplication.instacn?.getSharedPreferences("ad_gate", Context.MODE_PRIVATE)

    @JvmStatic
    fun putString(key: String, value: String) {
        preferences?.edit()?.putString(key, value)?.apply()
    }

    @JvmStatic
    fun putInt(key: String, value: Int) {
        preferences?.edit()?.putInt(key, value)?.apply()
    }

    /** Keeps the time the gate closed. */
    @JvmStatic
    fun putLong(time: Long) {
        preferences?.edit()?.putLong(KEY_LIMIT_TIME, time)?.apply()
    }
}
