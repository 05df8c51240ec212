/*
 * Shows a hot-start open ad taken from AllAdLoadUtils under the open_Ad_hot key with the
 * "back_splash" position, and asks for a preload when none is ready. The listener and the drama id
 * are kept in the companion, so they are shared by all instances and replaced by the latest
 * caller.
 */
package com.example.syvanix.utils.adUtils

import android.app.Activity
import android.view.ViewGroup
import com.example.syvanix.function.MyApplication
import com.example.syvanix.utils.adUtils.myAdSdk.AdShowListener
import com.example.syvanix.utils.adUtils.myAdSdk.AllAdLoadUtils
import com.example.syvanix.utils.adUtils.myAdSdk.MyMainAd

class SplashAdUtils {
    companion object{
        var lsn:MySPlListener?=null
        /**
         * Holds the latest dramaId passed to showAd, which goes with the show analytics point.
         */
        var drama_id=""
    }
    interface MySPlListener{
        fun show()
        fun dismiss()
    }
    /*加载  启动页*/
    fun loadSplashAd() {
        AllAdLoadUtils.preLoadAd(MyApplication.open_Ad_hot, "back_splash")

    }
    fun setLisnn(lsn: MySPlListener?){
        SplashAdUtils.lsn = lsn
    }

    /**
     * A null group makes this do nothing, not even a preload.
     */
    fun showAd(ac: Activity, group: ViewGroup?,dramaId: String) {
        drama_id = dramaId

        if(group!=null){
            val myMainAd = AllAdLoadUtils.getShowAdBean(MyApplication.open_Ad_hot)
            // Rebinding the listener before showing sends this call's show and close events to
            // lsn. Without a ready ad, it only preloads for a later call.
            if(myMainAd!=null && myMainAd.isReadySuc){
                myMainAd.reSetListener("back_splash", null, object : AdShowListener() {
                    override fun onMAdClose() {
                        super.onMAdClose()
                        MyApplication.isToTingNoToWelc = false
                        lsn?.dismiss()

                    }

                    override fun onMAdShow(ad: MyMainAd?) {
                        super.onMAdShow(ad)
                        // Set true while the ad is on screen and reset to false on close, as in
                        // the rewarded ad flow.
                        MyApplication.isToTingNoToWelc = true
                        lsn?.show()
                        ad?.sendShowPoint(drama_id)
                    }

                    override fun onShowErr() {
                        super.onShowErr()
                    }

                    override fun onMAdClick() {
                        super.onMAdClick()
                    }
                })
                AllAdLoadUtils.showAdBean(myMainAd, MyApplication.open_Ad_hot, ac, null)
            }else{
                loadSplashAd()
            }
        }


    }

}
