/*
 * Loads and shows one ad from the SDK whose format comes from adConfig.adType. load(context,
 * listener) creates a splash, interstitial or reward-video ad with a listener object bound to this
 * instance, and show displays the matching ad only once the SDK reports it ready. Banner and
 * native fail on both paths. show stores its listener, which the companion's static report
 * functions read to pass BidInfo built from ATAdInfo back to the caller, so their events only
 * reach someone after show. getPrice asks the SDK for the current revenue and holds it fixed while
 * AdManager.paused is set.
 */
package app.ads.bidding

import ad.interstitial.InterstitialCallback
import ad.mediation.fullscreen.AdLoadListener
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import ads.mediation2.BaseInterstitialAd
import app.ads.reward.AdManager
import app.ads.reward.RewardAdListener
import app.bid.model.AdRequest2
import app.bid.model.BidInfo
import kotlin.collections.mapOf as paramMap
import kotlin.Pair as EventParam
import app.ads.bidding.AdMessages.message
import app.database2.RewardVideoAdapter
import ads.reporting.AdEventReporter
import app.quill.config.AdType
import com.secmtp.sdk.core.api.ATAdInfo
import com.secmtp.sdk.core.api.ATShowConfig
import com.secmtp.sdk.core.common.vn.wmn
import com.secmtp.sdk.core.common.wn.wwm
import com.secmtp.sdk.core.common.wvw_2
import com.secmtp.sdk.core.wm.mv
import com.secmtp.sdk.core.wm.nm
import com.secmtp.sdk.interstitial.api.ATInterstitial
import com.secmtp.sdk.rewardvideo.api.ATRewardVideoAd
import com.secmtp.sdk.splashad.api.ATSplashAd
import java.util.Locale

class SecmtpAd(adConfig: AdRequest2) : BaseInterstitialAd(adConfig) {
    var splashAd: ATSplashAd? = null
    var interstitialAd: ATInterstitial? = null
    var rewardVideoAd: ATRewardVideoAd? = null
    /**
     * Set by show. The report functions deliver to it through safe calls, so before any show their
     * events go nowhere.
     */
    var listener: RewardAdListener? = null

    /** The listener of the show in progress, as the interstitial listener names it. */
    val showListener: RewardAdListener?
        get() = listener

    // Set once the ad's show has been reported.
    var reported = false

    /**
     * Reads the revenue for adConfig.adMediationId through the SDK's placement lookup; the result
     * may be null.
     */
    fun queryRevenue(): Double? {
        val context = wwm.wv().vn()
        val config = mv.ww(context)
        val placement: nm = config.ww(adConfig.adMediationId)
        return wvw_2.ww().ww(adConfig.adMediationId,
            placement.mvw().toString()
        ).wv(context, false, false, wmn()).mv()
    }

    // The price that a paused ad keeps: the revenue as first read while the pause lasts.
    private var pausedPrice: Double? = null

    // Loading goes through load(context, listener).
    override fun load() {}

