/*
 * Carries one bid's result: the request it answered, the network name and unit it reports, revenue
 * with currency code, and optional extras.
 */
package app.bid.model

import io.bidmachine.SdkHelpers

data class BidInfo(
    val adConfig: AdRequest2,
    val adNetworkNameOrigin: String?,
    val adNetworkUnitId: String?,
    val revenue: Double,
    val currencyCode: String?,
    val pangleAdnName: String? = null,
    val extras: Map<Any,Any>? = null,
){
    // Key derived from the origin network name; not part of equals/hashCode
    val adNetworkKey: String? = SdkHelpers.toNetworkKey(adNetworkNameOrigin)

    /**
     * Prints the constructor fields only, so adNetworkKey does not appear in the text.
     */
    override fun toString(): String =
        "Pine(adConfig=$adConfig, adNetworkNameOrigin=$adNetworkNameOrigin, adNetworkUnitId=$adNetworkUnitId, revenue=$revenue, currencyCode=$currencyCode, pangleAdnName=$pangleAdnName, extras=$extras)"
}
