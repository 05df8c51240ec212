package ad.sdk.support

import android.app.Activity
import app.dispatch.DataListenerAdapter

/** A report choice's listener that reports the ad with [reason] and closes the report screen ([kind] as the merged classes give it). */
class ReportOptionHandler(
    @JvmField val controller: AdReportController,
    @JvmField val activity: Activity,
    @JvmField val adapter: DataListenerAdapter,
    @JvmField val reason: String?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        controller.report(reason)
        adapter.finish()
    }
}
