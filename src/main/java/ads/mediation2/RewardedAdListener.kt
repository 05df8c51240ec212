/*
 * Passes Pangle rewarded-ad events to the app's RewardAdListener, sending clicks and revenue
 * through AdMediationManager helpers and destroying the manager's other ads on show or show
 * failure.
 */
package ads.mediation2

import app.ads.reward.AdRequest3
import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionCallback

class RewardedAdListener(adData: AdMediationManager, callback: AdRequest3.RewardAdListener) :
    PAGRewardedAdInteractionCallback() {
    private val state = adData
    private val listener = callback

    override fun onAdClicked() {
        AdMediationManager.handleClick(state, listener)
    }

    override fun onAdReturnRevenue(adInfo: PAGAdEcpmInfo?) {
        super.onAdReturnRevenue(adInfo)
        AdMediationManager.handleAdInfo(state, listener, adInfo)
    }

    override fun onAdShowed() {
        state.destroyOtherAds()
    }

    /**
     * Reports the error as "code:message", e.g. code 3 with message "timeout" gives "3:timeout".
     */
    override fun onAdShowFailed(error: PAGErrorModel) {
        super.onAdShowFailed(error)
        state.destroyOtherAds()
        listener.onAdError("${error.errorCode}:${error.errorMessage}")
    }

    override fun onUserEarnedReward(item: PAGRewardItem?) {
        listener.onRewarded()
    }

    /**
     * A failed reward only calls super, so the app listener is not told.
     */
    override fun onUserEarnedRewardFail(item: PAGErrorModel) {
        super.onUserEarnedRewardFail(item)
    }

    /**
     * Dismissal reuses onAdError with a null argument, while show failures pass a non-null string.
     */
    override fun onAdDismissed() {
        listener.onAdError(null)
    }
}
