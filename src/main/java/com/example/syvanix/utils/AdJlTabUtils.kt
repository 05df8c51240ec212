/*
 * Loads and shows a TopOn interstitial for the video_unlock point. It reports requests, loads,
 * clicks and shows to AnalysisShorft, and sends show revenue to Adjust and the Facebook app events
 * logger. All state lives in the companion object, so every instance shares one ATInterstitial,
 * its loading flag and the timestamps. loadTopOe must run first to create the interstitial and
 * attach the listener. showTopOn then shows the ad if it is ready or else starts another load, and
 * each show requests the next ad right away.
 */
package com.example.syvanix.utils

import android.app.Activity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.example.syvanix.MainActivity
import com.example.syvanix.MyApplication
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

class AdJlTabUtils {
    companion object {
        /**
         * Created lazily by loadTopOe with the application context and reused afterwards.
         */
        var topOnTab: ATInterstitial? = null
        /**
         * loadSuc marks when show was called and staet when the latest request went out; both feed
         * the elapsed times reported in the callbacks.
         */
        var loadSuc = 0L
        var staet = 0L
        /**
         * Stops loadTopOe from sending a second request while one is pending; it clears on load,
         * failure or show.
         */
        var isLoading = false
    }

    //判断广告是否加载完成
    fun adIsRead(): Boolean {
        return topOnTab?.isAdReady() ?: false
    }

