package c

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.example.syvanix.bean.AdUnit
import com.example.syvanix.bean.Ticke
import com.example.syvanix.core.base.SyvaNix
import com.example.syvanix.core.inter.AdActionListener

/**
 * One loaded ad of a bidding group, for one AdUnit of its Firbb. TopOnAd, FeiLi (AdMob) and
 * HouseInAd load and show it through their platform.
 */
abstract class BidAd(val VVVVV: AdUnit) {
    /** Price of the ad once known; the bid keeps the highest. */
    var revenue = 0.0
    private var loadedAt = 0L
    private var used = false

    /** Shown already, or loaded longer ago than SyvaNix's cache time: neither shown nor reused. */
    val cwsdf: Boolean
        get() = used || System.currentTimeMillis() - loadedAt > SyvaNix.getCacheTimeOutSeconds() * 1000L

    abstract fun gogogo(context: Context, loadCallback: LoadCallback)

    protected abstract fun present(activity: Activity, listener: AdActionListener, container: ViewGroup?)

    protected fun loaded(loadCallback: LoadCallback) {
        loadedAt = System.currentTimeMillis()
        loadCallback.onLoaded(this)
    }

    fun show(activity: Activity, listener: AdActionListener, container: ViewGroup?) {
        used = true
        present(activity, listener, container)
    }

    protected fun ticke(source: String, networkUnitId: String): Ticke =
        Ticke(VVVVV, source, networkUnitId, revenue, "USD")
}
