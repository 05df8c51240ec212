/*
 * Serves rewarded, interstitial and app open ads through the Google Mobile Ads preloaders, while
 * native and banner requests fail at once. load records the time, reports the start and calls
 * preloadAd, which starts the SDK preloader once per unit id and then runs the load task when the
 * buffer is full or hands it to a timer. show installs the paid, content and reward callbacks on
 * the held ad and shows it. The first paid event fills paidValue and the bid data sent to the
 * listener, and later clicks reuse that value.
 */
package ads2

import ad.mediation.fullscreen.AdLoadListener
import ads.mediation2.AdGate
import ads.mediation2.BidAdWrapper
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import app.ads.bidding.AdMessages
import app.media.helper.MediaHelper
import app.ads.reward.RewardAdListener
import kotlin.Pair as EventParam
import app.bid.model.AdRequest2
import app.bid.model.BidInfo
import ads.reporting.AdEventReporter
import app.home.CountdownTimer
import app.quill.config.AdType
import app.ads.reward.AdManager
import kotlin.collections.mapOf as buildParams
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.appopen.AppOpenAdPreloader
import com.google.android.gms.ads.interstitial.InterstitialAdPreloader
import com.google.android.gms.ads.preload.PreloadConfiguration
import com.google.android.gms.ads.rewarded.RewardedAdPreloader

class PreloadedAd(adConfig: AdRequest2) : BidAdWrapper(adConfig) {
    /**
     * Price in whole currency units and the currency code from the first paid event; this stays
     * null until that event arrives.
     */
    var paidValue: EventParam<Double, String>? = null
    override fun load() {
        // loading is driven by [preloadAd]; nothing to do here
    }

    /**
     * Gives true only when the preloader holds at least as many ads as its configured buffer size,
     * or at least 2 when the unit has no configuration; a buffer size of 3 with 2 ads available
     * gives false. Native, banner and any other type give false.
     */
    fun hasBufferedAd(): Boolean{
        val id = adConfig.adMediationId
        val size = when(adConfig.adType){
            AdType.REWARD -> {
                val count = RewardedAdPreloader.getNumAdsAvailable(id)
                val min = RewardedAdPreloader.getConfiguration(id)?.getBufferSize() ?: 2
                count>=min
            }
            AdType.SPLASH -> {
                val count = AppOpenAdPreloader.getNumAdsAvailable(id)
                val min = AppOpenAdPreloader.getConfiguration(id)?.getBufferSize() ?: 2
                count>=min
            }
            AdType.INTERSTITIAL -> {
                val count = InterstitialAdPreloader.getNumAdsAvailable(id)
                val min = InterstitialAdPreloader.getConfiguration(id)?.getBufferSize() ?: 2
                count >=min
            }
            else->false
        }
        return size
    }


    // Starts the SDK preloader once per ad unit, then runs the callback as soon as
    // the buffer is full, or hands it to a timer bounded by the request timeout.
    fun preloadAd(callback: ()->Unit){
        val adUnitId = adConfig.adMediationId

        // loadingByUnit lives in the companion, so every instance with the same unit id sees this
        // flag, and only the first call starts the preloader.
        if(loadingByUnit[adUnitId] != true){
            loadingByUnit[adUnitId] = true
            val listener = AdPreloadCallback()
            // The buffer size comes from the per-type admobPreBufferSize setting only when
            // AdManager.adLoader is set; a missing entry, or no loader, gives 2.
            val size = if (AdManager.adLoader != null) {
                MediaHelper.createAdSettings().admobPreBufferSize[adConfig.adType] as Int? ?: 2
            } else {
                2
            }
            val pConfig = PreloadConfiguration.Builder(adUnitId)
                .setBufferSize(size).build()

            // Native and banner start nothing, so hasBufferedAd stays false for them and the
            // callback is left to the timer.
            when(adConfig.adType){
                AdType.REWARD ->{
                    RewardedAdPreloader.start(adUnitId, pConfig,listener)
                }
                AdType.INTERSTITIAL ->{
                    InterstitialAdPreloader  .start(adUnitId, pConfig,listener)
                }
                AdType.SPLASH ->{
                    AppOpenAdPreloader  .start(adUnitId, pConfig,listener)
                }
                AdType.NATIVE ->{
                }
                AdType.BANNER ->{
                }
            }
        }
        // The callback runs at once when the buffer is already full; otherwise CountdownTimer gets
        // the timeout, 12 seconds unless the request sets one, along with the callback and this
        // ad.
        if(hasBufferedAd()){
            callback.invoke()
        }else{
            val requestTimeoutMs = adConfig.requestTimeoutMs ?: 12_000L
            CountdownTimer(requestTimeoutMs, callback, this).start()
        }
    }

    fun load(context: Context, listener: AdLoadListener){
        // The timestamp and start report come before the type check, so native and banner requests
        // are recorded before they fail.
        lastLoadTime = System.currentTimeMillis()
        AdEventReporter.reportStart(this)
        when(adConfig.adType){
            AdType.NATIVE ->{
                listener.onLoadFailed(adConfig, AdMessages.errorMessage(""), AdMessages.errorMessage(""))
            }
            AdType.BANNER ->{
                listener.onLoadFailed(adConfig, AdMessages.errorMessage(""), AdMessages.errorMessage(""))
            }
            AdType.REWARD ->{
                // Each format passes its own code to AdLoadTask: 1 for reward, 2 for interstitial
                // and 0 for splash.
                preloadAd(AdLoadTask(this,  listener, 1))
            }
            AdType.INTERSTITIAL ->{
                preloadAd(AdLoadTask(this,  listener, 2))
            }
            AdType.SPLASH ->{
                preloadAd(AdLoadTask(this,  listener, 0))
            }
        }
    }


