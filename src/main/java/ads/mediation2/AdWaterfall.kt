/*
 * Runs a price auction among competing interstitial ad entries for one placement and publishes the
 * outcome through a LiveData state. runAuction picks a winner and records it in topBidder. A
 * ConfigurableAd winner that is not yet entity-loaded is asked to load, and state becomes BIDED;
 * otherwise state becomes READY and parent is marked completed. handleEmpty fails the placement
 * when no entries remain and reruns the auction otherwise. tryShow moves state to SHOWED, removes
 * the placement from AdCache, and hands entries to AdPool through pickBest, which then empties the
 * list.
 */
package ads.mediation2

import ads.mediation.LazyFactory
import ads2.AdCache
import ads2.AdState
import app.ads.bidding.AdMessages
import app.ads.bidding.AdSourceLogger
import app.ads.bidding.ConfigurableAd
import app.ads.reward.AdNetwork2
import app.ads.reward.AdShowState
import app.ads.pool.AdPool
import app.bid.model.BidBatch
import app.callbacks.MapUtils
import app.crypto.CryptoKeys
import ads.reporting.AdEventReporter
import app.novel.ServiceFactory
import kotlin.Pair as EventParam
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class AdWaterfall(
    val placementId: String,
    val placement: BidBatch
) {
    /**
     * Its value is read only by the logging branch of tryShow.
     */
    val pendingValue = LazyFactory.create(ServiceFactory(3))

    /**
     * A copy-on-write list, so each filter or loop works on a snapshot even if another thread adds
     * entries; pickBest clears it.
     */
    val entries = CopyOnWriteArrayList<BaseInterstitialAd>()
    /**
     * Marked completed at most once, either when the auction ends READY or when handleEmpty finds
     * no entries.
     */
    var parent: CryptoKeys? = null

    val state = MutableLiveData<AdShowState>(AdShowState.INIT)

    /**
     * Winning network paired with its price; left unchanged when an auction has no winner.
     */
    var topBidder: EventParam<AdNetwork2, Double>? = null

    /**
     * The same LiveData instance as state, not a copy.
     */
    val readyState: MutableLiveData<AdShowState> = state

    /**
     * Every non-configurable entry goes to the pool, but only the highest-priced configurable
     * entry that is loading or entity-loaded does. For example, configurable entries at 1.2
     * (loading) and 2.0 (ECPM_LOADED) send only the 1.2 one.
     */
    fun pickBest() {
        val all = entries
        val list1 = all.filter { it !is ConfigurableAd }
        for (ad in list1) AdPool.add(ad)
        val list2 = all.filterIsInstance<ConfigurableAd>()
            .filter { it.loadState == AdState.ENTITY_LOADING || it.loadState == AdState.ENTITY_LOADED }
        val winner = list2.maxByOrNull { it.getPrice() }
        winner?.let { AdPool.add(it) }
        all.clear()
    }

    fun runAuction(isInitial: Boolean) {
        val all = entries
        all.forEach { it.javaClass }
        // Only the first AdMob entry is considered.
        val listAdmob = all.firstOrNull { it.adConfig.network == AdNetwork2.ADMOB }
        val admobPrice = listAdmob?.getPrice()
        // An AdMob entry with a non-positive price wins without comparing prices
        val admobIsDirect = admobPrice != null && admobPrice <= 0.0
        // AdMob at 0.0 against TopOn at 3.5 picks AdMob, while AdMob at 1.0 picks TopOn. An empty
        // list yields no winner and falls through to READY.
        val winner = if (admobIsDirect) listAdmob else all.maxByOrNull { it.getPrice() }

        winner?.let { w ->
            topBidder = EventParam(w.adConfig.network, w.getPrice())
            val evtName = if (isInitial) AdMessages.resolve("") else AdMessages.resolve("")
            // Each network's price is null when that network has no entry.
            val toponPrice = all.find { it.adConfig.network == AdNetwork2.TOPON }?.getPrice()
            val hausePrice = all.find { it.adConfig.network == AdNetwork2.INHOUSE }?.getPrice()
            val panglePrice = all.find { it.adConfig.network == AdNetwork2.PANGLE }?.getPrice()
            AdEventReporter.reportAuction(
                this, w, evtName,
                admobPrice, toponPrice, hausePrice, panglePrice,
                listAdmob as? BidAdWrapper
            )
        }

        if (winner is ConfigurableAd && winner.loadState != AdState.ENTITY_LOADED) {
            // The initialized flag limits source logging to one time per ad.
            if (!winner.initialized) {
                winner.initialized = true
                winner.adSource?.evtLogParams?.let { il ->
                    AdSourceLogger.log(
                        winner.adConfig.logAdScene, il, AdMessages.resolve("")
                    )
                }
            }
            winner.requestAd(CloudDbHelper(this, isInitial))
            state.postValue(AdShowState.BIDED)
        } else {
            // Reached when the winner is already entity-loaded, is not configurable, or is null.
            val loaded = all.filterIsInstance<ConfigurableAd>()
                .filter { it.loadState == AdState.ECPM_LOADED }
            for (ad in loaded) {
                if (!ad.initialized) {
                    ad.initialized = true
                    ad.adSource?.evtLogParams?.let { il ->
                        AdSourceLogger.log(
                            ad.adConfig.logAdScene, il, AdMessages.resolve("")
                        )
                    }
                }
            }
            state.postValue(AdShowState.READY)
            val p = parent
            if (p != null && !p.completed) {
                p.completed = true
            }
        }
    }

    companion object {
        @JvmField
        val sessions = ConcurrentHashMap<String, Any>()

        @JvmStatic
        fun handleEmpty(w: AdWaterfall) {
            if (w.entries.isEmpty()) {
                w.state.postValue(AdShowState.ERROR)
                AdCache.instances.remove(w.placementId)
                val p = w.parent
                if (p != null && !p.completed) {
                    p.completed = true
                }
            } else {
                w.runAuction(isInitial = false)
            }
        }

        // Bit 1 of flags clears markShowed, bit 2 enables event logging
        @JvmStatic
        fun tryShow(w: AdWaterfall, markShowed: Boolean, flags: Int): Boolean {
            // For example, flags 3 forces mark off and enables logging, so the call only reports
            // whether anything is loaded.
            var mark = markShowed
            if (flags and 1 != 0) mark = false
            val log = flags and 2 != 0
            val st = w.state.value ?: AdShowState.INIT
            // This comparison uses the enum declaration order, so any state at or after SHOWED
            // returns false without logging.
            if (st >= AdShowState.SHOWED) return false
            val cur = w.placementId
            val all = w.entries
            // Non-configurable entries count as loaded whatever their state.
            val hasLoaded = all.any {
                it !is ConfigurableAd || it.loadState == AdState.ENTITY_LOADED
            }
            // State and the cache change only when something is loaded and mark is set.
            if (hasLoaded && mark) {
                w.state.postValue(AdShowState.SHOWED)
                AdCache.instances.remove(cur)
                w.pickBest()
            }
            if (log) {
                AdEventReporter.reportEvent(
                    AdMessages.resolve(""),
                    MapUtils.mapOf(
                        EventParam(AdMessages.resolve(""), cur),
                        EventParam(AdMessages.resolve(""), w.pendingValue.value),
                        EventParam(AdMessages.resolve(""), w.placement.logAdScene),
                        EventParam(AdMessages.resolve(""), AdMessages.resolve("")),
                        EventParam(AdMessages.resolve(""), hasLoaded)
                    )
                )
            }
            return hasLoaded
        }
    }
}
