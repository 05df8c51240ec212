package app.log

import android.util.Log

/** Logs [error], which the caller handles, with its stack trace. */
fun logError(error: Throwable) {
    Log.e("syvanix", error.message, error)
}
