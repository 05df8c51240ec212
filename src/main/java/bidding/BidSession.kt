package bidding

import pangle.ChildAd

/** The bidding of one slot: the child ads of other networks that joined it. */
class BidSession(@JvmField val slotId: String) {
    @JvmField
    val children: MutableList<ChildAd> = ArrayList()

    companion object {
        /** The open sessions by slot id. */
        @JvmField
        val sessions: MutableMap<String, BidSession> = java.util.concurrent.ConcurrentHashMap()
    }
}
