package core

import config.AdSlotConfig

/** An ad loaded for a slot, with its bidding price. */
abstract class BaseAd(@JvmField val config: AdSlotConfig) {
    @JvmField
    var requestInfo: Map<String, Any?>? = null

    abstract fun getBiddingCpm(): Double

    open fun destroy() {}
}
