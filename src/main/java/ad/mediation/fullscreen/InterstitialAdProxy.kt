/*
 * Exposes a BaseInterstitialAd delegate through the PAG interstitial type and also lets the caller
 * drive its load. attachCallback forwards a load listener to the delegate only when that delegate
 * implements ConfigurableAd, and otherwise reports an error against params. showAd marks the ad
 * shown and goes through present with a ViewTracker (code 21) and no container. present then calls
 * the delegate's show. Show failures before the delegate is reached go to
 * pagmInterstitialAdCallback with code -1.
 */
package ad.mediation.fullscreen

import ads.mediation2.BaseInterstitialAd
import app.ads.bidding.ConfigurableAd
import app.ads.bidding.StringDecoder
import app.ads.reward.RewardAdListener
import app.bid.model.AdRequest2
import app.bid.model.BidInfo
import app.task2.ViewTracker
import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd

class InterstitialAdProxy(@JvmField val params: AdRequest2) : PAGMInterstitialAd(), AdShowListener2  {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    var shown = false
    @JvmField
    var config: BidInfo? = null
    @JvmField
    var delegate: BaseInterstitialAd? = null

    override fun attachCallback(listener: AdLoadListener) {
        val target = delegate
        if (target == null) {
            // Without a delegate there is nothing to load, so the listener is told at once with
            // the request params.
            listener.onError(params,  StringDecoder.decode(""),StringDecoder.decode(""))
        } else {
            if (target is ConfigurableAd) {
                // Only ConfigurableAd delegates can start their own request, and results come back
                // on the same listener.
                target.requestAd(listener)
            } else {
                listener.onError(params,  StringDecoder.decode(""),StringDecoder.decode(""))
            }
        }
    }

    override fun getConfig(): BidInfo? {
        return config
    }

    override fun getDelegate(): BaseInterstitialAd? {
        return delegate
    }

    override fun isShown(): Boolean {
        return shown
    }

    override fun getParams(): AdRequest2 {
        return params
    }

    override fun getEcpm(): Double {
        // Delegate price, or 0.0 when none is attached yet.
        return delegate?.getPrice() ?: 0.0
    }


    override fun showAd(activity: Activity?, data: Map<Any?, Any?>?) {
        // Set ahead of the checks, so isShown is true even if the show fails below.
        shown = true
        if (activity != null && delegate != null) {
            present(activity, ViewTracker(this, 21), null)
        } else {
            pagmInterstitialAdCallback?.onAdShowFailed(PAGMErrorModel(-1, StringDecoder.decode("")))
        }
    }


    override fun present(
        acty: Activity,
        callback: RewardAdListener,
        container: ViewGroup?
    ) {
        shown = true
        val target = delegate
        if (target == null) {
            // Errors at this stage go to the show listener, not the PAG callback.
            callback.onAdError(StringDecoder.decode(""))
        } else {
            target.show(acty, callback, container)
        }
    }

}
