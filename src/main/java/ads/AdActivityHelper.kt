package ads

/**
 * Shows the back interstitial for a page; CloudDbHelper does the work.
 */
class AdActivityHelper {
    /** The scene of the interstitial: 0 slip, 1 back, 2 tab, 3 tap, 5 video unlock. */
    var adPosition: Int
        get() = CloudDbHelper.adPosition
        set(value) { CloudDbHelper.adPosition = value }

    fun showBackInterstitial() {
        CloudDbHelper.showBackInterstitial()
    }
}
