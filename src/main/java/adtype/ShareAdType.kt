package adtype

/** How a native ad is shown full screen: as an app-open ad or as an interstitial. */
enum class ShareAdType {
    OPEN,
    INTERSTITIAL
}
