package app.ads.pool

import ads.mediation2.BaseInterstitialAd
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The loaded ads that a waterfall did not show, kept for a later show until they expire; [take]
 * hands out the best priced one still fresh.
 */
object AdPool {
    @JvmField
    val ads = CopyOnWriteArrayList<BaseInterstitialAd>()

    @JvmStatic
    fun add(ad: BaseInterstitialAd) {
        ads.removeAll { it.isExpired() }
        if (!ads.contains(ad)) ads.add(ad)
    }

    @JvmStatic
    fun take(): BaseInterstitialAd? {
        ads.removeAll { it.isExpired() }
        val best = ads.maxByOrNull { it.getPrice() } ?: return null
        ads.remove(best)
        return best
    }
}
