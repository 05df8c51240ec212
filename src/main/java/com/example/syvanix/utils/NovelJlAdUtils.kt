/*
 * Loads and plays one shared rewarded-video ad used for chapter unlocking, and reports the
 * request, load, show, click and revenue events to analytics. The ad object, its ready flag and
 * its timing stamps live in the companion object, so every instance shares them; only the callback
 * listener belongs to each instance. The usual order is toLoadAnShow (or loadTopOn) to request the
 * ad, SDK callbacks that report back through MyAdListener, then showAd once the ad is ready.
 * loadTopOn stamps staet before loading and showAd stamps showStart before showing, so the
 * callbacks can measure elapsed seconds.
 */
package com.example.syvanix.utils

import android.app.Activity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.example.syvanix.MainActivity
import com.example.syvanix.MyApplication
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

class NovelJlAdUtils {
    /**
     * Receives the load, close and reward callbacks; while it is null, those callbacks are
     * dropped.
     */
    var mylistener: MyAdListener? = null

    companion object {
        var mRewardVideoAd: ATRewardVideoAd? = null
        /**
         * True from a successful load until the next play start, play failure or new request;
         * toLoadAnShow checks it to avoid reloading.
         */
        var isLoadSuc = false
        /**
         * Wall-clock milliseconds of the latest load request.
         */
        var staet: Long= 0
        /**
         * Wall-clock milliseconds of the latest showAd call that found a ready ad.
         */
        var showStart:Long = 0
        var jsSuc:Boolean = true
        /**
         * Seconds from request to load, rounded to one decimal.
         */
        var lodTime = 0.0f
    }
    /**
     * isBack decides whether startLoad, loadSuc and loadErr reach mylistener; close and onReward
     * are forwarded either way.
     */
    fun loadTopOn(isBack:Boolean){
        //广告未开启时直接返回
        if (!MainActivity.adIsOpen) {
            return
        }
        // The ad is created once and then reused by all instances.
        if(mRewardVideoAd==null){
            mRewardVideoAd=ATRewardVideoAd(MyApplication.instacn, "n66568b6197682")
        }
        // Each call replaces the listener, so the callbacks use the isBack of the latest call.
        mRewardVideoAd?.setAdListener(object: ATRewardVideoListener {
            override fun onRewardedVideoAdLoaded() {
                try {
                    // Example: requested at 10,000 ms and loaded at 12,345 ms gives 2.345,
                    // formatted to "2.3" and parsed back as 2.3. Locale.US keeps the dot separator
                    // so that toFloat can parse it.
                    lodTime = (System.currentTimeMillis() - staet).toFloat() / 1000
                    // 保留一位小数
                    lodTime= String.format(Locale.US, "%.1f", lodTime).toFloat()
                } catch (e: Exception) {
                }
                AnalysisShorft.sendNovelAdResPointShort("chapter_unlock", "rewarded_video","n669e241ca6e4d", lodTime)
                isLoadSuc=true
                if(isBack){
                    mylistener?.loadSuc()
                }
            }

            override fun onRewardedVideoAdFailed(adError: AdError) {
                if(isBack) {
                    mylistener?.loadErr()
                }
            }

            override fun onRewardedVideoAdPlayStart(atAdInfo: ATAdInfo) {
                MyApplication.isToTingNoToWelc=true
                // Playing uses up the loaded ad, so a later toLoadAnShow requests a new one.
                isLoadSuc=false
                var timetamp = 0.0f
                try {
                    // Seconds between the showAd call and the actual play start.
                    timetamp = (System.currentTimeMillis() - showStart).toFloat() / 1000
                    // 保留一位小数
                    timetamp= String.format(Locale.US, "%.1f", timetamp).toFloat()
                } catch (e: Exception) {
                }
                toAdjust(atAdInfo)
                var adtemp = 0.0
                var ecpm = 0.0
                try {
                    ecpm = atAdInfo.ecpm
                    // ecpm is the value per thousand impressions, so 4.5 gives 0.0045 for this one
                    // impression; if reading it fails, both values stay 0.0.
                    adtemp = ecpm/1000
                } catch (e: Exception) {
                }
                CacheData.end_event  ="unlock_show"
                var fc = ""
                //第一次展示事件
                if (MySpUtils.getAdShowFirsOrClickMsg()?.firstShowType?.contains("chapter_unlock") != true) {
                    MySpUtils.setAdShowFirsMsg("chapter_unlock")
                    fc = "chapter_unlock"
                }
                AnalysisShorft.sendAdShowPointShort("chapter_unlock", "chapter_unlock_f", atAdInfo.networkName, atAdInfo.placementId, atAdInfo.networkPlacementId, ecpm, adtemp,timetamp, atAdInfo.ecpmLevel,fc)
                AnalysisShorft.sendNovelAdShowPointShort("chapter_unlock", "chapter_unlock_f", atAdInfo.networkName, atAdInfo.placementId, atAdInfo.networkPlacementId, ecpm, adtemp,timetamp, atAdInfo.ecpmLevel)
            }
            override fun onRewardedVideoAdPlayEnd(atAdInfo: ATAdInfo) {
            }
            override fun onRewardedVideoAdPlayFailed(adError: AdError, atAdInfo: ATAdInfo) {
                // A failed play also clears the ready flag, so the next request loads again.
                isLoadSuc=false
                if(isBack) {
                    mylistener?.loadErr()
                }
            }
            override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo) {
                mylistener?.close()
                // Clears the flag that was set when the video started playing.
                MyApplication.isToTingNoToWelc=false
            }
            override fun onRewardedVideoAdPlayClicked(atAdInfo: ATAdInfo) {
                AnalysisShorft.sendNovelAdClickPointShort("chapter_unlock", "rewarded_video",atAdInfo.networkName, "n66568b6197682",atAdInfo.networkPlacementId)
                //第一次点击事件
                var fc = ""
                // Same first-time rule as for shows, applied to clicks.
                if (MySpUtils.getAdShowFirsOrClickMsg()?.firstClickType?.contains("chapter_unlock") != true) {
                    MySpUtils.setAdClickFirsMsg("chapter_unlock")
                    fc = "chapter_unlock"
                }
                AnalysisShorft.sendAdClickPointShort("chapter_unlock", "rewarded_video",atAdInfo.networkName, "n66568b6197682",atAdInfo.networkPlacementId, fc)
            }

            override fun onReward(atAdInfo: ATAdInfo) {
                jsSuc=true
                mylistener?.onReward()
            }
        })
        //加载
        if(mRewardVideoAd!=null) {
            if(isBack) {
                mylistener?.startLoad()
            }
            // Reset before loading so a stale ready flag is not trusted while a request is
            // pending.
            isLoadSuc=false
            staet=System.currentTimeMillis()
            AnalysisShorft.sendPointShort("novels_ad_request","position",  "chapter_unlock", "placement_id", "n66568b6197682","format","rewarded_video")
            AnalysisShorft.sendAdReqPointShort("chapter_unlock",  "rewarded_video", "5702922917E9AABCDE535EF81F585E53")

            mRewardVideoAd?.load()
        }
    }
    fun setMyAdListener(lis: MyAdListener?){
        mylistener = lis
    }
    interface MyAdListener {
        fun loadSuc()
        fun loadErr()
        fun close()
        fun onReward()

        fun startLoad()
    }
    fun showAd(ac: Activity){
        // Does nothing, and gives no callback, when the ad is missing or not ready.
        if(mRewardVideoAd!=null&&mRewardVideoAd!!.isAdReady){
            showStart=System.currentTimeMillis()
            mRewardVideoAd?.apply {
                show(ac)
            }
        }
    }
    /**
     * Reports publisherRevenue in USD to both Adjust and Facebook app events; exceptions are
     * swallowed so that reporting cannot interrupt the play-start handling.
     */
    fun toAdjust(adinfo: ATAdInfo){
        val logger = AppEventsLogger.newLogger(MyApplication.instacn)
        try {
            val adjustAdRevenue =  AdjustAdRevenue("applovin_max_sdk")
            adjustAdRevenue.setRevenue(adinfo.publisherRevenue, "USD")
            logger.logPurchase(BigDecimal.valueOf(adinfo.publisherRevenue),  Currency.getInstance("USD"));
            // The first-ever show is persisted, so this extra event is sent only once.
            if(MySpUtils.isFirstShowGG()) {
                MySpUtils.setFirstShowGG()
                AnalysisShorft.sendAdFirstPointShort(adinfo.ecpm, adinfo.networkName,"chapter_unlock")
            }
            adjustAdRevenue.adRevenueNetwork = adinfo.networkName
            adjustAdRevenue.adRevenueUnit = adinfo.networkPlacementId
            adjustAdRevenue.adRevenuePlacement = adinfo.placementId
            Adjust.trackAdRevenue(adjustAdRevenue)
        }catch (e:Exception){}

    }

    /**
     * If an ad is already loaded, loadSuc fires at once so the caller can call showAd; otherwise a
     * load starts with isBack set, so the caller hears the result.
     */
    fun toLoadAnShow() {
        //广告未开启时直接返回
        if (!MainActivity.adIsOpen) {
            return
        }
        if(isLoadSuc){
            mylistener?.loadSuc()
        }else{
            loadTopOn(true)
        }
    }
}
