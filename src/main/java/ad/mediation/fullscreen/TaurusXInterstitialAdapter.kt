/*
 * Loads and shows a TaurusX interstitial for an AdRevenueInfo bid payload. init builds the SDK
 * object only for the INTERSTITIAL type, wires a ProxyHolder (code 7) around the load callback and
 * this adapter, and loads from the bid payload. show checks readiness, records the request and
 * calls the SDK. The relay then turns SDK events into impression, click and error calls on that
 * recorded request. reset destroys the SDK object, after which show fails until init runs again.
 */
package ad.mediation.fullscreen

import ads.mediation.ProxyHolder
import ads.mediation2.AdPlacement
import ads2.AdRevenueInfo
import app.ads.bidding.StringDecoder
import app.ads.element.AdsElement
import app.auxiliary.cache.DramaLoadTask
import app.task2.AdLayoutHolder
import com.example.syvanix.function.MyApplication
import com.taurusx.tax.api.TaurusXInterstitialAds
import android.app.Activity
import listener.AdCloseCallback
import taurus.AdRelay
import taurus.InterstitialHolder

class TaurusXInterstitialAdapter(ad: AdRevenueInfo) :
    AdsElement(ad), InterstitialHolder {
    companion object {
        /**
         * Lives in the companion object, so every adapter instance shares one insertion-ordered
         * map.
         */
        @JvmField
        val registry = LinkedHashMap<Any, Any>()
    }

    var ads: TaurusXInterstitialAds? = null
    var currentRequest: AdLayoutHolder? = null

    /** The show request's events: shown and clicked are logged on it, a close or show failure goes to its listener. */
    override val relay: AdRelay?
        get() = currentRequest?.let { request ->
            AdRelay(AdCloseCallback { reason -> request.listener.onAdError(reason) }).apply {
                // The getter builds a new AdRelay on each read, so these runnables act on
                // whichever request the latest ready show stored, and relay stays null before any
                // show.
                onShown = Runnable { request.reportImpression() }
                onClicked = Runnable { request.reportClick() }
            }
        }


    override fun init(context: MyApplication, callback: DramaLoadTask) {
        val ad = (payload as AdRevenueInfo)
        when (ad.adType) {
            AdPlacement.INTERSTITIAL -> {
                val commonGameLevelSummaryInfo = TaurusXInterstitialAds(context)
                commonGameLevelSummaryInfo.setAdUnitId(ad.adPlacementId)
                commonGameLevelSummaryInfo.setListener(
                    ProxyHolder(
                        7, callback, this
                    )
                )
                // Loads from the bid payload rather than by a plain ad unit request.
                commonGameLevelSummaryInfo.loadInterstitialFromBid(ad.payload)
                // Assigned only after the load is started, and show reports an error while this is
                // still null.
                ads = commonGameLevelSummaryInfo
            }

            else -> {
                // Any other placement type is refused through the load callback, and no SDK object
                // is created.
                callback.reportError(
                    StringDecoder.decode(""),
                    "Inhosue-Webeye not support type ${ad.adType}"
                )
            }
        }
    }

    override fun reset() {
        // Destroys the SDK object and clears the field, and currentRequest keeps its last value.
        ads?.destroy()
        ads = null
    }


    override fun show(activity: Activity, params: AdLayoutHolder) {
        val ad = (payload as AdRevenueInfo)
        when (ad.adType) {
            AdPlacement.INTERSTITIAL -> {
                if (ads == null) {
                    params.listener.onAdError(StringDecoder.decode(""))
                    return
                }
                // The request is stored only on a ready ad, so a not-ready attempt leaves the
                // relay tied to the previous request.
                if (ads!!.isReady()) {
                    currentRequest = params
                    ads!!.show()
                } else {
                    params.listener.onAdError(StringDecoder.decode(""))
                }
            }

            else -> {
                params.listener.onAdError("Inhosue-Webeye not support type ${ad.adType}")
            }
        }
    }
}
