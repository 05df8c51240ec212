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
    /** The platform, under the name the waterfall reads it by. */
    val network: AdNetwork2
        get() = adPlatform

    /** How long the last load of this request took, in milliseconds; not part of equals. */
    var loadElapsedTime: Long = 0

    /** A copy of this request, for one load. */
    fun clone2(): AdRequest2 = copy()

    override fun toString(): String =
        "Moss(adPlatform=$adPlatform, adMediationId=$adMediationId, adType=$adType, logMediationGroupId=$logMediationGroupId, logAdScene=$logAdScene, logRequestId=$logRequestId, logBuildType=$logBuildType, requestTimeoutMs=$requestTimeoutMs)"
}
