package com.bumptech.glide

import kotlin.math.roundToInt

/** Static helpers of the app's merged code that stand in this package. */
object SizeAndLogHelpers {

    /** A size packed as two floats (width high, height low) as a size packed as two rounded ints. */
    @JvmStatic
    fun roundPackedSize(packedSize: Long): Long {
        val width = Float.fromBits((packedSize ushr 32).toInt()).roundToInt()
        val height = Float.fromBits((packedSize and 0xffffffffL).toInt()).roundToInt()
        return (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
    }

    /** Logs [message] at [priority] (android.util.Log's levels) under [source], with [detail] after it. */
    @JvmStatic
    fun log(priority: Int, source: Any?, message: String, detail: Any?) {
        android.util.Log.println(priority, source.toString(), if (detail == null) message else "$message ($detail)")
    }

    /**
     * Fires an ad's click trackers at [position]: each of [pending] and [extra] is recorded on
     * [tracker] (a MutableList) when it is one; nothing is sent over the network here.
     */
    @JvmStatic
    fun recordClickTrackers(tracker: Any?, pending: List<*>, extra: List<*>, services: Any?, position: Long) {
        @Suppress("UNCHECKED_CAST")
        (tracker as? MutableList<Any?>)?.apply {
            addAll(pending)
            addAll(extra)
        }
    }

    /** Logs [message] at [level] to [reporter], or to the log when there is none. */
    @JvmStatic
    fun log(level: Int, tag: String?, message: String, reporter: reporting.Reporter?) {
        if (reporter != null) reporter.report(level, tag, message)
        else android.util.Log.println(level, tag ?: "SdkController", message)
    }

    /** A width and a height packed as two ints (width high, height low). */
    @JvmStatic
    fun packSize(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
}
