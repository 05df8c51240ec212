package adevents

import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.utils.adUtils.AdTabUit

/**
 * The main screen's interstitial listener ([kind] 14, [target] the MainActivity): closing the ad
 * offers the VIP dialog, as the player's interstitial listener does.
 */
class AdEventCallback(private val target: Any, private val kind: Int) : AdTabUit.Lisener {
    override fun showAd() {}

    override fun dismisAd() {
        (target as MainActivity).showVipDialog()
    }

    override fun over() {}
}
