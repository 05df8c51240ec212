package clickhandling

import android.os.Handler
import android.os.Looper

/**
 * The parts of an ad's click: [tracker] sends the click's parameters, [urlBuilder] makes the
 * redirect url from them, and [clickState] is 1 while a click is handled.
 */
class AdClickController(
    @JvmField val tracker: Tracker,
    @JvmField val urlBuilder: UrlBuilder,
    @JvmField val handler: Handler = Handler(Looper.getMainLooper()),
) {
    @Volatile
    @JvmField
    var clickState = 0

    /** The errors reported, as code and the click's time and position. */
    @JvmField
    val errors = ArrayList<String>()

    interface Tracker {
        fun track(params: Map<String, String>)
    }

    interface UrlBuilder {
        fun build(params: Map<String, String>): String
    }

    /**
     * The click's parameters: where ([position]) and when ([time], in seconds of the ad) it was
     * made, and whether they go to the tracker or into the redirect url.
     */
    fun clickParams(position: Long, time: Double, forTracker: Boolean): Map<String, String> = mapOf(
        "position" to position.toString(),
        "time" to time.toString(),
        "target" to if (forTracker) "tracker" else "redirect",
    )

    fun reportError(code: Int, position: Long, time: Double, detail: String?, cause: Throwable?) {
        errors.add("$code@$position:$time" + (detail?.let { " $it" } ?: ""))
        android.util.Log.w("AdClickController", "click error $code", cause)
    }
}
