/*
 * MraidBridge stores a kind number, a target and an argument, so that one Runnable type can later
 * make any of many two-value calls. run casts both values to the types its branch expects and
 * makes that call. Kinds 15 to 22 turn Google Mobile Ads load results and paid events into
 * BidMachine listener calls and converted ad values. Kinds 23 and 25 run a task and then move a
 * SerialExecutor on, kind 24 sets or clears view tags, and kind 26 passes on window layout info.
 * Nothing checks the pairing of kind and values when the object is built, so a wrong pairing only
 * throws when run.
 */
package app.dispatch6

import android.app.ApplicationExitInfo
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.adview.a
import com.applovin.impl.h2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.inmobi.media.F5
import com.inmobi.media.Ja
import com.inmobi.media.Ve
import com.inmobi.media.Wa
import com.inmobi.media.a4
import com.inmobi.media.e1
import com.inmobi.media.ge
import com.inmobi.media.k
import com.inmobi.media.l1
import com.inmobi.media.l7
import com.inmobi.media.m8
import com.inmobi.media.n2
import com.inmobi.media.sb
import com.inmobi.media.v1
import com.inmobi.media.v9
import com.inmobi.media.wf
import com.inmobi.media.yc
import com.inmobi.media.z2
import executor.SerialExecutor
import gamad.AdPaidEventRelay
import gamad.AdValueForwarder
import gamad.GamAdUtils
import gamad.GamDisplayAd
import gamad.GamInterstitialAd
import gamad.GamRewardedAd
import gamad.PaidEventDispatcher
import gamload.DisplayLoadCallback
import gamload.InterstitialLoadCallback
import app.ads.gam.RewardedLoadCallback
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadData
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener
import io.bidmachine.protobuf.Waterfall
import io.bidmachine.utils.BMError
import media.MediaRequest
import media.MediaResponse

