package catcher

import android.util.Log

/** Reports an exception that the crash reporter caught in its own work, under a [tag]. */
object CatchReporter {
    @JvmStatic
    fun report(error: Throwable, tag: String) {
        Log.w(tag, "caught", error)
    }
}
