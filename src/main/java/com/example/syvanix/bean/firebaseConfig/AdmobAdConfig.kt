package com.example.syvanix.bean.firebaseConfig

import androidx.annotation.Keep

/**
 * admob 广告位id配置
 */
@Keep
data class AdmobAdConfig(
    val cold_splash: String? = null,
    val hot_splash: String? = null,
    val unlock_drama: String? = null,
    val drama_back: String? = null
)
