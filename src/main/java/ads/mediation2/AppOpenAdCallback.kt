/*
 * Forwards an app-open ad's interaction events. Clicks and revenue go to the mediation manager
 * along with the listener, and a show or a failed show makes the manager destroy other ads. Both a
 * dismissal and a failed show reach the listener through onAdError.
 */
package ads.mediation2

import app.ads.reward.RewardAdListener
import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionCallback

class AppOpenAdCallback(@JvmField val adCallback: AdMediationManager, @JvmField val loadCallback: RewardAdListener) :  PAGAppOpenAdInteractionCallback(){

    override fun onAdClicked() {
        adCallback.handleClick(loadCallback)
    }

    override fun onAdDismissed() {
        loadCallback.onAdError(null)
    }

    override fun onAdReturnRevenue(revenue: PAGAdEcpmInfo?) {
        super.onAdReturnRevenue(revenue)
        adCallback.handleAdInfo(loadCallback, revenue)
    }

    override fun onAdShowFailed(pagErrorModel: PAGErrorModel) {
        super.onAdShowFailed(pagErrorModel)
        adCallback.destroyOtherAds()
        // The message is the code and the text joined by a colon, such as 1001:no fill.
        loadCallback.onAdError("${pagErrorModel.errorCode}" + ":" + "${pagErrorModel.errorMessage}")
    }

    override fun onAdShowed() {
        adCallback.destroyOtherAds()
    }
}
