/*
 * Forwards the full-screen events of a shown ad to a RewardAdListener. The kind code picks which
 * ad supplies the response info: 0 is interstitial, 1 is rewarded, and anything else is app open.
 * PreloadedAd.show installs this callback just before showing, so clicks, dismissals and show
 * failures reach the same listener that gets paid events.
 */
package ads2

import ads.mediation2.AdGate
import app.ads.reward.RewardAdListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenCallback2(val owner: PreloadedAd, val callback: RewardAdListener,
                          val kind: Int
) :
    FullScreenContentCallback() {
    override fun onAdClicked() {
        when(kind){
            0 -> {
                super.onAdClicked()
                // Clicks go through sendClickEvent, which pairs this response info with the price
                // kept from the first paid event.
                PreloadedAd.sendClickEvent(owner, callback, owner.interstitialAd?.responseInfo)
            }
            1 -> {
                super.onAdClicked()
                PreloadedAd.sendClickEvent(owner, callback, owner.rewardedAd?.responseInfo)
            }
            else -> {
                super.onAdClicked()
                PreloadedAd.sendClickEvent(owner, callback, owner.appOpenAd?.responseInfo)
            }
        }
    }

    override fun onAdDismissedFullScreenContent() {
        when(kind){
            0 -> {
                super.onAdDismissedFullScreenContent()
                // Every kind reports dismissal as onAdError with a null message, while a show
                // failure below always passes a non-null string, which is how the two cases differ
                // for the listener.
                callback.onAdError(null)
            }
            1 -> {
                super.onAdDismissedFullScreenContent()
                callback.onAdError(null)
            }
            else -> {
                super.onAdDismissedFullScreenContent()
                callback.onAdError(null)

            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when(kind){
            0 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                // The message joins code and text with a colon, so code 3 with text "No fill"
                // gives "3:No fill".
                val msg = "${adError.code}:${adError.message}"
                callback.onAdError(msg)
            }
            1 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val msg = "${adError.code}:${adError.message}"
                callback.onAdError(msg)

            }
            else -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val msg = "${adError.code}:${adError.message}"
                callback.onAdError(msg)
                // Only the app open branch also records the failure with AdGate.
                AdGate.recordAdError(adError)
            }
        }
    }
}
