/*
 * Wraps one Pangle ad slot (app-open, interstitial or rewarded, chosen by type) behind the
 * MyMainAd load/show contract. loadAd starts an asynchronous SDK request whose outcome reaches
 * adLoadLisenter, and a successful load stores the ad in the field matching type. showAd must
 * follow a successful load: it attaches an interaction listener to the stored ad, shows it, and
 * forwards show, click, close and reward events to adShowLisenter. While an ad is on screen
 * MyApplication.isToTingNoToWelc is true, and it goes back to false on dismissal.
 */
package com.example.syvanix.utils.adUtils.myAdSdk

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.example.syvanix.function.MyApplication
import com.example.syvanix.utils.videoPlay.tryDouble

/**
 * @description 穿山甲sdk 数据构造
 */
class PangleAdBean(name: String?, id: String, type: MyMainAd.AdType, postion: String, lisenter: AdLoadLisenter?, listener: AdShowListener?) : MyMainAd(name, id, type, postion, lisenter, listener) {
    /**
     * Only the field for this bean's type is filled by loading, and it stays null until the SDK
     * reports success.
     */
    var splashAd: PAGAppOpenAd? = null
    var tabAd: PAGInterstitialAd? = null
    var jlAd: PAGRewardedAd? = null
    /**
     * Price passed to loadAd, kept as the fallback that getAdEcpm returns when the SDK reports no
     * usable price.
     */
    var setEcpm: Double = 0.0

    /**
     * Records the load start and dispatches on type; nothing is returned here because the result
     * arrives later through adLoadLisenter.
     */
    override fun loadAd(ecpm: Double) {
        setEcpm = ecpm
        startLoadTime = System.currentTimeMillis()
        when (type) {
            AdType.KpAd -> {
                loadSplashAd()
            }
            AdType.TabAd ->{
                loadTabAd()
            }
            AdType.JlAd ->{
                loadJlAd()
            }
        }
    }

    fun loadSplashAd() {
        val request = PAGAppOpenRequest()
        PAGAppOpenAd.loadAd(id, request, object : PAGAppOpenAdLoadListener {
            // Error code and message are dropped, so the listener only learns that loading failed,
            // not why.
            override fun onError(code: Int , message: String?) {
                adLoadLisenter?.onBindingGetAdErr()
            }

            // The ad and creatTime are stored before onBindingLoadAdSuc, so a listener that shows
            // this bean right away finds the ad ready.
            override fun onAdLoaded(ad: PAGAppOpenAd?) {
                this@PangleAdBean.splashAd = ad
                this@PangleAdBean.creatTime = System.currentTimeMillis()
                adLoadLisenter?.onBindingLoadAdSuc(this@PangleAdBean)
            }
        })
    }


    private fun loadTabAd() {
        var request = PAGInterstitialRequest()
        PAGInterstitialAd.loadAd(id, request, object : PAGInterstitialAdLoadListener {
            override fun onError(code: Int , message: String) {
                adLoadLisenter?.onBindingGetAdErr()
            }

            // Same success path as the splash load: store the ad, stamp creatTime, then pass this
            // bean to the listener.
            override fun onAdLoaded(ad: PAGInterstitialAd) {
                tabAd = ad
                this@PangleAdBean.creatTime = System.currentTimeMillis()
                adLoadLisenter?.onBindingLoadAdSuc(this@PangleAdBean)
            }
        })
    }

    private fun loadJlAd() {
        var request = PAGRewardedRequest()
        // Rewarded loads follow the same pattern, and failures are reported without their details.
        PAGRewardedAd.loadAd(id, request, object : PAGRewardedAdLoadListener {
            override fun onError(code: Int , message: String) {
                adLoadLisenter?.onBindingGetAdErr()
            }

            override fun onAdLoaded(ad: PAGRewardedAd) {
                jlAd = ad
                this@PangleAdBean.creatTime = System.currentTimeMillis()
                adLoadLisenter?.onBindingLoadAdSuc(this@PangleAdBean)
            }
        })
    }

