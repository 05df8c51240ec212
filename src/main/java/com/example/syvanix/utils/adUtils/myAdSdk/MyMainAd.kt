package com.example.syvanix.utils.adUtils.myAdSdk

/**
 * One loaded or loading ad of the app's own ad layer: its unit id, its format and the scene
 * (postion) that asked for it, with the load and show listeners that hear of it.
 */
abstract class MyMainAd(
    val name: String?,
    val id: String,
    val type: AdType,
    val postion: String,
    val lisenter: AdLoadLisenter?,
    val adShowLisenter: AdShowListener?
) {
    /** The ad formats: KpAd the app-open (splash) ad, TabAd the interstitial, JlAd the rewarded ad. */
    enum class AdType { KpAd, TabAd, JlAd }
}
