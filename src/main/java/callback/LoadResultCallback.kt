package callback

import config.AdSlotConfig

/** How an ad load ends for the slot that asked for it. */
interface LoadResultCallback {
    fun onLoaded(ad: Any?)
    fun onLoadFailed(config: AdSlotConfig, code: String?, message: String?)
}
