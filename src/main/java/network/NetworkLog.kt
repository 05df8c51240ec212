package network

import android.util.Log

object NetworkLog {
    private const val TAG = "NetworkLog"

    @JvmField
    var DEBUG = Log.isLoggable(TAG, Log.VERBOSE)

    @JvmStatic
    fun d(format: String, vararg args: Any?) {
        Log.d(TAG, String.format(format, *args))
    }

    @JvmStatic
    fun v(format: String, vararg args: Any?) {
        if (DEBUG) Log.v(TAG, String.format(format, *args))
    }
}
