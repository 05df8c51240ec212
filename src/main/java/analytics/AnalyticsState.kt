package analytics

/** The page that the analytics events are reported from. */
object AnalyticsState {
    @JvmField
    var currentPage = ""
}
