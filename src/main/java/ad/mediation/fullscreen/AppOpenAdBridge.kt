/*
 * Wraps an already-loaded BaseInterstitialAd delegate as a PAG app-open ad so the mediation layer
 * can show it. The caller assigns delegate and config from outside, because load does nothing.
 * showAd reads an optional ViewGroup from the extras map and hands off to show. show wraps this
 * bridge in a BridgeShowListener with code 19 and forwards to the delegate. When the activity or
 * the delegate is missing, the failure goes to pagmAppOpenAdCallback with code -1 instead.
 */
package ad.mediation.fullscreen

import ads.mediation2.AdMediationManager
import ads.mediation2.BaseInterstitialAd
import app.ads.adapter.BridgeShowListener
import app.ads.bidding.StringDecoder
import app.ads.reward.RewardAdListener
import app.bid.model.AdRequest2
import app.bid.model.BidInfo
import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAd

class AppOpenAdBridge(@JvmField val params: AdRequest2) : PAGMAppOpenAd(), AdShowListener2 {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    var shown = false
    @JvmField
    var config: BidInfo? = null
    @JvmField
    var delegate: BaseInterstitialAd? = null


    fun getConfig(): BidInfo? {
        return config
    }

    override fun ad(): BaseInterstitialAd? {
        return delegate
    }

    override fun isShown(): Boolean {
        return shown
    }

    override fun config(): AdRequest2 {
        return params
    }

    override fun ecpm(): Double {
        // Reports 0.0 until a delegate is set, so a bridge with no ad carries no price.
        return delegate?.getPrice() ?: 0.0
    }


    override fun showAd(activity: Activity?, data: Map<String, Any>?) {
        // optional container view passed in through the extras map
        val container = (data?.get(AdMediationManager.extraKeyRequestId) as? ViewGroup)
        // Set before the null checks, so isShown returns true even when the show then fails.
        shown = true
        if (activity != null && delegate != null) {
            show(activity, BridgeShowListener(this, 19), container)
        } else {
            // Code -1 marks a show that never reached the delegate.
            pagmAppOpenAdCallback?.onAdShowFailed(PAGMErrorModel(-1, StringDecoder.decode("")))
        }
    }


    override fun show(
        acty: Activity,
        callback: RewardAdListener,
        container: ViewGroup?
    ) {
        shown = true
        val target = delegate
        if (target == null) {
            // A delegate cleared between showAd and here is reported through the listener rather
            // than the PAG callback.
            callback.onAdError(StringDecoder.decode(""))
        } else {
            target.show(acty, callback, container)
        }
    }

    /**
     * Intentionally empty, so delegate must already hold a loaded ad before showAd is called.
     */
    override fun load(listener: AdLoadListener) {
    }

}
