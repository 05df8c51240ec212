package app.dispatch

import ad.sdk.support.AdReportController
import ad.sdk.support.ReportOption

/** A report choice's listener ([kind] as the merged classes give it): reports the ad with the option's title as the reason. */
class OptionCallback(@JvmField val kind: Int, @JvmField val controller: Any?, @JvmField val option: Any?, @JvmField val adapter: Any?) : Runnable {
    override fun run() {
        (controller as AdReportController).report((option as ReportOption).title)
        (adapter as DataListenerAdapter).finish()
    }
}
