/*
 * Holds, for one ad request, up to four loaded ad objects, and computes a price from whichever of
 * them matches adConfig.adType. Reading that price also records the auction id as a side effect. A
 * subclass must fill the holder that matches its configured type, because getPrice ignores the
 * others. applyResponseInfo stores a network key derived from the loaded adapter's source name.
 */
package ads.mediation2

import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import io.bidmachine.SdkHelpers
import ads2.AdMobMediationAd
import app.ads.reward.AdManager
import app.bid.model.AdRequest2
import app.quill.config.AdSdkVendor
import app.quill.config.AdType

abstract class BidAdWrapper(
    adConfig: AdRequest2
) : BaseInterstitialAd(adConfig) {

    /** --------- Current Ad Holders --------- **/
    var interstitialAd: InterstitialAd? = null
    var appOpenAd: AppOpenAd? = null
    var rewardedAd: RewardedAd? = null
    var nativeAd: NativeAd? = null
    @JvmField
    var price = 0.0

    var auctionId: String = ""

    /** The price as first read while ads are paused: it stays while the pause lasts. */
    private var _expiry: Double? = null
    var sourceName = ""


    /**
     * Only AdMobMediationAd instances report ADMOB; every other subclass reports ADMOB_PRE.
     */
    fun getAdType(): AdSdkVendor {
        return if (this is AdMobMediationAd) {
            AdSdkVendor.ADMOB
        } else {
            AdSdkVendor.ADMOB_PRE
        }
    }

    fun applyResponseInfo(responseInfo: ResponseInfo?) {
        // Any null in the chain falls back to an empty name, which is still passed through
        // toNetworkKey.
        val sourceName = responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""
        this.sourceName = SdkHelpers.toNetworkKey(sourceName)
    }

    override fun getPrice(): Double {
        // A price is reported only once the ad has loaded.
        if (!isLoaded) {
            return 0.0
        }
        if (AdManager.paused) {
            // What gets cached during a pause is the price field, not a value computed from the ad
            // objects.
            return _expiry ?: price.also { _expiry = it }
        }
        // Leaving the pause clears the cache, so the next pause captures a fresh value.
        _expiry = null
        return try {
            when (adConfig.adType) {
                // Banners always report 0.0 and never set auctionId.
                AdType.BANNER -> 0.0
                AdType.SPLASH -> {
                    appOpenAd?.run {
                        // Each branch asks SdkHelpers with its own constant. The pair's first
                        // value becomes auctionId and its second is divided by 1000, so 2500
                        // yields 2.5. A null holder yields 0.0 and leaves auctionId unchanged.
                        val revenueInfo = SdkHelpers.auctionIdAndPrice(444, this)
                        this@BidAdWrapper.auctionId = revenueInfo.first
                        revenueInfo.second.toDouble() / 1000
                    } ?: 0.0
                }
                AdType.REWARD -> {
                    rewardedAd?.run {
                        val revenueInfo = SdkHelpers.auctionIdAndPrice(222, this)
                        this@BidAdWrapper.auctionId = revenueInfo.first
                        revenueInfo.second.toDouble() / 1000
                    } ?: 0.0
                }
                AdType.INTERSTITIAL -> {
                    interstitialAd?.run {
                        val revenueInfo = SdkHelpers.auctionIdAndPrice(333, this)
                        this@BidAdWrapper.auctionId = revenueInfo.first
                        revenueInfo.second.toDouble() / 1000
                    } ?: 0.0
                }
                AdType.NATIVE -> {
                    nativeAd?.run {
                        val revenueInfo = SdkHelpers.auctionIdAndPrice(111, this)
                        this@BidAdWrapper.auctionId = revenueInfo.first
                        revenueInfo.second.toDouble() / 1000
                    } ?: 0.0
                }
            }
        } catch (e: Exception) {
            // Any exception during the lookup is printed, and the price falls back to 0.0.
            e.printStackTrace()
            0.0
        }
    }
}
