/*
 * Handles the outcome of an interstitial load for a wrapper, with mode picking the wrapper type
 * that adSlot is cast to. On success the ad and its response info are stored, isLoaded is set and
 * lastShowTime is stamped with the current time before loadCallback hears of it, so the listener
 * finds the slot ready. On failure the code is passed on as a string; mode 0 also reports the
 * event and feeds the error to AdGate.
 */
package ads2

import ad.mediation.fullscreen.AdLoadListener
import ads.mediation2.AdGate
import ads.mediation2.BidAdWrapper
import app.ads.bidding.AdMessages
import app.ads.log.AdLogger
import ads.reporting.AdEventReporter
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Interstitial load callback. Mode 0 serves an [AdMobMediationAd], any other mode an [AdSlot].
 */
class InterstitialLoadCallback(
    val adSlot: BidAdWrapper,
    val loadCallback: AdLoadListener,
    val mode: Int
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        when (mode) {
            0 -> {
                val slot = adSlot as AdMobMediationAd
                slot.interstitialAd = ad
                slot.applyResponseInfo(ad.responseInfo)
                slot.isLoaded = true
                slot.lastShowTime = System.currentTimeMillis()
                AdEventReporter.reportLoaded(slot, slot.adConfig)
                loadCallback.onAdLoaded(slot)
                val gateEnabled = AdGate.firstThresholdMet
                AdLogger.log(AdMessages.message(""), 0)
            }

            else -> {
                // AdSlot.loadAd2 passes mode 1, so its interstitial loads land here and skip the
                // reporting done in mode 0.
                val slot = adSlot as AdSlot
                slot.isLoaded = true
                slot.interstitialAd = ad
                slot.applyResponseInfo(ad.responseInfo)
                slot.lastShowTime = System.currentTimeMillis()
                loadCallback.onAdLoaded(slot)
            }
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        when (mode) {
            0 -> {
                val code = error.code.toString()
                val message = error.message
                val slot = adSlot as AdMobMediationAd
                AdEventReporter.reportLoadFailed(slot, code, message, slot.adConfig)
                loadCallback.onAdLoadFailed(slot.adConfig, error.code.toString(), error.message)
                // Called last, after both the reporter and the listener have seen the failure.
                AdGate.recordAdError(error)
            }

            else -> {
                val request = (adSlot as AdSlot).adConfig
                loadCallback.onAdLoadFailed(request, error.code.toString(), error.message)
            }
        }
    }
}
