package pangle

import android.app.Activity
import bidding.BidAd
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd
import config.AdSlotConfig

/**
 * An ad of the bidding core that joins the Pangle mediation for the [request]'s slot; [bidAd] is
 * the ad it loaded, its price the client-side bid. Showing goes through [presenter].
 */
class ChildAd(@JvmField val request: AdSlotConfig) : PAGMBaseAd() {
    @JvmField
    var bidAd: BidAd? = null

    @JvmField
    var presenter: ((Activity, BidAd) -> Unit)? = null

    override fun showAd(activity: Activity, extra: MutableMap<String, Any>?) {
        val ad = bidAd ?: return
        presenter?.invoke(activity, ad)
    }
}
