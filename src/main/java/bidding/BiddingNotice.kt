package bidding

/** What a network is told of the bidding's outcome for its bid ([kind] as the merged classes give it). */
class BiddingNotice(@JvmField val kind: Int) {
    @JvmField
    var won: Boolean? = null

    @JvmField
    var winPrice: Double = 0.0
}
