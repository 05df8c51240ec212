/*
 * Passes a Meta Audience Network interstitial's callbacks along. Load results go to the load
 * callback, while clicks, impressions and dismissal go to the holder's current show request. A
 * display event is ignored.
 */
package ads.mediation2

import app.ads.reward.RewardAdListener
import app.auxiliary.cache.DramaLoadTask
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener

/**
 * Hears a Meta Audience Network interstitial of [adHolder]: its load goes to [loadCallback], its
 * show to the holder's show request.
 */
class NovelByTypeCompanion(
    private val loadCallback: DramaLoadTask,
    private val adHolder: MultiNetworkInterstitial,
) : InterstitialAdListener {
    override fun onError(ad: Ad?, adError: AdError?) {
        // A null error reaches the callback as the text "null" for both code and message.
        loadCallback.reportError(adError?.errorCode.toString(), adError?.errorMessage.toString())
    }

    override fun onAdLoaded(ad: Ad?) {
        loadCallback.flush()
    }

    override fun onAdClicked(ad: Ad?) {
        adHolder.showRequest?.reportClick()
    }

    override fun onLoggingImpression(ad: Ad?) {
        adHolder.showRequest?.reportImpression()
    }

    override fun onInterstitialDisplayed(ad: Ad?) {
    }

    override fun onInterstitialDismissed(ad: Ad?) {
        // Dismissal is reported as onAdError(null). The request's listener must be a
        // RewardAdListener, or the cast throws.
        adHolder.showRequest?.run {
            (listener as RewardAdListener).onAdError(null)
        }
    }
}
