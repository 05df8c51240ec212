/*
 * Wraps an already loaded BaseInterstitialAd held in app2 so it can act as an app-open ad adapter,
 * passing show calls through to that ad and reporting its price as the ecpm. load leaves the
 * wrapper unchanged, so app2 and adContent must be set elsewhere before showing can work. showAd
 * routes through show with a TypedWrapper around this wrapper as the reward listener, and both
 * paths mark the wrapper as shown first.
 */
package app.ads.bidding

import ad.mediation.fullscreen.AdLoadListener
import appopen.AppOpenAdAdapter
import ad.mediation.fullscreen.AdShowListener2
import ads.mediation2.BaseInterstitialAd
import app.ads.reward.RewardAdListener
import app.bid.model.BidInfo
import app.bid.model.AdRequest2 as TaskExecutionCallback
import app.dispatch.TypedWrapper
import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAd

class AppOpenAdWrapper(
    @JvmField val callbackHolder: TaskExecutionCallback
            ) : AppOpenAdAdapter(), AdShowListener2 {

    // 广告实例
    @JvmField var app2: BaseInterstitialAd? = null
    @JvmField var adContent: BidInfo? = null
    /**
     * Set to true at the start of show and showAd, even when the call then fails because no ad is
     * wrapped.
     */
    @JvmField var isShown = false

    /** The request this ad was loaded for. */
    val adRequest: TaskExecutionCallback
        get() = callbackHolder

    override fun config(): TaskExecutionCallback = callbackHolder

    override fun load(listener: AdLoadListener) {

    }

    companion object {
        const val DEFAULT_TIMEOUT = 0
    }

    override fun show(activity: Activity, rewardAdListener: RewardAdListener, listener: ViewGroup?) {
        isShown = true
        // Without a wrapped ad, the error goes to the caller's listener and nothing is shown.
        if (app2 == null) {
            rewardAdListener.onAdError(StringDecoder.decode(""))
            return
        }
        app2?.show(activity, rewardAdListener, listener)
    }

    /**
     * 获取广告价格
     */
    override fun ecpm(): Double = app2?.getPrice() ?: 0.0

    fun getAdContent(): BidInfo? = adContent

    override fun ad(): BaseInterstitialAd? = app2

    override fun isShown(): Boolean = isShown

    fun getCallbackHolder(): TaskExecutionCallback? = callbackHolder

    override fun showAd(activity: Activity?, listener: Map<String, Any>?) {

        isShown = true
        // Both an activity and a wrapped ad are needed; otherwise the failure goes to
        // pagmAppOpenAdCallback, if one is set, with code -1.
        if (activity != null && app2 != null) {
            this.show(activity, TypedWrapper(this,26), null)
        } else {
            pagmAppOpenAdCallback?.onAdShowFailed(
                PAGMErrorModel(
                    -1,
                    StringDecoder.decode("")
                )
            )
        }
    }

}
