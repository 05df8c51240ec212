/*
 * Loads a splash ad for a position and later shows it in a given container, relaying load, show,
 * close and error events to one listener. Position, notify id, placement and listener live in the
 * companion, so setLisnn should come before loadSplashAd, and showAd displays only what a
 * successful load stored.
 */
package com.example.syvanix.utils.adUtils

import android.app.Activity
import android.view.ViewGroup
import com.example.syvanix.function.MyApplication
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.utils.CacheData
import com.example.syvanix.utils.adUtils.myAdSdk.AdLoadLisenter
import com.example.syvanix.utils.adUtils.myAdSdk.AdShowListener
import com.example.syvanix.utils.adUtils.myAdSdk.AllAdLoadUtils
import com.example.syvanix.utils.adUtils.myAdSdk.MyMainAd

class WelcomSplashAdUtils {
    var adBean: MyMainAd? = null
    /**
     * Start time of the current load; showAd reports the gap from it as show_time in ms, so a show
     * 2,400 ms after loading began reports 2400.
     */
    var testStartIime: Long = 0

    fun loadSplashAd(pos: String, notiId: String) {
        positon = pos
        notifyId = notiId
        testStartIime = System.currentTimeMillis()
        // The cold-start placement is the default, and the hot placement is used instead when
        // MainActivity.creatAc is true.
        loadAd = MyApplication.topO_kp
        if (MainActivity.creatAc) {
            loadAd = MyApplication.open_Ad_hot
        }
        AllAdLoadUtils.startLoadAd(loadAd, pos, object : AdLoadLisenter() {
            override fun onMcLoadAdSucMc(iadBean:MyMainAd) {
                adBean = iadBean
                lsn?.loadSuc()
            }
            override fun onMCGetAdErr(s: String?) {
                // Load failures share the ad_no_show event with show failures, and a null SDK
                // message becomes an empty string.
                AnalysisShorft.sendPointShort(
                    "ad_no_show",
                    "position" to positon,
                    "fail_reason" to s.orEmpty(),
                    "errMsg" to s.orEmpty(),
                )
                lsn?.loadErr()
            }
        },object : AdShowListener(){
            override fun onShowErr() {
                super.onShowErr()
                lsn?.loadErr()
                AnalysisShorft.sendPointShort(
                    "ad_no_show",
                    "position" to positon,
                    "fail_reason" to "request_error",
                    "errMsg" to "show_err",
                )
            }

            override fun onMAdClose() {
                super.onMAdClose()
                // The flag is reset before dismiss, so it is already false when the listener
                // reacts to the close.
                MyApplication.isToTingNoToWelc=false
                lsn?.dismiss()

            }

            override fun onMAdClick() {
                super.onMAdClick()
                CacheData.deeplink_bye="ad_cold_splash_click"
            }

            override fun onMAdShow(bean: MyMainAd?) {
                super.onMAdShow(bean)
                lsn?.show()
                bean?.sendShowPoint(notifyId)
                CacheData.deeplink_bye="ad_cold_splash"
            }
        })
    }

    fun refTime() {
        adBean?.startLoadTime = System.currentTimeMillis()
    }
    fun showAd(ac: Activity, group: ViewGroup?) {
        if (group == null)return
        if (adBean?.isReadySuc() == true){
            val time = System.currentTimeMillis() - testStartIime
            AnalysisShorft.sendPointShort("open_ad", "show_time" to time)
            AllAdLoadUtils.showAdBean(adBean,loadAd,ac, group)
        }else{
            // A missing or unready ad takes the same loadErr path as a failed load.
            lsn?.loadErr()
        }
    }

    /**
     * These fields are shared by every instance, so a new load overwrites the position, notify id,
     * placement and listener used by an earlier one's callbacks.
     */
    companion object {
        var startTime: Long = 0
        var positon = ""
        var notifyId=""
        var loadAd=""
        var lsn: MySPlListener? = null
    }

    fun setLisnn(mySPlListener: MySPlListener?) {
        lsn = mySPlListener
    }
    interface MySPlListener{
        fun loadErr()
        fun loadSuc()
        fun dismiss()
        fun show()
    }
}
