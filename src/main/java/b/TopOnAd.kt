/*
 * Each gogogo call creates one interstitial, loads it, and reports the outcome to the LoadCallback
 * at most once. That outcome is whichever comes first: loaded, an SDK load failure, or a timeout
 * when delayMs is positive. present stores the action listener that the click, show and close
 * callbacks forward to, then shows the ad. Events that arrive before present find no listener and
 * are dropped.
 */
package b

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

import c.BidAd
import c.LoadCallback

import com.example.syvanix.bean.AdUnit
import com.example.syvanix.core.inter.AdActionListener
import com.secmtp.sdk.core.api.ATAdInfo
import com.secmtp.sdk.core.api.AdError
import com.secmtp.sdk.interstitial.api.ATInterstitial
import com.secmtp.sdk.interstitial.api.ATInterstitialListener

/**
 * TopOn unit of a bidding group, loaded as a TopOn interstitial. The shown ad's publisher revenue
 * becomes its revenue.
 */
class TopOnAd(adUnit: AdUnit) : BidAd(adUnit) {
    /** Load time limit in ms (shorter for app open units); 0 leaves it to the SDK. */
    var delayMs = 0
    /**
     * The ad from the latest gogogo call; present shows this one.
     */
    private var interstitial: ATInterstitial? = null
    private var listener: AdActionListener? = null
    /**
     * Set by the first of loaded, load failure or timeout, so any later outcome is ignored.
     */
    private var answered = false

    override fun gogogo(context: Context, loadCallback: LoadCallback) {
        val ad = ATInterstitial(context, VVVVV.adMediationId)
        interstitial = ad
        ad.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() {
                if (answer()) loaded(loadCallback)
            }

            override fun onInterstitialAdLoadFail(adError: AdError) {
                if (answer()) loadCallback.onLoadFailed(VVVVV, adError.code, adError.desc)
            }

            override fun onInterstitialAdClicked(info: ATAdInfo) {
                listener?.onAdClicked(ticke(info.networkName, info.networkPlacementId))
            }

            override fun onInterstitialAdShow(info: ATAdInfo) {
                // A null publisher revenue counts as 0.0, and revenue is set before the impression
                // is reported.
                revenue = info.publisherRevenue ?: 0.0
                listener?.onAdImpression(ticke(info.networkName, info.networkPlacementId))
            }

            override fun onInterstitialAdClose(info: ATAdInfo) {
                listener?.onAdClosed()
            }

            override fun onInterstitialAdVideoStart(info: ATAdInfo) {}

            override fun onInterstitialAdVideoEnd(info: ATAdInfo) {}

            override fun onInterstitialAdVideoError(adError: AdError) {
                listener?.onAdClosed(adError.desc)
            }
        })
        ad.load()
        // Example: delayMs 3000 posts a main-thread check after 3 s. If no load callback has
        // answered by then, the load fails with code "-2".
        if (delayMs > 0) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (answer()) loadCallback.onLoadFailed(VVVVV, "-2", "load timeout")
            }, delayMs.toLong())
        }
    }

    /**
     * Synchronized so that testing and setting answered happen together, and only the first caller
     * gets true.
     */
    @Synchronized
    private fun answer(): Boolean {
        if (answered) return false
        answered = true
        return true
    }

    override fun present(activity: Activity, listener: AdActionListener, container: ViewGroup?) {
        // Kept for the later click, show and close callbacks; if gogogo never ran, no ad is shown.
        this.listener = listener
        interstitial?.show(activity)
    }
}
