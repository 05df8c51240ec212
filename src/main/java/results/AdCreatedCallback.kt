package results

import app.ads.dispatch.AdSelectedEvent

/** Told that an ad was selected for a custom layout. */
fun interface AdCreatedCallback {
    fun onAdCreated(ad: AdSelectedEvent)
}
