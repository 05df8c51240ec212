package events

import app.bid.model.AdRequest2
import android.os.SystemClock

/** Reports one ad unit's load to its listener, once; it times the load from its creation. */
class GlueReporter(@JvmField val adUnit: AdRequest2) {
    /** The loaded ad's details: its source network, bid price and network id. */
    class LoadedInfo(
        @JvmField val adSource: String?,
        @JvmField val bidPrice: BidPrice?,
        @JvmField val networkId: String?,
    )

    class BidPrice(@JvmField val value: String)

    private val startedAt = SystemClock.elapsedRealtime()

    @JvmField
    var loadReported = false

    @JvmField
    var adInfo: LoadedInfo? = null

    fun elapsedMillis(): Long = SystemClock.elapsedRealtime() - startedAt
}
