package app.mappings

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.example.syvanix.bean.AdPlatform
import com.example.syvanix.bean.AdType
import com.example.syvanix.bean.AdUnit
import com.example.syvanix.bean.Firbb
import com.example.syvanix.bean.Ticke
import com.example.syvanix.core.AdBegin
import com.example.syvanix.core.ShortLoadListener
import com.example.syvanix.core.inter.AdActionListener
import com.example.syvanix.function.MyApplication
import com.example.syvanix.utils.adUtils.event.AdEventInfo
import com.example.syvanix.utils.adUtils.event.MyAdEventManager
import com.example.syvanix.utils.adUtils.myAdSdk.MyMainAd
import java.util.Locale

/**
 * The app's full-screen ads by placement format: each format is one bidding slot of AdBegin
 * (TopOn unit from MyApplication), loaded ahead and loaded again once shown.
 */
object AdLoader2 {

    /** Told how one show request went: the ad failed, showed, the shown ad itself, or it closed. */
    interface ShowListener {
        fun onLoadFailure() {}
        fun onLoadSuccess() {}
        fun onLoadAd(ad: Any?) {}
        fun onAdClosed() {}
    }

    private fun unitId(format: AdFormat): String = when (format) {
        AdFormat.COLD_SPLASH -> MyApplication.topO_kp
        AdFormat.HOT_SPLASH -> MyApplication.open_Ad_hot
        AdFormat.TAB_INTER -> MyApplication.topO_tab
        AdFormat.UNLOCK_INTER -> MyApplication.config.topOnUnlockInterstitialId
    }

    private fun adType(format: AdFormat): AdType =
        if (format == AdFormat.COLD_SPLASH || format == AdFormat.HOT_SPLASH) AdType.AOA else AdType.INT

    /** Starts loading the format's ad unless one is loaded or loading. */
    @JvmStatic
    fun load(context: Context, format: AdFormat, placement: String, listener: ShortLoadListener? = null) {
        AdBegin.buildAd(
            context, format.name,
            Firbb(listOf(AdUnit(AdPlatform.TOPON, unitId(format), adType(format))), placement, 30000L),
            listener
        )
    }

    @JvmStatic
    fun isAdReady(loader: AdLoader2, format: AdFormat): Boolean = AdBegin.isAdCouldShow(format.name)

    /** Shows the format's ad if one is ready; otherwise starts loading it for the next time. */
    @JvmStatic
    fun showAd(context: Context, format: AdFormat, placement: String) {
        val activity = context as? Activity ?: ActivityUtils.getTopActivity()
        if (activity == null || !isAdReady(this, format)) {
            load(context, format, placement)
            return
        }
        show(activity, format, placement, null)
    }

    /**
     * Shows the format's ad for [dramaId]; an ad that is not ready yet is loaded and shown once it
     * is. The listener hears of the impression, or of the failure.
     */
    @JvmStatic
    fun showAdWithListener(activity: Activity, format: AdFormat, placement: String, dramaId: String,
                           listener: ShowListener?, extra: Any?) {
        if (isAdReady(this, format)) {
            show(activity, format, placement, listener, dramaId)
            return
        }
        load(activity, format, placement, object : ShortLoadListener() {
            override fun onAdReady() {
                if (!activity.isFinishing) show(activity, format, placement, listener, dramaId) else listener?.onLoadFailure()
            }

            override fun onAdError(code: Int, msg: String) {
                listener?.onLoadFailure()
            }
        })
    }

    /** A shown ad reports its impression and revenue, as the program's interstitials do. */
    private fun show(activity: Activity, format: AdFormat, placement: String, listener: ShowListener?, dramaId: String = "") {
        val time = System.currentTimeMillis()
        AdBegin.showAd(format.name, placement, activity, object : AdActionListener {
            override fun onAdImpression(ticke: Ticke) {
                MyAdEventManager.sendShowPoint(
                    AdEventInfo(
                        ticke.adUnit.logMediationGroupId, ticke.revenue, ticke.revenue * 1000,
                        if (adType(format) == AdType.AOA) MyMainAd.AdType.KpAd else MyMainAd.AdType.TabAd,
                        ticke.adNetworkSource, ticke.adNetworkUnitId, ticke.adUnit.logAdScene,
                        ticke.adUnit.adPlatform.name.lowercase(Locale.getDefault()), ticke.adUnit.adMediationId
                    ),
                    time, time, dramaId
                )
                listener?.onLoadSuccess()
                listener?.onLoadAd(ticke)
            }

            override fun onAdClosed(showErrorInfo: String?) {
                if (showErrorInfo != null) listener?.onLoadFailure() else listener?.onAdClosed()
                load(activity.applicationContext, format, placement)
            }
        })
    }
}
