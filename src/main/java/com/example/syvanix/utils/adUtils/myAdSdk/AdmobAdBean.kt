/*
 * Wraps one Google Mobile Ads unit, app-open, rewarded or interstitial as chosen by type, behind
 * the MyMainAd contract. loadAd dispatches on type, and the SDK load callback stores the ad in the
 * matching field, caches this bean in AllAdLoadUtils, clears its loading id, stamps creatTime and
 * notifies adLoadLisenter. showAd dispatches the same way, and each show method attaches
 * paid-event and full-screen callbacks before calling show, then removes the bean from the cache.
 * MyApplication.isToTingNoToWelc is set true on a paid event and false on dismissal, on show
 * failure, and on load failure for rewarded and interstitial units. Load must finish before show,
 * or showing reports onShowErr.
 */
package com.example.syvanix.utils.adUtils.myAdSdk

import android.app.Activity
import android.view.ViewGroup

import androidx.annotation.NonNull
import com.example.syvanix.function.MyApplication
import com.example.syvanix.utils.adUtils.myAdSdk.MyMainAd.AdType
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Type decides which of the three ad fields loadAd fills and showAd reads; in this class the other
 * two are never assigned.
 */
class AdmobAdBean(id: String, type: AdType, postion: String, lisenter: AdLoadLisenter?, listener: AdShowListener?) : MyMainAd("", id, type, postion, lisenter, listener) {
    var splashAd: AppOpenAd? = null
    var jlAd: RewardedAd? = null
    var tabAd: InterstitialAd? = null

    /**
     * Ready means some load callback has stored an ad in any of the three fields; type itself is
     * not consulted.
     */
    fun adIsReady(): Boolean {
        if (splashAd != null) {
            return true
        }
        if (tabAd != null) {
            return true
        }
        return jlAd != null
    }

    /**
     * Each run overwrites adValue, so if several fields were set the last non-null in the order
     * splash, interstitial, rewarded wins; with nothing loaded, or no loadedAdapterResponseInfo,
     * the unit id is returned.
     */
    fun getNetWorkId(): String {
        var adValue: AdapterResponseInfo? = null
        splashAd?.run { adValue = this.responseInfo.loadedAdapterResponseInfo }
        tabAd?.run { adValue = this.responseInfo.loadedAdapterResponseInfo }
        jlAd?.run { adValue = this.responseInfo.loadedAdapterResponseInfo }
        return adValue?.let {
            it.adSourceInstanceName
        } ?: id
    }

    /**
     * Same lookup as getNetWorkId but reads adSourceName, falling back to the literal "admob" when
     * no adapter info is available.
     */
    fun getNetWorkName(): String {
        var adValue: AdapterResponseInfo? = null
        splashAd?.run { adValue = this.responseInfo.loadedAdapterResponseInfo }
        tabAd?.run { adValue = this.responseInfo.loadedAdapterResponseInfo }
        jlAd?.run { adValue = this.responseInfo.loadedAdapterResponseInfo }
        return adValue?.let {
            it.adSourceName
        } ?: "admob"
    }

    /**
     * startLoadTime is stamped before dispatch, and every branch sends the request point before
     * starting the SDK load.
     */
    override fun loadAd() {
        startLoadTime = System.currentTimeMillis()
        when (type) {
            AdType.JlAd -> {
                sendReqPoint()
                loadJlAd()
            }
            AdType.TabAd -> {
                sendReqPoint()
                loadTabAd()
            }
            AdType.KpAd -> {
                sendReqPoint()
                loadSplashAD()
            }
        }
    }

    fun loadJlAd() {
        var adRequest: AdRequest = AdRequest.Builder().build()
        // Each load builds a fresh default AdRequest and uses the application instance as context.
        RewardedAd.load(MyApplication.instacn, this.id, adRequest!!, object : RewardedAdLoadCallback() {
            // Failure clears the loading id before notifying the listener, resets the shared flag,
            // then reports the error using the LoadAdError's string form.
            override fun onAdFailedToLoad(p0: LoadAdError) {
                AllAdLoadUtils.removeLoadingId(this@AdmobAdBean.id)
                this@AdmobAdBean.adLoadLisenter?.onMCGetAdErr(p0.toString())
                MyApplication.isToTingNoToWelc = false
                this@AdmobAdBean.sendLoadErrPoint(p0.toString())
            }

            // The ad is stored before the bean is cached, so anything reading the cache or the
            // listener already sees adIsReady true; creatTime is set before the listener runs.
            override fun onAdLoaded(p0: RewardedAd) {
                this@AdmobAdBean.jlAd = p0
                AllAdLoadUtils.addMcAdToCache(this@AdmobAdBean)
                AllAdLoadUtils.removeLoadingId(this@AdmobAdBean.id)
                creatTime = System.currentTimeMillis()
                this@AdmobAdBean.adLoadLisenter?.onMcLoadAdSucMc(this@AdmobAdBean)
                this@AdmobAdBean.sendLoadSucPoint()
            }
        })
    }

