/*
 * Relays Google Mobile Ads full-screen events for an AdSlot to a RewardAdListener. adType 0
 * selects the slot's interstitialAd and any other value selects its appOpenAd. The type matters
 * only for clicks, where the matching ad's ResponseInfo goes to AdSlot.reportPaidEvent.
 */
package ads2

import app.ads.reward.RewardAdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenCallback3(
    val owner: AdSlot,
    val listener: RewardAdListener,
    val adType: Int,
) : FullScreenContentCallback() {
    override fun onAdClicked() {

        when (adType) {
            0 -> {
                super.onAdClicked()
                val adInfo = owner.interstitialAd?.responseInfo
                AdSlot.reportPaidEvent(owner, adInfo)
            }

            else -> {
                super.onAdClicked()
                val adInfo = owner.appOpenAd?.responseInfo
                AdSlot.reportPaidEvent(owner, adInfo)
            }
        }
    }

    override fun onAdDismissedFullScreenContent() {

        // Both branches behave the same. A dismissal calls onAdError with null, whereas a show
        // failure passes a non-null text.
        when (adType) {
            0 -> {
                super.onAdDismissedFullScreenContent()
                listener.onAdError(null)// 触发 广告关闭闭环
            }

            else -> {
                super.onAdDismissedFullScreenContent()
                listener.onAdError(null)// 触发 广告关闭闭环
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {

        when (adType) {
            0 -> {
                super.onAdFailedToShowFullScreenContent(error)
                // Formats the error as code:message, so an AdError with code 3 and message No fill
                // becomes 3:No fill.
                val message = "${error.code}:${error.message}"
                listener.onAdError(message)
            }

            else -> {
                super.onAdFailedToShowFullScreenContent(error)
                val message = "${error.code}:${error.message}"
                listener.onAdError(message)
            }
        }
    }
}
