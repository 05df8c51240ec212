/*
 * Adapts load-listener callbacks into plain lambdas. A load signal calls onDone, while a ready
 * signal hands both nullable strings to onDataReady and then calls onComplete on the stored
 * handler.
 */
package ads.mediation2

import adrequest.AdRequestConfig
import ad.mediation.fullscreen.AdLoadListener

/** Forwards [AdLoadListener] callbacks to the given lambdas; every [variant] behaves the same. */
class DualCallback(
    val onDone: () -> Unit,
    val onDataReady: (String?, String?) -> Unit,
    val completionHandler: AdConfig3,
    val variant: Int
) : AdLoadListener {

    override fun onLoaded(task: AdDelayedTask) {
        when (variant) {
            0 -> onDone()
            else -> onDone()
        }
    }

    override fun onAdReady(config: AdRequestConfig, first: String?, second: String?) {
        when (variant) {
            // The order matters: onDataReady finishes before completionHandler.onComplete() is
            // invoked.
            0 -> { onDataReady(first, second); completionHandler.onComplete() }
            else -> { onDataReady(first, second); completionHandler.onComplete() }
        }
    }
}
