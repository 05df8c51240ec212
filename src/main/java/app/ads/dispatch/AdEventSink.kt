package app.ads.dispatch

import ads.mediation.RetrofitBuilder

/** Told when an ad check has answered with the ad to load. */
interface AdEventSink {
    fun onEvent(response: RetrofitBuilder?)
}
