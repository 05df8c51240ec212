/*
 * Wraps a Moloco interstitial as an AdsElement whose payload is the bid holder. init checks the
 * placement and asks the Moloco SDK to create the interstitial, show presents it only once it is
 * loaded, and reset destroys it. Failures, including ad types other than interstitial, are
 * reported through the tracker or the show listener rather than thrown.
 */
package ads2

import android.app.Activity
import ads2.AdRevenueInfo as AdLayoutHolder
import ads.mediation2.AdPlacement
import app.ads.bidding.AdMessages
import app.ads.element.AdsElement
import app.ads.reward.RewardAdListener
import app.task2.AdLayoutHolder as AdShowRequest
import app.auxiliary.cache.DramaLoadTask
import app.home.ActionHandler
import com.example.syvanix.function.MyApplication
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.publisher.Moloco

class MolocoInterstitialAdapter(holder: AdLayoutHolder) : AdsElement(holder) {
    companion object {
        /**
         * A single MediationInfo instance is shared by every adapter of this class.
         */
        val mediationInfo = MediationInfo(AdMessages.message(""))
    }

    var interstitialAd: InterstitialAd? = null

    /** The bid this ad was won with. */
    val adRevenueInfo: AdLayoutHolder
        get() = payload as AdLayoutHolder
    /**
     * Shows only when an interstitial exists and reports it loaded; otherwise the error goes to
     * the request's listener, which must be a RewardAdListener or the cast throws.
     */
    override fun show(activity: Activity, adAdapter: AdShowRequest) {
        val config = payload as AdLayoutHolder
        when (config.adType) {
            AdPlacement.INTERSTITIAL -> {
                val ad = interstitialAd
                val l = adAdapter.listener as RewardAdListener
                if (ad == null) {
                    l.onAdError(AdMessages.message(""))
                    return
                }
                if (ad.isLoaded()) {
                    ad.show(MolocoShowListener(adAdapter))
                } else {
                    l.onAdError(AdMessages.message(""))
                }
            }

            else ->
                (adAdapter.listener as RewardAdListener).onAdError("${config.adType}")
        }
    }

    override fun reset() {
        interstitialAd?.destroy()
        // Clearing the field makes a later show report an error instead of using the destroyed ad.
        interstitialAd = null
    }

    override fun init(context: MyApplication, tracker: DramaLoadTask) {
        val config = payload as AdLayoutHolder
        when (config.adType) {
            AdPlacement.INTERSTITIAL -> {
                val adPlacementId = config.adPlacementId
                if (adPlacementId.isNullOrEmpty()) {
                    tracker.reportError(
                        AdMessages.message(
                            ""
                        ), AdMessages.message("")
                    )
                    return
                }
                // Reached only with a non-empty placement id; the result of creation is passed to
                // an ActionHandler that holds the tracker and this adapter.
                Moloco.createInterstitial(mediationInfo,
                    adPlacementId,
                    null,
                    ActionHandler(5, tracker, this))
            }
            else -> {
                tracker.reportError(AdMessages.message(""),
                    "${config.adType}")
            }
        }
    }

}
