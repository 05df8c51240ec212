package app.ads.reward

/** The ad platforms that a mediation request can go to. */
enum class AdNetwork2 {
    ADMOB,
    TOPON,
    INHOUSE,
    PANGLE,
    ADMOS_SDK,
    BID_MACHINE,
    LEVEL_PLAY,
    MAX,
    SUPERAWESOME,
}
