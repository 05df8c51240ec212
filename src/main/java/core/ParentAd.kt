package core

import config.AdSlotConfig
import mediation.ChildRewardedAd

/** A bidding ad that children of other networks join; [s] holds those in load, by slot id. */
open class ParentAd(config: AdSlotConfig) : BaseAd(config) {
    @JvmField
    val childAds: MutableList<ChildRewardedAd> = ArrayList()

    @JvmField
    var winEcpm: Double = 0.0

    override fun getBiddingCpm(): Double = winEcpm

    /** Runs [onWin] when the network reports a winning price, else [onLose]. */
    fun handleWinEcpm(ecpm: Any?, onWin: Runnable, onLose: Runnable) {
        if (ecpm != null) onWin.run() else onLose.run()
    }

    companion object {
        @JvmField
        val s: MutableMap<String, ParentAd> = HashMap()
    }
}
