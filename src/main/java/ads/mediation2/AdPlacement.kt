package ads.mediation2

/** The format of an in-house ad source, from its type code (see ads2.AdRevenueInfo). */
enum class AdPlacement {
    BANNER,
    NATIVE,
    INTERSTITIAL,
    REWARD,
    H5,
    OPEN,
    UNKNOWN,
}
