package listeners

import adinfo.AdImpression

/** Told what happens to a shown ad. */
interface AdListener {
    fun onAdImpression(impression: AdImpression)
    fun onAdClick(impression: AdImpression)
    fun onAdEvent(message: String)
    fun onRewarded()
}
