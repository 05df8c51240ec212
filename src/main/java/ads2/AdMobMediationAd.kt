/*
 * Wraps a Google Mobile Ads interstitial, rewarded or app-open ad as a BidAdWrapper, and picks the
 * format from adConfig.adType. loadAd starts the matching SDK load with adConfig.adMediationId and
 * hands the result to a load callback. show attaches paid-event, full-screen and reward callbacks,
 * then displays the loaded ad. onPaidEvent runs once per instance: it converts the paid value,
 * stores it in eventParam and reports a BidInfo, and reportPaidValue later rebuilds a BidInfo from
 * that stored pair. Native and banner formats are rejected in both load and show through the
 * listener's failure methods.
 */
package ads2

import kotlin.Pair as EventParam
import app.quill.config.AdType
import ads.mediation2.AdGate
import ads.mediation2.BidAdWrapper
import ad.mediation.fullscreen.AdLoadListener
import app.ads.gam.RewardedLoadCallback
import app.ads.bidding.AdMessages
import app.bid.model.AdRequest2
import app.bid.model.BidInfo
import ads.reporting.AdEventReporter
import app.ads.reward.RewardAdListener
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import java.util.Locale

class AdMobMediationAd(
    request: AdRequest2
) : BidAdWrapper(request) {

    override fun load() {

    }

    /**
     * Holds the (revenue, currency) pair that onPaidEvent writes as a Double and a String.
     * reportPaidValue casts it back, so the pair must keep that order and those types.
     */
    var eventParam: EventParam<*, *>? = null

    // Set by the first paid event, so that later ones are not reported again.
    var paidReported = false

    /**
     * The current price is recorded first, because onPaidEvent later passes it to AdGate. Each
     * supported format needs its loaded ad object; if that is null, the listener gets onAdError
     * instead. Callbacks are attached before show so that events raised during display reach them.
     */
    override fun show(activity: Activity, listener: RewardAdListener, container: ViewGroup?) {
        this.price = getPrice()

        val type = adConfig.adType

        when (type) {
            AdType.INTERSTITIAL -> {
                if (interstitialAd != null) {
                    interstitialAd?.onPaidEventListener = AdPaidEventForwarder(this,listener,2)
                    interstitialAd?.fullScreenContentCallback = FullScreenCallback(this, listener,0)
                    interstitialAd?.show(activity)
                } else {
                    AdMessages.message("")
                    listener.onAdError(AdMessages.message(""))
                }


            }
            AdType.NATIVE -> {
                listener.onAdError(AdMessages.message(""))
            }
            AdType.BANNER -> {
                listener.onAdError(AdMessages.message(""))
            }
            AdType.REWARD -> {
                if (rewardedAd != null) {
                    rewardedAd?.onPaidEventListener = AdPaidEventForwarder(this,listener,0)
                    rewardedAd?.fullScreenContentCallback = FullScreenCallback(this, listener,1)
                    rewardedAd?.show(activity, RewardCallback(listener, 0))
                } else {
                    AdMessages.message("")
                    listener.onAdError(AdMessages.message(""))
                }
            }
            AdType.SPLASH -> {
                if (appOpenAd != null) {
                    appOpenAd?.onPaidEventListener = AdPaidEventForwarder(this,listener,1)
                    appOpenAd?.fullScreenContentCallback = FullScreenCallback(this, listener,2)
                    appOpenAd?.show(activity)
                } else {
                    AdMessages.message("")
                    listener.onAdError(AdMessages.message(""))
                }
            }
        }
    }

    /**
     * lastLoadTime and the start report are recorded before the type switch, so they happen even
     * for native and banner. Those two then fail at once through onLoadFailed without contacting
     * the SDK. Each supported type builds a fresh default AdRequest.
     */
    fun loadAd(context: Context, listener: AdLoadListener) {
        lastLoadTime = System.currentTimeMillis()
        AdEventReporter.reportStart(this)
        val type = adConfig.adType
        val adMediationId = adConfig.adMediationId
        when (type) {
            AdType.INTERSTITIAL -> {
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    context,
                    adMediationId,
                    adRequest, InterstitialLoadCallback(this, listener, 0)
                )
            }

            AdType.NATIVE -> {
                listener.onLoadFailed(
                    adConfig,
                    AdMessages.message(""),
                    AdMessages.message(""),
                )
            }
            AdType.BANNER -> {
                listener.onLoadFailed(
                    adConfig,
                    AdMessages.message(""),
                    AdMessages.message(""),
                )
            }
            AdType.REWARD -> {
                val adRequest = AdRequest.Builder().build()
                RewardedAd.load(
                    context,
                    adMediationId,
                    adRequest, RewardedLoadCallback(this, listener)
                )
            }
            AdType.SPLASH -> {
                val adRequest = AdRequest.Builder().build()
                AppOpenAd.load(
                    context,
                    adMediationId,
                    adRequest,
                    AppOpenLoadCallback(this, listener, 0)
                )
            }
        }
    }
    companion object {
        @JvmStatic
        fun reportPaidValue(
            adMobAd: AdMobMediationAd,
            callbackReward: RewardAdListener,
            info: ResponseInfo?
        ) {
            // Lowercased with Locale.ROOT so the source name does not change with the device
            // language. A null ResponseInfo or null adapter info yields an empty name.
            val platform =
                info?.loadedAdapterResponseInfo?.adSourceName?.lowercase(Locale.ROOT) ?: ""
            val adResponseId = info?.loadedAdapterResponseInfo?.adSourceInstanceName ?: ""
            val config = adMobAd.adConfig
            // Reads the pair stored by onPaidEvent. If no paid event has arrived yet, revenue
            // falls back to 0.0 and the currency to an empty string.
            val value = (adMobAd.eventParam?.first as Double?) ?: 0.0
            val currency = (adMobAd.eventParam?.second as String?) ?: ""
            val bidInfo = BidInfo(
                adConfig = config,
                adNetworkNameOrigin = platform,
                adNetworkUnitId = adResponseId,
                revenue = value,
                currencyCode = currency
            )
            callbackReward.onAdShown(bidInfo)
        }
    }

    fun onPaidEvent(
        callbackReward: RewardAdListener,
        adValue: AdValue,
        info: ResponseInfo?
    ) {
        if (paidReported) {
            // 防止重复上报，保证只会被通知一次
            return
        }
        paidReported = true

        // valueMicros is in millionths of the currency unit. For example, 1,500,000 micros gives a
        // revenue of 1.5, and AdGate then receives 1500.0 together with the price captured in
        // show.
        val revenue = adValue.valueMicros.toDouble() / 1000000.0
        AdGate.recordPriceIncrease(price, 1000 * revenue)

        val currency = adValue.currencyCode
        // Stored here so that reportPaidValue can reuse the same revenue and currency later.
        this.eventParam = EventParam(revenue, currency)

        val platform =
            info?.loadedAdapterResponseInfo?.adSourceName?.lowercase(Locale.ROOT) ?: ""
        val adResponseId = info?.loadedAdapterResponseInfo?.adSourceInstanceName ?: ""
        // The mediation group and A/B test details come from responseExtras. A missing key or a
        // null ResponseInfo gives an empty string, so the map always holds all three entries.
        val segmentGroup = info?.responseExtras?.getString("mediation_group_name") ?: ""
        val eventParam0 = EventParam("segment_group", segmentGroup)
        val abTestName = info?.responseExtras?.getString("mediation_ab_test_name") ?: ""
        val eventParam1 = EventParam("ab_test_name", abTestName)
        val abTestId = info?.responseExtras?.getString("mediation_ab_test_variant") ?: ""
        val eventParam2 = EventParam("ab_test_id", abTestId)
        val params = mapOf<Any, Any>(eventParam0, eventParam1, eventParam2)

        val config = adConfig
        //通知完成
        val bidInfo = BidInfo(
            adConfig = config,
            adNetworkNameOrigin = platform,
            adNetworkUnitId = adResponseId,
            revenue = revenue,
            currencyCode = currency,
            extras = params
        )
        // This path delivers the BidInfo, extras included, through onAdLoaded2, whereas
        // reportPaidValue uses onAdShown.
        callbackReward.onAdLoaded2(bidInfo)
    }

}
