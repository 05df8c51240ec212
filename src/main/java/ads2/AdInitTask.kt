package ads2

import app.bid.model.AdSpec
import ad.mediation.fullscreen.AdLoadListener
import android.content.Context

class AdInitTask(val adConfig: AdSpec, val context: Context, val request: AdLoadListener, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        // 0: load through the preloaded ad, anything else: through the mediation ad
        when (kind) {
            0 -> PreloadedAd(adConfig).load(context, request)
            else -> AdMobMediationAd(adConfig).loadAd(context, request)
        }
        // Always returns Unit; nothing from the load call is passed back, and each call
        // builds a new loader.
        return Unit
    }
}
