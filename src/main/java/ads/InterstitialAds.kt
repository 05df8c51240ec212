package ads

import android.app.Activity
import app.mappings.AdFormat
import app.mappings.AdLoader2
import com.example.syvanix.function.MyApplication

/**
 * The tab interstitial under the name its callers use. CloudDbHelper does the work and keeps the
 * listener, so a listener set through any instance is shared and outlives the one that set it.
 */
class InterstitialAds {

    interface InterstitialAdListener {
        fun onAdClosed()
        fun onAdShowFailed()
        fun onAdShowed()
        fun onAdClicked()
    }

    var interstitialListener: InterstitialAdListener?
        get() = CloudDbHelper.interstitialListener
        set(value) {
            CloudDbHelper.interstitialListener = value
        }

    // Another JVM name, so it does not clash with the static one that Java callers use.
    @JvmName("tabInterReady")
    fun isTabInterReady(): Boolean = CloudDbHelper.isTabInterReady()

    /** Starts loading the tab interstitial (the tab_int scene) unless one is loaded or loading. */
    fun load() = AdLoader2.load(MyApplication.instacn, AdFormat.TAB_INTER, "tab_int", null)

    fun showInterstitialAd(ac: Activity, type: Int, dramaId: String) {
        CloudDbHelper().showInterstitialAd(ac, type, dramaId)
    }

    companion object {
        // Set by the play list fragment on each create; the last one set wins.
        @JvmField
        var mSaiserListener: Any? = null

        @JvmStatic
        fun isTabInterReady(): Boolean = CloudDbHelper.isTabInterReady()

        @JvmStatic
        fun showBackInterstitial() {
            CloudDbHelper.showBackInterstitial()
        }
    }
}
