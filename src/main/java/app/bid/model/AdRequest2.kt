package app.bid.model

import app.ads.reward.AdNetwork2
import app.quill.config.AdType

/**
 * The log* vars take part in equals and hashCode, so setting them after use as a map key breaks
 * lookup.
 */
data class AdRequest2(
    val adPlatform: AdNetwork2,
    val adMediationId:String?,
    val adType: AdType,
    var logMediationGroupId: String = "",
    var logAdScene: String = "",
    var logRequestId: String = "",
    val logBuildType: String = "",
    val requestTimeoutMs:Long? = null
) {
    override fun toString(): String =
        "Moss(adPlatform=$adPlatform, adMediationId=$adMediationId, adType=$adType, logMediationGroupId=$logMediationGroupId, logAdScene=$logAdScene, logRequestId=$logRequestId, logBuildType=$logBuildType, requestTimeoutMs=$requestTimeoutMs)"
}
