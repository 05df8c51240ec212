package c

import com.example.syvanix.bean.AdUnit

import kotlin.jvm.internal.Ref

/**
 * Shared by every unit of one bidding group; each unit answers once, and the bid ends when all
 * have answered.
 */
class LoadCallback(private val biddingAd: BiddingAd, private val cursor: Ref.IntRef) {

    fun onLoaded(ad: BidAd) {
        biddingAd.pendingAds.add(ad)
        answered()
    }

    fun onLoadFailed(adUnit: AdUnit, code: String, msg: String) {
        answered()
    }

    @Synchronized
    private fun answered() {
        cursor.element++
        if (cursor.element >= biddingAd.firbb.adUnits.size) {
            biddingAd.onBidEnd()
        }
    }
}
