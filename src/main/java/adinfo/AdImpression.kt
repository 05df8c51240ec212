package adinfo

/** One shown or clicked ad: its unit, the network that filled it, its revenue (USD) and any detail. */
class AdImpression(
    val adConfig: AdConfig,
    val adSource: String?,
    val revenue: Double,
    val detail: Any? = null
)
