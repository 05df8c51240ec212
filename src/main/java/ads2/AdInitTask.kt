package ads2

import model.AdSpec
import ad.mediation.fullscreen.AdLoadListener
import android.content.Context
import AnalyticsEvents.UnitValue

class AdInitTask(val adConfig: AdSpec, val context: Context, val request: AdLoadListener, val kind: Int) : Callbacks.Function0 {
    override fun invoke(): Any {
        // 0: load through AdRequest2, anything else: through the mediation ad
        when (kind) {
            0 -> AdRequest2(adConfig).load(context, request)
            else -> AdMobMediationAd(adConfig).loadAd(context, request)
        }
        // Always returns UnitValue; nothing from the load call is passed back, and each call
        // builds a new loader.
        return UnitValue
    }
}