    /**
     * Returns 0 until loaded. While paused, the first read is cached in pausedPrice for the rest
     * of the pause, and a null or failed read caches 0.0. When not paused, the cache is cleared
     * and revenue is read live on each call. The !! turns a null into an exception that the catch
     * maps to 0.0, so both branches give 0.0 for a missing value.
     */
    override fun getPrice(): Double {
        if (!isLoaded) return 0.0
        return if (AdManager.paused) {
            pausedPrice ?: (try {
                queryRevenue()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: 0.0).also { pausedPrice = it }
        } else {
            pausedPrice = null
            try {
                queryRevenue()!!
            } catch (e: Exception) {
                e.printStackTrace()
                0.0
            }
        }
    }

    /**
     * Stamps lastLoadTime and reports the start before creating the ad. Each format keeps its SDK
     * object in its own field, which show later reads. Results arrive through the listener
     * objects, not a return value.
     */
    fun load(context: Context, listener: AdLoadListener) {
        lastLoadTime = System.currentTimeMillis()
        AdEventReporter.reportStart(this@SecmtpAd)
        when (adConfig.adType) {
            AdType.SPLASH -> {
                // With no requestTimeoutMs the splash waits 12000 ms; the Long is narrowed to Int
                // for the SDK constructor.
                val timeOut = adConfig.requestTimeoutMs ?: 12000L
                splashAd =
                    ATSplashAd(context, adConfig.adMediationId, SplashAdListener(this@SecmtpAd, listener), timeOut.toInt())
                splashAd?.loadAd()
            }

            AdType.INTERSTITIAL -> {
                interstitialAd = ATInterstitial(context, adConfig.adMediationId).apply {
                    setAdListener(InterstitialCallback(13, this@SecmtpAd, listener))
                }
                interstitialAd?.load()
            }

            AdType.REWARD -> {
                rewardVideoAd = ATRewardVideoAd(context, adConfig.adMediationId)
                rewardVideoAd?.setAdListener(RewardVideoAdapter(this@SecmtpAd, listener))
                rewardVideoAd?.load()
            }

            // Banner and native fail at once, and no SDK object is created for them.
            AdType.BANNER -> {
                listener.onLoadFailure(adConfig, message(""), message(""))
            }
            AdType.NATIVE -> {
                listener.onLoadFailure(adConfig, message(""), message(""))
            }
        }
    }

    fun destroy() {

    }

    /**
     * The listener is stored before any check, so it becomes the report target even when the ad
     * turns out not ready. isAdReady != true also covers a null ad, such as show called before
     * load for that format.
     */
    override fun show(
        activity: Activity, listener: RewardAdListener,
        container: ViewGroup?,
    ) {
        this.listener = listener
        when (adConfig.adType) {
            AdType.SPLASH -> {
                // A splash also needs a container. The error text is chosen by whether the
                // container is the missing part or readiness is.
                if (splashAd?.isAdReady != true || container == null) {
                    listener.onAdError(
                        if (container == null) message("")
                        else message("")
                    )
                    return
                }
                splashAd?.show(activity, container)
            }

            AdType.INTERSTITIAL -> {
                if (interstitialAd?.isAdReady != true) {
                    listener.onAdError(message(""))
                    return
                }
                interstitialAd?.show(activity, ATShowConfig.Builder().build())
            }

            AdType.REWARD -> {
                if (rewardVideoAd?.isAdReady != true) {
                    listener.onAdError(message(""))
                    return
                }
                rewardVideoAd?.show(activity)
            }

            AdType.NATIVE -> {
                // Native and banner have nothing to show and report onAdError with a null message.
                listener.onAdError(null)
            }

            AdType.BANNER -> {
                listener.onAdError(null)
            }
        }
    }

    /**
     * The static functions turn ATAdInfo into BidInfo for the stored listener. Each field falls
     * back to an empty string or 0.0 when info or that field is null. The network name is
     * lower-cased with Locale.ROOT, so the result doesn't depend on the device locale.
     */
    companion object {
        /** The interstitial showed: reported as the splash's show is ([reportLoaded]). */
        @JvmStatic
        fun onShown(ad: SecmtpAd, info: ATAdInfo?) = reportLoaded(ad, info)

        /** The interstitial was clicked: reported as the splash's click is ([reportRevenue]). */
        @JvmStatic
        fun onClicked(ad: SecmtpAd, info: ATAdInfo?) = reportRevenue(ad, info)

        /**
         * Goes to onAdLoaded2 only once per instance, guarded by reported, so a repeated callback
         * isn't delivered twice. It adds the segment and A/B test ids as string extras, which are
         * empty when absent.
         */
        @JvmStatic
        fun reportLoaded(ad: SecmtpAd, info: ATAdInfo?) {
            // reported only once per ad instance
            if (ad.reported) return
            ad.reported = true
            // For example, a network name "NetworkX" becomes "networkx".
            val source = info?.networkName?.lowercase(Locale.ROOT) ?: ""
            val unitId = info?.networkPlacementId ?: ""
            val price = info?.publisherRevenue ?: 0.0
            val currency = info?.currency ?: ""
            ad.listener?.onAdLoaded2(
                BidInfo(
                    adConfig = ad.adConfig,
                    adNetworkNameOrigin = source,
                    adNetworkUnitId = unitId,
                    revenue = price,
                    currencyCode = currency,
                    extras = paramMap(
                        EventParam("segment_group", info?.segmentId?.toString() ?: ""),
                        EventParam("ab_test_id", info?.abTestId?.toString() ?: ""),
                    )
                )
            )

        }

        /**
         * Has no once-only guard, so each call, such as every click routed through onClicked,
         * delivers onAdShown again. It sends no extras.
         */
        @JvmStatic
        fun reportRevenue(ad: SecmtpAd, info: ATAdInfo?) {
            val source = info?.networkName?.lowercase(Locale.ROOT) ?: ""
            val unitId = info?.networkPlacementId ?: ""
            val price = info?.publisherRevenue ?: 0.0
            val currency = info?.currency ?: ""
            ad.listener?.onAdShown(
                BidInfo(
                    adConfig = ad.adConfig,
                    adNetworkNameOrigin = source,
                    adNetworkUnitId = unitId,
                    revenue = price,
                    currencyCode = currency,
                )
            )
        }
    }

}
