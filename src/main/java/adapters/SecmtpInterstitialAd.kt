package adapters

import android.app.Activity
import com.secmtp.sdk.core.api.ATAdInfo
import com.secmtp.sdk.interstitial.api.ATInterstitial
import config.AdSlotConfig
import core.BaseAd
import util.AdUtils

/**
 * A TopOn (secmtp) interstitial that bids for the [config]'s slot with the network unit
 * [adUnitId]; [showListener] hears how a show ends.
 */
class SecmtpInterstitialAd(config: AdSlotConfig, override val adUnitId: String) : BaseAd(config) {
    /** Hears a shown ad's events. */
    interface ShowListener {
        fun onAdShown()
        fun onAdClicked()
        fun onAdClosed(error: String?)
    }

    @JvmField
    var interstitial: ATInterstitial? = null

    @JvmField
    var showListener: ShowListener? = null

    @JvmField
    var price: Double = 0.0

    override fun getBiddingCpm(): Double = price

    fun show(activity: Activity, listener: ShowListener) {
        showListener = listener
        val ad = interstitial
        if (ad == null || !isLoaded) {
            listener.onAdClosed("not loaded")
            return
        }
        ad.show(activity)
    }

    override fun destroy() {
        interstitial = null
        showListener = null
    }

    companion object {
        @JvmStatic
        fun onShown(ad: SecmtpInterstitialAd, info: ATAdInfo?) {
            AdUtils.reportShown(ad, ad.adUnitId)
            ad.showListener?.onAdShown()
        }

        @JvmStatic
        fun onClicked(ad: SecmtpInterstitialAd, info: ATAdInfo?) {
            AdUtils.reportClicked(ad, ad.adUnitId)
            ad.showListener?.onAdClicked()
        }
    }
}
