package util

import ads.mediation2.BaseInterstitialAd
import ads.reporting.AdEventReporter
import android.os.Looper
import org.json.JSONArray

/** Reports of the bidding ads of networks, and the main looper's queue for crash reports. */
object AdUtils {
    /** A failed load, as the network listeners report it ([adUnitId] is named in the ad's request). */
    @JvmStatic
    fun reportLoadFail(ad: BaseInterstitialAd, code: String?, message: String?, adUnitId: String?) {
        AdEventReporter.reportLoadFailed(ad, code, message, ad.adConfig)
    }

    /** A finished load, as the network listeners report it. */
    @JvmStatic
    fun reportLoaded(ad: BaseInterstitialAd, adUnitId: String?) {
        AdEventReporter.reportLoaded(ad, ad.adConfig)
    }

    /** The main looper's queue as it dumps it at [uptime], one line an entry. */
    @JvmStatic
    fun pendingMessages(uptime: Long): JSONArray {
        val lines = JSONArray()
        Looper.getMainLooper().dump({ line -> lines.put(line) }, "")
        return lines
    }
}
