package adtypes

/** How an ad was won: from the waterfall's order or in a bidding round. */
enum class AdMode { WATERFALL, BIDDING }
