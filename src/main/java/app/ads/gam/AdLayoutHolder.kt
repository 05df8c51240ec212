/*
 * Routes Google Mobile Ads `AdListener` callbacks to one of several owners, chosen by the integer
 * `kind` fixed at construction. Kinds 0, 1 and 2 cast `holder` to `GamBannerAd`, `DynamicBannerAd`
 * and `GamDynamicBannerAd`. For those kinds, clicks and impressions go straight to the holder's
 * `adPresentListener`, and load success or failure is posted through the holder's `onBackground`
 * as a task that carries this callback. Any other kind, including the 3 set by the `AdSlot`
 * constructor, first calls the base `AdListener` method and then reports to the `AdSlot` and its
 * `AdLoadListener`. A `kind` that does not match the holder's real type throws
 * `ClassCastException` on the first callback that casts it.
 */
package app.ads.gam

import ad.mediation.fullscreen.AdLoadListener
import ads2.AdSlot
import app.ads.dispatch.DelayedScrollTask
import app.ads.dispatch.DispatchRunnable
import app.ads.dynamic.DynamicBannerAd
import app.ads.gamdynamic.GamDynamicBannerAd
import app.dispatch6.AdCallbackTask
import app.home.TaskRunner
import app.tasks4.CallbackTask
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import io.bidmachine.ads.networks.gam_dynamic.InternalBannerAd
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener

// kind selects which ad holder and listener this callback reports to
class AdLayoutHolder private constructor(
    @JvmField val kind: Int,
    @JvmField val holder: Any,
    @JvmField val listener: Any,
) : AdListener() {

    /**
     * Fixes kind 3, so every callback takes the `else` branch and both `holder` and `listener` are
     * read as `AdSlot` and `AdLoadListener`.
     */
    constructor(slot: AdSlot, loadListener: AdLoadListener) : this(3, slot, loadListener)

    /**
     * The caller picks `kind`, and `holder` must really be the class that kind casts to. Any value
     * outside 0 to 2 makes the callbacks cast `holder` to `AdSlot`.
     */
    constructor(ad: InternalBannerAd, loadListener: InternalLoadListener, kind: Int) :
        this(kind, ad, loadListener)

    public override fun onAdClicked() {
        when (kind) {
            0 -> {
                val listener = (holder as GamBannerAd).adPresentListener
                // The safe call drops the click without error while no present listener is set;
                // kinds 1 and 2 behave the same.
                listener?.onAdClicked()
            }
            1 -> {
                val listener = (holder as DynamicBannerAd).adPresentListener
                listener?.onAdClicked()
            }
            2 -> {
                val listener = (holder as GamDynamicBannerAd).adPresentListener
                listener?.onAdClicked()
            }
            else -> {
                // The base method runs before the paid-event report. If `nativeAd` is null,
                // `reportPaidEvent` receives a null response.
                super.onAdClicked()
                val h = holder as AdSlot
                val response = h.nativeAd?.responseInfo
                AdSlot.reportPaidEvent(h, response)
            }
        }
    }

    public override fun onAdClosed() {
        when (kind) {
            // Kinds 0 to 2 ignore close events and skip the base method entirely.
            0, 1, 2 -> {}
            else -> super.onAdClosed()
        }
    }

    public override fun onAdFailedToLoad(adError: LoadAdError) {
        when (kind) {
            0 -> {
                val h = holder as GamBannerAd
                // Failure is not reported on this thread; it is wrapped with this callback and the
                // error and handed to the holder's `onBackground`.
                h.onBackground(DispatchRunnable(18, this, adError))
            }
            1 -> {
                val h = holder as DynamicBannerAd
                h.onBackground(AdCallbackTask(14, this, adError))
            }
            2 -> {
                val h = holder as GamDynamicBannerAd
                h.onBackground(TaskRunner(15, this, adError))
            }
            else -> {
                super.onAdFailedToLoad(adError)
                val h = holder as AdSlot
                val callback = h.adRequest
                // The numeric error code is turned into text because `onLoadFailed` receives the
                // code as a string.
                val code = adError.code.toString()
                val message = adError.message
                val sdkListener = listener as AdLoadListener
                // The failure is reported against the slot's current `adRequest`, so a null
                // request is passed through as it is.
                sdkListener.onLoadFailed(callback, code, message)
            }
        }
    }

    public override fun onAdImpression() {
        when (kind) {
            0 -> {
                val listener = (holder as GamBannerAd).adPresentListener
                // An impression is reported to the present listener as `onAdShown`.
                listener?.onAdShown()
            }
            1 -> {
                val listener = (holder as DynamicBannerAd).adPresentListener
                listener?.onAdShown()
            }
            2 -> {
                val listener = (holder as GamDynamicBannerAd).adPresentListener
                listener?.onAdShown()
            }
            else -> super.onAdImpression()
        }
    }

    public override fun onAdLoaded() {
        when (kind) {
            0 -> {
                val container = holder as GamBannerAd
                // Success is posted through `onBackground` as a task wrapping this callback. Kinds
                // 0 and 1 use `DelayedScrollTask` with different integers, while kind 2 uses
                // `CallbackTask`.
                container.onBackground(DelayedScrollTask(this, 9))
            }
            1 -> {
                val container = holder as DynamicBannerAd
                container.onBackground(DelayedScrollTask(this, 24))
            }
            2 -> {
                val container = holder as GamDynamicBannerAd
                container.onBackground(CallbackTask(this, 1))
            }
            else -> super.onAdLoaded()
        }
    }

    public override fun onAdOpened() {
        when (kind) {
            // As with close, kinds 0 to 2 drop open events and only the `AdSlot` kind reaches the
            // base method.
            0, 1, 2 -> {}
            else -> super.onAdOpened()
        }
    }
}
