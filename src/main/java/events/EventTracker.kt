package events

import ads.reporting.AdEventReporter

/** Reports an ad event of one ad unit and its source network. */
object EventTracker {
    @JvmStatic
    fun track(unitId: String?, source: String, event: String) {
        AdEventReporter.trackEvent(event, Pair("unit_id", unitId), Pair("ad_source", source))
    }
}
