package browser

import io.bidmachine.rendering.utils.UiUtils
import io.bidmachine.rendering.utils.UrlHandler
import io.bidmachine.util.Executable

/**
 * Told whether an ad click's fallback url opened: tracks the click's fallback tracking url when it
 * did, and hands the result on to [executable].
 */
class FallbackOpenCallback : UrlHandler.Callback {
    var baseUri: android.net.Uri? = null
    var executable: Executable<Boolean>? = null

    override fun onHandled(opened: Boolean) {
        if (opened) {
            UrlHandler.track(baseUri?.getQueryParameter("fallbackTrackingUrl"))
        }
        UiUtils.onUiThreadWithArgSafely(opened, executable)
    }
}
