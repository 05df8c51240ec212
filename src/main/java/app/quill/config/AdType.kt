package app.quill.config

/** The ad formats that a mediation request asks for. */
enum class AdType {
    INTERSTITIAL,
    REWARD,
    SPLASH,
    NATIVE,
    BANNER,
}
