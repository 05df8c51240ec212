package adevents

import ads.InterstitialAds
import com.example.syvanix.function.home.MainActivity

/**
 * The main screen's interstitial listener ([kind] 14, [target] the MainActivity): closing the ad
 * offers the VIP dialog, as the player's interstitial listener does.
 */
class AdEventCallback(private val target: Any, private val kind: Int) : InterstitialAds.InterstitialAdListener {
    override fun onAdClosed() {
        (target as MainActivity).showVipDialog()
    }

    override fun onAdShowFailed() {}

    override fun onAdShowed() {}

    override fun onAdClicked() {}
}
