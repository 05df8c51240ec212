package app.ads.util

import android.util.Log

/** An ad that arrives after its place has already shown one is not used. */
object LateAdHandler {
    @JvmStatic
    fun handle(ad: Any?) {
        Log.d("LateAdHandler", "ad loaded after show, dropped: $ad")
    }
}