    fun loadTopOe() {
        // Returns early while ads are off in MainActivity or while MainActivity.isShowJlDialog is
        // true, so no listener is attached and nothing loads.
        if (MainActivity.adIsOpen == false) {
            return
        }
        if (MainActivity.isShowJlDialog) {
            return
        }
        staet = System.currentTimeMillis()
        if (topOnTab == null) {
            topOnTab = ATInterstitial(
                MyApplication.instacn, "n000000000000"
            )
        }
        // The listener is replaced on every call, so only the latest one receives events.
        topOnTab?.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() {
                isLoading = false
                var loadTime = 0f
                try {
                    var loadTimeL = System.currentTimeMillis() - staet
                    if (loadTimeL < 0) loadTimeL = 0
                    loadTime = loadTimeL.toFloat() / 1000
                    loadTime = String.format(Locale.getDefault(), "%.1f", loadTime).toFloat()
                } catch (e: Exception) {
                }
                AnalysisShorft.sendAdResPointShort(
                    "video_unlock",
                    "interstitial",
                    "n000000000000",
                    loadTime
                )
            }

            override fun onInterstitialAdLoadFail(p0: AdError?) {
                isLoading = false
            }

            override fun onInterstitialAdClicked(p0: ATAdInfo?) {
                var cliketype = ""
                // The click type is sent as video_unlock only on the first recorded click here.
                // Later clicks send an empty string because the stored firstClickType already
                // contains it.
                if (!(MySpUtils.getAdShowFirsOrClickMsg()?.firstClickType ?: "").contains("video_unlock")) {
                    cliketype = "video_unlock"
                    MySpUtils.setAdClickFirsMsg(cliketype)
                }
                AnalysisShorft.sendAdClickPointShort(
                    "video_unlock",
                    "interstitial",
                    p0?.networkName ?: "",
                    "n000000000000",
                    p0?.networkPlacementId ?: "",
                    cliketype,
                )
            }

            override fun onInterstitialAdShow(p0: ATAdInfo?) {
                isLoading = false
                MyApplication.isToTingNoToWelc = true
                p0?.let {
                    toAdjust(it)
                    var loadTime = 0f
                    try {
                        // Show latency is measured from loadSuc, which is set just before show,
                        // not from the request time.
                        var loadTimeL = System.currentTimeMillis() - loadSuc
                        if (loadTimeL < 0) loadTimeL = 0
                        loadTime = loadTimeL.toFloat() / 1000
                        loadTime = String.format(Locale.getDefault(), "%.1f", loadTime).toFloat()
                    } catch (e: Exception) {
                    }
                    var tover = 0.0
                    var value = 0.0
                    try {
                        // ecpm is revenue per thousand impressions, so dividing by 1000 gives the
                        // revenue of this single show, e.g. 5.0 becomes 0.005.
                        tover = it.ecpm
                        value = tover / 1000
                    } catch (e: Exception) {
                    }
                    var airid = it.placementId
                    var showType = ""
                    if (!(MySpUtils.getAdShowFirsOrClickMsg()?.firstShowType ?: "").contains("video_unlock")) {
                        showType = "video_unlock"
                        MySpUtils.setAdShowFirsMsg(showType)
                    }
                    AnalysisShorft.sendAdShowPointShort(
                        "video_unlock",
                        "interstitial",
                        it.networkName ?: "",
                        it.placementId ?: "",
                        it.networkPlacementId ?: "",
                        tover,
                        value,
                        loadTime,
                        it.ecpmLevel,
                        showType
                    )
                }

                // Request the next ad right after this one is shown
                AnalysisShorft.sendAdReqPointShort(
                    "video_unlock",
                    "interstitial",
                    "n000000000000"
                )
                // isLoading stays false here, so loadTopOe's pending-request guard does not cover
                // this load.
                staet = System.currentTimeMillis()
                topOnTab?.load()

            }

            override fun onInterstitialAdVideoStart(p0: ATAdInfo?) {
            }

            override fun onInterstitialAdVideoEnd(p0: ATAdInfo?) {
            }

            override fun onInterstitialAdVideoError(p0: AdError?) {

            }

            // Resets the app-wide flag set in onInterstitialAdShow and records drama_show as the
            // end event.
            override fun onInterstitialAdClose(p0: ATAdInfo?) {
                MyApplication.isToTingNoToWelc = false
                CacheData.setEnd_event("drama_show")
            }

        })

        // A new request is sent only when none is pending and no ready ad exists; any exception
        // from the SDK is ignored.
        try {
            if (!isLoading) {
                if (topOnTab == null || topOnTab?.isAdReady() == false) {
                    AnalysisShorft.sendAdReqPointShort(
                        "video_unlock", "interstitial", "n000000000000"
                    )
                    isLoading = true
                    topOnTab?.load()
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * When no ad is ready this does not wait for one; it only starts a request so that a later
     * call can show it.
     */
    fun showTopOn(ac: Activity) {
        if (MainActivity.adIsOpen == false) {
            return
        }
        if (topOnTab?.isAdReady() == true) {
            AnalysisShorft.sendAdLocation("video_unlock")
            loadSuc = System.currentTimeMillis()
            topOnTab?.show(ac)
        } else {
            staet = System.currentTimeMillis()
            AnalysisShorft.sendAdReqPointShort(
                "video_unlock",
                "interstitial",
                "n000000000000"
            )
            topOnTab?.load()
        }
    }

    /**
     * publisherRevenue goes to Adjust in USD and to Facebook as a purchase. The first-show check
     * uses the same stored flag as the banner's paid callback, so only the first paid show sends
     * that event. Any exception stops the remaining steps, including the Adjust call, and is
     * ignored.
     */
    fun toAdjust(tp: ATAdInfo) {
        val logger = AppEventsLogger.newLogger(MyApplication.instacn)
        try {
            val adRevenue = AdjustAdRevenue("applovin_max_sdk")
            adRevenue.setRevenue(tp.publisherRevenue, "USD")
            logger.logPurchase(
                BigDecimal.valueOf(tp.publisherRevenue),
                Currency.getInstance("USD")
            )
            if (MySpUtils.isFirstShowGG()) {
                MySpUtils.setFirstShowGG()
                AnalysisShorft.sendAdFirstPointShort(tp.ecpm, tp.networkName ?: "", "interstitial")
            }
            adRevenue.setAdRevenueNetwork(tp.networkName)
            adRevenue.setAdRevenueUnit(tp.networkPlacementId)
            adRevenue.setAdRevenuePlacement(tp.placementId)
            Adjust.trackAdRevenue(adRevenue)
        } catch (e: Exception) {
        }
    }

}
