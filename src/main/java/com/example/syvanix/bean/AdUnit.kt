package com.example.syvanix.bean

/**
 * One ad unit of a bidding group (Firbb): the platform, its unit id and the format. The log* fields
 * are filled when the unit is requested and go into the ad events.
 */
data class AdUnit(
    val adPlatform: AdPlatform,
    val adMediationId: String,
    val adType: AdType,
    var logMediationGroupId: String = "",
    var logAdScene: String = "",
    var logRequestId: String = ""
)
