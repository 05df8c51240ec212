package ads.mediation2

import ad.mediation.fullscreen.AdLoadListener
import app.ads.reward.AdShowState

/**
 * Hears how the waterfall's winner loads its ad: loaded makes the waterfall ready and ends its
 * first round; a failure drops the winner and runs the auction again over the others.
 */
class CloudDbHelper(@JvmField val waterfall: AdWaterfall, @JvmField val isInitial: Boolean) : AdLoadListener {
    override fun onAdLoaded(ad: Any) {
        waterfall.state.postValue(AdShowState.READY)
        val parent = waterfall.parent
        if (parent != null && !parent.completed) {
            parent.completed = true
        }
    }

    override fun onAdLoadFailed(config: Any?, code: String?, message: String?) {
        waterfall.entries.removeAll { it.adConfig == config }
        AdWaterfall.handleEmpty(waterfall)
    }
}
