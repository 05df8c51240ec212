/*
 * Routes two-argument callbacks to one of fourteen behaviours chosen by kind. Each branch casts
 * target and both arguments to the types it expects, so a mismatched kind and target fails with
 * ClassCastException. The branches show a pay dialog, count flow context elements, forward or
 * store headers, hand created ad objects to mediation adapters or report their failure, log
 * retries, publish media streams, track playback position and update ad controls. The dispatcher
 * keeps no state of its own, and every effect lands on target or on shared objects.
 */
package app.home

import app.billing2.ProductCatalogHelper
import app.billing2.VipBillingManager
import app.callbacks.Callbacks
import kotlin.coroutines.CoroutineContext.Element as AttributeElement
import app.flow.ContextHolder
import app.headers.PlatformHeaders
import app.httpcore.HeaderCollector
import app.httputil.HeaderLists
import app.jobs.ChildHandle
import app.jobs.ChildRegistry
import kotlinx.coroutines.Job as LifecycleOwnerHelper
import app.request.OutgoingRequest
import app.retry.ReceiverScope
import app.scope.ScopedCoroutine
import app.state.ValueStore
import app.subscribe.vip.PurchaseResultHandler
import app.time.TimeSpan
import com.example.syvanix.bean.subscribe.GoogleUserRes
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.function.subscribe.UserInfoActivity
import com.google.ads.mediation.moloco.MolocoInterstitialAd
import com.google.ads.mediation.moloco.MolocoNativeAd
import com.google.ads.mediation.moloco.MolocoRewardedAd
import com.google.android.gms.ads.AdError
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.NativeAd
import com.moloco.sdk.publisher.RewardedInterstitialAd
import java.io.File

/**
 * Two-argument callback whose behaviour is selected by [kind].
 */
class CallbackDispatcher(val target: Any, val kind: Int) : Callbacks.BinaryFunction {

