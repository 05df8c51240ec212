package reporting

import android.util.Log

/** Logs an error that the crash reporter caught in its own work. */
object ErrorReporter {
    @JvmStatic
    fun report(e: Throwable, message: String) {
        Log.w("ErrorReporter", message, e)
    }
}
