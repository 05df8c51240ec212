package c

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.syvanix.bean.AdPlatform
import com.example.syvanix.bean.BidingAdState
import com.example.syvanix.bean.Firbb
import com.example.syvanix.core.AdBegin
import com.example.syvanix.core.ShortLoadListener
import com.example.syvanix.core.inter.AdActionListener
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One bidding group: its units load side by side; when all have answered or the bid time is up,
 * the highest priced ad wins and is shown, and the others wait in cachedAds for a later load of
 * their unit.
 */
class BiddingAd(val mediationGroupId: String, val firbb: Firbb) {
    var listener: ShortLoadListener? = null
    val stateData = MutableLiveData(BidingAdState.AAAA)
    val stateLiveData: LiveData<BidingAdState> get() = stateData
    val requestTag = MutableLiveData(UUID.randomUUID().toString())
    val pendingAds: MutableList<BidAd> = CopyOnWriteArrayList()
    var preBidResult: Pair<AdPlatform, Double>? = null
    private var bidEnded = false

    fun onBidTimeout() = onBidEnd()

    @Synchronized
    fun onBidEnd() {
        if (bidEnded) return
        bidEnded = true
        val winner = best()
        Handler(Looper.getMainLooper()).post {
            if (winner != null) {
                preBidResult = Pair(winner.VVVVV.adPlatform, winner.revenue)
                stateData.value = BidingAdState.CCCC
                listener?.onReadyState()
            } else {
                stateData.value = BidingAdState.Failed
                AdBegin.removeFromCached(mediationGroupId)
                listener?.onErrorState(-1, "no ad loaded")
            }
        }
    }

    /**
     * A finished bid without a showable ad is spent and leaves the pool, so the next buildAd loads
     * anew; so does any ad that is not showable when the caller asks to release it.
     */
    fun canShow(isReleaseOnMissTheScene: Boolean, from: Int): Boolean {
        if (best() != null) return true
        if (bidEnded || isReleaseOnMissTheScene) release(null)
        return false
    }

    fun show(activity: Activity, actionListener: AdActionListener, splashContainer: ViewGroup?) {
        val winner = best()
        release(winner)
        if (winner == null) {
            actionListener.onAdClosed("no_ad")
        } else {
            // The scene of this show, which AdBegin.showAd has just set, goes into the ad's events.
            winner.VVVVV.logAdScene = firbb.logAdScene
            winner.show(activity, actionListener, splashContainer)
        }
    }

    private fun best(): BidAd? = pendingAds.filter { !it.cwsdf }.maxByOrNull { it.revenue }

    private fun release(shown: BidAd?) {
        AdBegin.removeFromCached(mediationGroupId)
        pendingAds.filter { it !== shown && !it.cwsdf }.forEach { cachedAds[it.VVVVV.adMediationId] = it }
    }

    companion object {
        /** Loaded ads that lost or were not shown, by ad unit id, for reuse by a later load. */
        val cachedAds = ConcurrentHashMap<String, BidAd>()
    }
}
