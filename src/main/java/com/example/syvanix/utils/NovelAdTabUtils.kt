/*
 * Manages one interstitial ad that is kept in the companion object. loadTopOe creates the ad once,
 * attaches a listener, and requests an ad unless one is already ready. showTopOn shows the ad from
 * an Activity when ads are enabled and NovelUtils.isShowBack allows it. The listener reports
 * request, load, click and show events to AnalysisShorft, reports revenue on each show through
 * toAdjust, and requests the next ad right after a show. The timestamps staet and loadSuc are
 * shared state that become load and show delays in seconds.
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

class NovelAdTabUtils {
    /**
     * Position key used in every report and stored as the marker for the first show and first
     * click.
     */
    private val novelTypeKey = "novels_back_int"

    /**
     * Returns false when the ad object has not been created yet.
     */
    fun isRead():Boolean{
        return topOnTab?.isAdReady?:false
    }

    fun loadTopOe() {
        // Does nothing while MainActivity.adIsOpen is false, so no ad is created or requested.
        if(!MainActivity.adIsOpen)return
        staet = System.currentTimeMillis()
        // Created once and kept in the companion object, so later calls and other instances reuse
        // the same ad.
        if (topOnTab == null) {
            topOnTab = ATInterstitial(
                MyApplication.instacn, "n66568b6169978"
            )
        }
        // The listener is set again on every call.
        topOnTab?.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() {
                var time = 0.00f
                try {
                    // Load time in seconds since staet, with negative gaps clamped to zero: 2345
                    // ms gives 2.345, which is rounded to 2.3 below.
                    time =
                        (System.currentTimeMillis() - staet).let { if (it < 0) 0 else it } / 1000F
                    // If formatting or parsing throws, time keeps the unrounded value.
                    var aaa = String.format("%.1f", time)
                    time = aaa.toFloat()
                } catch (e: Exception) {

                }
                //广告加载成功
                AnalysisShorft.sendAdResPointShort(
                    novelTypeKey,
                    "interstitial", "n66568b6169978", time
                )
                AnalysisShorft.sendNovelAdResPointShort(
                    novelTypeKey,
                    "interstitial", "n66568b6169978", time
                )
            }

            override fun onInterstitialAdLoadFail(p0: AdError?) {
                //广告加载失败
            }

            override fun onInterstitialAdClicked(atAdInfo: ATAdInfo?) {
                //广告点击

                val firstClickType = MySpUtils.getAdShowFirsOrClickMsg()?.firstClickType?:""
                // Only the first click recorded for this key sends the key as the first type;
                // later clicks send an empty string.
                val firstAdType = if (!firstClickType.contains(novelTypeKey)) {
                    MySpUtils.setAdClickFirsMsg(novelTypeKey)
                    novelTypeKey
                } else {
                    ""
                }
                AnalysisShorft.sendAdClickPointShort(
                    novelTypeKey,
                    "interstitial",
                    atAdInfo?.networkName ?: "",
                    "n66568b6169978",
                    atAdInfo?.networkPlacementId ?:"",
                    firstAdType
                )
                AnalysisShorft.sendNovelAdClickPointShort(
                    novelTypeKey,
                    "interstitial", atAdInfo?.networkName ?: "", "n66568b6169978",atAdInfo?.networkPlacementId ?:""
                )
            }

            override fun onInterstitialAdShow(atAdInfo: ATAdInfo?) {

                // Stays true until the ad is closed.
                MyApplication.isToTingNoToWelc = true
                atAdInfo?.run {
                    // Revenue goes to Facebook and Adjust before the analytics events are sent.
                    toAdjust(atAdInfo)
                    var time = 0.00f
                    try {

                        // Measured from loadSuc, which showTopOn sets just before show, so this is
                        // the delay between the show call and the ad appearing.
                        time =
                            (System.currentTimeMillis() - loadSuc).let { if (it < 0) 0 else it } / 1000F
                        var ab = String.format("%.1f", time)
                        time = ab.toFloat()
                    } catch (e: Exception) {
                    }
                    var revenue = 0.00000
                    var revenue1 = 0.0
                    try {
                        revenue = atAdInfo?.ecpm ?: 0.00000
                        // ecpm is per thousand impressions, so this is per impression: an ecpm of
                        // 12.5 gives 0.0125.
                        revenue1 = revenue / 1000
                    } catch (e: Exception) {
                    }

                    val firstShowType = MySpUtils.getAdShowFirsOrClickMsg()?.firstShowType?:""
                    // Same first-time rule as for clicks, using the stored show marker.
                    val firstAdType =
                        if (!firstShowType.contains(novelTypeKey)) {
                            MySpUtils.setAdShowFirsMsg(novelTypeKey)
                            novelTypeKey
                        } else {
                            ""
                        }
                    //广告展示
                    AnalysisShorft.sendAdShowPointShort(
                        novelTypeKey,
                        "interstitial", atAdInfo?.networkName ?: "",
                        atAdInfo?.placementId ?: "",
                        atAdInfo?.networkPlacementId ?: "",
                        revenue,
                        revenue1,
                        time,
                        atAdInfo.ecpmLevel,
                        firstAdType
                    )
                    AnalysisShorft.sendNovelAdShowPointShort(
                        novelTypeKey,
                        "interstitial", atAdInfo?.networkName ?: "",
                        atAdInfo?.placementId ?: "",
                        atAdInfo?.networkPlacementId ?: "",
                        revenue,
                        revenue1,
                        time,
                        atAdInfo.ecpmLevel,
                    )
                }
                // Requests the next ad at once and restarts the load timer, so the next load time
                // is measured from here.
                sendReqPoint()
                staet = System.currentTimeMillis()
                topOnTab?.load()
            }

            override fun onInterstitialAdVideoStart(p0: ATAdInfo?) {
            }

            override fun onInterstitialAdVideoEnd(p0: ATAdInfo?) {
            }

            override fun onInterstitialAdVideoError(p0: AdError?) {
            }

            // Clears the flag set in onInterstitialAdShow.
            override fun onInterstitialAdClose(p0: ATAdInfo?) {
                MyApplication.isToTingNoToWelc = false
            }


        })

        // Skips the request when an ad is already waiting, so no second load is started.
        try {
            if (topOnTab?.isAdReady != true) {
                sendReqPoint()
                topOnTab?.load()
            }
        } catch (e: Exception) {
        }


    }

    /**
     * Reports the request twice: once through the ad request point and once as a novels_ad_request
     * event with key and value pairs.
     */
    fun sendReqPoint() {
        AnalysisShorft.sendAdReqPointShort(novelTypeKey, "interstitial", "n66568b6169978")
        AnalysisShorft.sendPointShort("novels_ad_request", "position", "novels_back_int", "placement_id", "n66568b6169978", "format", "interstitial")
    }

    fun showTopOn(ac: Activity, type: Int) {
        if(!MainActivity.adIsOpen)return
        // type is only stored here.
        showType = type
        if (NovelUtils.isShowBack()) {
            if (topOnTab?.isAdReady == true) {
                // Start of the show delay that onInterstitialAdShow measures.
                loadSuc = System.currentTimeMillis()
                topOnTab?.show(ac)
            } else {
                // With no ready ad, nothing is shown; a load is requested instead so that a later
                // call can show it.
                staet = System.currentTimeMillis()
                sendReqPoint()
                topOnTab?.load()
            }
        }

    }


    /**
     * Reports one impression's publisherRevenue in USD to Facebook as a purchase and to Adjust as
     * ad revenue, and sends a one-time first-show event.
     */
    fun toAdjust(atAdInfo: ATAdInfo){
        var logger = AppEventsLogger.newLogger(MyApplication.instacn)


        try {
            var adRevenue = AdjustAdRevenue("applovin_max_sdk")
            adRevenue.setRevenue(atAdInfo.publisherRevenue, "USD")
            logger.logPurchase(BigDecimal.valueOf(atAdInfo.publisherRevenue), Currency.getInstance("USD"));
            // The flag is set before the report, so the first-show event is sent only once.
            if(MySpUtils.isFirstShowGG()){
                MySpUtils.setFirstShowGG()
                //首次展示广告上报
                AnalysisShorft.sendAdFirstPointShort(atAdInfo.ecpm, atAdInfo.networkName?:"","interstitial")
            }
            adRevenue.setAdRevenueNetwork(atAdInfo.networkName)
            adRevenue.setAdRevenueUnit(atAdInfo.networkPlacementId)
            adRevenue.setAdRevenuePlacement(atAdInfo.placementId)
            // If any step above throws, the rest, including this Adjust call, is skipped and the
            // exception is swallowed.
            Adjust.trackAdRevenue(adRevenue)
        }catch (e:Exception){

        }
    }
    companion object {
        /**
         * Shared by all instances, so a loaded ad is kept between them.
         */
        var topOnTab: ATInterstitial? = null
        /**
         * Start time of the current load request, read when the load succeeds.
         */
        var staet = 0L
        var showType = 0
        /**
         * Time of the last show call, read when the ad appears.
         */
        var loadSuc = 0L
    }

}