    fun loadSplashAD() {
        var adRequest: AdRequest = AdRequest.Builder().build()
        AppOpenAd.load(MyApplication.instacn, this.id, adRequest!!, object : AppOpenAd.AppOpenAdLoadCallback() {
            // Unlike the other two load paths, app-open failure leaves
            // MyApplication.isToTingNoToWelc unchanged.
            override fun onAdFailedToLoad(p0: LoadAdError) {
                super.onAdFailedToLoad(p0)
                AllAdLoadUtils.removeLoadingId(this@AdmobAdBean.id)
                this@AdmobAdBean.adLoadLisenter?.onMCGetAdErr(p0.toString())

                this@AdmobAdBean.sendLoadErrPoint(p0.toString())
            }

            override fun onAdLoaded(p0: AppOpenAd) {
                super.onAdLoaded(p0)
                this@AdmobAdBean.splashAd = p0
                AllAdLoadUtils.addMcAdToCache(this@AdmobAdBean)
                AllAdLoadUtils.removeLoadingId(this@AdmobAdBean.id)
                creatTime = System.currentTimeMillis()
                this@AdmobAdBean.adLoadLisenter?.onMcLoadAdSucMc(this@AdmobAdBean)
                this@AdmobAdBean.sendLoadSucPoint()
            }

        })
    }

