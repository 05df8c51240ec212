/*
 * Per-ad state for a rewarded ad: its ad info, config, request, and shown/loaded flags.
 */
package com.kwai.network.adcore

import com.kwai.network.framework.adCommon.model.KNAdInfo
import reward.RewardAdConfig
import reward.RewardAdRequest

internal class RewardAdSession(
    val rewardResponse: KNAdInfo,
    var rewardConfig: RewardAdConfig,
    var rewardRequest: RewardAdRequest
) {
    var shown = false
    var loaded = false
    /**
     * Reads the id stored in the request's extParams under its hash code string; empty when
     * absent.
     */
    val requestId = rewardRequest.extParams[rewardRequest.hashCode().toString()] as String? ?: ""
    val riaid: RiaidData? by lazy { SdkHelper.parseRiaid(rewardResponse.knPackInfo?.riaidBase64Str) }
}
