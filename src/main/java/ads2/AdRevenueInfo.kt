/*
 * Holds one ad revenue record and derives the network, placement type and eCPM from its raw fields
 * when it is built; adTypeCode and ecpmMicros must be non-null, or construction throws.
 */
package ads2

import ad.mediation.fullscreen.NetworkName
import ads.mediation2.AdPlacement
import textutil.normalize
import java.util.Locale

data class AdRevenueInfo(
    val payload: String?,
    val ecpmMicros: Long?,
    val adNetworkName: String?,
    val adPlacementId: String?,
    val adTypeCode: Int?,
    val evtLogParams: String?,
    val timeout: Long?,
) {
    /**
     * The name is lowercased with the root locale before normalize, so matching does not depend on
     * the device language; a null or unmatched name becomes UNKNOWN.
     */
    public val network = when (adNetworkName?.lowercase(Locale.ROOT)?.normalize()?.toString()) {
        NetworkName.FACEBOOK.key -> NetworkName.FACEBOOK
        NetworkName.TAURUSX.key -> NetworkName.TAURUSX
        NetworkName.MOLOCO.key -> NetworkName.MOLOCO
        NetworkName.INMOBI.key -> NetworkName.INMOBI
        else -> NetworkName.UNKNOWN
    }

    public val adType = when (adTypeCode!!) {
        3 -> AdPlacement.BANNER
        2 -> AdPlacement.NATIVE
        4 -> AdPlacement.INTERSTITIAL
        5 -> AdPlacement.REWARD
        6 -> AdPlacement.H5
        7 -> AdPlacement.OPEN
        else -> AdPlacement.UNKNOWN
    }

    /**
     * Converts micros to whole units, so 1_500_000 becomes 1.5.
     */
    public val ecpm = ecpmMicros!! / 1_000_000.0

    override fun toString(): String =
        "Aspen(payload=" + payload + ", ecpm_1000000=" + ecpmMicros + ", adNetworkName=" + adNetworkName +
            ", adPlacementId=" + adPlacementId + ", adTypeCode=" + adTypeCode + ", evtLogParams=" + evtLogParams +
            ", timeout=" + timeout + ")"
}
