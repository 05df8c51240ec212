package ad.controller

import android.graphics.Typeface
import fonts.FontCallback

/**
 * Hands a font request's outcome to its callback, posted on the callback's handler: kind 0 the
 * retrieved typeface, kind 1 the failure reason.
 */
class ReasonTask(
    @JvmField val callback: FontCallback,
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        if (kind == 0) {
            callback.onFontRetrieved(payload as Typeface)
        } else {
            callback.onFontRetrievalFailed(payload as Int)
        }
    }
}