    // Only the first paid event of this ad is reported.
    fun handlePaidEvent(callback: RewardAdListener, adValue: AdValue,
                        responseInfo: ResponseInfo?){
        // isShowing serves as the guard here: it is set before any other work, so a repeated paid
        // event returns at once.
        if(isShowing) return
        isShowing = true
        // valueMicros counts millionths of the currency unit, so 2_500_000 becomes 2.5; AdGate
        // then gets the price stored by show and this value times 1000, here 2500.
        val price = adValue.valueMicros / 1_000_000.0
        val canReload = AdGate.firstThresholdMet
        AdGate.recordPriceIncrease(this.price, price*1000)
        val currencyCode = adValue.currencyCode
        paidValue = EventParam(price, currencyCode)

        // The source name is lowercased to form the network name, and missing response info gives
        // empty strings.
        val adSourceName1 = responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""
        val networkName = adSourceName1.lowercase()
        val adSourceId = responseInfo?.loadedAdapterResponseInfo?.adSourceInstanceName ?: ""
        // The mediation group, A/B test name and A/B test variant are read from the response
        // extras and sent in the extras map under segment_group, ab_test_name and ab_test_id.
        val mediationGroup = responseInfo?.responseExtras?.getString(
            "mediation_group_name")?: ""
        val segmentGroup = EventParam("segment_group", mediationGroup)

        val adGroup = responseInfo?.responseExtras?.getString("mediation_ab_test_name") ?: ""
        val adTestName = EventParam("ab_test_name", adGroup)
        val adGroupId = responseInfo?.responseExtras?.getString("mediation_ab_test_variant") ?: ""
        val adTestId = EventParam("ab_test_id", adGroupId)

        val bidData = BidInfo(
            adConfig, networkName, adSourceId, price,
            currencyCode, extras = buildParams(segmentGroup, adTestName, adTestId))
        // The listener receives this bid data through onAdLoaded2 from the paid event path, not
        // from load.
        callback.onAdLoaded2(bidData)
    }

    override fun show(activity: Activity, callback: RewardAdListener, containerView: ViewGroup?){
        // price is refreshed from getPrice before showing, and handlePaidEvent later passes it to
        // AdGate as the earlier value.
        price = getPrice()
        when(adConfig.adType){
            AdType.REWARD ->{
                val ad = rewardedAd
                if(ad!=null){
                    // The listeners are set before show so that no paid or content event is
                    // missed; codes 0 and 1 select rewardedAd in PaidEventCallback and
                    // FullScreenCallback2.
                    rewardedAd?.onPaidEventListener = PaidEventCallback(this, callback, 0)
                    rewardedAd?.fullScreenContentCallback =
                        FullScreenCallback2(this, callback, 1)
                    rewardedAd?.show(activity, RewardCallback(callback, 1))
                }else{
                    // With no ad held, the listener gets an error message instead of a show; the
                    // same holds in the other branches.
                    AdMessages.errorMessage("")
                    callback.onAdError(AdMessages.errorMessage(""))
                }
            }
            AdType.INTERSTITIAL ->{
                val ad = interstitialAd
                if(ad!=null){
                    // Interstitial uses 2 for paid events and 0 for content events, the values
                    // that select interstitialAd in each callback.
                    interstitialAd?.onPaidEventListener = PaidEventCallback(this,callback, 2)

                    interstitialAd?.fullScreenContentCallback =
                        FullScreenCallback2(this, callback, 0)
                    // Interstitials are shown without a reward listener.
                    interstitialAd?.show(activity)
                }else{
                    AdMessages.errorMessage("")
                    callback.onAdError(AdMessages.errorMessage(""))
                }
            }
            AdType.SPLASH ->{
                val ad = appOpenAd
                if(ad!=null){
                    // App open uses 1 for paid events and 2 for content events, and the latter
                    // also sends show failures to AdGate.recordAdError.
                    appOpenAd?.onPaidEventListener = PaidEventCallback(this,callback, 1)

                    appOpenAd?.fullScreenContentCallback =
                        FullScreenCallback2(this, callback, 2)
                    appOpenAd?.show(activity)
                }else{
                    AdMessages.errorMessage("")
                    callback.onAdError(AdMessages.errorMessage(""))
                }
            }
            // Native and banner are never shown by this class and always report an error.
            AdType.NATIVE -> {
                callback.onAdError(AdMessages.errorMessage(""))
            }
            AdType.BANNER -> {
                callback.onAdError(AdMessages.errorMessage(""))
            }

        }
    }

    companion object{
        /**
         * Maps an ad unit id to true once its preloader has started; all instances share it, and
         * nothing in this class sets an entry back to false.
         */
        val loadingByUnit = mutableMapOf<String?, Boolean>()



        /**
         * Builds bid info for a click from the shown ad's response info and the owner's paidValue,
         * then reports it through onAdShown; before any paid event the price is 0.0 and the
         * currency is empty.
         */
        fun sendClickEvent(owner: PreloadedAd,
                           callback: RewardAdListener, responseInfo: ResponseInfo?) {
            val adSourceName1 = responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""
            val networkName = adSourceName1.lowercase()
            val adSourceId = responseInfo?.loadedAdapterResponseInfo?.adSourceInstanceName ?: ""

            val bidInfo = BidInfo(
                owner.adConfig, networkName, adSourceId,
                owner.paidValue?.first ?: 0.0,
                owner.paidValue?.second ?: "")
            callback.onAdShown(bidInfo)


        }
    }

}
