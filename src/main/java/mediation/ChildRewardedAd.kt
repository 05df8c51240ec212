package mediation

import config.AdSlotConfig
import core.BaseAd

/** A rewarded ad of another network that joins a bidding parent ad's slot. */
class ChildRewardedAd(@JvmField val config: AdSlotConfig) {
    @JvmField
    var innerAd: BaseAd? = null

    @JvmField
    var clientBiddingCpm: Double = 0.0

    fun setClientBiddingCpm(cpm: Double) {
        clientBiddingCpm = cpm
    }
}
