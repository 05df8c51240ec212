package mediation

import app.bid.model.BidInfo

/** Told when an ad unit's load and its task are reported. */
interface AdEventListener {
    fun onLoadReported(info: BidInfo)

    fun onTaskReported(info: BidInfo)
}
