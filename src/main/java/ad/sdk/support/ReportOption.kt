package ad.sdk.support

/** One choice of the ad report screen: its [title] and [kind]. */
class ReportOption(@JvmField val title: String, @JvmField val kind: ReportKind)
