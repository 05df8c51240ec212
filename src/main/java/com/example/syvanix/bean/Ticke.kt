package com.example.syvanix.bean

import util.AdSourceUtils

/**
 * adNetworkUnitId2 defaults to the text "null", not a null reference. adNetworkSource is computed
 * once at construction.
 */
data class Ticke(
    val adUnit: AdUnit,
    private val adNetworkSourceOrigin: String,
    val adNetworkUnitId: String,
    val revenue: Double,
    val currencyCode: String,
    val fallbackAdUnit: AdUnit? = null,
    val adNetworkUnitId2: String? = "null"
) {
    // Normalized form of the raw ad network source name
    val adNetworkSource: String = AdSourceUtils.normalizeAdNetworkSource(adNetworkSourceOrigin)
}
