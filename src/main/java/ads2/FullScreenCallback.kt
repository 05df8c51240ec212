/*
 * Forwards AdMob full-screen ad events to a RewardAdListener for one ad held by an
 * AdMobMediationAd. The adType given at construction decides which ad field of the holder a click
 * reads its response info from. Every event first calls the base FullScreenContentCallback method
 * and then notifies the listener. A dismissal and a failure to show both reach the listener
 * through onAdError: a dismissal passes null, and a failure passes a formatted error string.
 */
package ads2

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.ads.reward.RewardAdListener

/**
 * adType 0 means the interstitial ad, 1 the rewarded ad, and any other value the app-open ad.
 */
class FullScreenCallback(
    @JvmField val adHolder: AdMobMediationAd,
    @JvmField val listener: RewardAdListener,
    @JvmField val adType: Int
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        when (adType) {
            0 -> {
                super.onAdClicked()
                // The safe call yields null when the holder has no interstitial ad, and
                // reportPaidValue receives that null unchanged.
                val responseInfo = adHolder.interstitialAd?.responseInfo
                AdMobMediationAd.reportPaidValue(adHolder, listener, responseInfo)
            }
            1 -> {
                super.onAdClicked()
                val responseInfo = adHolder.rewardedAd?.responseInfo
                AdMobMediationAd.reportPaidValue(adHolder, listener, responseInfo)
            }
            else -> {
                super.onAdClicked()
                val responseInfo = adHolder.appOpenAd?.responseInfo
                AdMobMediationAd.reportPaidValue(adHolder, listener, responseInfo)
            }
        }
    }

    /**
     * Every branch is identical, so a dismissal is reported as onAdError(null) whatever adType is.
     * The null tells it apart from the non-null string sent on a show failure.
     */
    override fun onAdDismissedFullScreenContent() {
        when (adType) {
            0 -> {
                super.onAdDismissedFullScreenContent()
                listener.onAdError(null)
            }
            1 -> {
                super.onAdDismissedFullScreenContent()
                listener.onAdError(null)
            }
            else -> {
                super.onAdDismissedFullScreenContent()
                listener.onAdError(null)
            }
        }

    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (adType) {
            0 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                // The message joins the code and the text with a colon, so code 3 with message m
                // becomes "3:m".
                listener.onAdError("${adError.code}:${adError.message}")
            }
            1 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                listener.onAdError("${adError.code}:${adError.message}")
            }
            else -> {
                super.onAdFailedToShowFullScreenContent(adError)
                listener.onAdError("${adError.code}:${adError.message}")
            }
        }

    }
}
