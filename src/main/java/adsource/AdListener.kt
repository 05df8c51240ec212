package adsource

import adinfo.AdImpressionInfo

/** Hears what a shown ad does. */
interface AdListener {
    fun onAdImpression(adInfo: AdImpressionInfo)
    fun onAdClicked(adInfo: AdImpressionInfo)
    fun onAdError(message: String)
    fun onRewarded()
}
