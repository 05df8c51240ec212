package webviewsupport

import ads.mediation2.MultiTargetAdapter
import android.webkit.WebView
import app.novel.ui.CallbackDispatcher
import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/** The web view provider's factory: the features it has and the objects it makes. */
interface FeatureHost {
    fun getFeatures(): Array<out String?>?
    fun createWebView(webview: WebView?): WebViewProviderBoundaryInterface?
    fun getDropDataProvider(): DropDataContentProviderBoundaryInterface?
    fun getProfileStore(): ProfileStoreBoundaryInterface?
    fun getStatics(): StaticsBoundaryInterface?
    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface?

    /** Starts the web view with the settings of [from]; [to] hears when it is done. */
    fun startUp(from: MultiTargetAdapter, to: CallbackDispatcher)
}
