package com.example.syvanix.bean.notify.media

import com.bytedance.sdk.shortplay.api.ShortPlay

/**
 * One drama shown in the media notification: its id, the texts and cover shown, and the play it
 * opens (null for the app's own fallback entry).
 */
data class MediaBean(
    val dramaId: String,
    val title: String?,
    val description: String?,
    val coverUrl: String?,
    val playBean: ShortPlay?
)
