package core

import callback.LoadResultCallback

/** Reports a lost bid to the slot's callback as a failed load. */
class AdLoadFallback(
    @JvmField val parentAd: ParentAd,
    @JvmField val callback: LoadResultCallback,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        callback.onLoadFailed(parentAd.config, "-1", "no win price")
    }
}
