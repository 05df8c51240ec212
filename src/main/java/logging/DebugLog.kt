package logging

import android.util.Log

/** Debug logging of the animation loader. */
object DebugLog {
    @JvmStatic
    fun debug() {}

    @JvmStatic
    fun warning(message: String) {
        Log.w("DebugLog", message)
    }
}
