package app.ads.dispatch

/** The kinds of ad that a slot loads and shows. */
enum class AdFormat {
    CUSTOM_LAYOUT,
    INTERSTITIAL,
    VIDEO_REWARD,
    NATIVE
}
