/*
 * Passes Pangle interstitial interaction events to a RewardAdListener through AdConfig3. Clicks
 * and revenue are handled by the wrapper, and both a successful show and a failed one first call
 * destroyOtherAds on it.
 */
package ads.mediation2

import app.ads.reward.RewardAdListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionCallback
import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel

class PangleInterstitialListener(
    val adWrapper: AdConfig3,
    val callback: RewardAdListener
) : PAGInterstitialAdInteractionCallback() {

    override fun onAdClicked() {
        adWrapper.notifyAdClicked(callback)
    }

    override fun onAdDismissed() {
        // A dismissal reaches the listener as onAdError with a null message, the same method that
        // carries show failures.
        callback.onAdError(null)
    }

    override fun onAdReturnRevenue(info: PAGAdEcpmInfo?) {
        super.onAdReturnRevenue(info)
        adWrapper.handleAdInfo(callback, info)
    }

    override fun onAdShowFailed(pagErrorModel: PAGErrorModel) {
        super.onAdShowFailed(pagErrorModel)
        adWrapper.destroyOtherAds()
        // The message joins the code and the text with a colon, so code 10 with the message "fail"
        // gives "10:fail".
        callback.onAdError("${pagErrorModel.errorCode}:${pagErrorModel.errorMessage}")
    }

    override fun onAdShowed() {
        adWrapper.destroyOtherAds()
    }
}
