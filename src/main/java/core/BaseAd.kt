package core

import config.AdSlotConfig

/** An ad loaded for a slot, with its bidding price. */
abstract class BaseAd(@JvmField val config: AdSlotConfig) {
    @JvmField
    var requestInfo: Map<String, Any?>? = null

    abstract fun getBiddingCpm(): Double

    /** The same as [getBiddingCpm]. */
    fun bidPrice(): Double = getBiddingCpm()

    /** The network's unit id that the ad loads from; the slot id unless the network has its own. */
    open val adUnitId: String
        get() = config.slotId

    @JvmField
    var isLoaded: Boolean = false

    /** When the ad loaded (ms since the epoch). */
    @JvmField
    var loadedAt: Long = 0L

    open fun destroy() {}
}
