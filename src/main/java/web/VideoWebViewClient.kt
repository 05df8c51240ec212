package web

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.example.syvanix.function.home.VideoStateActivity

/** The offer page stays on http(s) links; any other link (intent:, market:, ...) goes to subscribe. */
class VideoWebViewClient(private val activity: VideoStateActivity, private val kind: Int) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        val scheme = request.url.scheme ?: ""
        if (scheme == activity.schemeHttp || scheme == activity.schemeHttps) return false
        activity.subscribe(url)
        return true
    }
}
