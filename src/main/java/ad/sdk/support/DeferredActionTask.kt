package ad.sdk.support

import app.ads.dispatch.AdRequestHandler
import app.callbacks2.ResultCallback
import app.callbacks2.TimedAdLoader

/**
 * Hands the items of an ad check to the loader on the main thread; the loader reports to the
 * callback there.
 */
class DeferredActionTask(
    @JvmField val loader: TimedAdLoader,
    @JvmField val items: ArrayList<*>?,
    @JvmField val request: AdRequestHandler?,
    @JvmField val callback: ResultCallback?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        loader.postResult(callback, null)
    }
}
