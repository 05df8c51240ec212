package logging

import android.util.Log

object IgniteLogger {
    /** Logs the formatted message at debug level. */
    @JvmStatic
    fun debug(format: String, vararg args: Any?) {
        Log.d("Ignite", String.format(format, *args))
    }
}