    /**
     * Stamps startShowTime and routes by type; if the matching ad was never loaded, the show
     * method reports onShowErr instead of showing.
     */
    override fun showAd(ac: Activity) {
        startShowTime = System.currentTimeMillis()
        when (type) {
            AdType.KpAd -> {
                showSplashAd(ac)
            }
            AdType.TabAd ->{
                showTabAd(ac)
            }
            AdType.JlAd ->{
                showJlAd(ac)
            }
        }
    }

    /**
     * Reads the SDK's "price" extra from each non-null ad in turn, and the last one checked wins.
     * If that parse gives more than zero it is returned; otherwise setEcpm is. For example, a
     * price of "12.5" returns 12.5, while a result of 0.0 with setEcpm 3.0 returns 3.0.
     */
    override fun getAdEcpm(): Double {
        var res :Double = 0.0
        splashAd?.let {
            // When the extra is missing, Kotlin's toString on null yields the text "null", so the
            // outcome then depends on tryDouble.
            res = tryDouble( splashAd?.getExtraInfo("price").toString())
        }
        tabAd?.let {
            res = tryDouble( tabAd?.getExtraInfo("price").toString())
        }
        jlAd?.let {
            res = tryDouble( jlAd?.getExtraInfo("price").toString())
        }
        return if(res>0.0){
            res
        }else{
            setEcpm
        }
    }
    private fun showSplashAd(activity: Activity) {
        if (splashAd != null) {
            // The listener is attached before show so that every callback from this display
            // reaches adShowLisenter.
            splashAd?.setAdInteractionListener(object : PAGAppOpenAdInteractionListener {
                override fun onAdDismissed() {
                    adShowLisenter?.onMAdClose()
                    MyApplication.isToTingNoToWelc =false
                }

                override fun onAdShowed() {
                    adShowLisenter?.onMAdShow(this@PangleAdBean)
                    // Set true once the ad is visible and reset on dismissal, so the flag only
                    // marks the time an ad covers the screen.
                    MyApplication.isToTingNoToWelc =true
                }

                override fun onAdClicked() {
                    adShowLisenter?.onMAdClick()
                    // The click is forwarded to the listener first, and sendClickPoint is called
                    // after it.
                    sendClickPoint()
                }
            })
            splashAd?.show(activity)
        } else {
            adShowLisenter?.onShowErr()
        }
    }
    private fun showTabAd(activity: Activity) {
        if (tabAd != null) {
            // Interstitial events map to the same listener calls and flag changes as the splash
            // ad.
            tabAd?.setAdInteractionListener(object : PAGInterstitialAdInteractionListener {
                override fun onAdDismissed() {
                    adShowLisenter?.onMAdClose()
                    MyApplication.isToTingNoToWelc =false
                }

                override fun onAdShowed() {
                    adShowLisenter?.onMAdShow(this@PangleAdBean)
                    MyApplication.isToTingNoToWelc =true
                }

                override fun onAdClicked() {
                    adShowLisenter?.onMAdClick()
                    sendClickPoint()
                }
            })
            tabAd?.show(activity)
        } else {
            adShowLisenter?.onShowErr()
        }
    }

    private fun showJlAd(activity: Activity) {
        if (jlAd != null) {
            jlAd?.setAdInteractionListener(object : PAGRewardedAdInteractionListener {
                // The reward item is ignored; the listener is only told that a reward was earned.
                override fun onUserEarnedReward(item: PAGRewardItem?) {
                    adShowLisenter?.onMAdReward()
                }

                override fun onUserEarnedRewardFail(code: Int, message: String?) {

                }

                override fun onAdDismissed() {
                    adShowLisenter?.onMAdClose()
                    MyApplication.isToTingNoToWelc =false
                }

                override fun onAdShowed() {
                    adShowLisenter?.onMAdShow(this@PangleAdBean)
                    MyApplication.isToTingNoToWelc =true
                }

                override fun onAdClicked() {
                    adShowLisenter?.onMAdClick()
                    sendClickPoint()
                }
            })
            // Showing uses the stored rewarded ad; a missing ad falls through to onShowErr below.
            jlAd?.show(activity)
        } else {
            adShowLisenter?.onShowErr()
        }
    }


}
