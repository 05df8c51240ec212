/*
 * Loads and shows one Pangle interstitial for a single ad unit and holds at most one loaded ad at
 * a time. loadAd starts a request and stores the ad when it arrives. showAdIfAvailable then
 * attaches an interaction callback, shows the ad, and forwards its show, click, dismiss, revenue
 * and show-failure events to the caller. Dismissal or a failed show clears the stored ad and the
 * showing flag, so the next loadAd can fetch a fresh ad.
 */
package com.example.shorttv.utils.adUtils.pangle

import android.app.Activity
import android.util.Log
import com.bytedance.sdk.openadsdk.api.PAGLoadCallback
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionCallback
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadCallback
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel
import com.example.shorttv.ext.reportAdjust
import com.example.shorttv.ext.reportFaceBook
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.adUtils.pangle.PangleAdManager

class PangleInterstitialAdManager(val adUnitId: String) {

    /**
     * The loaded ad, kept until its show is dismissed or fails.
     */
    private var interstitialAd: PAGInterstitialAd? = null
    /**
     * Set for the length of one request, so overlapping loadAd calls are refused.
     */
    private var isLoadingAd = false
    /**
     * Stays true from the show call until onAdDismissed or onAdShowFailed, and blocks further
     * shows while true.
     */
    var isShowingAd = false
    /**
     * The last non-null callback passed to loadAd; a call without one keeps the earlier callback.
     */
    private var loadCallback: PAGLoadCallback<Any>? = null
    var showEcpmInfo: PAGAdEcpmInfo? = null
        private set

    companion object {
        const val TAG = "PangleAdManager-Interstitial"
    }

    /**
     * Returns true only when a request was started, not when an ad has loaded. Returns false if a
     * request is pending or a ready ad is already held.
     */
    fun loadAd(activity: Activity, loadCallback: PAGLoadCallback<Any>? = null): Boolean {
        Log.d(TAG, "$adUnitId pangle interstitial loadAd()")
        if (loadCallback != null) {
            this.loadCallback = loadCallback
        }

        if (isLoadingAd || isAdAvailable()) {
            Log.w(TAG, "$adUnitId pangle interstitial loadAd() isLoadingAd = $isLoadingAd , isAdAvailable = ${isAdAvailable()} ")
            return false
        }

        isLoadingAd = true

        val request = PAGInterstitialRequest(activity)
        PAGInterstitialAd.loadAd(
            adUnitId,
            request,
            object : PAGInterstitialAdLoadCallback {
                override fun onAdLoaded(ad: PAGInterstitialAd) {
                    Log.d(TAG, "$adUnitId onAdLoaded(): ad = $ad")
                    interstitialAd = ad
                    isLoadingAd = false
                    this@PangleInterstitialAdManager.loadCallback?.run {

                    }
                }

                override fun onError(error: PAGErrorModel) {
                    Log.d(TAG, "$adUnitId onError(): code = ${error.errorCode}, message = ${error.errorMessage}")
                    // Turns Pangle support off, which makes every PangleAdRemoteConfig switch
                    // return false from then on.
                    if (error.errorCode == 41007) {
                        PangleAdManager.setSupport(false)
                    }
                    isLoadingAd = false
                    this@PangleInterstitialAdManager.loadCallback?.onError(error)
                }
            }
        )
        return true
    }

    fun isAdAvailable(): Boolean {
        return interstitialAd?.isReady == true
    }

    fun showAdIfAvailable(
        activity: Activity,
        callback: PAGInterstitialAdInteractionCallback? = null
    ) {
        // Both early returns are silent, so the passed callback receives no event.
        if (isShowingAd) {
            Log.w(TAG, "$adUnitId showAdIfAvailable(): pangle interstitial is already showing")
            return
        }

        if (!isAdAvailable()) {
            Log.w(TAG, "$adUnitId showAdIfAvailable(): pangle interstitial is not available")
            return
        }

        isShowingAd = true
        interstitialAd?.let { ad ->
            ad.setAdInteractionCallback(object : PAGInterstitialAdInteractionCallback {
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
                    // Clears the field only if it still holds this ad, so an ad stored by a later
                    // load is kept.
                    if (interstitialAd == ad) {
                        interstitialAd = null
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
                            // The flag is set before sending, so the first-ad event goes out only
                            // while isFirstShowGG() is true. The splash manager checks the same
                            // flag.
                            if (MySpUtils.isFirstShowGG()) {
                                MySpUtils.setFirstShowGG()
                                AnalysisShorft.sendAdFirstPointShort(ecpm.cpm.toDouble(), ecpm.adnName, "interstitial")
                            }
                        }
                    }
                    // A null revenue object is still forwarded to the caller, but nothing is
                    // recorded or reported.
                    callback?.onAdReturnRevenue(pagAdEcpmInfo)
                }

                override fun onAdShowFailed(error: PAGErrorModel) {
                    Log.d(TAG, "$adUnitId onAdShowFailed(): error = $error")
                    if (interstitialAd == ad) {
                        interstitialAd = null
                    }
                    showEcpmInfo = null
                    isShowingAd = false
                    callback?.onAdShowFailed(error)
                }
            })

            // The interaction callback is attached before show, so events fired during showing are
            // caught.
            ad.show(activity)
        }
    }

}
