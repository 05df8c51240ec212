/*
 * Each invoke builds an AdMob request from the placement id and source type, pairs it with the bid
 * parameters in an AdSlot, and starts a load that reports to an InterstitialCallback carrying the
 * bid state and the bidding listener.
 */
package ads.mediation2

import ad.interstitial.InterstitialCallback
import ads.BidState as AdConfig2
import adtype.ShareAdType as InterstitialAdLoader
import android.content.Context
import app.ads.reward.AdNetwork2
import app.bid.model.AdRequest2
import app.quill.config.AdType
import ads2.AdSlot
import com.secmtp.sdk.core.api.ATBiddingListener

class BidRequestTask(
    val placementId: String?,
    val adSource: AdType,
    val bidParams: InterstitialAdLoader,
    val context: Context,
    val adConfig: AdConfig2,
    val biddingListener: ATBiddingListener?
) :
    () -> Unit {
    override fun invoke() {
        // A null placementId throws NullPointerException here, before any request or load is made.
        AdSlot(
            AdRequest2(
                AdNetwork2.ADMOB,
                placementId!!,
                adSource
            ), bidParams
        ).loadAd2(
            context, InterstitialCallback(
                2,
                adConfig,
                biddingListener
            )
        )
    }

}
