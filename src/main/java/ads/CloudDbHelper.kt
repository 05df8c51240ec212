/*
 * Gates and shows interstitial ads for several numbered scenes. showInterstitialAd checks the
 * global ad switch and then a per-scene switch on MainActivity. It reports an opportunity for some
 * scenes and hands the request to AdLoader2 with a placement label picked from the scene. The show
 * listener forwards results to the shared interstitialListener. On load failure it turns off the
 * failing scene's switch, so later calls for that scene return early. The id, scene and skip flag
 * live in the companion object, so every instance shares them.
 */
package ads

import android.app.Activity
import app.config.AppPrefs
import app.dispatch.DataListenerAdapter
import app.factory.AppUtils
import app.mappings.AdFormat
import app.mappings.AdLoader2
import ads.reporting.AdEventReporter
import settings.AdConfig3
import com.example.syvanix.function.home.MainActivity

class CloudDbHelper {
    /**
     * When ads are off globally, only the skip counter is bumped, but currentID is still replaced
     * because it is assigned first.
     */
    fun showInterstitialAd(ac: Activity, adSceneId: Int, dramaId: String) {
        currentID = dramaId
        if (!MainActivity.adIsOpen) {
            AppPrefs.incrementSkipAdNum()
            return
        }
        adPosition = adSceneId
        when (adSceneId) {
            0, 3 -> if (!MainActivity.slipInterEnabled) return
            1 -> if (!MainActivity.showAdOnReturn) return
            // Scene 2 is the only gated scene that tells the listener its switch is off; the other
            // scenes return silently.
            2 -> {
                if (!MainActivity.tabAdEnabled) {
                    interstitialListener?.onAdShowFailed()
                    return
                }
            }

            4 -> {
                if (!AdConfig3.isEnabled) return
            }

            5 -> {
                // the unlock scene has no extra switch
            }

            else -> if (!MainActivity.mainIsHaveFlag) return
        }

        val sceneKey = when (adSceneId) {
            0 -> "slip_int"
            1 -> "back_int"
            3 -> "tap_int"
            else -> null
        }
        // Scenes 2, 4 and 5 report no opportunity here.
        sceneKey?.let { AdEventReporter.reportAdOpportunity(it) }
        val triggerTime = System.currentTimeMillis()

        // after a slip interstitial has been requested, the next request is skipped
        if (skipNextInterstitial) { skipNextInterstitial = false; return }
        if (adSceneId == 0) skipNextInterstitial = true

        AdLoader2.showAdWithListener(ac,
            AdFormat.TAB_INTER,
            when (adPosition) {
                0 -> "slip_int"
                1 -> "back_int"
                2 -> "tab_int"
                3 -> "tap_int"
                5 -> "video_unlock"
                else -> "slip_int"
            },
            currentID,
            object : AdLoader2.ShowListener {
                override fun onLoadSuccess() {
                    interstitialListener?.onAdShowed()
                }

                override fun onAdClosed() {
                    interstitialListener?.onAdClosed()
                }

                override fun onLoadFailure() {
                    // The requesting scene is used when the failure arrives. Scene 0 and unknown scenes hit the else
                    // branch and clear mainIsHaveFlag.
                    when (adSceneId) {
                        1 -> MainActivity.showAdOnReturn = false
                        2 -> { interstitialListener?.onAdShowFailed() }
                        3 -> MainActivity.slipInterEnabled = false
                        4 -> {}
                        5 -> {}
                        else -> MainActivity.mainIsHaveFlag = false
                    }
                }
            }, null)
    }

    companion object {
        private var currentID = ""
        var interstitialListener: InterstitialAds.InterstitialAdListener? = null
        private var skipNextInterstitial = false

        var adPosition: Int = 0

        fun isTabInterReady(): Boolean = AdLoader2.isAdReady(AdLoader2.INSTANCE, AdFormat.TAB_INTER)
        fun showBackInterstitial() { if (!MainActivity.adIsOpen) return; AdLoader2.showAd(AppUtils.getApp(), AdFormat.TAB_INTER, "microdrama_back_int_1") }
    }
}
