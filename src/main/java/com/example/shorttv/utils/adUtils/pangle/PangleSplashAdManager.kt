/*
 * Loads and shows one Pangle app-open (splash) ad for a single ad unit. It keeps at most one
 * loaded ad, plus loading and showing flags that gate repeat calls. It reports revenue the same
 * way as the interstitial manager, labelled "splash". A show needs a prior loadAd whose ad has
 * arrived and is ready. Once the show is dismissed or fails, the ad is dropped and loadAd can run
 * again.
 */
package com.example.shorttv.utils.adUtils.pangle

import android.app.Activity
import android.util.Log
import com.bytedance.sdk.openadsdk.api.PAGLoadCallback
import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionCallback
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadCallback
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest
import com.example.shorttv.ext.reportAdjust
import com.example.shorttv.ext.reportFaceBook
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.adUtils.pangle.PangleAdManager

class PangleSplashAdManager(val adUnitId: String) {

    /**
     * Holds the loaded app-open ad until its show ends or fails.
     */
    private var splashAd: PAGAppOpenAd? = null
    /**
     * Guards against a second request while one is still pending.
     */
    private var isLoadingAd = false
    /**
     * Public and reset only by the dismiss and show-failed callbacks, so a show that never reports
     * back leaves further shows blocked.
     */
    var isShowingAd = false
    private var loadCallback: PAGLoadCallback<Any>? = null
    var showEcpmInfo: PAGAdEcpmInfo? = null
        /**
         * Null except between a revenue callback and the end of that show.
         */
        private set

    companion object {
        const val TAG = "PangleAdManager-Splash"
    }

    /**
     * Passing no callback keeps any previously stored one. The Boolean tells whether a request was
     * issued, not whether it succeeded.
     */
    fun loadAd(activity: Activity, loadCallback: PAGLoadCallback<Any>? = null): Boolean {
        Log.d(TAG, "$adUnitId pangle splash loadAd()")
        if (loadCallback != null) {
            this.loadCallback = loadCallback
        }

        if (isLoadingAd || isAdAvailable()) {
            Log.w(TAG, "$adUnitId pangle splash loadAd() isLoadingAd = $isLoadingAd , isAdAvailable = ${isAdAvailable()} ")
            return false
        }

        isLoadingAd = true
        val request = PAGAppOpenRequest(activity)
        PAGAppOpenAd.loadAd(
            adUnitId,
            request,
            object : PAGAppOpenAdLoadCallback {
                override fun onAdLoaded(ad: PAGAppOpenAd) {
                    Log.d(TAG, "$adUnitId onAdLoaded(): ad = $ad")
                    splashAd = ad
                    isLoadingAd = false
                    this@PangleSplashAdManager.loadCallback?.run {

                    }
                }

                override fun onError(error: PAGErrorModel) {
                    Log.d(TAG, "$adUnitId onError(): code = ${error.errorCode}, message = ${error.errorMessage}")
                    // On this error code, Pangle support is disabled for the whole app, so later
                    // remote-config switch checks fail.
                    if (error.errorCode == 41007) {
                        PangleAdManager.setSupport(false)
                    }
                    isLoadingAd = false
                    this@PangleSplashAdManager.loadCallback?.onError(error)
                }
            }
        )
        return true
    }

    fun isAdAvailable(): Boolean {
        // A missing ad counts as unavailable, as does a stored ad whose isReady is false.
        return splashAd?.isReady == true
    }

    fun showAdIfAvailable(
        activity: Activity,
        callback: PAGAppOpenAdInteractionCallback? = null
    ) {
        if (isShowingAd) {
            Log.w(TAG, "$adUnitId showAdIfAvailable(): pangle splash is already showing")
            return
        }

        if (!isAdAvailable()) {
            Log.w(TAG, "$adUnitId showAdIfAvailable(): pangle splash is not available")
            return
        }

        // Marked before show so a second call arriving before onAdShowed is refused.
        isShowingAd = true
        splashAd?.let { ad ->
            ad.setAdInteractionCallback(object : PAGAppOpenAdInteractionCallback {
                override fun onAdShowed() {
                    Log.d(TAG, "$adUnitId onAdShowed()")
                    callback?.onAdShowed()
                }

                override fun onAdClicked() {
                    Log.d(TAG, "$adUnitId onAdClicked()")
                    callback?.onAdClicked()
                }

                override fun onAdDismissed() {
                    Log.d(TAG, "$adUnitId onAdDismissed()")
                    // The identity check keeps a different ad stored meanwhile by onAdLoaded.
                    if (splashAd == ad) {
                        splashAd = null
                    }
                    showEcpmInfo = null
                    isShowingAd = false
                    callback?.onAdDismissed()
                }

                override fun onAdReturnRevenue(pagAdEcpmInfo: PAGAdEcpmInfo?) {
                    Log.d(TAG, "$adUnitId onAdReturnRevenue(): pagAdEcpmInfo = $pagAdEcpmInfo")
                    pagAdEcpmInfo?.run {
                        showEcpmInfo = pagAdEcpmInfo

                        pagAdEcpmInfo.also { ecpm ->
                            reportAdjust(ecpm)
                            reportFaceBook(ecpm)
                            // Shares the first-ad flag with the interstitial manager, so the
                            // first-ad event is sent only while isFirstShowGG() is true, by
                            // whichever ad type reports revenue first.
                            if (MySpUtils.isFirstShowGG()) {
                                MySpUtils.setFirstShowGG()
                                AnalysisShorft.sendAdFirstPointShort(ecpm.cpm.toDouble(), ecpm.adnName, "splash")
                            }
                        }
                    }
                    // Forwarded even when the revenue object is null.
                    callback?.onAdReturnRevenue(pagAdEcpmInfo)
                }

                override fun onAdShowFailed(error: PAGErrorModel) {
                    Log.d(TAG, "$adUnitId onAdShowFailed(): error = $error")
                    // A failed show drops the ad so a new one can be requested instead of retrying
                    // this one.
                    if (splashAd == ad) {
                        splashAd = null
                    }
                    showEcpmInfo = null
                    isShowingAd = false
                    callback?.onAdShowFailed(error)
                }
            })

            ad.show(activity)
        }
    }

}
