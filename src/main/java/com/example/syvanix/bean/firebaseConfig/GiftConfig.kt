package com.example.syvanix.bean.firebaseConfig

import androidx.annotation.Keep

/**
 * okspin 礼物图标配置：可用礼物编码与订阅链接上报采样率（百分比）。
 */
@Keep
data class GiftConfig(
    val gif_code: List<String>? = null,
    val okspin_collect_data_rate: Int? = null
)
