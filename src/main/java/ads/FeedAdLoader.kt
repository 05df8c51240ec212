package ads

import com.example.syvanix.utils.adUtils.AdTabUit

/** Loads the interstitial of the feed (slip_int scene) ahead of the first slide. */
class FeedAdLoader {
    private val tabAd = AdTabUit()

    fun preload() {
        tabAd.initShowType(0)
        tabAd.loadTabAD()
    }
}
