package cleanup

import bidding.BidAd

/** Frees the ads that nothing will show. */
object AdRecycler {
    @JvmStatic
    fun release(ad: BidAd?) {
        ad?.destroy()
    }
}
