package b

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import c.BidAd
import c.LoadCallback

import com.example.syvanix.bean.AdUnit
import com.example.syvanix.core.inter.AdActionListener

/**
 * House ad unit of a bidding group. The app configures no house ad ("YOUR_HOUSE_AD_UNIT_ID"), so
 * its load answers with no fill and the other units bid alone.
 */
class HouseInAd(adUnit: AdUnit) : BidAd(adUnit) {

    override fun gogogo(context: Context, loadCallback: LoadCallback) {
        loadCallback.onLoadFailed(VVVVV, "-1", "no house ad")
    }

    override fun present(activity: Activity, listener: AdActionListener, container: ViewGroup?) {
        listener.onAdClosed("no house ad")
    }
}