// Runs one of several deferred callbacks, chosen by [kind], on [target] with [argument].
class MraidBridge(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {
    override fun run() {
        // Every kind outside 0 to 28, negative ones included, reaches the final else branch.
        when (kind) {
            0 -> Ve.a(target as Ve, argument as ByteArray)
            1 -> Wa.a(target as Wa, argument as Ja)
            2 -> a4.b(target as WindowInsets, argument as Context)
            3 -> a4.a(target as Map<*, *>, argument as Context)
            4 -> a4.a(target as Int?, argument as Context)
            5 -> e1.a(target as e1, argument as ApplicationExitInfo)
            6 -> ge.a(target as Intent, argument as Context)
            7 -> l1.a(target as Context, argument as l1)
            8 -> l7.a(target as l7, argument as Context)
            9 -> m8.a(target as m8, argument as wf)
            10 -> sb.a(target as MediaRequest, argument as MediaResponse)
            11 -> v1.b(target as k, argument as String)
            12 -> v9.a(target as v9, argument as Uri)
            13 -> yc.b(target as yc, argument as String)
            14 -> z2.a(target as n2, argument as F5)
            15 -> {
                val callback = target as DisplayLoadCallback
                val error: AdError = argument as LoadAdError
                // Every Google load failure is reported as BMError.NoFill, whatever its cause. The
                // Google error code and message are carried inside the BMError. Kinds 17 and 21
                // build it the same way.
                val bmError = BMError(BMError.NoFill, error.code, error.message)
                (callback.listener as InternalLoadListener).onAdLoadFailed(callback.ad as GamDisplayAd, bmError)
            }
            // The AdValue always goes through GamAdUtils.convertAdValue before it reaches the
            // holder's callback. Kinds 19 and 22 do the same through other holder types.
            16 -> (target as AdPaidEventRelay).callback
                .onPaidEvent(GamAdUtils.convertAdValue(argument as AdValue))
            17 -> {
                val callback = target as InterstitialLoadCallback
                val error: AdError = argument as LoadAdError
                val bmError = BMError(BMError.NoFill, error.code, error.message)
                (callback.listener as InternalLoadListener).onAdLoadFailed(callback.ad as GamInterstitialAd, bmError)
            }
            18 -> {
                val callback = target as InterstitialLoadCallback
                // A null ad is allowed here. The data then stays null, but both the ad and the
                // listener are still told the load succeeded.
                val ad: InterstitialAd? = argument as AdManagerInterstitialAd?
                val data: InternalAdLoadData? = if (ad == null) {
                    null
                } else {
                    // The estimated price comes from GamAdUtils.findEstimatedPrice, given the ad
                    // and a fixed list of names. The rewarded branch, kind 20, passes a different
                    // list.
                    val price: Waterfall.Result.EstimatedPrice = GamAdUtils.findEstimatedPrice(
                        ad,
                        arrayOf("zzc", "zza", "a", "a", "k", "ae"),
                    )
                    val responseInfo: ResponseInfo = ad.responseInfo
                    // The load data pairs the estimated price with the response info in its string
                    // form.
                    InternalAdLoadData(price, responseInfo.toString())
                }
                val loadedAd: InternalAd = callback.ad as GamInterstitialAd
                // The ad's own onAdLoaded runs before the listener's, so the ad already holds the
                // data when the listener sees it.
                loadedAd.onAdLoaded(data)
                (callback.listener as InternalLoadListener).onAdLoaded(loadedAd, data)
            }
            19 -> (target as AdValueForwarder).callback
                .onPaidEvent(GamAdUtils.convertAdValue(argument as AdValue))
            20 -> {
                val callback = target as RewardedLoadCallback
                val ad = argument as RewardedAd?
                val data: InternalAdLoadData? = if (ad == null) {
                    null
                } else {
                    val price: Waterfall.Result.EstimatedPrice = GamAdUtils.findEstimatedPrice(
                        ad,
                        arrayOf("zzb", "zza", "b", "k", "ae"),
                    )
                    val responseInfo: ResponseInfo = ad.responseInfo
                    InternalAdLoadData(price, responseInfo.toString())
                }
                val loadedAd: InternalAd = callback.ad as GamRewardedAd
                loadedAd.onAdLoaded(data)
                (callback.listener as InternalLoadListener).onAdLoaded(loadedAd, data)
            }
            21 -> {
                val callback = target as RewardedLoadCallback
                val error: AdError = argument as LoadAdError
                val bmError = BMError(BMError.NoFill, error.code, error.message)
                (callback.listener as InternalLoadListener).onAdLoadFailed(callback.ad as GamRewardedAd, bmError)
            }
            22 -> (target as PaidEventDispatcher).callback
                .onPaidEvent(GamAdUtils.convertAdValue(argument as AdValue))
            23 -> {
                // Here the task is the argument and the executor is the target. Kind 25 has the
                // same logic with the two values swapped.
                val runnable = argument as Runnable
                val executor = target as SerialExecutor
                // The finally block makes the executor schedule its next task even when this one
                // throws, so one failing task cannot stall the queue. The exception still goes on
                // to the caller.
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            24 -> {
                val transition = target as ViewTransition
                @Suppress("UNCHECKED_CAST")
                val views = argument as Array<View>
                // A tag id of -1 means no tag. When set, every view gets the current
                // System.nanoTime() under that id.
                if (transition.mSetsTag != -1) {
                    for (view in views) {
                        view.setTag(transition.mSetsTag, System.nanoTime())
                    }
                }
                // Clearing runs after setting. If both ids are the same, each view ends with a
                // null tag.
                if (transition.mClearsTag != -1) {
                    for (view in views) {
                        view.setTag(transition.mClearsTag, null)
                    }
                }
            }
            25 -> {
                val runnable = target as Runnable
                val executor = argument as SerialExecutor
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            26 -> {
                val wrapper = target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper
                val newLayoutInfo = argument as WindowLayoutInfo
                // The new layout info is passed on unchanged to the callback the wrapper holds.
                wrapper.callback.accept(newLayoutInfo)
            }
            // The argument may be null, because it is cast to Long?.
            27 -> AppLovinFullscreenActivity.handleLong(target as AppLovinFullscreenActivity, argument as Long?)
            28 -> AppLovinFullscreenActivity.handleImpl(target as AppLovinFullscreenActivity, argument as h2)
            else -> a.handleTouch(target as a, argument as MotionEvent)
        }
    }
}
