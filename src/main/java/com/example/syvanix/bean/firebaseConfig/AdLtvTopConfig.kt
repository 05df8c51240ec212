package com.example.syvanix.bean.firebaseConfig

import androidx.annotation.Keep

/**
 * 广告ltv分档阈值（远程配置），缺省时 AnalysisShorft 使用固定档位。
 */
@Keep
data class AdLtvTopConfig(
    val ltv_top10: Double? = null,
    val ltv_top20: Double? = null,
    val ltv_top30: Double? = null,
    val ltv_top40: Double? = null,
    val ltv_top50: Double? = null
)
