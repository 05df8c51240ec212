package app.ads.dispatch

import android.os.Handler
import android.os.HandlerThread

/** Holds the background thread that ad checks run on. */
class LongComparisons(name: String?) {
    @JvmField
    val handler: Handler

    init {
        val thread = HandlerThread(name)
        thread.start()
        handler = Handler(thread.looper)
    }
}
