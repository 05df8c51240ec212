package core

import callback.LoadResultCallback

/** Reports a won bid's ad to the slot's callback. */
class AdLoadAction(
    @JvmField val kind: Int,
    @JvmField val parentAd: ParentAd,
    @JvmField val ad: Any?,
    @JvmField val callback: LoadResultCallback
) : Runnable {
    override fun run() {
        callback.onLoaded(ad ?: parentAd)
    }
}
