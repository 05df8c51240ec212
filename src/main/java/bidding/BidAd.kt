package bidding

/** An ad that the bidding core loaded for a slot, at its [price] in USD. */
abstract class BidAd {
    abstract fun price(): Double

    /** Frees what the ad holds; it is not shown after this. */
    open fun destroy() {}
}
