/*
 * Wraps a single ad unit of this SDK as a splash, interstitial or rewarded video ad, chosen by
 * type, behind MyMainAd's load and show interface. loadAd creates the matching SDK object and
 * attaches a listener. On success the listener caches this bean in AllAdLoadUtils, clears its
 * loading id, stamps creatTime and tells adLoadLisenter; on failure it clears the id and reports
 * the error text. showAd then shows the ad only if the SDK reports it ready and removes the bean
 * from the cache; otherwise it calls onShowErr. Show and close callbacks go to adShowLisenter and
 * set MyApplication.isToTingNoToWelc true on show and false on close or failure, so loadAd must
 * run before showAd.
 */
package com.example.syvanix.utils.adUtils.myAdSdk

import android.app.Activity
import android.view.ViewGroup
import com.example.syvanix.function.MyApplication
import com.secmtp.sdk.core.api.ATAdInfo
import com.secmtp.sdk.core.api.AdError
import com.secmtp.sdk.interstitial.api.ATInterstitial
import com.secmtp.sdk.interstitial.api.ATInterstitialListener
import com.secmtp.sdk.rewardvideo.api.ATRewardVideoAd
import com.secmtp.sdk.rewardvideo.api.ATRewardVideoListener
import com.secmtp.sdk.splashad.api.ATSplashAd
import com.secmtp.sdk.splashad.api.ATSplashAdExtraInfo
import com.secmtp.sdk.splashad.api.ATSplashAdListener

/**
 * Passes an empty string as the first MyMainAd argument and forwards id, type, postion and both
 * listeners unchanged.
 */