    /**
     * The casts at the top of each branch act as type checks: if p1 or p2 is not the expected
     * type, the call throws before any side effect.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                
                p1 as Boolean; p2 as String
                
                // No dialog appears when the catalog yields no offer; p2 is handed through to the
                // dialog.
                val offer = ProductCatalogHelper.createProductOffer()
                if (offer != null) {
                    val act = target as MainActivity
                    act.payDialogLazy.value.show(act, offer, p2)
                }
                Unit
            }
            1 -> {
                // Counts context elements and checks that the emission comes from the collecting coroutine
                var res = p1 as Int; p2 as AttributeElement
                // Folds one context element into a running count: res is the accumulator, and the
                // element is compared with the one stored under the same key in the holder's map.
                val element = p2
                val key = element.key
                val collected = (target as ContextHolder).map[key]
                // Job elements get a looser match: the emitting job may be a descendant of the
                // collected job, found by walking up through parents.
                if (key === LifecycleOwnerHelper.Key) {
                    val collectedJob = collected as LifecycleOwnerHelper?
                    var cur = element as LifecycleOwnerHelper?
                    while (cur != null && cur !== collectedJob && cur is ScopedCoroutine) {
                        // Only ScopedCoroutine links are followed, and the parent comes from the
                        // registry entry, so a job with no entry ends the walk at null.
                        cur = (ChildRegistry.map[cur] as ChildHandle?)?.parent
                    }
                    // Ending at null or at a job other than the collected one means the emission
                    // came from a different coroutine, which error() rejects with
                    // IllegalStateException.
                    if (cur !== collectedJob) {
                        error(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $cur, expected child of $collectedJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    
                    // A null collected job still passes, because the walk also ends at null, but
                    // it is not counted.
                    if (collectedJob != null) res++
                } else {
                    // Other elements must be the identical instance; a mismatch sets the count to
                    // Int.MIN_VALUE, which stays far below any real count even after later
                    // increments.
                    if (element !== collected) res = Int.MIN_VALUE else res++
                }
                res
            }
            2 -> {
                
                p1 as String; p2 as List<String>
                // Content-Length and Content-Type are dropped. Restricted headers go to the sink
                // once per value, and the others are joined into one value, with "; " for Cookie
                // and "," otherwise. For example, Accept [a, b] becomes "a,b" and Cookie [x=1,
                // y=2] becomes "x=1; y=2".
                if (p1 != "Content-Length" &&
                    p1 != "Content-Type"
                ) {
                    val sink = target as Callbacks.BinaryFunction
                    if (p1 in HeaderLists.restrictedHeaders) p2.forEach { sink(p1, it) }
                    else
                        sink(
                            p1,
                            p2.joinToString(
                                if ("Cookie" == p1) "; " else ","
                                                                   )
                                                        )
                }
                Unit
            }
            3 -> {
                // An error result takes priority over the ad object; with neither present, a fixed
                // null-ad AdError is reported instead.
                p1 as InterstitialAd?; p2 as MolocoAdError.AdCreateError?
                val adm = target as MolocoInterstitialAd
                if (p2 != null) {
                    val p = AdError(p2.errorCode, p2.description, "com.moloco.sdk")
                    adm.loadCallback.onFailure(p)
                } else if (p1 == null) {
                    val p = AdError(
                        103,
                        "Moloco ad object returned was null.",
                        "com.google.ads.mediation.moloco"
                    )
                    adm.loadCallback.onFailure(p)
                } else {
                    // The ad is kept on the adapter before load starts, with the adapter itself
                    // passed as the load listener.
                    adm.ad = p1
                    p1
                    .load(adm.bidResponse, adm)
                }
                Unit
            }
            4 -> {
                p1 as NativeAd?; p2 as MolocoAdError.AdCreateError?
                val adm = target as MolocoNativeAd
                // Unlike the interstitial and rewarded branches, this one tests the ad first, so a
                // non-null ad is loaded even if an error was also passed.
                if (p1 == null) {
                    val p = if (p2 != null) AdError(
                        p2.errorCode,
                        p2.description,
                        "com.moloco.sdk"
                                                                                      ) else AdError(
                        103,
                        "Moloco ad object returned was null.",
                        "com.google.ads.mediation.moloco"
                                                                                                     )
                    adm.loadCallback.onFailure(p)
                } else {
                    adm.ad = p1
                    p1.load(adm.bidResponse, adm)
                }
                Unit
            }
            5 -> {
                p1 as RewardedInterstitialAd?; p2 as MolocoAdError.AdCreateError?
                val adm = target as MolocoRewardedAd
                // Same precedence as the interstitial branch: error first, then null ad, then
                // load.
                if (p2 != null) {
                    val p = AdError(p2.errorCode, p2.description, "com.moloco.sdk")
                    adm.loadCallback.onFailure(p)
                } else if (p1 == null) {
                    val p = AdError(
                        103,
                        "Moloco ad object returned was null.",
                        "com.google.ads.mediation.moloco"
                    )
                    adm.loadCallback.onFailure(p)
                } else {
                    adm.ad = p1
                    p1
                    .load(adm.bidResponse, adm)
                }
                Unit
            }
            6 -> {
                p1 as GoogleUserRes
                p2 as Int
                // Starts a subscription state refresh whose result goes to a PurchaseResultHandler
                // of kind 3 bound to the activity.
                VipBillingManager.refreshSubscriptionState(false, PurchaseResultHandler(target as UserInfoActivity, 3))
                Unit
            }
            7 -> {
                
                p1 as String; p2 as List<String>
                val paths = target as HeaderCollector
                // Hands the name with its whole value list to the collector's add; kind 8 instead
                // assigns the list through the index operator.
                paths.headers.add(p1, p2)
                Unit
            }
            8 -> {
                
                p1 as String; p2 as List<String>
                (target as PlatformHeaders)[p1] = p2
                Unit
            }
            9 -> {
                
                p1 as ReceiverScope; p2 as OutgoingRequest
                target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.ChunkedMediaDownloader
                // Logs the attempt number and the URL taken from the receiver scope's own request.
                MolocoLogger.info("ChunkedMediaDownloader", "Retry attempt #${p1.attempt} for ${p1.request.url}")
                Unit
            }
            10 -> {
                
                p1 as ReceiverScope; p2 as OutgoingRequest
                target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.LegacyMediaDownloader
                MolocoLogger.info("LegacyMediaDownloader", "Retry attempt #${p1.attempt} for ${p1.request.url}")
                Unit
            }
            11 -> {
                
                p1 as File; p2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.DownloadProgress
                // Each progress update is wrapped with its file into a new MediaStream and
                // published to the store.
                val stream = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.MediaStream(p1, p2)
                (target as ValueStore).publish(stream)
                Unit
            }
            12 -> {
                
                p1 as TimeSpan; p2 as TimeSpan
                // Milliseconds from the first span are converted to a position and stored as the
                // companion's last position.
                val clock = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.UiUnits.toPosition(p1.millis)
                val state = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionState
                state.lastPosition = clock
                Unit
            }
            else -> {
              
                // Fallback for every other kind, including negative values: it updates the
                // renderer's controls view with the screen data and button type, and the view must
                // be a ControlsView or the cast throws.
                p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ScreenData
                p2 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonType
                val clk = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearAdRenderer
                val controls = clk.controls
                ((controls.view as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ControlsView)).setScreen(p1)
                ((controls.view as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ControlsView)).setButtonType(p2)
                Unit
           }
        }
    }
}
