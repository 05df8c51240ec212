/*
 * Loads and shows one interstitial from a bid payload and keeps the network object in loadedAd
 * between calls. init reads the AdRevenueInfo payload, creates the network ad and starts loading
 * it with the bid string, and reports setup failures to the DramaLoadTask callback. show works
 * only after a load has succeeded, and it sends its errors to the RewardAdListener held by the
 * AdLayoutHolder. reset drops the held ad. Either network accepts only the INTERSTITIAL ad type.
 */
package ads.mediation2

import android.app.Activity
import ads2.AdRevenueInfo
import app.ads.bidding.AdMessages
import app.ads.bidding.InterstitialAdListener2
import app.ads.element.AdsElement
import app.ads.reward.RewardAdListener
import app.auxiliary.cache.DramaLoadTask
import app.task2.AdLayoutHolder
import com.example.syvanix.function.MyApplication
import com.facebook.ads.InterstitialAd
import com.inmobi.ads.InMobiInterstitial

// networkType 0 serves Meta Audience Network interstitials, any other value serves InMobi
class MultiNetworkInterstitial(revenueInfo: AdRevenueInfo, val networkType: Int) :
    AdsElement(revenueInfo) {

    /**
     * Null until init creates an ad and again after reset; each branch casts it back to its own
     * network's type.
     */
    var loadedAd: Any? = null
    /**
     * Set only when show actually starts a ready ad, and nothing shown here clears it.
     */
    var showRequest: AdLayoutHolder? = null

    override fun show(activity: Activity, showRequestTask: AdLayoutHolder) {
        when (networkType) {
            0 -> {
                // payload must be an AdRevenueInfo and the holder's listener a RewardAdListener,
                // otherwise these casts throw.
                val info = payload as AdRevenueInfo
                val listener = showRequestTask.listener as RewardAdListener
                when (info.adType) {
                    AdPlacement.INTERSTITIAL -> {
                        val ad = loadedAd as InterstitialAd?
                        if (ad != null) {
                            // The ad is shown only once the SDK reports it loaded; a missing ad
                            // (no init, or after reset) and a not-yet-loaded ad both send the
                            // listener the same error.
                            if (ad.isAdLoaded) {
                                showRequest = showRequestTask
                                ad.show(ad.buildShowAdConfig().build())
                            } else {
                                listener.onAdError(AdMessages.errorMessage(""))
                            }
                        } else {
                            listener.onAdError(AdMessages.errorMessage(""))
                        }
                    }
                    else -> {
                        listener.onAdError("Inhosue-Meta not support type ${info.adType}")
                    }
                }
            }
            else -> {
                val info = payload as AdRevenueInfo
                val listener = showRequestTask.listener as RewardAdListener
                when (info.adType) {
                    AdPlacement.INTERSTITIAL -> {
                        val ad =
                            loadedAd as com.inmobi.ads.InMobiInterstitial?
                        if (ad != null) {
                            // InMobi's isReady plays the role that isAdLoaded plays above, with
                            // the same error paths.
                            if (ad.isReady) {
                                showRequest = showRequestTask
                                ad.show()
                            } else {
                                listener.onAdError(AdMessages.errorMessage(""))
                            }
                        } else {
                            listener.onAdError(AdMessages.errorMessage(""))
                        }
                    }
                    else -> {
                        listener.onAdError("Inhosue-Inmobi not support type ${info.adType}")
                    }
                }
            }
        }
    }

    override fun reset() {
        when (networkType) {
            0 -> {
                (loadedAd as InterstitialAd?)?.destroy()
                loadedAd = null
            }
            else -> loadedAd = null
        }
    }

    override fun init(application: MyApplication, callback: DramaLoadTask) {
        when (networkType) {
            0 -> {
                val info = payload as AdRevenueInfo
                when (info.adType) {
                    AdPlacement.INTERSTITIAL -> {
                        // The bid payload string is passed through withBid, and the listener
                        // receives both the load callback and this element.
                        val ad = InterstitialAd(application, info.adPlacementId)
                        val config = ad.buildLoadAdConfig().withBid(info.payload)
                            .withAdListener(NovelByTypeCompanion(callback, this)).build()
                        ad.loadAd(config)
                        loadedAd = ad
                    }
                    else -> {
                        callback.reportError(
                            AdMessages.errorMessage(""),
                            "Inhosue-Meta not support type ${info.adType}"
                        )
                    }
                }
            }
            else -> {
                val info = payload as AdRevenueInfo
                when (info.adType) {
                    AdPlacement.INTERSTITIAL -> {
                        // InMobi placement ids are numeric
                        val placementId = info.adPlacementId?.toLongOrNull()
                        if (placementId == null) {
                            callback.reportError(
                                AdMessages.errorMessage(""),
                                "Inhosue-Inmobi adPlacementId Error ${info.adPlacementId}"
                            )
                        } else {
                            val ad =
                                InMobiInterstitial(
                                    application,
                                    placementId,
                                    InterstitialAdListener2(callback, this)
                                )
                            // Here the ad is stored before load starts; load gets the payload's
                            // UTF-8 bytes, or null when there is no payload.
                            loadedAd = ad
                            ad.load(info.payload?.toByteArray())
                        }
                    }
                    else -> {
                        callback.reportError(
                            AdMessages.errorMessage(""),
                            "Inhosue-Inmobi not support type ${info.adType}"
                        )
                    }
                }
            }
        }
    }
}
