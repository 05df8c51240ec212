/*
 * Preloads and shows an interstitial stored under the key "microdrama_slide_int_1" for the
 * "video_unlock" scene through AdBegin, and reports clicks and impressions to MyAdEventManager.
 * The listener and the current drama id live in the companion, so every instance and
 * AdJlTabUtilsShowTopOn2 share them. loadTopOe must run before showTopOn for adIsRead to report a
 * ready ad; after each close, loading starts again. When MainActivity.adIsOpen is false, loading
 * does nothing and showing only counts a skip.
 */
package com.example.syvanix.utils.adUtils

import android.app.Activity

import com.example.syvanix.bean.AdPlatform
import com.example.syvanix.bean.AdType
import com.example.syvanix.bean.AdUnit
import com.example.syvanix.bean.Firbb
import com.example.syvanix.bean.Ticke
import com.example.syvanix.core.AdBegin
import com.example.syvanix.core.inter.AdActionListener
import com.example.syvanix.function.MyApplication
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.function.video.AlonePlayActivity
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.adUtils.event.AdEventInfo
import com.example.syvanix.utils.adUtils.event.MyAdEventManager
import com.example.syvanix.utils.adUtils.myAdSdk.MyMainAd

import java.util.Locale

class AdJlTabUtils {
    //预加载
    fun loadTopOe(){
        if(!MainActivity.adIsOpen){
            return
        }
        // With the hyper switch on, the config lists TopOn, then AdMob (stored id, else config
        // id), then the house unit; otherwise TopOn alone. Timeout is int_timeout_sec × 1000, e.g.
        // 15 → 15000 ms, or 30000 ms when config or field is null.
        val firbb =if(MySpUtils.getAdHyperConfig()?.switch == true){//新hyper
            Firbb(
                listOf(
                    AdUnit(AdPlatform.TOPON, MyApplication.topO_tab, AdType.INT),
                    AdUnit(AdPlatform.ADMOB, MySpUtils.getAdmobUnlockDramaId()?:MyApplication.config.getAdmobUnlockInterstitialId(), AdType.INT),
                    AdUnit(AdPlatform.HOUSEIN, "YOUR_HOUSE_AD_UNIT_ID", AdType.INT),
                ),
                "video_unlock",
                MySpUtils.getAdHyperConfig()?.int_timeout_sec?.times(1000L)?:30000L
            )
        }else{
            Firbb(
                listOf(
                    AdUnit(AdPlatform.TOPON, MyApplication.topO_tab, AdType.INT),
                ),
                "video_unlock",
                MySpUtils.getAdHyperConfig()?.int_timeout_sec?.times(1000L)?:30000L
            )
        }
        // The key must match the one used by adIsRead and showTopOn.
        AdBegin.buildAd(MyApplication.instacn,"microdrama_slide_int_1", config = firbb)

    }
    /**
     * Only queries readiness for the shared key; it does not trigger a load.
     */
    fun adIsRead() : Boolean{
        return AdBegin.isAdCouldShow("microdrama_slide_int_1")
    }
    /**
     * On close, dismisAd is called before over; on a show error in AdJlTabUtilsShowTopOn2, only
     * over is called.
     */
    interface JlListener{
        fun showAd()
        fun dismisAd()

        fun over()
    }
    companion object{
        /**
         * Static, so a listener set through any instance is seen by all callbacks until replaced
         * with null.
         */
        var lisner : JlListener?=null
        /**
         * Read when the impression fires, not captured at show time, so it reflects the latest
         * showTopOn call.
         */
        var drama_id = ""

    }
    fun setListener(lisner: JlListener?){
        AdJlTabUtils.lisner = lisner
    }

    /**
     * With ads off this returns after setSkipAdNum without calling any listener method, so the
     * caller gets no over callback.
     */
    fun showTopOn(ac: Activity,dramaId:String){
        if(!MainActivity.adIsOpen){
            MySpUtils.setSkipAdNum()
            return
        }

        drama_id = dramaId
        AnalysisShorft.sendAdLocation("video_unlock")
        // Show-request start time, passed together with the impression time to sendShowPoint.
        var time = System.currentTimeMillis()
        AdBegin.showAd("microdrama_slide_int_1","video_unlock",ac,object : AdActionListener{
            override fun onAdClicked(adShowInfo: Ticke) {
                super.onAdClicked(adShowInfo)
                // The third field is revenue × 1000, e.g. 0.002 → 2.0; the same nine fields are
                // built for clicks and impressions.
                MyAdEventManager.sendClickPoint(
                    AdEventInfo(
                        adShowInfo.adUnit.logMediationGroupId,
                        adShowInfo.revenue,
                        adShowInfo.revenue * 1000,
                        MyMainAd.AdType.TabAd,
                        adShowInfo.adNetworkSource,
                        adShowInfo.adNetworkUnitId,
                        adShowInfo.adUnit.logAdScene,
                        adShowInfo.adUnit.adPlatform.name.toString().lowercase(Locale.getDefault()),
                        adShowInfo.adUnit.adMediationId
                    )
                )
            }
            override fun onAdImpression(adShowInfo: Ticke) {
                AlonePlayActivity.showAdNum++
                MyAdEventManager.sendShowPoint(
                    AdEventInfo(
                        adShowInfo.adUnit.logMediationGroupId,
                        adShowInfo.revenue,
                        adShowInfo.revenue * 1000,
                        MyMainAd.AdType.TabAd,
                        adShowInfo.adNetworkSource,
                        adShowInfo.adNetworkUnitId,
                        adShowInfo.adUnit.logAdScene,
                        adShowInfo.adUnit.adPlatform.name.toString().lowercase(Locale.getDefault()),
                        adShowInfo.adUnit.adMediationId
                    ),
                    System.currentTimeMillis(),
                    time,
                    drama_id
                )
            }
            override fun onRewarded() {
                super.onRewarded()
            }

            // Reloads right after closing so the next showTopOn can find a ready ad.
            override fun onAdClosed(adId: String?) {
                lisner?.dismisAd()
                lisner?.over()
                loadTopOe()
            }
        })

    }

}
