package ad.mediation.fullscreen

/** The in-house ad networks, by the key their lowercased name is matched against. */
enum class NetworkName(val key: String) {
    FACEBOOK("facebook"),
    TAURUSX("taurusx"),
    MOLOCO("moloco"),
    INMOBI("inmobi"),
    UNKNOWN("unknown"),
}
