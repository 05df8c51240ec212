package ads

/**
 * Shows the back interstitial for a page; CloudDbHelper does the work.
 */
class AdActivityHelper {
    fun showBackInterstitial() {
        CloudDbHelper.showBackInterstitial()
    }
}
