/*
 * Holds one batch of bids with its timeout and scene label.
 */
package app.bid.model

data class BidBatch(
    val bidTimeOutMs: Long,
    var logAdScene: String,
    val adConfigs:List<BidInfo>
) {
    /**
     * Hashes the same three fields that equals compares.
     */
    override fun hashCode(): Int =
        (adConfigs.hashCode() * 31 + logAdScene.hashCode()) * 31 + bidTimeOutMs.hashCode()

    override fun toString(): String =
        "Sage(adConfigs=$adConfigs, logAdScene=$logAdScene, bidTimeOutMs=$bidTimeOutMs)"
}
