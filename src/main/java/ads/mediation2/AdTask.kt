/*
 * Runs one of two jobs depending on kind, reading the untyped value, payload and callback fields
 * as different types for each job. Kinds 0 to 2 expect an AdMediationManager, the matching Pangle
 * ad and an AdLoadListener. Other kinds expect a network list, a Context and an IlrdConfig.
 * Passing the wrong types throws ClassCastException when invoked.
 */
package ads.mediation2

import android.content.Context
import ad.mediation.fullscreen.AdLoadListener
import app.callbacks.ListUtils
import ads.reporting.AdEventReporter
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.moloco.sdk.AdNetwork2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ilrd.IlrdConfig
import com.moloco.sdk.internal.ilrd.provider.AppLovinProvider
import com.moloco.sdk.internal.ilrd.provider.IronSourceProvider

// kind 0-2 stores a loaded Pangle ad; any other kind builds the ILRD provider list
class AdTask(
    val kind: Int,
    val value: Any?,
    val payload: Any?,
    val callback: Any?
) : (() -> Any?) {

    /**
     * Returns Unit for kinds 0 to 2 and an immutable provider list otherwise, so callers wanting
     * the list must cast the Any? result.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val pdata = value as AdMediationManager
                val p1 = payload as PAGInterstitialAd
                pdata.interstitialAd = p1
                // The ad field, loaded flag and timestamp are all set before reporting and
                // notifying, so onAdLoaded sees a fully updated manager.
                pdata.isLoaded = true
                pdata.lastShowTime = System.currentTimeMillis()
                // Reports lastLoadTime, which this task never changes; only lastShowTime is reset
                // to now.
                AdEventReporter.reportAdLoaded(pdata, pdata.lastLoadTime)
                val pl = callback as AdLoadListener
                pl.onAdLoaded(pdata)
                return Unit
            }
            1 -> {
                val pdata2 = value as AdMediationManager
                val p02 = payload as PAGRewardedAd
                pdata2.rewardedAd = p02
                pdata2.isLoaded = true
                pdata2.lastShowTime = System.currentTimeMillis()
                AdEventReporter.reportAdLoaded(pdata2, pdata2.lastLoadTime)
                val pl2 = callback as AdLoadListener
                pl2.onAdLoaded(pdata2)
                return Unit
            }
            2 -> {
                val pdata3 = value as AdMediationManager
                val p03 = payload as PAGAppOpenAd
                pdata3.appOpenAd = p03
                pdata3.isLoaded = true
                pdata3.lastShowTime = System.currentTimeMillis()
                AdEventReporter.reportAdLoaded(pdata3, pdata3.lastLoadTime)
                val pl3 = callback as AdLoadListener
                pl3.onAdLoaded(pdata3)
                return Unit
            }
            else -> {
                val l = ArrayList<Any>()
                // Unchecked cast: the list's elements are not verified to be AdNetwork2.
                val storeAds = value as List<AdNetwork2>
                val context = payload as Context
                val config = callback as IlrdConfig
                // Providers are added in a fixed order whatever the input order, e.g. [LEVEL_PLAY,
                // MAX] yields [AppLovinProvider, IronSourceProvider]. A list with neither network
                // yields an empty list, and a repeated MAX still adds one provider.
                if (storeAds.contains(AdNetwork2.MAX)) {
                    MolocoLogger.info("IlrdService", "Adding AppLovin as ILRD provider")
                    l.add(AppLovinProvider(context, config.key))
                }
                if (storeAds.contains(AdNetwork2.LEVEL_PLAY)) {
                    MolocoLogger.info("IlrdService", "Adding IronSource as ILRD provider")
                    l.add(IronSourceProvider(context, config.key))
                }
                return ListUtils.toImmutable(l)
            }
        }
    }
}
