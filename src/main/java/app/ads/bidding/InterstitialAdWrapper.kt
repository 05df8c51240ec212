package app.ads.bidding

import ad.mediation.fullscreen.AdLoadListener
import ad.mediation.fullscreen.AdShowListener2
import ads.mediation2.BaseInterstitialAd
import adapter.bridge.ListenerBridge
import app.ads.reward.RewardAdListener
import app.bid.model.AdRequest2 as AdRequest
import app.bid.model.BidInfo
import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd

/**
 * Wrapper for interstitial ads through the mediation waterfall.
 * Holds a reference to the loaded [BaseInterstitialAd] delegate and provides
 * the standard mediation ad interface for display.
 */
class InterstitialAdWrapper(
    @JvmField val request: AdRequest,
) : PAGMInterstitialAd(), AdShowListener2 {

    override fun isShown(): Boolean = showRequested

    override fun config(): AdRequest = request

    override fun showAd(pagmDisplayView: Activity?, obj: Map<String, Any>?) {
        showRequested = true
        if (pagmDisplayView != null && delegate != null) {
            show(pagmDisplayView, ListenerBridge(this), null)
            return
        }
        pagmInterstitialAdCallback?.onAdShowFailed(
            PAGMErrorModel(-1, StringCodec.decode(""))
        )
    }

    @JvmField
    var showRequested = false

    @JvmField
    var delegate: BaseInterstitialAd? = null

    @JvmField
    var adInfo: BidInfo? = null

    override fun load(listener: AdLoadListener) = Unit

    /**
     * Shows the ad through the delegate, or reports an error to [listener]
     * when no delegate is set.
     */
    override fun show(activity: Activity, listener: RewardAdListener, view: ViewGroup?) {
        showRequested = true
        val ad = delegate
        if (ad == null) {
            listener.onAdError(StringCodec.decode(""))
            return
        }
        ad.show(activity, listener, view)
    }

    override fun ecpm(): Double {
        return delegate?.getPrice() ?: 0.0
    }

    fun getAdInfo(): BidInfo? = adInfo
    override fun ad(): BaseInterstitialAd? = delegate

    companion object {
        const val NONE: Int = 0
    }
}
