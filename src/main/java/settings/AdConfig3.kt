package settings

/** The switch of the interstitial's scene 4; off until the app turns it on. */
object AdConfig3 {
    @JvmStatic
    var isEnabled: Boolean = false
}
