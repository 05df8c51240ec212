package app.coroutines

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread. */
object LoopUtils {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Runs [block] on the main thread, at once when already there; [scope], [context], [start]
     * and [mask] are the caller's launch arguments, which the main thread needs none of.
     */
    @JvmStatic
    fun runOnUiThread(scope: Any?, context: Any?, start: Any?, block: Runnable, mask: Int) {
        if (Looper.myLooper() == Looper.getMainLooper()) block.run() else mainHandler.post(block)
    }
}
