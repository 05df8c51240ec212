package ads

import android.app.Activity
import android.view.ViewGroup

/** The state of the full-screen ad in progress: whether one loads, its scene, and who hears that it closed. */
object AdManager {
    @JvmField
    var isLoading = false

    /** The scene the ad is shown in; 0 is the drama player. */
    @JvmField
    var adScene = 0

    @JvmField
    var listener: AdStateListener? = null

    /** Starts the ad of [adScene] for [activity]; [callback] hears when it closes and finishes. */
    @JvmStatic
    fun showAd(activity: Activity, adType: Any?, positionMsg: String?, adScene: Int, callback: AdStateListener?, container: ViewGroup?) {
        this.adScene = adScene
        listener = callback
        isLoading = true
    }

    /** Forgets the listener once the ad's flow has finished. */
    @JvmStatic
    fun release() {
        listener = null
    }
}
