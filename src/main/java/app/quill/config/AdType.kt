package app.quill.config

/** The ad formats that a mediation request asks for. */
enum class AdType {
    INTERSTITIAL,
    REWARD,
    SPLASH,
    NATIVE,
    BANNER,
    ;

    /** The format's name as the ad reports send it. */
    val kind: String get() = name

    /** The same name, as the bidding session's reports read it. */
    val typeName: String get() = name
}
