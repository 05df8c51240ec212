package com.example.syvanix.bean.video

import androidx.annotation.Keep

/**
 * 单个礼物：ibrot 为礼物编码，iroy 为图片地址。
 */
@Keep
data class GiftImageBean(
    val ibrot: String,
    val iroy: String
)
