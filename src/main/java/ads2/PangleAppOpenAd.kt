/*
 * Presents a BaseInterstitialAd delegate to the Pangle mediation SDK as a PAGMAppOpenAd, while
 * also acting as an AdShowListener2. Loading and showing are forwarded to the delegate, which must
 * be assigned before either call. Without a delegate, load reports onLoadFailed and show reports
 * onAdError. showAd is the SDK-facing entry point and falls back to the inherited app-open
 * callback on failure, while ecpm reads the delegate's price.
 */
package ads2

import app.ad.AdCallbackAdapter
import ads.mediation2.BaseInterstitialAd
import ad.mediation.fullscreen.AdLoadListener
import ad.mediation.fullscreen.AdShowListener2
import app.ads.bidding.AdMessages
import app.ads.bidding.ConfigurableAd
import app.bid.model.AdRequest2
import app.bid.model.BidInfo
import app.ads.reward.RewardAdListener
import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdCallback
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAd

class PangleAppOpenAd(
    @JvmField val adConfig: AdRequest2
) : PAGMAppOpenAd(), AdShowListener2 {

    @JvmField var shown: Boolean = false
    @JvmField var adInfo: BidInfo? = null
    @JvmField var delegate: BaseInterstitialAd? = null

    override fun config(): AdRequest2 {
        return adConfig
    }

    override fun load(adLoadListener: AdLoadListener) {
        // Only a delegate that is a ConfigurableAd can request an ad; any other delegate fails the
        // same way as a missing one.
        if (this.delegate != null && this.delegate is ConfigurableAd) {
            (this.delegate as ConfigurableAd).requestAd(adLoadListener)
        } else {
            val message = AdMessages.message("")
            adLoadListener.onLoadFailed(this.adConfig, message, AdMessages.message(""))
        }
    }

    override fun show(activity: Activity, adShowListener: RewardAdListener, adContainer: ViewGroup?) {
        // Set before the delegate check, so isShown reports true even after a failed attempt.
        shown = true
        val delegate = this.delegate
        if (delegate == null) {
            adShowListener.onAdError(AdMessages.message(""))
        } else {
            delegate.show(activity, adShowListener, adContainer)
        }
    }

    override fun showAd(activity: Activity?, map: Map<String, Any>?) {
        shown = true
        val pagmAdCallback: PAGMAdCallback?
        if (activity == null || delegate == null) {
            // With no activity or no delegate, the failure goes to pagmAppOpenAdCallback with code
            // -1, and nothing is reported if that callback is null.
            pagmAdCallback = this.pagmAppOpenAdCallback
            pagmAdCallback?.onAdShowFailed(
                PAGMErrorModel(
                    -1,
                    AdMessages.message("")
                )
            )
        } else {
            // AdCallbackAdapter wraps this ad so it can serve as the RewardAdListener for show.
            this.show(activity, AdCallbackAdapter(this), null)
        }
    }

    override fun ad(): BaseInterstitialAd? {
        return delegate
    }

    override fun ecpm(): Double {
        val delegate = this.delegate
        // A missing delegate yields 0.0.
        return delegate?.getPrice() ?: 0.0
    }

    fun getAdInfo(): BidInfo? {
        return adInfo
    }

    override fun isShown(): Boolean {
        return shown
    }

    companion object {
        const val version: Int = 0
    }

}