class TopOnAdBean(  id: String, type: MyMainAd.AdType,
    postion: String, lisenter: AdLoadLisenter?,
    listener: AdShowListener?) : MyMainAd("", id, type, postion, lisenter,  listener) {



    companion object{
        /**
         * Lives in the companion, so every instance shares it; 1000*12 gives 12000, handed to
         * ATSplashAd as its wait argument when a splash load starts.
         */
        var kp_waitTime = 1000*12
    }

    //    获取广告加载信息类
    var adInfo: ATAdInfo? = null
    /**
     * loadAd creates only the field that matches type, and the other two stay null; adIsReady
     * depends on this to pick the right object.
     */
    var tabAd: ATInterstitial? = null
    var jlAd: ATRewardVideoAd? = null
    var splashAd: ATSplashAd? = null


    val adType: String get() = "topon"

    /**
     * Reads adInfo at call time, so it stays null until a show callback has stored the SDK's info.
     */
    val newAdInfo: ATAdInfo? get() = adInfo

    /**
     * isNovel becomes true only when id equals one of the four MyApplication ids, and false for
     * any other id.
     */
    fun isNovel_2() {
        if( id== MyApplication.topOn_novel_jl_en ||
            id== MyApplication.topO_novel_jl ||
            id== MyApplication.topO_novel_tab ||
            id== MyApplication.topOn_novel_tab_en){
            isNovel=true
        } else {
            isNovel=false
        }
    }


    //    开始加载广告
    fun loadAd() {
        // Recorded first, before isNovel and the request point, so the timing covers the whole
        // load.
        startLoadTime = System.currentTimeMillis()
        isNovel_2()
        when (type) {
            AdType.KpAd -> {
                // Every branch sends the request point before building the SDK object.
                sendReqPoint()
                loadSplashAD()
            }

            AdType.TabAd -> {
                sendReqPoint()
                loadTabAd()
            }

            AdType.JlAd -> {
                sendReqPoint()
                loadJlTab()
            }
        }
    }


    private fun loadSplashAD() {
        // The context is MyApplication.instacn, not an Activity; the Activity is only supplied
        // later, in showSplashAd.
        splashAd = ATSplashAd(MyApplication.instacn, id,
            object : ATSplashAdListener {
                override fun onAdLoaded(p0: Boolean) {
//                    加载广告成功放入缓存池
                    AllAdLoadUtils.run {
                        // Cache, clear the loading id, stamp creatTime, notify, then send the
                        // success point; the interstitial path runs the same five steps.
                        addMcAdToCache(this@TopOnAdBean)
                        removeLoadingId(id)
                        creatTime = System.currentTimeMillis()
                        adLoadLisenter?.onMcLoadAdSucMc(this@TopOnAdBean)
                        sendLoadSucPoint()
                    }
                }

                override fun onAdLoadTimeout() {
//                    加载广告超时暂也算作加载成功
                    if( splashAd?.isAdReady==true){
                        AllAdLoadUtils.run {
                            addMcAdToCache(this@TopOnAdBean)
                            removeLoadingId(id)
                            creatTime = System.currentTimeMillis()
                            adLoadLisenter?.onMcLoadAdSucMc(this@TopOnAdBean)
                            sendLoadSucPoint()
                        }
                    }else{
                        AllAdLoadUtils.removeLoadingId(id)
                        adLoadLisenter?.onMCGetAdErr(ErrMsgInfo.TIME_OUT.errMsg)
                    }
                }

                override fun onAdShow(p0: ATAdInfo?) {
                    // Stored here, so newAdInfo holds data only after the ad has been shown.
                    adInfo = p0
                    AllAdLoadUtils.removeLoadingId(id)
                    adShowLisenter?.onMAdShow(this@TopOnAdBean)
                    MyApplication.isToTingNoToWelc=true
                }

                override fun onAdClick(p0: ATAdInfo?) {
                    adShowLisenter?.onMAdClick()
                    sendClickPoint()
                }

                override fun onAdDismiss(p0: ATAdInfo?, p1: ATSplashAdExtraInfo?) {
                    adShowLisenter?.onMAdClose()
                    MyApplication.isToTingNoToWelc=false

                }

//                加载广告失败
                override fun onNoAdError(p0: AdError?) {
                    AllAdLoadUtils.removeLoadingId(id)
                    // A null error reaches the listener as an empty string.
                    adLoadLisenter?.onMCGetAdErr(p0?.toString()?:"")
                    sendLoadErrPoint(p0.toString())
                }


            }, kp_waitTime).apply {
            // The load starts right after construction, with the listener already passed in.
            this.loadAd()
        }
    }

    private fun loadTabAd() {
        tabAd = ATInterstitial(MyApplication.instacn, id)
        // The listener is set before load() runs, so load callbacks have a receiver.
        tabAd?.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() {
//                加载广告成功放入缓存池
                AllAdLoadUtils.run {
                    addMcAdToCache(this@TopOnAdBean)
                    removeLoadingId(id)
                    creatTime = System.currentTimeMillis()
                    adLoadLisenter?.onMcLoadAdSucMc(this@TopOnAdBean)
                    sendLoadSucPoint()
                }
            }

            override fun onInterstitialAdLoadFail(p0: AdError?) {
                AllAdLoadUtils.removeLoadingId(id)
                adLoadLisenter?.onMCGetAdErr(p0?.toString()?:"")
                // A failed interstitial load also clears the flag, unlike a failed splash load.
                MyApplication.isToTingNoToWelc = false
                sendLoadErrPoint(p0.toString())
            }

            override fun onInterstitialAdClicked(p0: ATAdInfo?) {
                adShowLisenter?.onMAdClick()
                sendClickPoint()
            }

            override fun onInterstitialAdShow(p0: ATAdInfo?) {
                adInfo = p0
                AllAdLoadUtils.removeLoadingId(id)
                adShowLisenter?.onMAdShow(this@TopOnAdBean)
                MyApplication.isToTingNoToWelc=true

            }

            override fun onInterstitialAdClose(p0: ATAdInfo?) {
                adShowLisenter?.onMAdClose()
                MyApplication.isToTingNoToWelc=false
            }

            override fun onInterstitialAdVideoStart(p0: ATAdInfo?) {

            }

            override fun onInterstitialAdVideoEnd(p0: ATAdInfo?) {

            }

            // A video error is reported through the load listener, not the show listener, and
            // sends no error point.
            override fun onInterstitialAdVideoError(p0: AdError?) {
                AllAdLoadUtils.removeLoadingId(id)
                MyApplication.isToTingNoToWelc = false
                adLoadLisenter?.onMCGetAdErr(p0?.toString()?:"")

            }

        })
        // Any exception from load() is caught and dropped, so no listener is told about it.
        try {
            tabAd?.load()
        } catch (e : Exception){

        }
    }

    private fun showTabAd(ac: Activity) {
        // After a show the bean leaves the cache; when the ad is not ready it only gets onShowErr
        // and its cache entry is left as is.
        if (tabAd?.isAdReady == true) {
            tabAd?.show(ac)
            AllAdLoadUtils.removeMcAdForCache(this)
        } else {
            adShowLisenter?.onShowErr()
        }
    }

    //    广告是不是准备好了呀
    fun adIsReady(): Boolean {
        // The fields are checked in the order splash, interstitial, reward; the first non-null one
        // decides the result, even if it is not ready.
        if (splashAd != null)
            return splashAd!!.isAdReady
        if (tabAd != null)
            return tabAd!!.isAdReady
        if (jlAd != null)
            return jlAd!!.isAdReady
        return false
    }

    //    加载激励视频广告
    fun loadJlTab() {
        jlAd = ATRewardVideoAd(MyApplication.instacn, id)
        // The listener must be attached between construction and load() so the load callbacks
        // arrive.
        setADLisn()
        jlAd?.load()
    }

    fun setADLisn() {
        jlAd?.setAdListener(object : ATRewardVideoListener {

            override fun onRewardedVideoAdLoaded() {
//                加载广告成功放入缓存池
                AllAdLoadUtils.run {
                    // Here the loading id is cleared before caching, the reverse order of the
                    // splash and interstitial paths.
                    removeLoadingId(id)
                    addMcAdToCache(this@TopOnAdBean)
                    creatTime = System.currentTimeMillis()
                    adLoadLisenter?.onMcLoadAdSucMc(this@TopOnAdBean)
                    sendLoadSucPoint()
                }
            }




            // Play start counts as the show for rewarded video: it stores adInfo and raises the
            // flag.
            override fun onRewardedVideoAdPlayStart(p0: ATAdInfo?) {
                adInfo = p0
                MyApplication.isToTingNoToWelc = true
                AllAdLoadUtils.removeLoadingId(id)
                adShowLisenter?.onMAdShow(this@TopOnAdBean)


            }

            override fun onRewardedVideoAdPlayEnd(p0: ATAdInfo?) {
            }

            // A playback failure goes to the show listener through onShowErr and sends no error
            // point.
            override fun onRewardedVideoAdPlayFailed(p0: AdError?, p1: ATAdInfo?) {
                adShowLisenter?.onShowErr()
                AllAdLoadUtils.removeLoadingId(id)
                MyApplication.isToTingNoToWelc = false

            }

            override fun onRewardedVideoAdPlayClicked(p0: ATAdInfo?) {
                adShowLisenter?.onMAdClick()
                sendClickPoint()
            }

            override fun onRewardedVideoAdClosed(p0: ATAdInfo?) {
                adShowLisenter?.onMAdClose()
                MyApplication.isToTingNoToWelc=false
            }

            override fun onRewardedVideoAdFailed(p0: AdError?) {
                AllAdLoadUtils.removeLoadingId(id)
                adLoadLisenter?.onMCGetAdErr(p0?.toString()?:"")
                sendLoadErrPoint(p0.toString())
            }


            // The reward is forwarded without a point or a flag change.
            override fun onReward(p0: ATAdInfo?) {
                adShowLisenter?.onMAdReward()
            }

        })


    }

    fun showAd(ac: Activity, group: ViewGroup?) {
        // Stamped even when the ad turns out not ready and onShowErr follows.
        startShowTime=System.currentTimeMillis()
        // type picks the show path; if loadAd never built that type's object, its field is null
        // and the call ends in onShowErr.
        when (type) {
            AdType.KpAd -> {
                showSplashAd(ac, group)

            }

            AdType.TabAd -> {
                showTabAd(ac)

            }

            AdType.JlAd -> {
                showJlTab(ac)

            }
        }

    }

    fun showJlTab(activity: Activity) {
        // A null jlAd fails this check, just as a not-ready one does.
        if (jlAd != null && jlAd!!.isAdReady) {
            jlAd?.show(activity)
            AllAdLoadUtils.removeMcAdForCache(this)
        } else {
            adShowLisenter?.onShowErr()
        }
    }

    fun showSplashAd(ac: Activity, group: ViewGroup?) {
        // Passes group on to the SDK unchanged, even when it is null.
        if (splashAd?.isAdReady == true) {
            splashAd?.show(ac, group)
            AllAdLoadUtils.removeMcAdForCache(this)
        } else {
            adShowLisenter?.onShowErr()
        }
    }
}