    fun loadTabAd() {
        var adRequest: AdRequest = AdRequest.Builder().build()
        InterstitialAd.load(MyApplication.instacn, this.id, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(p0: LoadAdError) {
                AllAdLoadUtils.removeLoadingId(this@AdmobAdBean.id)
                this@AdmobAdBean.adLoadLisenter?.onMCGetAdErr(p0.toString())
                MyApplication.isToTingNoToWelc = false
                this@AdmobAdBean.sendLoadErrPoint(p0.toString())
            }

            override fun onAdLoaded(p0: InterstitialAd) {
                this@AdmobAdBean.tabAd = p0
                AllAdLoadUtils.addMcAdToCache(this@AdmobAdBean)
                AllAdLoadUtils.removeLoadingId(this@AdmobAdBean.id)
                creatTime = System.currentTimeMillis()
                this@AdmobAdBean.adLoadLisenter?.onMcLoadAdSucMc(this@AdmobAdBean)
                this@AdmobAdBean.sendLoadSucPoint()
            }
        })
    }

    /**
     * startShowTime is recorded before dispatch; the group argument is ignored by all three show
     * paths.
     */
    override fun showAd(ac: Activity, group: ViewGroup?) {
        startShowTime = System.currentTimeMillis()
        when (type) {
            AdType.JlAd -> {
                showJlAd(ac)
            }
            AdType.TabAd -> {
                showTabAd(ac)
            }
            AdType.KpAd -> {
                showSplashAd(ac)
            }
        }
    }

    /**
     * Written only by the paid-event listeners and 0.0 until one fires; for example valueMicros
     * 2500 gives adRevenue 0.0025 and adEcpm 2.5.
     */
    var adRevenue = 0.0
    var adEcpm = 0.0
    fun showJlAd(activity: Activity) {
        jlAd?.run {
            this.setOnPaidEventListener(object : OnPaidEventListener {
                // The paid event doubles as the show signal: onMAdShow is called only from here,
                // not from onAdShowedFullScreenContent, and it also clears the loading id and sets
                // the flag true.
                override fun onPaidEvent(@NonNull adValue: AdValue) {
                    adRevenue = adValue.valueMicros / 1000000.0
                    adEcpm = adRevenue * 1000
                    AllAdLoadUtils.removeLoadingId(this@AdmobAdBean.id)
                    this@AdmobAdBean.adShowLisenter?.onMAdShow(this@AdmobAdBean)
                    MyApplication.isToTingNoToWelc = true
                }
            })
        }

        jlAd?.run {
            // Replaces any earlier full-screen callback on this ad; only click, dismiss and
            // show-failure are forwarded.
            this.fullScreenContentCallback = object : FullScreenContentCallback() {
                // Each click both notifies the show listener and sends a click point.
                override fun onAdClicked() {
                    this@AdmobAdBean.adShowLisenter?.onMAdClick()
                    this@AdmobAdBean.sendClickPoint()
                }

                override fun onAdDismissedFullScreenContent() {
                    this@AdmobAdBean.adShowLisenter?.onMAdClose()
                    MyApplication.isToTingNoToWelc = false
                }

                // Show failure notifies onShowErr, clears the loading id and resets the flag,
                // mirroring the load-failure cleanup.
                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    super.onAdFailedToShowFullScreenContent(p0)
                    this@AdmobAdBean.adShowLisenter?.onShowErr()
                    AllAdLoadUtils.removeLoadingId(this@AdmobAdBean.id)
                    MyApplication.isToTingNoToWelc = false
                }

                override fun onAdImpression() {

                }

                override fun onAdShowedFullScreenContent() {

                }
            }
        }

        // Listeners are attached above before show so display callbacks reach them; the bean
        // leaves the cache right after show is called, before any SDK callback reports success or
        // failure.
        if (jlAd != null) {
            jlAd?.run {
                // The reward item passed to the lambda is ignored; only onMAdReward is forwarded.
                this.show(activity, OnUserEarnedRewardListener() { p0 ->
                    this@AdmobAdBean.adShowLisenter?.onMAdReward()
                })
            }
            AllAdLoadUtils.removeMcAdForCache(this)
        } else {
            this.adShowLisenter?.onShowErr()
        }
    }

    fun showSplashAd(activity: Activity) {
        splashAd?.run {
            this.setOnPaidEventListener(object : OnPaidEventListener {
                override fun onPaidEvent(@NonNull adValue: AdValue) {
                    adRevenue = adValue.valueMicros / 1000000.0
                    adEcpm = adRevenue * 1000
                    AllAdLoadUtils.removeLoadingId(this@AdmobAdBean.id)
                    this@AdmobAdBean.adShowLisenter?.onMAdShow(this@AdmobAdBean)
                    MyApplication.isToTingNoToWelc = true
                }

            })
        }

        splashAd?.run {
            // App-open callbacks call super first but otherwise forward the same events as the
            // rewarded and interstitial paths.
            this.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    this@AdmobAdBean.adShowLisenter?.onMAdClick()
                    this@AdmobAdBean.sendClickPoint()
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    this@AdmobAdBean.adShowLisenter?.onMAdClose()
                    MyApplication.isToTingNoToWelc = false
                }

                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    super.onAdFailedToShowFullScreenContent(p0)
                    this@AdmobAdBean.adShowLisenter?.onShowErr()
                    AllAdLoadUtils.removeLoadingId(this@AdmobAdBean.id)
                    MyApplication.isToTingNoToWelc = false
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                }
            }
        }
        // Only the app-open show is wrapped; any exception from show or cache removal is caught
        // and produces no listener call.
        try {
            if (splashAd != null) {
                splashAd?.run {
                    this.show(activity)
                }
                AllAdLoadUtils.removeMcAdForCache(this)
            } else {
                this.adShowLisenter?.onShowErr()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Same sequence as showJlAd minus the reward listener: paid listener, full-screen callback,
     * show, then cache removal.
     */
    fun showTabAd(activity: Activity) {
        tabAd?.run {
            this.setOnPaidEventListener(object : OnPaidEventListener {
                override fun onPaidEvent(@NonNull adValue: AdValue) {
                    adRevenue = adValue.valueMicros / 1000000.0
                    adEcpm = adRevenue * 1000
                    AllAdLoadUtils.removeLoadingId(this@AdmobAdBean.id)
                    this@AdmobAdBean.adShowLisenter?.onMAdShow(this@AdmobAdBean)
                    MyApplication.isToTingNoToWelc = true
                }
            })
        }

        tabAd?.run {
            this.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    this@AdmobAdBean.adShowLisenter?.onMAdClick()
                    this@AdmobAdBean.sendClickPoint()
                }

                override fun onAdDismissedFullScreenContent() {
                    this@AdmobAdBean.adShowLisenter?.onMAdClose()
                    MyApplication.isToTingNoToWelc = false
                }

                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    super.onAdFailedToShowFullScreenContent(p0)
                    this@AdmobAdBean.adShowLisenter?.onShowErr()
                    AllAdLoadUtils.removeLoadingId(this@AdmobAdBean.id)
                    MyApplication.isToTingNoToWelc = false
                }

                override fun onAdImpression() {

                }

                override fun onAdShowedFullScreenContent() {

                }
            }
        }
        // A missing interstitial reports onShowErr instead of showing, and cache removal happens
        // only when an ad was present.
        if (tabAd != null) {
            tabAd?.run {
                this.show(activity)
            }
            AllAdLoadUtils.removeMcAdForCache(this)
        } else {
            this.adShowLisenter?.onShowErr()
        }
    }
}
