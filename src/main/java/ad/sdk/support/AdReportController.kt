package ad.sdk.support

/**
 * Reports the shown ad; [callback] (a report.ReportListener) hears the reports. [reports] keeps
 * what was reported, each reason or null.
 */
class AdReportController(@JvmField val callback: Any?) {
    @JvmField
    val reports: MutableList<String?> = ArrayList()

    fun report(reason: String?) {
        reports.add(reason)
        (callback as? report.ReportListener)?.onReported(reason)
    }
}
