package adshow

import adinfo.AdInfo

/** Told when an ad shows, is clicked, and is dismissed (with the error text when it failed to show). */
interface AdShowListener {
    fun onAdShow(animation: AdInfo)

    fun onAdClick(adInfo: AdInfo)

    fun onAdDismiss(error: String?)
}
