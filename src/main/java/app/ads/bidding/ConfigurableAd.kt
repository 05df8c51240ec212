/*
 * Wraps a bid-loaded reward ad as an interstitial in two stages. load(context, listener) fetches
 * an AdRevenueInfo through AdManager on an IO coroutine and keeps it in adSource; requestAd then
 * picks a network adapter for that source, keeps it in adDelegate and initializes it with a
 * DramaLoadTask that reports back to the listener. loadState carries progress between the stages.
 * getPrice reads adSource and show reads adDelegate, so load must succeed before requestAd, and
 * requestAd before show. destroy resets and drops the adapter.
 */
package app.ads.bidding

import ad.mediation.fullscreen.AdLoadListener
import ad.mediation.fullscreen.TaurusXInterstitialAdapter
import ads2.AdRevenueInfo
import ads2.AdState
import ads2.MolocoInterstitialAdapter
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import ads.mediation2.BaseInterstitialAd
import ads.mediation2.MultiNetworkInterstitial
import app.ads.element.AdsElement
import app.ads.reward.AdManager
import app.ads.reward.RewardAdListener
import app.auxiliary.cache.DramaLoadTask
import app.bid.model.AdRequest2
import ads.reporting.AdEventReporter
import kotlinx.coroutines.Dispatchers as Schedulers
import kotlinx.coroutines.CoroutineScope as getScope
import ad.mediation.fullscreen.NetworkName
import app.ads.bidding.AdMessages.message
import app.logging.launch
import app.task2.AdLayoutHolder
import com.example.syvanix.function.MyApplication

class ConfigurableAd(adConfig: AdRequest2) : BaseInterstitialAd(adConfig) {
    /**
     * States set here: ECPM_LOADING while the bid fetch runs, ENTITY_LOADED when it returns a
     * source, back to INIT when it returns none, ENTITY_LOADING during requestAd, and SHOWED once
     * show is called.
     */
    var loadState = AdState.INIT
    /**
     * The bid result from load: its network picks the adapter in requestAd, and its ecpm is the
     * price.
     */
    var adSource: AdRevenueInfo? = null
    /**
     * The adapter built by requestAd. show goes through it, and destroy resets and clears it.
     */
    var adDelegate: AdsElement? = null
    var initialized = false

    /** The request this ad loads for, as its load task names it. */
    val adId: AdRequest2
        get() = adConfig

    /** The request, under the name the bidding session's callbacks read it by. */
    val request: AdRequest2
        get() = adConfig

    /** When the ad's bid load began; the load reports time from it. */
    val startTime: Long
        get() = lastLoadTime

    /** When the ad finished loading (the time its expiry counts from). */
    var loadTime: Long
        get() = lastShowTime
        set(value) {
            // The value lives in the base class's lastShowTime, so writing loadTime also changes
            // that field.
            lastShowTime = value
        }


    /**
     * Returns at once after stamping lastLoadTime; the fetch runs in an IO scope against the
     * request clone2 returns, and that request gets the elapsed time. A null result reports
     * failure and sets INIT so load can run again. Otherwise adSource and the state are set before
     * onLoadSuccess, so the listener can read them.
     */
    fun load(context: Context, listener: AdLoadListener) {
        lastLoadTime = System.currentTimeMillis()
        loadState = AdState.ECPM_LOADING
        launch(getScope(Schedulers.IO)) {
            val bidRequestCloned2 = adConfig.clone2()
            val rewardAd = AdManager.loadRewardAd(context, bidRequestCloned2)
            if (rewardAd == null) {
                listener.onLoadFailure(bidRequestCloned2, message(""), "")
                // The elapsed time is measured from lastLoadTime: a start at 1000 ms and a result
                // at 1350 ms give 350.
                bidRequestCloned2.loadElapsedTime = System.currentTimeMillis() - lastLoadTime
                loadState = AdState.INIT
            } else {
                adSource = rewardAd
                loadState = AdState.ENTITY_LOADED
                bidRequestCloned2.loadElapsedTime = System.currentTimeMillis() - lastLoadTime
                listener.onLoadSuccess(this@ConfigurableAd)
            }
        }
    }

