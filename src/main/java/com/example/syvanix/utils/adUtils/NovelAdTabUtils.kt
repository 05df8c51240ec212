/*
 * Loads, shows and reports one interstitial ad for the novel back position. The ad instance, the
 * timing stamps and showType live in the companion object, so every instance of this class shares
 * them. loadTopOe must run first, because it creates the ad and attaches the listener; showTopOn
 * only shows an instance that already exists, or asks it to load. Request, load, show and click
 * events go to analytics, and show revenue goes to Adjust. After each show, the listener starts
 * loading the next ad.
 */
package com.example.syvanix.utils.adUtils

import android.app.Activity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.example.syvanix.function.MyApplication
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.http.novel.NovelUtils
import com.example.syvanix.utils.CacheData
import com.example.syvanix.utils.MySpUtils
import com.secmtp.sdk.core.api.ATAdInfo
import com.secmtp.sdk.core.api.AdError
import com.secmtp.sdk.interstitial.api.ATInterstitial
import com.secmtp.sdk.interstitial.api.ATInterstitialListener

class NovelAdTabUtils{
    /**
     * Position key sent with every analytics event and stored in the first-show and first-click
     * records.
     */
    @JvmField
    val novelTypeKey: String = "novels_back_int"

    fun isRead(): Boolean {
        // Returns false until loadTopOe has created the ad.
        return topOnTab?.isAdReady ?: false
    }

