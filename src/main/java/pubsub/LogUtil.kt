package pubsub

import android.content.Context
import android.util.Log

/** The analytics pipe's log, with the context and project it runs for. */
object LogUtil {
    @JvmField
    var debug: Boolean = false

    @JvmField
    var projectId: String? = null

    @JvmStatic
    lateinit var context: Context

    @JvmStatic
    fun d(tag: String, message: String) {
        if (debug) Log.d(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    /** Logs where it was called from. */
    @JvmStatic
    fun trace(tag: String) {
        Log.d(tag, Log.getStackTraceString(Throwable()))
    }
}