    /**
     * The guards run in order. A load in progress returns with no callback, and an already loaded
     * entity succeeds at once. A missing bid source or a null AdManager.adLoader fails. Only after
     * these are the start reported and the state moved to ENTITY_LOADING.
     */
    fun requestAd(listener: AdLoadListener) {
        if (loadState == AdState.ENTITY_LOADING) return
        if (loadState == AdState.ENTITY_LOADED) {
            listener.onLoadSuccess(this@ConfigurableAd)
            return
        }
        if (adSource == null) {
            listener.onLoadFailure(adConfig, message(""), message(""))
            return
        }
        // adLoader is only checked for presence; the context handed on is MyApplication.instacn.
        val applicationContext = AdManager.adLoader?.let {
            MyApplication.instacn as MyApplication
        } ?: return listener.onLoadFailure(
            adConfig, message(""), message("")
        )

        AdEventReporter.reportStart(this@ConfigurableAd)
        loadState = AdState.ENTITY_LOADING

        val source = adSource
        if (source != null) {
            // Both MultiNetworkInterstitial branches build the same class and differ only in the
            // second argument, 0 or 1. A network not listed keeps any adapter left from an earlier
            // call.
            when (source.network) {
                NetworkName.FACEBOOK -> adDelegate = MultiNetworkInterstitial(source, 0)
                NetworkName.TAURUSX -> adDelegate = TaurusXInterstitialAdapter(source)
                NetworkName.MOLOCO -> adDelegate = MolocoInterstitialAdapter(source)
                NetworkName.INMOBI -> adDelegate = MultiNetworkInterstitial(source, 1)
                // any other network leaves the current delegate as it is
                else -> {}
            }

            // A non-null result ends the call; a null one falls through to the failure reported at
            // the end.
            val result = if (adDelegate != null) {
                // This local time, not lastLoadTime, is what DramaLoadTask receives as the start
                // of adapter init.
                val startTime = System.currentTimeMillis()
                adDelegate?.init(applicationContext, DramaLoadTask(this@ConfigurableAd, startTime, listener))
            } else {
                listener.onLoadFailure(
                    adConfig, message(""), "Umber-${adSource?.network} not support platform "
                )
            }
            if (result != null) return
        }
        listener.onLoadFailure(adConfig, message(""), message(""))
    }

    /**
     * Leaves loadState and adSource as they are and releases only the adapter.
     */
    fun destroy() {
        adDelegate?.reset()
        adDelegate = null
    }

    // The price that a paused ad keeps: the bid's, as first read while the pause lasts.
    private var pausedPrice: Double? = null

    // Loading goes through load(context, listener).
    override fun load() {}

    /**
     * Returns 0 until the ad is loaded. While AdManager.paused holds, the first ecpm read is
     * cached in pausedPrice: 2.5 read at the start of a pause stays 2.5 even if adSource moves to
     * 3.0. The first call after the pause clears the cache. A missing source or ecpm gives 0.0.
     */
    override fun getPrice(): Double {
        if (!isLoaded) return 0.0
        return if (AdManager.paused) {
            pausedPrice ?: (adSource?.ecpm ?: 0.0).also { pausedPrice = it }
        } else {
            pausedPrice = null
            adSource?.ecpm ?: 0.0
        }
    }

    override fun show(
        activity: Activity,
        listener: RewardAdListener,
        container: ViewGroup?
    ) {
        // The state becomes SHOWED before the attempt, even when no adapter exists and onAdError
        // is reported instead.
        loadState = AdState.SHOWED
        adDelegate?.show(activity, AdLayoutHolder(13, this@ConfigurableAd, listener)) ?: listener.onAdError(
            "Umber-${adSource?.network} ad not ready"
        )

    }

}
