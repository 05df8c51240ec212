/*
 * Holds a list of entries. create seeds it with a DeviceIdTask when
 * EntityInsertionAdapter.isEnabled holds for the context, IHIHHHIH appends encoded key=value
 * strings, and dispatch posts each PeriodicTask entry to its handler. Since params is lateinit,
 * create must set it before the other methods run.
 */
package app.http2

import android.content.Context
import android.os.Handler
import com.facebook.HIIIIHIHIH_2
import imaging.BitmapConfigs
import persistence.EntityInsertionAdapter
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

class RequestParams : HIIIIHIHIH_2 {
    lateinit var params: ArrayList<Any>

    companion object {
        @JvmStatic
        fun create(handler: Handler?, context: Context?): RequestParams {
            return RequestParams().apply {
                params = ArrayList(3)
                    if (EntityInsertionAdapter.isEnabled(context)) {
                        params.add(DeviceIdTask(handler,
                        15000L))
                    }
                }
        }
    }

    @Throws(UnsupportedEncodingException::class)
    override fun IHIHHHIH(key: String?, value: String) {
        // Only the value is URL-encoded, so key a with value x y gives a=x+y.
        params.add(java.lang.String.format(Locale.US, "%s=%s", key, URLEncoder.encode(value, "UTF-8")))
    }

    fun dispatch() {
        val context = BitmapConfigs.appContext
        for (value in params) {
            if (value !is PeriodicTask) continue
            try {
                // Failures while posting are caught and ignored, so later tasks still get posted.
                value.handler.post(value)
            } catch (t: Throwable) {
            }
        }
    }
}
