package ads2

import ad.mediation.fullscreen.AdLoadListener
import ads.mediation2.AdGate
import ads.mediation2.BidAdWrapper
import app.ads.bidding.AdMessages
import app.ads.log.AdLogger
import ads.reporting.AdEventReporter
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * App open load callback. Mode 0 serves a [FullScreenAdSlot], any other mode an [AdSlot].
 */
class AppOpenLoadCallback(
    val adSlot: BidAdWrapper,
    val loadCallback: AdLoadListener,
    val mode: Int
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        when (mode) {
            0 -> {
                super.onAdLoaded(ad)
                val slot = adSlot as FullScreenAdSlot
                slot.appOpenAd = ad
                slot.updateResponseInfo(ad.responseInfo)
                slot.isLoaded = true
                slot.loadedTime = System.currentTimeMillis()
                AdEventReporter.reportLoaded(slot, slot.trackingInfo)
                loadCallback.onAdLoaded(slot)
                val gateEnabled = AdGate.isEnabled
                AdLogger.log(AdMessages.message(""), 0)
            }

            else -> {
                super.onAdLoaded(ad)
                val slot = adSlot as AdSlot
                slot.isLoaded = true
                slot.appOpenAd = ad
                slot.updateResponseInfo(ad.responseInfo)
                slot.loadedTime = System.currentTimeMillis()
                loadCallback.onAdLoaded(slot)
            }
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        when (mode) {
            0 -> {
                super.onAdFailedToLoad(error)
                val code = error.code.toString()
                val message = error.message
                val slot = adSlot as FullScreenAdSlot
                AdEventReporter.reportLoadFailed(slot, code, message, slot.trackingInfo)
                loadCallback.onAdLoadFailed(slot.adRequest, error.code.toString(), error.message)
                AdGate.recordLoadError(error)
            }

            else -> {
                super.onAdFailedToLoad(error)
                val request = (adSlot as AdSlot).adRequest
                loadCallback.onAdLoadFailed(request, error.code.toString(), error.message)
            }
        }
    }
}
