package util

import android.os.Looper
import android.util.Log
import core.BaseAd
import org.json.JSONArray
import report.AdReporter

/** Reports of the bidding ads of networks, and the main looper's queue for crash reports. */
object AdUtils {
    private const val TAG = "AdUtils"

    @JvmStatic
    fun reportLoadFail(ad: BaseAd, code: String, message: String, adUnitId: String?) {
        AdReporter.reportLoadFailure(ad, code, message, ad.requestInfo)
    }

    @JvmStatic
    fun reportLoaded(ad: BaseAd, adUnitId: String?) {
        Log.d(TAG, "loaded ${ad.config.slotId} / $adUnitId at ${ad.getBiddingCpm()}")
    }

    @JvmStatic
    fun reportShown(ad: BaseAd, adUnitId: String?) {
        Log.d(TAG, "shown ${ad.config.slotId} / $adUnitId")
    }

    @JvmStatic
    fun reportClicked(ad: BaseAd, adUnitId: String?) {
        Log.d(TAG, "clicked ${ad.config.slotId} / $adUnitId")
    }

    /** The main looper's queue as it dumps it at [uptime], one line an entry. */
    @JvmStatic
    fun pendingMessages(uptime: Long): JSONArray {
        val lines = JSONArray()
        Looper.getMainLooper().dump({ line -> lines.put(line) }, "")
        return lines
    }
}
