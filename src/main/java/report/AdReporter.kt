package report

import ads.reporting.AdEventReporter
import core.BaseAd

/** Reports what happens to a slot's bidding ads. */
object AdReporter {
    /** A failed load ("ad_load_fail") with the network's code and message. */
    @JvmStatic
    fun reportLoadFailure(ad: BaseAd, code: String, message: String, requestInfo: Map<String, Any?>?) {
        AdEventReporter.trackEvent(
            "ad_load_fail", Pair("slot_id", ad.config.slotId), Pair("code", code), Pair("message", message)
        )
    }
}
