/*
 * Holds two flags, feed_open and drama_open, each defaulting to false.
 */
package com.example.syvanix.bean.firebaseConfig

import androidx.annotation.Keep

@Keep
data class PinConfig(
    val feed_open: Boolean = false,
    val drama_open: Boolean = false
)
