package adtype

/** The kind of a full-screen ad: the splash (Kp), the interstitial (Tab) and the rewarded video (Jl). */
enum class AdPlacement {
    KpAd,
    TabAd,
    JlAd,
}
