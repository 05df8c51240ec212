package app.ads.log

import ads.reporting.AdEventReporter

/** Logs an event of the ad layer, with no parameters; [level] is its log level (one is sent). */
object AdLogger {
    @JvmStatic
    fun log(eventName: String, @Suppress("UNUSED_PARAMETER") level: Int) = AdEventReporter.reportEvent(eventName, emptyMap())
}
