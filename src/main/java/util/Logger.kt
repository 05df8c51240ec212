package util

import android.util.Log

/** The player's error log. */
object Logger {
    @JvmStatic
    fun error(message: String, error: Throwable?) {
        Log.e("Player", message, error)
    }
}
