package model

import adtype.ShareAdType

/**
 * How a full-screen native ad is shown: its [type], [showNumber] (2 blocks clicks on the ad's
 * marked views), the [countDown] in ticks before it can be closed and the tick length [intervalMillis].
 */
data class ShareAdData(
    val type: ShareAdType,
    val showNumber: Int,
    val countDown: Int,
    val intervalMillis: Int
)