    fun loadTopOe() {
        // When ads are off, nothing is created, listened to or loaded.
        if (!MainActivity.adIsOpen) {
            return
        }
        // Request start time; onInterstitialAdLoaded measures the load time against it.
        staet = System.currentTimeMillis()
        // The placement is chosen by language, and the listener below captures this ID.
        val ID = if (NovelUtils.isZh()) {
            MyApplication.topO_novel_tab
        } else MyApplication.topOn_novel_tab_en
        // The ad is created once, and later calls reuse it.
        if (topOnTab == null) {
            topOnTab = ATInterstitial(MyApplication.instacn, ID)
        }
        // Each call replaces the listener, so callbacks report the ID chosen in the latest call.
        topOnTab?.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() {
                // elapsed seconds, truncated to tenths
                val endtime = ((System.currentTimeMillis() - staet) / 100).toFloat() / 10
                AnalysisShorft.sendAdResPointShort(novelTypeKey, "interstitial", ID, endtime, "topon")
                AnalysisShorft.sendNovelAdResPointShort(novelTypeKey, "interstitial", ID, endtime)
            }

            // Load failures are ignored, and nothing retries from here.
            override fun onInterstitialAdLoadFail(adError: AdError?) {
            }

            override fun onInterstitialAdClicked(entity: ATAdInfo?) {
                val getBean = MySpUtils.adShowFirsOrClickMsg
                var firstClick = getBean?.firstClickType ?: ""
                var saveClick = ""
                // saveClick is non-empty only for the first click ever recorded for this key;
                // later clicks send an empty string.
                if (!firstClick.contains(novelTypeKey)) {
                    MySpUtils.setAdClickFirsMsg(novelTypeKey)
                    saveClick = novelTypeKey
                }
                AnalysisShorft.sendAdClickPointShort(
                    novelTypeKey,
                    "interstitial",
                    entity?.networkName ?: "",
                    ID,
                    entity?.networkPlacementId ?: "",
                    "topon", saveClick, "", ""
                )
                AnalysisShorft.sendNovelAdClickPointShort(
                    novelTypeKey, "interstitial", entity?.networkName ?: "",
                    ID, entity?.networkPlacementId ?: ""
                )
            }

            override fun onInterstitialAdShow(entity: ATAdInfo?) {
                // Set while the ad is on screen and cleared in onInterstitialAdClose.
                MyApplication.isToTingNoToWelc=true

                CacheData.setEnd_event("novels_back_int_show")
                if (entity != null) {
                    toAdjust(entity)
                    val showEndLoadtime =
                        ((System.currentTimeMillis() - loadSuc) / 100).toFloat() / 10
                    // ecpm divided by 1000 gives the value of one impression, so an ecpm of 5.0
                    // gives 0.005; the raw ecpm is sent as well.
                    val ecpm: Double = entity.ecpm / 1000.0
                    val getBean = MySpUtils.adShowFirsOrClickMsg
                    var firstShow = getBean?.firstShowType ?: ""
                    var saveShow = ""
                    if (!firstShow.contains(novelTypeKey)) {
                        MySpUtils.setAdShowFirsMsg(novelTypeKey)
                        saveShow = novelTypeKey
                    }
                    AnalysisShorft.sendAdShowPointShort(
                        novelTypeKey, "interstitial", entity.networkName ?: "", entity.placementId ?: "",
                        entity.networkPlacementId ?: "",
                        entity.ecpm, ecpm, showEndLoadtime, 0, saveShow, "", "topon", ""
                    )
                    AnalysisShorft.sendNovelAdShowPointShort(
                        novelTypeKey, "interstitial",
                        entity.networkName ?: "", entity.placementId ?: "",
                        entity.networkPlacementId ?: "", entity.ecpm, ecpm, showEndLoadtime, 0
                    )
                }
                // Reloads right after the show so the next back action can find an ad ready,
                // resetting the request stamp first.
                sendReqPoint()
                staet = System.currentTimeMillis()
                topOnTab?.load()
            }

            override fun onInterstitialAdVideoStart(entity: ATAdInfo?) {
            }

            override fun onInterstitialAdVideoEnd(entity: ATAdInfo?) {
            }

            override fun onInterstitialAdVideoError(adError: AdError?) {
            }

            override fun onInterstitialAdClose(entity: ATAdInfo?) {
                MyApplication.isToTingNoToWelc=false

            }
        })
        // Loads only when no ad is ready, so no second request is made.
        if (topOnTab?.isAdReady != true) {
            sendReqPoint()
            topOnTab?.load()
        }
    }

    fun sendReqPoint() {
        val ID = if (NovelUtils.isZh()) MyApplication.topO_novel_tab else MyApplication.topOn_novel_tab_en
        // ID!! throws if the placement for the current language is null.
        AnalysisShorft.sendAdReqPointShort(
            novelTypeKey,
            "interstitial",
            ID!!,
            "topon"
        )
        // adwait_ab is sent as "true" or "false", and is "false" when the config is missing.
        AnalysisShorft.sendPointShort(
            "novels_ad_request",
            "position" to "novels_back_int",
            "placement_id" to ID,
            "format" to "interstitial",
            "adwait_ab" to ((MySpUtils.cOnfigBean?.ad_wait_config?.ad_wait_config
                ?: false).toString())
        )
    }

    fun showTopOn(ac: Activity, showType: Int) {
        if (!MainActivity.adIsOpen) {
            return
        }
        // showType is stored before the isShowBack check, so it is updated even when nothing is
        // shown.
        NovelAdTabUtils.showType = showType
        if (!NovelUtils.isShowBack()) {
            return
        }
        // If an ad is ready, the show time is stamped for latency. Otherwise a load is requested
        // and nothing shows this time.
        if (topOnTab != null && topOnTab?.isAdReady == true) {
            loadSuc = System.currentTimeMillis()
            topOnTab?.show(ac)
        } else {
            staet = System.currentTimeMillis()
            sendReqPoint()
            topOnTab?.load()
        }
    }

    fun toAdjust(tpAdInfo: ATAdInfo) {
        try {
            // Revenue is ecpm/1000 in USD. Any exception is swallowed so that revenue reporting
            // cannot break the show callback.
            val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")

            adjustAdRevenue.setRevenue(tpAdInfo.ecpm / 1000.0, "USD")
            // Only the first ad shown ever sends this event; the flag is set before sending.
            if (MySpUtils.isFirstShowGG()) {
                MySpUtils.setFirstShowGG()
                AnalysisShorft.sendAdFirstPointShort(
                    tpAdInfo.ecpm, tpAdInfo.networkName ?: "",
                    "interstitial"
                )
            }
            adjustAdRevenue.setAdRevenueNetwork(tpAdInfo.networkName)
            adjustAdRevenue.setAdRevenueUnit(tpAdInfo.networkPlacementId)
            adjustAdRevenue.setAdRevenuePlacement(tpAdInfo.placementId)
            Adjust.trackAdRevenue(adjustAdRevenue)
        } catch (e: Exception) {
        }
    }

    /**
     * State shared by all instances and by the listener callbacks.
     */
    companion object {
        var showType = 0

        var topOnTab: ATInterstitial? = null
        var staet = 0L
        var loadSuc = 0L
    }
}
