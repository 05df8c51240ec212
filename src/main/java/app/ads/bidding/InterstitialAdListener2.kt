/*
 * Forwards InMobi interstitial events to two parties: load results go to loadCallback, and
 * show-time events go to the current showRequest on adHolder, if there is one. Each callback first
 * calls the superclass version. Clicks and impressions are reported on the show request, while
 * both dismissal and display failure end in onAdError on that request's listener, which is cast to
 * RewardAdListener.
 */
package app.ads.bidding

import ads.mediation2.MultiNetworkInterstitial
import app.auxiliary.cache.DramaLoadTask
import app.ads.reward.RewardAdListener
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener

class InterstitialAdListener2(
    private val loadCallback: DramaLoadTask,
    private val adHolder: MultiNetworkInterstitial
) : InterstitialAdEventListener() {

    override fun onAdClicked(interstitial: InMobiInterstitial, info: MutableMap<Any, Any>?) {
        super.onAdClicked(interstitial, info)
        adHolder.showRequest?.reportClick()
    }

    override fun onAdDismissed(error: InMobiInterstitial) {
        super.onAdDismissed(error)
        // Dismissal is reported through onAdError with null, and the cast throws if listener is
        // not a RewardAdListener.
        adHolder.showRequest?.run {
            (listener as RewardAdListener).onAdError(null)
        }
    }

    override fun onAdDisplayFailed(interstitial: InMobiInterstitial) {
        super.onAdDisplayFailed(interstitial)
        adHolder.showRequest?.run {
            (listener as RewardAdListener).onAdError(StringDecoder.decode(""))
        }
    }

    override fun onAdImpression(interstitial: InMobiInterstitial) {
        super.onAdImpression(interstitial)
        adHolder.showRequest?.reportImpression()
    }


    override fun onAdLoadFailed(inMobiInterstitial: InMobiInterstitial, inMobiAdRequestStatus: InMobiAdRequestStatus) {
        super.onAdLoadFailed(inMobiInterstitial, inMobiAdRequestStatus)
        // The status code and message are both turned into strings before reaching reportError.
        loadCallback.reportError(inMobiAdRequestStatus.statusCode.toString(), inMobiAdRequestStatus.message.toString())
    }

    override fun onAdLoadSucceeded(inMobiInterstitial: InMobiInterstitial, inMobiAdMetaInfo: AdMetaInfo) {
        super.onAdLoadSucceeded(inMobiInterstitial, inMobiAdMetaInfo)
        loadCallback.flush()
    }
}
