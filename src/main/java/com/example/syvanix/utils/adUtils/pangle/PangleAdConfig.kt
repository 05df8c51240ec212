package com.example.syvanix.utils.adUtils.pangle

import androidx.annotation.Keep

/**
 * 穿山甲广告配置
 */
@Keep
data class PangleAdConfig(
    val splash_switch: Boolean = false,   // 开屏开关，
    val interstitial_switch: Boolean = false  //插屏开关，
) {
}
