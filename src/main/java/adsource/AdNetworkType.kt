package adsource

/** The mediation an ad came through. */
enum class AdNetworkType {
    TOPON,
    ADMOB,
    PANGLE,
    INHOUSE;

    /** The name reported as the ad source: "topon", "admob", "pangle" or "inhouse". */
    fun sourceName(): String = name.lowercase()
}
