package log

import android.util.Log

/** The ad layer's log: a message at a level (0 debug, 1 info, 2 warning, 3 error). */
object AppLog {
    @JvmStatic
    fun log(message: String, level: Int) {
        val priority = when (level) {
            1 -> Log.INFO
            2 -> Log.WARN
            3 -> Log.ERROR
            else -> Log.DEBUG
        }
        Log.println(priority, "AppLog", message)
    }
}
