package app.ads.log

import ads.reporting.AdEventReporter

/** Logs an event of the ad layer, with no parameters, at the given log level. */
object AdLogger {
    @JvmStatic
    fun log(eventName: String, level: Int) = AdEventReporter.report(eventName, emptyMap(), level)
}
