/*
 * Per-ad state for an interstitial: its ad info, config, request, and shown/loaded flags.
 */
package com.kwai.network.adcore

import com.kwai.network.framework.adCommon.model.KNAdInfo
import interstitial.InterstitialAdConfig
import interstitial.InterstitialAdRequest

internal class AdSession2(
    var knAdInfo: KNAdInfo,
    var config: InterstitialAdConfig,
    var request: InterstitialAdRequest
) {
    var shown = false
    var loaded = false
    /**
     * Reads the track id that InterstitialAdLoader.loadAd stored under the request's hash code
     * string; empty when absent.
     */
    val requestId = request.extParams[request.hashCode().toString()] as String? ?: ""
    val riaid: RiaidData? by lazy { SdkHelper.parseRiaid(knAdInfo.knPackInfo?.riaidBase64Str) }
}
