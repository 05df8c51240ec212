package com.example.syvanix.bean.firebaseConfig

import androidx.annotation.Keep

/**
 * adjust 事件上报条件：展示次数 pv 与累计收益 arpu 达到后上报 key。
 */
@Keep
data class AdjustPointSetConfig(
    val adjust_pv_arpu: List<PvArpu>? = null
) {
    @Keep
    data class PvArpu(
        val key: String? = null,
        val pv: Int? = null,
        val arpu: Float? = null
    )
}
