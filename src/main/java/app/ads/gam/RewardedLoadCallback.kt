/*
 * Routes `RewardedAdLoadCallback` results to one of several owners, selected by the integer
 * `kind`. Kinds 0, 1 and 4 take `GamRewardedAd`, `DynamicRewardedAd` and `GamDynamicRewardedAd`:
 * they store the loaded ad, attach a paid-event listener and post the outcome through the holder's
 * `onBackground`. Kinds 2, 3 and 5 share one body that works on a `BidMachineRewardedAd` and
 * reports synchronously to an `InternalLoadListener`. Any other kind, such as the 6 from the
 * `AdMobMediationAd` constructor, updates the mediation ad's state, reports to `AdEventReporter`
 * and `AdLoadListener`, and on failure records the error in `AdGate`.
 */
package app.ads.gam

import ad.mediation.fullscreen.AdLoadListener
import ads.mediation2.AdGate
import ads2.AdMobMediationAd
import app.ads.bidding.AdMessages
import app.ads.bidmachine.BidMachineRewardedAd
import app.ads.dispatch.DispatchRunnable
import app.ads.dynamic.BannerPaidEventListener
import app.ads.dynamic.DynamicRewardedAd
import app.ads.gamdynamic.GamDynamicRewardedAd
import app.ads.gamdynamic.RewardedPaidEventListener
import ads.reporting.AdEventReporter
import app.dispatch6.AdCallbackTask
import app.ads.log.AdLogger
import app.home.TaskRunner
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import io.bidmachine.ExpirationHandler
import io.bidmachine.ads.networks.gam.InternalLoadListener
import io.bidmachine.utils.BMError

// kind selects which ad holder and listener this callback reports to
class RewardedLoadCallback private constructor(
    @JvmField val kind: Int,
    @JvmField val holder: Any,
    @JvmField val listener: Any?,
) : RewardedAdLoadCallback() {

    /**
     * Fixes kind 6, so both callbacks take the `else` branches.
     */
    constructor(ad: AdMobMediationAd, loadListener: AdLoadListener) : this(6, ad, loadListener)

    /**
     * `holder` must really be the class the chosen `kind` casts to. `listener` is only read by
     * kinds 2, 3, 5 and the `else` branch; a null there throws on the cast, while kinds 0, 1 and 4
     * never touch it.
     */
    constructor(expirationListener: ExpirationHandler.Listener, listener: Any?, kind: Int) :
        this(kind, expirationListener, listener)

    public override fun onAdFailedToLoad(adError: LoadAdError) {
        when (kind) {
            0 -> {
                val h = holder as GamRewardedAd
                h.onBackground(DispatchRunnable(23, this, adError))
            }
            1 -> {
                val h = holder as DynamicRewardedAd
                h.onBackground(AdCallbackTask(19, this, adError))
            }
            2 -> {
                // Every load failure is reported as `BMError.NoFill` carrying the original code
                // and message; for example, code 3 becomes a `NoFill` error holding 3.
                val sdkError = BMError(BMError.NoFill, adError.code, adError.message)
                (listener as InternalLoadListener).onAdLoadFailed(holder as BidMachineRewardedAd, sdkError)
            }
            // Same body as kind 2.
            3 -> {
                val sdkError = BMError(BMError.NoFill, adError.code, adError.message)
                (listener as InternalLoadListener).onAdLoadFailed(holder as BidMachineRewardedAd, sdkError)
            }
            4 -> {
                val h = holder as GamDynamicRewardedAd
                h.onBackground(TaskRunner(21, this, adError))
            }
            5 -> {
                val sdkError = BMError(BMError.NoFill, adError.code, adError.message)
                (listener as InternalLoadListener).onAdLoadFailed(holder as BidMachineRewardedAd, sdkError)
            }
            else -> {
                val h = holder as AdMobMediationAd
                // The failure is reported twice with the same stringified code and message, once
                // to the event reporter and once to the listener, both tagged with `adConfig`.
                // After that `AdGate` records the raw error.
                AdEventReporter.reportLoadFailed(h, adError.code.toString(), adError.message, h.adConfig)
                val sdkListener = listener as AdLoadListener
                sdkListener.onLoadFailed(h.adConfig, adError.code.toString(), adError.message)
                AdGate.recordAdError(adError)
            }
        }
    }

    public override fun onAdLoaded(ad: RewardedAd) {
        when (kind) {
            0 -> {
                val h = holder as GamRewardedAd
                // The paid-event relay is attached before the ad is stored and the load task is
                // posted, so it is in place by the time the holder learns of the ad.
                ad.onPaidEventListener = RewardedPaidEventRelay(h)
                h.rewardedAd = ad
                h.onBackground(DispatchRunnable(24, this, ad))
            }
            1 -> {
                val h = holder as DynamicRewardedAd
                ad.onPaidEventListener = BannerPaidEventListener(h)
                h.rewardedAd = ad
                h.onBackground(AdCallbackTask(20, this, ad))
            }
            2 -> {
                val h = holder as BidMachineRewardedAd
                h.rewardedAd = ad
                // The holder stores the ad and runs its own `onAdLoaded` before the listener is
                // told, so the listener sees a holder already in the loaded state.
                h.onAdLoaded()
                val l = listener as InternalLoadListener
                l.onAdLoaded(h)
            }
            3 -> {
                val h = holder as BidMachineRewardedAd
                h.rewardedAd = ad
                h.onAdLoaded()
                (listener as InternalLoadListener).onAdLoaded(h)
            }
            4 -> {
                val h = holder as GamDynamicRewardedAd
                // Kind 4 uses `RewardedPaidEventListener`, kind 1 uses `BannerPaidEventListener`
                // and kind 0 uses `RewardedPaidEventRelay`.
                ad.onPaidEventListener = RewardedPaidEventListener(h)
                h.rewardedAd = ad
                h.onBackground(TaskRunner(20, this, ad))
            }
            5 -> {
                val h = holder as BidMachineRewardedAd
                h.rewardedAd = ad
                h.onAdLoaded()
                val l = listener as InternalLoadListener
                l.onAdLoaded(h)
            }
            else -> {
                val sdkListener = listener as AdLoadListener
                val h = holder as AdMobMediationAd
                h.rewardedAd = ad
                // The order matters. The ad and its response info are stored, `isLoaded` is set
                // and `lastShowTime` gets the load moment, all before the reporter and listener
                // are called, so both see the finished state.
                h.applyResponseInfo(ad.responseInfo)
                h.isLoaded = true
                h.lastShowTime = System.currentTimeMillis()
                AdEventReporter.reportLoaded(h, h.adConfig)
                sdkListener.onLoaded(h)
                // value unused
                AdGate.firstThresholdMet
                AdLogger.log(AdMessages.create(""), 0)
            }
        }
    }
}
