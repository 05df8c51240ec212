package render

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import model.ShareAdData

/** Shows a native ad full screen in [root] for [activity]; [onAdClose] closes it. */
class ShareAdRender {
    var activity: Activity? = null
    lateinit var shareAdData: ShareAdData
    var root: ViewGroup? = null
    var onAdClose: () -> Unit = {}

    companion object {
        /** Inflates [layoutId] into a native ad view that holds [ad], in place of [container]'s views. */
        @JvmStatic
        fun inflateAdView(activity: Activity, container: ViewGroup, ad: NativeAd, layoutId: Int) {
            val adView = NativeAdView(activity)
            LayoutInflater.from(activity).inflate(layoutId, adView, true)
            adView.setNativeAd(ad)
            container.removeAllViews()
            container.addView(adView)
        }
    }
}
