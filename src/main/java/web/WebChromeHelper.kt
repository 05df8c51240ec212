package web

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.example.syvanix.function.home.VideoStateActivity

/** The page closing itself acts as the back action. */
class WebChromeHelper(private val activity: VideoStateActivity) : WebChromeClient() {
    override fun onCloseWindow(window: WebView?) {
        activity.subscribe("")
    }
}
