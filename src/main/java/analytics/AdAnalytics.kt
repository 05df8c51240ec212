package analytics

import com.example.syvanix.http.AnalysisShorft

/** The ad events of a placement, handed on to the app's point reporter (AnalysisShorft). */
object AdAnalytics {
    /** A loaded ad ("ad_res") with its load time in seconds. */
    @JvmStatic
    fun logLoadSuccess(position: String, format: String, placementId: String?, loadSeconds: Float) {
        AnalysisShorft.sendAdResPointShort(position, format, placementId.orEmpty(), loadSeconds, AnalysisShorft.adType)
    }

    /** The load time of a novel placement's ad. */
    @JvmStatic
    fun logLoadTime(position: String, format: String, placementId: String?, loadSeconds: Float) {
        AnalysisShorft.sendNovelAdResPointShort(position, format, placementId.orEmpty(), loadSeconds)
    }

    @JvmStatic
    fun logAdClick(position: String, format: String, network: String, adSource: String, networkPlacementId: String) {
        AnalysisShorft.sendNovelAdClickPointShort(position, format, network, adSource, networkPlacementId)
    }

    @JvmStatic
    fun logAdClickDetail(
        position: String, format: String, network: String, adSource: String, networkPlacementId: String,
        mediation: String, first: String, mgNetworkName: String, mgId: String
    ) {
        AnalysisShorft.sendAdClickPointShort(
            position, format, network, adSource, networkPlacementId, mediation, first, mgNetworkName, mgId
        )
    }

    /** The first ad shown on this install. */
    @JvmStatic
    fun logFirstImpression(ecpm: Double, network: String, format: String) {
        AnalysisShorft.sendAdFirstPointShort(ecpm, network, format)
    }

    /** An ad shown ("ad_show") with its revenue. */
    @JvmStatic
    fun logAdRevenue(
        position: String, format: String, network: String, placementId: String, networkPlacementId: String,
        ecpm: Double, revenue: Double, showDelay: Float, first: String?, dramaId: String?, mediation: String,
        mediaPlaceId: String, currency: String?
    ) {
        AnalysisShorft.sendAdShowPointShort(
            position, format, network, placementId, networkPlacementId, ecpm, revenue, showDelay, 0, first,
            dramaId, mediation, mediaPlaceId
        )
    }

    /** A novel placement's shown ad. */
    @JvmStatic
    fun logAdImpression(
        position: String, format: String, network: String, placementId: String, networkPlacementId: String,
        ecpm: Double, revenue: Double, showDelay: Float
    ) {
        AnalysisShorft.sendNovelAdShowPointShort(
            position, format, network, placementId, networkPlacementId, ecpm, revenue, showDelay, 0
        )
    }
}
