/*
 * Passes splash-ad SDK callbacks to a SecmtpAd bridge and an AdLoadListener. A successful load
 * marks the bridge loaded, stores the time, reports the load and notifies the loader. A failed
 * load is reported and its code and description are passed on. Show and click go to SecmtpAd
 * reporting, and dismissal calls the bridge listener.
 */
package app.ads.bidding

import ad.mediation.fullscreen.AdLoadListener
import android.content.Context
import ads.reporting.AdEventReporter as EventReporter
import com.secmtp.sdk.core.api.ATAdInfo
import com.secmtp.sdk.core.api.ATNetworkConfirmInfo
import com.secmtp.sdk.core.api.AdError
import com.secmtp.sdk.splashad.api.ATSplashAdExtraInfo
import com.secmtp.sdk.splashad.api.ATSplashExListener

internal class SplashAdListener(
    val bridge: SecmtpAd,
    val loader: AdLoadListener,
) : ATSplashExListener {

    override fun onAdLoaded(flag: Boolean) {
        // The bridge is marked loaded before reporting and before loader.onLoaded runs, so both
        // see the loaded state. The timestamp is taken at load time.
        bridge.isLoaded = true
        bridge.lastShowTime = System.currentTimeMillis()
        EventReporter.reportLoaded(bridge, bridge.adConfig)
        loader.onLoaded(bridge)
    }

    override fun onNoAdError(error: AdError?) {
        EventReporter.reportLoadFailed(
            bridge,
            error?.code.toString(),
            error?.desc.toString(),
            bridge.adConfig
        )
        loader.onLoadFailed(bridge.adConfig, error?.code, error?.desc)
    }

    override fun onAdLoadTimeout() {
        StringDecoder.decode("")
    }

    override fun onAdShow(info: ATAdInfo) {
        SecmtpAd.reportLoaded(bridge, info)
    }

    override fun onAdClick(info: ATAdInfo) {
        SecmtpAd.reportRevenue(bridge, info)
    }

    override fun onAdDismiss(info: ATAdInfo, extraInfo: ATSplashAdExtraInfo?) {
        // On dismissal the bridge listener gets onAdError(null); nothing happens if that listener
        // is null.
        bridge.listener?.onAdError(null)
    }

    override fun onDeeplinkCallback(info: ATAdInfo?, flag: Boolean) {

    }

    override fun onDownloadConfirm(context: Context, info: ATAdInfo, confirmInfo: ATNetworkConfirmInfo?) {

    }
}
