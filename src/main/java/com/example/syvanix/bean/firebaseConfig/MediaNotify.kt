package com.example.syvanix.bean.firebaseConfig

import androidx.annotation.Keep

/**
 * The remote "media_notify" config. show_wait_time is the organic waiting window in hours.
 */
@Keep
data class MediaNotify(
    val show_wait_time: Int? = 24
)
