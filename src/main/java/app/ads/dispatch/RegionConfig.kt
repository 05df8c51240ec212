package app.ads.dispatch

/** Told when no ad could be selected for a request. */
interface RegionConfig {
    fun onError(event: AdSelectedEvent?)
}
