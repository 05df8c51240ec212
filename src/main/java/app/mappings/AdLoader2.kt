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

/**
 * The app's full-screen ads by placement format: each format is one bidding slot of AdBegin
 * (TopOn unit from MyApplication), loaded ahead and loaded again once shown.
 */
object AdLoader2 {

    /** Told how one show request went: the ad failed, showed, or the shown ad itself. */
    interface ShowListener {
        fun onLoadFailure() {}
        fun onLoadSuccess() {}
        fun onLoadAd(ad: Any?) {}
    }

    private fun unitId(format: AdFormat): String = when (format) {
        AdFormat.COLD_SPLASH -> MyApplication.topO_kp
        AdFormat.HOT_SPLASH -> MyApplication.open_Ad_hot
        AdFormat.TAB_INTER -> MyApplication.topO_tab
        AdFormat.UNLOCK_INTER -> MyApplication.topO_tab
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
            show(activity, format, placement, listener)
            return
        }
        load(activity, format, placement, object : ShortLoadListener() {
            override fun onAdReady() {
                if (!activity.isFinishing) show(activity, format, placement, listener) else listener?.onLoadFailure()
            }

            override fun onAdError(code: Int, msg: String) {
                listener?.onLoadFailure()
            }
        })
    }

    private fun show(activity: Activity, format: AdFormat, placement: String, listener: ShowListener?) {
        AdBegin.showAd(format.name, placement, activity, object : AdActionListener {
            override fun onAdImpression(ticke: Ticke) {
                listener?.onLoadSuccess()
                listener?.onLoadAd(ticke)
            }

            override fun onAdClosed(showErrorInfo: String?) {
                if (showErrorInfo != null) listener?.onLoadFailure()
                load(activity.applicationContext, format, placement)
            }
        })
    }
}
