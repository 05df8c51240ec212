package app.ads.adapter

import ad.mediation.fullscreen.AppOpenAdBridge
import ad.mediation.fullscreen.InterstitialAdBridge
import app.ads.reward.RewardAdListener
import app.bid.model.BidInfo
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdCallback
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel

/**
 * Hears the show of a mediation bridge's ad and tells the Pangle mediation through the bridge's
 * callback: shown (with the price, kept on the bridge), clicked, dismissed or failed to show.
 * [kind] only tells instances apart.
 */
class BridgeShowListener(@JvmField val bridge: Any, @JvmField val kind: Int) : RewardAdListener {
    private val callback: PAGMAdCallback?
        get() = when (bridge) {
            is AppOpenAdBridge -> bridge.pagmAppOpenAdCallback
            is InterstitialAdBridge -> bridge.pagmInterstitialAdCallback
            else -> null
        }

    override fun onAdLoaded2(bidInfo: BidInfo?) {}

    override fun onAdShown(bidInfo: BidInfo?) {
        when (bridge) {
            is AppOpenAdBridge -> bridge.config = bidInfo
            is InterstitialAdBridge -> bridge.config = bidInfo
        }
        // The mediation reads the bid as a CPM, so a revenue of 0.0025 becomes 2.5.
        if (bidInfo != null) {
            when (bridge) {
                is AppOpenAdBridge -> bridge.setClientBiddingCpm(1000 * bidInfo.revenue)
                is InterstitialAdBridge -> bridge.setClientBiddingCpm(1000 * bidInfo.revenue)
            }
        }
        callback?.onAdShowed()
        callback?.onAdReturnRevenue(null)
    }

    override fun onRewarded() {}

    /** A null message is the ad's dismissal; any other is a failure to show. */
    override fun onAdError(message: String?) {
        if (message == null) {
            callback?.onAdDismissed()
        } else {
            callback?.onAdShowFailed(PAGMErrorModel(-1, message))
        }
    }

    override fun onAdClicked(bidInfo: BidInfo?) {
        callback?.onAdClicked()
    }
}
