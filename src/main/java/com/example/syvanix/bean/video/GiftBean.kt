package com.example.syvanix.bean.video

import androidx.annotation.Keep

/**
 * 礼物接口响应：sdrun 为 1 时 dassi 有效。
 */
@Keep
data class GiftBean(
    val sdrun: Int?,
    val dassi: List<GiftImageBean>?
)
