/*
 * Loads one interstitial ad per loader instance. loadAd assigns a track id, tells the listener the
 * load started and records the id in the request's extParams. It then reports a request-start
 * event and hands the request to AdLoadManager with callbacks built around this loader. A loader
 * whose trackId is already set refuses a second load with REQUEST_TIMES_ERROR, and release removes
 * the stored session keyed by the response's hash code.
 */
package com.kwai.network.adcore

import adloader.AdLoader
import aderror.AdError
import adrequest.AdRequest
import interstitial.AdResponse
import interstitial.InterstitialAdConfig
import interstitial.InterstitialAdRequest
import org.json.JSONObject

class InterstitialAdLoader(@JvmField val adConfig: InterstitialAdConfig) : AdLoader {

    @JvmField
    var trackId: String? = null

    @JvmField
    var response: AdResponse? = null

    @JvmField
    val loadState = AdLoadState()

    override fun loadAd(adRequest: AdRequest) {
        val request = adRequest as InterstitialAdRequest
        // trackId is set on the first call and never cleared in this class, so every later call on
        // the same loader fails here.
        if (!trackId.isNullOrEmpty()) {
            val errorType = AdError.REQUEST_TIMES_ERROR
            InterstitialLog.logger.logInfo(trackId, "loadAd error:${errorType.errorMessage}")
            adConfig.listener.onAdLoadFailed(trackId, errorType)
            return
        }

        val trackId = TrackIdGenerator.instance.generate(request.placementId).also {
            this.trackId = it
        }
        adConfig.listener.onAdLoadStart(trackId)
        // Keyed by the request's hashCode string so AdSession2 can read the same id back as its
        // requestId.
        request.extParams[request.hashCode().toString()] = trackId
        InterstitialLog.logger.logDebug(trackId, "interstitial start loadAd")

        val commonParams = ParamsHelper.getCommonParams()

        val properties = JSONObject().apply {
            put("track_id", trackId)
            put("enable_coppa", SdkHelper.sdkConfig?.enableCoppaMode)
            put("request_params", SdkHelper.toJson(commonParams))
        }
        (Reporters.requestReporter as EventReporterImpl).report("alliance_request_start", properties)
        val loadCallback = InterstitialLoadCallback(this, request)
        val errorCallback = InterstitialErrorCallback(this)
        AdLoadManager.instance.load(
            AdLoadManager.instance.createRequest(
                AdLoadManager.instance.createParams(request), request, false, errorCallback
            ),
            loadCallback, errorCallback
        )
    }

    override fun release() {
        // With no response yet, the key falls back to "0".
        AdInstanceStore.remove(response?.hashCode()?.toString() ?: "0",
            AdSession2::class.java
        )
    }
}
