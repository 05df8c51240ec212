/*
 * Shows the video unlock interstitial when ads are globally on, reporting a video_unlock
 * opportunity first and passing the drama id through AdLoader2.
 */
package ads

import androidx.fragment.app.FragmentActivity
import app.config.AppPrefs
import app.factory.AppUtils
import app.unlock.AdListener2
import app.mappings.AdFormat
import app.mappings.AdLoader2
import ads.reporting.AdEventReporter
import app.mappings.AdLoader2.ShowListener as EpisodeListener
import com.example.syvanix.function.home.MainActivity

class VideoUnlockAds {
    fun showVideoUnlockAd(ac: FragmentActivity, dramaId: String) {
        if (!MainActivity.adIsOpen) {
            AppPrefs.incrementSkipAdNum()
            return
        }
        // Held in the companion object, so every instance shares the id and each call replaces it.
        enforcePendingId = dramaId
        AdEventReporter.reportAdOpportunity("video_unlock")
        val triggerTime = System.currentTimeMillis()
        // The listener ignores every load result, so nothing here reacts to success or failure.
        AdLoader2.showAdWithListener(ac, AdFormat.UNLOCK_INTER, "video_unlock", enforcePendingId, object : AdLoader2.ShowListener {
            override fun onLoadFailure() { }
            override fun onLoadSuccess() { }
            override fun onLoadAd(ad: Any?) { }
        }, null)
    }

    companion object {
        @JvmField
        var adListener: AdListener2? = null
        private var enforcePendingId: String = ""
        /**
         * Shows the unlock format under a fixed placement name from the application context,
         * without reporting an opportunity.
         */
        @JvmStatic
        fun showSlideInterstitial() { if (!MainActivity.adIsOpen) return; AdLoader2.showAd(AppUtils.getApp(), AdFormat.UNLOCK_INTER, "microdrama_slide_int_1") }
    }
}
