/*
 * Implements one function object whose behaviour is picked by the handler number given at
 * construction, and host, state and url hold whatever type that branch casts them to. Handlers 0
 * and 1 take a payment result code, show a success or error toast and report the result. Handler 2
 * turns an HttpURLConnection into an HttpResult from its status, body stream and lower-cased
 * headers. Any other handler posts a built notification, runs a callback and reports a media
 * notification event. Every branch casts without checking, so the fields must match the handler or
 * invoke throws ClassCastException.
 */
package app.player

import ads.reporting.AdEventReporter
import android.app.NotificationManager
import android.widget.Toast
import java.util.Objects
import androidx.core.app.NotificationCompat
import app.billing2.VipBillingManager
import app.callbacks.MapUtils
import kotlin.coroutines.CoroutineContext as AttributeSet2
import app.home2.FeedManager
import app.http.HeaderMap
import app.http.Protocol
import app.http.Status
import app.io.StreamSource
import app.launch.DBUtil
import app.log.logError
import app.net.Carrier
import app.net.HttpResult
import app.net.Keys
import app.request.RequestBody
import text.StringMatcher
import com.example.syvanix.bean.notify.media.MediaBean
import com.example.syvanix.function.BaseActivity2
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.function.video.AlonePlayActivity
import com.shortbox.drama.R
import io.ktor.utils.io.ByteReadChannel
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale

// Shared callback selected by handler: subscription result toasts, HTTP response building, media notification posting
class ShortPlayActionCallback : (Any?) -> Any? {
    /**
     * Picks the branch in invoke; any value other than 0, 1 or 2 falls to the notification branch.
     */
    val handler: Int
    /**
     * Holds an AlonePlayActivity for handler 0, a MainActivity for 1, a CoroutineContext for 2 and
     * a NotificationManager otherwise.
     */
    val host: Any?
    val state: Any?
    val url: Any?

    constructor(host: BaseActivity2?, state: String?, line: String?, handler: Int) {
        this.handler = handler
        this.host = host
        this.state = state
        this.url = line
    }

    // The third argument is not kept
    constructor(host: Any?, state: Any?, unused: Any?, url: Any?, handler: Int) {
        this.handler = handler
        this.host = host
        this.state = state
        this.url = url
    }

    /**
     * arg is an Int result code for handlers 0 and 1, an HttpURLConnection for 2 and a
     * NotificationCompat.Builder otherwise; handler 2 returns the HttpResult and the others return
     * Unit.
     */
    override fun invoke(arg: Any?): Any? {
        when (handler) {
            0 -> {
                val result = arg as Int
                val activity = host as AlonePlayActivity
                // Only a code of 0 counts as success; any other value, such as 1 or -1, shows the
                // error toast.
                if (result == 0) {
                    Toast.makeText(activity, activity.resources.getString(R.string.sub_suc), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, activity.resources.getString(R.string.sub_err), Toast.LENGTH_SHORT).show()
                }
                VipBillingManager.trackPayResult(state as String, url as String)
                return Unit
            }
            1 -> {
                val result = arg as Int
                val activity = host as MainActivity
                if (result == 0) {
                    Toast.makeText(activity, activity.resources.getString(R.string.sub_suc), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, activity.resources.getString(R.string.sub_err), Toast.LENGTH_SHORT).show()
                }
                // Clears isStartPay so MainActivity can start another payment.
                activity.isStartPay = false
                VipBillingManager.trackPayResult(state as String, url as String)
                return Unit
            }
            2 -> {
                val connection = arg as HttpURLConnection
                // Reading responseCode connects and sends the request if that has not happened
                // yet, so network errors can surface here.
                val responseCode = connection.responseCode
                val responseMessage = connection.responseMessage
                // The server's reason phrase is used first; without one the code is looked up in
                // Status.byValue, and an unlisted code such as 599 gets the text Unknown Status
                // Code.
                val status = if (responseMessage != null) {
                    Status(responseCode, responseMessage)
                } else {
                    Status.byValue[responseCode] ?: Status(responseCode, "Unknown Status Code")
                }
                val context = host as AttributeSet2
                val body = when {
                    // The two empty-body status codes get an empty channel without the input
                    // stream ever being opened.
                    responseCode in listOf(Status.EMPTY_A.value, Status.EMPTY_B.value) -> ByteReadChannel.Empty
                    else -> {
                        // HttpURLConnection throws IOException from inputStream for error
                        // responses, so the error stream is read instead; either stream is wrapped
                        // in an 8192-byte buffer unless it is already buffered.
                        val source = try {
                            connection.inputStream?.let { if (it is BufferedInputStream) it else BufferedInputStream(it, 8 * 1024) }
                        } catch (e: IOException) {
                            connection.errorStream?.let { if (it is BufferedInputStream) it else BufferedInputStream(it, 8 * 1024) }
                        }
                        // If neither stream exists, the body is an empty channel rather than null.
                        if (source != null) {
                            DBUtil(StreamSource(source), context)
                        } else {
                            ByteReadChannel.Empty
                        }
                    }
                }
                val rawHdrs = connection.headerFields
                // Header names are lower-cased with the default locale; the status-line entry,
                // whose key is null in HttpURLConnection, becomes an empty-string key before the
                // blank-key filter below.
                val hdrs = rawHdrs.mapKeysTo(LinkedHashMap<String, List<String>>(MapUtils.capacity(rawHdrs.size))) {
                    it.key?.lowercase(Locale.getDefault()) ?: ""
                }
                val filtered = hdrs.filterTo(LinkedHashMap<String, List<String>>()) {
                    !StringMatcher.isBlank(it.key)
                }
                val headers = HeaderMap(filtered)
                // Throws NullPointerException when state's attributes have no Keys.CALL entry,
                // before any result is built.
                Objects.requireNonNull((state as Carrier).attributes.get(Keys.CALL))
                return HttpResult(status, url as RequestBody, headers, Protocol.spCheckNotStore, body, context)
            }
            else -> {
                val media = url as MediaBean
                val result = arg as NotificationCompat.Builder
                val notification = result.build()
                val nm = host as NotificationManager
                // Notifications are posted under one fixed id, so each call replaces the
                // notification this manager last posted with that id.
                nm.notify(250712, notification)
                (state as () -> Unit).invoke()
                var type = ""
                var subType = ""
                // A non-numeric drama id throws here and is logged, leaving both types empty, and
                // the event below is still sent.
                try {
                    val dramaId = media.dramaId.toLong()
                    val video1 = FeedManager.findVideoByDramaId(dramaId)
                    type = video1?.primary_type ?: ""
                    val video2 = FeedManager.findVideoByDramaId(dramaId)
                    subType = video2?.secondary_type ?: ""
                } catch (e: Throwable) {
                    logError(e)
                }
                val id = media.dramaId
                AdEventReporter.trackEvent("notify", *arrayOf(
                    Pair("action", "show"),
                    Pair("drama_id", id),
                    Pair("from", "media"),
                    Pair("primary_type", type),
                    Pair("secondary_type", subType),
                    Pair("n_type", "video"),
                    Pair("notify_source", "media"),
                    Pair("notify_ui", "media"),
                ))
                return Unit
            }
        }
    }
}
