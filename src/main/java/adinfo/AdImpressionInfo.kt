package adinfo

import adsource.AdNetworkType

/** One shown or clicked ad: the network that served it, its revenue and the mediation behind it. */
class AdImpressionInfo(
    @JvmField val mediationInfo: MediationInfo,
    @JvmField val adNetwork: String,
    @JvmField val adNetworkId: String,
    @JvmField val revenue: Double,
    @JvmField val currency: String?,
    @JvmField val extras: Map<String, Any?>?,
) {
    /** The mediation: its kind, its unit id and its group id. */
    class MediationInfo(
        @JvmField val networkType: AdNetworkType,
        @JvmField val networkId: String,
        @JvmField val mgId: String,
    )
}
