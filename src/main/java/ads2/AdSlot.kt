/*
 * Loads and shows one Google Mobile Ads ad (app open, interstitial or native) described by an
 * AdSpec, and reports its price. loadAd2 picks a loader by adRequest.adType, and the load
 * callbacks store the loaded ad back on this slot. show stores the caller's listener first, then
 * attaches paid-event and full-screen callbacks and shows the ad; for native ads it hands the slot
 * to NativeRenderActivity instead. onPaidEvent records currency and price in priceInfo, and
 * reportPaidEvent later reads that pair, so reporting before any paid event yields price 0.0 and
 * an empty currency.
 */
package ads2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import ad.mediation.fullscreen.AdLoadListener
import ads.mediation2.BidAdWrapper
import adtype.ShareAdType as RenderType
import ads.CachedAd
import app.ads.bidding.AdMessages
import app.ads.dispatch.AdCallbackDispatcher
import app.ads.gam.AdLayoutHolder as GamAdListener
import app.ads.reward.RewardAdListener
import app.bid.model.AdSpec
import app.bid.model.BidInfo
import kotlin.Pair as EventParam
import app.quill.config.AdType
import com.example.syvanix.function.novel.NativeRenderActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdSlot(val adRequest: AdSpec, val renderType: RenderType) : BidAdWrapper(adRequest), CachedAd {

    override var showListener: RewardAdListener? = null
    /**
     * Currency code first, price in whole currency units second; this stays null until onPaidEvent
     * runs.
     */
    private var priceInfo: EventParam<String?, Double>? = null

    override val type: RenderType
        get() = renderType

    companion object {
        @JvmStatic
        fun reportPaidEvent(adSlot: AdSlot, responseInfo: ResponseInfo?) {
            val priceInfo = adSlot.priceInfo
            val price = priceInfo?.second ?: 0.0
            val currency = priceInfo?.first ?: ""
            val networkName = (responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: "")
                .lowercase()
            val instance = responseInfo?.loadedAdapterResponseInfo?.adSourceInstanceName ?: ""
            adSlot.showListener?.onAdShown(BidInfo(adSlot.adRequest, networkName, instance, price, currency))
        }
    }

    /**
     * Releases the held native ad and clears the reference; destroy delegates here, so both calls
     * behave the same.
     */
    override fun load() {
        nativeAd?.destroy()
        nativeAd = null
    }

    override fun destroy() = load()

    /**
     * Native ads pass their own responseInfo to the shared paid-event handler.
     */
    override fun onPaidEvent(ad: NativeAd, adValue: AdValue) = onPaidEvent(adValue, ad.responseInfo)


    /**
     * Starts an asynchronous load keyed by adMediationId. Results arrive on the callback objects,
     * which fill in this slot and then notify loadCallback. Ad types other than these three start
     * no load and never call loadCallback.
     */
    fun loadAd2(context: Context, loadCallback: AdLoadListener) {
        val builder = adRequest
        val req = adRequest
        when (req.adType) {
            AdType.SPLASH -> {
                val request = AdRequest.Builder().build()
                // Mode 1 selects the callback branch that casts the wrapper to AdSlot.
                AppOpenAd.load(
                    context,
                    builder.adMediationId,
                    request,
                    AppOpenLoadCallback(this, loadCallback, 1)
                )
            }

            AdType.INTERSTITIAL -> {
                val request = AdRequest.Builder().build()
                InterstitialAd.load(
                    context,
                    builder.adMediationId,
                    request,
                    InterstitialLoadCallback(this, loadCallback, 1)
                )
            }

            // Unlike the full-screen types, native ads go through an AdLoader with default
            // NativeAdOptions and an AdManagerAdRequest.
            AdType.NATIVE -> {
                AdLoader.Builder(
                    context,
                    builder.adMediationId
                )
                    .forNativeAd(
                        AdCallbackDispatcher(
                            23, this, loadCallback
                        )
                    )
                    .withAdListener(GamAdListener(this, loadCallback))
                    .withNativeAdOptions(NativeAdOptions.Builder().build())
                    .build().loadAd(AdManagerAdRequest.Builder().build())
            }

            else -> {

            }
        }
    }

    /**
     * Converts micros to whole units, so 2_500_000 micros gives 2.5. The pair is stored before
     * reporting, so a later reportPaidEvent for this slot sends the same price and currency.
     */
    fun onPaidEvent(adValue: AdValue, responseInfo: ResponseInfo?) {
        val price = adValue.valueMicros / 1_000_000.0
        val currencyCode = adValue.currencyCode
        this@AdSlot.priceInfo = EventParam(currencyCode, price)
        val networkName = (responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: "")
            .lowercase()
        val instance = responseInfo?.loadedAdapterResponseInfo?.adSourceInstanceName ?: ""
        // Reported through onAdLoaded2, whereas reportPaidEvent sends the stored price through
        // onAdShown.
        showListener?.onAdLoaded2(
            BidInfo(
                adRequest,
                networkName,
                instance,
                price,
                currencyCode
            )
        )
    }

    override fun show(activity: Activity, showListener: RewardAdListener, adPlaceHolder: ViewGroup?) {
        with(activity) {
            with(showListener) {
                with(adRequest) {
                    when (adRequest.adType) {
                        AdType.SPLASH -> {
                            // Stored before showing, so paid-event reporting can reach the
                            // listener.
                            this@AdSlot.showListener = showListener
                            // If no ad was loaded, the listener receives an error and nothing is
                            // shown.
                            if (appOpenAd != null) {
                                appOpenAd?.onPaidEventListener = AdPaidEventListener(this@AdSlot, 0)
                                appOpenAd
                                    ?.setFullScreenContentCallback(FullScreenCallback3(this@AdSlot, showListener, 1))
                                appOpenAd?.show(activity)
                            } else {
                                AdMessages.message("")
                                showListener!!.onAdError(AdMessages.message(""))
                            }
                            return
                        }

                        AdType.INTERSTITIAL -> {
                            this@AdSlot.showListener = showListener
                            if (interstitialAd != null) {
                                interstitialAd?.onPaidEventListener = AdPaidEventListener(this@AdSlot, 1)
                                interstitialAd
                                    ?.setFullScreenContentCallback(FullScreenCallback3(this@AdSlot, showListener, 0))
                                interstitialAd?.show(activity)
                            } else {
                                AdMessages.message("")
                                showListener!!.onAdError(AdMessages.message(""))
                            }

                            return
                        }

                        AdType.NATIVE -> {
                            this@AdSlot.showListener = showListener
                            // Registers this slot in NativeRenderActivity.showAdPool under
                            // adMediationId, and passes the same id as an intent extra to the
                            // started activity.
                            NativeRenderActivity.showAdPool[adMediationId ?: ""] = this@AdSlot
                            val intent = Intent(
                                activity,
                                NativeRenderActivity::class.java
                            )
                            intent.putExtra(AdMessages.message(""), adMediationId)
                            activity.startActivity(intent)
                        }

                        else -> return
                    }
                }
            }
        }
    }


}
