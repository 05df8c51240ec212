package appopen

import adinfo.AdInfo
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAd

/** A custom app-open ad of the Pangle mediation, with the details of its show. */
abstract class AppOpenAdAdapter : PAGMAppOpenAd() {
    /** The shown ad's details, set when the ad shows. */
    @JvmField
    var adInfo: AdInfo? = null
}
