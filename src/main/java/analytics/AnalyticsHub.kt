package analytics

import ads.reporting.AdEventReporter

/** Logs the app's analytics events; they go to the event reporter. */
object AnalyticsHub {
    @JvmStatic
    fun logEvent(name: String, vararg params: Pair<String, Any?>) {
        AdEventReporter.trackEvent(name, *params)
    }
}
