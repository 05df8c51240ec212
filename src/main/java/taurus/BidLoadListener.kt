package taurus

import bidding.BidAd
import config.AdSlotConfig

/** How a bidding core load for a slot ends. */
interface BidLoadListener {
    fun onBidAdLoaded(ad: BidAd)
    fun onBidAdFailed(config: AdSlotConfig, code: String?, message: String?)
}
