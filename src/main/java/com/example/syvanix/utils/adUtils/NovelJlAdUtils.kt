/*
 * Loads, shows and reports a rewarded video ad for the "chapter_unlock" position, picking the
 * placement key by whether NovelUtils.isZh() is true. The ad object, the loaded flag, the callback
 * switch and the timestamps live in the companion, so every instance shares one ad and the last
 * instance to call setADLisn receives its callbacks. A caller sets a listener, calls toLoadAnShow
 * or loadTopOn, and then calls showAd once loadSuc arrives. Play start clears the loaded flag, so
 * the next request loads a fresh ad, and sends revenue to Adjust, Facebook and AnalysisShorft.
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
import com.facebook.appevents.AppEventsLogger
import com.secmtp.sdk.core.api.ATAdInfo
import com.secmtp.sdk.core.api.AdError
import com.secmtp.sdk.rewardvideo.api.ATRewardVideoAd
import com.secmtp.sdk.rewardvideo.api.ATRewardVideoListener
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

class NovelJlAdUtils {
    companion object{
        /**
         * Created once on the first loadTopOn and reused after that, so its placement key is fixed
         * at creation.
         */
        var mRewardVideoAd:ATRewardVideoAd?=null
        var jsSuc=true
        /**
         * Set when a load starts, and used in onRewardedVideoAdLoaded to measure load time.
         */
        var staet = 0L
        /**
         * Set by showAd, and used in onRewardedVideoAdPlayStart to measure how long the ad took to
         * start.
         */
        var showStart = 0L
        var lodTime = 0.0f
        /**
         * True between a load callback and the next play start, play failure or load failure;
         * while it is true, loadTopOn reports success without loading again.
         */
        var isLoadSuc = false
        /**
         * When false, load success and error callbacks are not passed on to mylistener.
         */
        var isLsenBack = false
    }

    var mylistener:MyAdListener?=null

    interface MyAdListener{
        fun onReward()
        fun close()
        fun loadSuc()
        fun loadErr()
        fun startLoad()
    }

    /**
     * Stores the callback switch before the ads-open check, so it is updated even when no load
     * happens.
     */
    fun loadTopOn(isLsenBack:Boolean) {
        NovelJlAdUtils.isLsenBack = isLsenBack
        if(!MainActivity.adIsOpen)return
        var key = MyApplication.topOn_novel_jl_en
        key = if(NovelUtils.isZh()){
            MyApplication.topO_novel_jl
        }else{
            MyApplication.topOn_novel_jl_en
        }
        if(mRewardVideoAd==null){
            mRewardVideoAd = ATRewardVideoAd(MyApplication.instacn, key)
        }

        // Re-registered on every call so the shared ad reports to this instance's mylistener.
        setADLisn(key!!)
        if (mRewardVideoAd != null) {
            // An ad already loaded is reused, so a second request gives no network call and no
            // request analytics.
            if (isLoadSuc) {
                if (isLsenBack)
                    mylistener?.loadSuc()
                return
            }
            if (isLsenBack) {
                mylistener?.startLoad()
            }
            isLoadSuc = false
            staet = System.currentTimeMillis()
            var adWait = false
            adWait = MySpUtils.getCOnfigBean()?.ad_wait_config?.ad_wait_config ?: false
            //广告请求
            if(NovelUtils.isZh()){
                key = MyApplication.topO_novel_jl
            }
            AnalysisShorft.sendPointShort("novels_ad_request", "position" to "chapter_unlock", "placement_id" to key, "format" to "rewarded_video", "adwait_ab" to adWait.toString())
            AnalysisShorft.sendAdReqPointShort("chapter_unlock","rewarded_video",key!!,"topon")
            //拉起广告
            mRewardVideoAd?.load()
        }
    }

    fun setADLisn(adId:String){
        mRewardVideoAd?.setAdListener(object : ATRewardVideoListener {
            override fun onRewardedVideoAdLoaded() {
                // Integer division first truncates to tenths of a second: 2345 ms / 100 = 23, then
                // 23 / 10f = 2.3.
                lodTime=((System.currentTimeMillis() - staet)/100)/10f
                AnalysisShorft.sendAdResPointShort("chapter_unlock","rewarded_video",adId, lodTime,"topon")
                AnalysisShorft.sendNovelAdResPointShort("chapter_unlock","rewarded_video", adId,lodTime)

                isLoadSuc = true
                if(isLsenBack)
                    mylistener?.loadSuc()
            }

            override fun onRewardedVideoAdFailed(error: AdError?) {
                isLoadSuc = false
                if(isLsenBack)
                    mylistener?.loadErr()
            }

            override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
                MyApplication.isToTingNoToWelc = true
                // A shown ad is used up, so the next loadTopOn has to load again.
                isLoadSuc = false

                var showTime = 0f
                try {
                     showTime = (System.currentTimeMillis()- showStart)/1000f
                    // Rounds to one decimal place; replacing a locale comma with a dot lets
                    // toFloat parse it, e.g. 1.234 becomes "1,2" and then 1.2. Any failure leaves
                    // the raw or zero value.
                    showTime = String.format(Locale.getDefault(), "%.1f", showTime).replace(",", ".").toFloat()
                }catch (e:Exception){}
                toAdjust(adInfo)
                var ecpm = 0.0
                var revenue = 0.0
                if(adInfo!=null){
                    try {
                        ecpm = adInfo.ecpm
                        // ecpm is per thousand impressions, so one impression earns ecpm/1000,
                        // e.g. 5.0 gives 0.005.
                        revenue = ecpm/1000
                    }catch (e:Exception){}
                }else{
                    revenue = ecpm / 1000
                }

                CacheData.end_event="chapter_unlock_show"

                var firstMsg = ""
                val adLocSaveBean = MySpUtils.getAdShowFirsOrClickMsg()
                // firstMsg is "chapter_unlock" only until the stored first-show record contains
                // that position, so only the first show reported from here is marked as first.
                if (adLocSaveBean == null || adLocSaveBean.firstShowType == null || !adLocSaveBean.firstShowType!!.contains("chapter_unlock")) {
                    firstMsg = "chapter_unlock"
                    MySpUtils.setAdShowFirsMsg(firstMsg)
                }
                AnalysisShorft.sendAdShowPointShort("chapter_unlock", "rewarded_video",adInfo?.networkName?:"",  adInfo?.placementId?:"", adInfo?.networkPlacementId?:"", ecpm, revenue,showTime,0, firstMsg, "","topon","")
                AnalysisShorft.sendNovelAdShowPointShort("chapter_unlock", "rewarded_video",adInfo?.networkName?:"",  adInfo?.placementId?:"", adInfo?.networkPlacementId?:"", ecpm, revenue,showTime,0)

            }

            override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {

            }

            override fun onRewardedVideoAdPlayFailed(error: AdError?, adInfo: ATAdInfo?) {
                isLoadSuc = false
                if(isLsenBack)
                    mylistener?.loadErr()
            }

            override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
                mylistener?.close()
                MyApplication.isToTingNoToWelc = false
            }

            override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
                var key = MyApplication.topOn_novel_jl_en
                key = if(NovelUtils.isZh()){
                    MyApplication.topO_novel_jl
                }else{
                    MyApplication.topOn_novel_jl_en
                }
                AnalysisShorft.sendNovelAdClickPointShort("chapter_unlock","rewarded_video",adInfo?.networkName?:"", key!!,adInfo?.networkPlacementId?:"")
                var firstMsg = ""
                val adLocSaveBean = MySpUtils.getAdShowFirsOrClickMsg()
                // Same rule as for shows, kept in a separate first-click record.
                if (adLocSaveBean == null || adLocSaveBean.firstClickType == null || !adLocSaveBean.firstClickType!!.contains("chapter_unlock")) {
                    firstMsg = "chapter_unlock"
                    MySpUtils.setAdClickFirsMsg(firstMsg)
                }
                AnalysisShorft.sendAdClickPointShort("chapter_unlock", "rewarded_video",adInfo?.networkName?:"",  key!!, adInfo?.networkPlacementId?:"","topon", firstMsg,"","")

            }

            override fun onReward(adInfo: ATAdInfo?) {
                NovelJlAdUtils.jsSuc = true
                mylistener?.onReward()
            }
        })
    }

    /**
     * The key is computed only to pass to setADLisn, which rebinds the shared ad's callbacks to
     * the given listener.
     */
    fun setMyAdListener(mylistener:MyAdListener?){
        this.mylistener = mylistener
        var key = MyApplication.topOn_novel_jl_en
        key = if(NovelUtils.isZh()){
            MyApplication.topO_novel_jl
        }else{
            MyApplication.topOn_novel_jl_en
        }
        setADLisn(key!!)
    }

    fun showAd(ac: Activity) {
        // Does nothing when no ad is ready, and gives the caller no callback in that case.
        if(mRewardVideoAd!=null && mRewardVideoAd!!.isAdReady){
            showStart = System.currentTimeMillis()
            mRewardVideoAd?.show(ac)
        }
    }

    fun toAdjust(info:ATAdInfo?) {
        val loger = AppEventsLogger.newLogger(MyApplication.instacn)


        try {
            // Create AdjustAdRevenue instance

            val adRevenue = AdjustAdRevenue("applovin_max_sdk")
            // Revenue for one impression in USD, derived from ecpm the same way as in the
            // play-start callback; a null info gives 0.0.
            val ecpm = (info?.ecpm ?: 0.0) / 1000

            adRevenue.setRevenue(ecpm, "USD")
            loger.logPurchase(BigDecimal.valueOf(ecpm),Currency.getInstance("USD"))

            //首次展示广告日志
            if (MySpUtils.isFirstShowGG()) {
                MySpUtils.setFirstShowGG()
                AnalysisShorft.sendAdFirstPointShort(info?.ecpm ?: 0.0, info?.networkName ?: "","rewarded_video")
            }

            //广告源
            adRevenue.adRevenueNetwork = info?.networkName
            //广告单元
            adRevenue.adRevenueUnit = info?.networkPlacementId
            //广告位
            adRevenue.adRevenuePlacement = info?.placementId
            // Send ad revenue info to Adjust
            Adjust.trackAdRevenue(adRevenue)
        } catch (e: Exception) {
        }


    }

    /**
     * Returns true when the caller can go ahead now: ads are off (no callback), or an ad is loaded
     * (loadSuc already called). Otherwise it starts a load with callbacks on and returns false,
     * and the result arrives later through loadSuc or loadErr.
     */
    fun toLoadAnShow():Boolean{
        if(!MainActivity.adIsOpen){
            return true
        }
        if(isLoadSuc){
            mylistener?.loadSuc()
            return true
        }else{
            loadTopOn(true)
            return false
        }
    }
}
