package ads.mediation

import ads.InterstitialAdManager
import com.example.syvanix.function.MyApplication
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.adUtils.event.AdEventInfo
import com.example.syvanix.utils.adUtils.event.MyAdEventManager
import com.example.syvanix.utils.adUtils.myAdSdk.MyMainAd
import com.secmtp.sdk.core.api.ATAdInfo
import com.secmtp.sdk.core.api.AdError
import com.secmtp.sdk.interstitial.api.ATInterstitialListener
import kotlin.jvm.internal.Ref

/**
 * Kind 4: the listener of the novel reader's back interstitial; [target] is the screen's
 * InterstitialAdManager and [extra] the Ref that holds the placement id it was shown for.
 * As a drawing area: [cachedTimestamp] packs its full size (two floats), [texture0] the size left
 * inside its insets, and [settings] holds where that inner area starts.
 */
class MultiAdCallbackHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
) : ATInterstitialListener {
    @JvmField
    var cachedTimestamp: Long = 0L

    @JvmField
    var texture0: Long = 0L

    @JvmField
    val settings = Origin()

    /** Where a drawing area starts. */
    class Origin {
        @JvmField
        var x = 0f

        @JvmField
        var y = 0f

        fun setOrigin(x: Float, y: Float) {
            this.x = x
            this.y = y
        }
    }

    private val position = "novels_back_int"

    private fun placementId(): String = ((extra as Ref.ObjectRef<*>?)?.element as String?) ?: ""

    // Seconds since [since], truncated to tenths: 2,345 ms gives 2.3.
    private fun secondsSince(since: Long): Float = ((System.currentTimeMillis() - since) / 100).toFloat() / 10

    override fun onInterstitialAdLoaded() {
        val id = placementId()
        InterstitialAdManager.interstitialLoadTime = System.currentTimeMillis()
        AnalysisShorft.sendAdResPointShort(position, "interstitial", id, secondsSince(InterstitialAdManager.interstitialShowTime), "topon")
    }

    override fun onInterstitialAdLoadFail(adError: AdError?) {}

    override fun onInterstitialAdClicked(info: ATAdInfo?) {
        // Only the first click of this position is sent as the first click.
        var first = ""
        if (MySpUtils.getAdShowFirsOrClickMsg()?.firstClickType?.contains(position) != true) {
            MySpUtils.setAdClickFirsMsg(position)
            first = position
        }
        AnalysisShorft.sendAdClickPointShort(
            position, "interstitial", info?.networkName ?: "", placementId(), info?.networkPlacementId ?: "",
            "topon", first, "", ""
        )
    }

    override fun onInterstitialAdShow(info: ATAdInfo?) {
        // No splash on returning to the app while the ad is on screen.
        MyApplication.isToTingNoToWelc = true
        if (info != null) {
            var first = ""
            if (MySpUtils.getAdShowFirsOrClickMsg()?.firstShowType?.contains(position) != true) {
                MySpUtils.setAdShowFirsMsg(position)
                first = position
            }
            // The ecpm is per thousand impressions; this one show earns a thousandth of it. The
            // revenue goes to Facebook and Adjust first, as the splash's does.
            MyAdEventManager.toAdjust(AdEventInfo(
                position, info.ecpm / 1000.0, info.ecpm, MyMainAd.AdType.TabAd, info.networkName ?: "",
                info.networkPlacementId ?: "", position, "topon", info.placementId ?: ""
            ))
            AnalysisShorft.sendAdShowPointShort(
                position, "interstitial", info.networkName ?: "", info.placementId ?: "", info.networkPlacementId ?: "",
                info.ecpm, info.ecpm / 1000.0, secondsSince(InterstitialAdManager.interstitialLoadTime), 0, first,
                mediation = "topon", media_place_id = info.placementId ?: ""
            )
        }
        // The next one is requested as soon as this one shows.
        InterstitialAdManager.interstitialShowTime = System.currentTimeMillis()
        InterstitialAdManager.loadInterstitial()
        InterstitialAdManager.interstitial?.load()
    }

    override fun onInterstitialAdClose(info: ATAdInfo?) {
        MyApplication.isToTingNoToWelc = false
    }

    override fun onInterstitialAdVideoStart(info: ATAdInfo?) {}

    override fun onInterstitialAdVideoEnd(info: ATAdInfo?) {}

    override fun onInterstitialAdVideoError(adError: AdError?) {}
}
