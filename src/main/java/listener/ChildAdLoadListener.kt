package listener

import config.AdSlotConfig
import core.BaseAd

/** How a child network's ad load ends. */
interface ChildAdLoadListener {
    fun onChildAdLoaded(ad: BaseAd)
    fun onChildAdFailed(config: AdSlotConfig, code: String?, message: String?)
}
