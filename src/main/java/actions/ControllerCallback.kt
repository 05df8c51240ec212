package actions

import ad.sdk.support.AdReportController
import app.dispatch.DataListenerAdapter

/** A report choice's listener ([kind] as the merged classes give it): kind 2 reports the ad and closes the report screen. */
class ControllerCallback(@JvmField val kind: Int, @JvmField val controller: Any?, @JvmField val adapter: Any?) : Runnable {
    override fun run() {
        (controller as AdReportController).report(null)
        (adapter as DataListenerAdapter).finish()
    }
}
