/*
 * Dispatches a two-argument callback to one of several behaviours chosen by kind, with first and
 * second carrying the state captured for that behaviour. Kinds 0 and 1 react to a loaded bitmap
 * only when its url matches the expected one, and post UI work. Kind 2 writes context elements
 * into a shared array at an advancing index. Kinds 3 to 5 handle purchases, ad load errors and
 * interstitial creation. Kind 6, kind 7 and every other kind handle jump events on companion,
 * end-card and linear ad renderers.
 */
package app.home

import ads.reporting.AdEventReporter
import android.graphics.Bitmap
import app.ads.dispatch.DispatchRunnable
import app.ads.bidding.AdMessages
import app.ads.bidding.ConfigurableAd as AdRequestTracker
import app.auxiliary.cache.DramaLoadTask
import app.billing2.VipBillingManager
import app.coroutines.LoopUtils
import kotlin.coroutines.CoroutineContext.Element as AttributeElement
import kotlin.coroutines.CoroutineContext as BaseElement
import app.input.JumpEvent
import app.subscribe.vip.PurchaseResultHandler
import adapter.bridge.ListenerBridge
import ads2.AdState
import ads2.MolocoInterstitialAdapter
import ad.mediation.fullscreen.AdLoadListener
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.bean.subscribe.GoogleUserRes
import com.example.syvanix.function.subscribe.UserInfoActivity
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.UrlHandler
import kotlin.jvm.internal.Ref

/**
 * Two-argument callback whose behaviour is selected by [kind]; [first] and [second]
 * are the values captured for that callback.
 */
class ActionHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Each branch casts its inputs and captured values to the types its kind expects, so a caller
     * passing the wrong types gets a ClassCastException. Every branch returns Unit.
     */
    override fun invoke(input1: Any?, input2: Any?): Any? {
        when (kind) {
            0 -> {
                val bitmap = input1 as Bitmap
                val url = input2 as String
                // The bitmap is used only when its url equals the captured url, so a late result
                // for an earlier request is dropped.
                if (url == first) {
                    val item = second as EpisodeItem
                    // The bitmap is handed over through the host's mainHandler as a posted
                    // runnable rather than applied inside this callback.
                    item.host.mainHandler.post(DispatchRunnable(29, item, bitmap))
                }
                return Unit
            }
            1 -> {
                val bitmap = input1 as Bitmap
                val url = input2 as String
                val play = first as ShortPlay?
                if (url == (play?.coverImage ?: "")) {
                    val fragment = second as HomeFragment
                    fragment.vpBackground?.post(HomeLayoutRunnable(fragment, 4))
                    // Both runnables go through the safe call on vpBackground, so nothing is
                    // posted when that view is null. The 150 ms delay makes the bitmap runnable
                    // run after the layout runnable posted just before it.
                    fragment.vpBackground?.postDelayed(
                        EpisodeListFragment(0, fragment, bitmap),
                        150,
                    )
                }
                return Unit
            }
            2 -> {
                val unitValue = input1 as Unit
                val attribute = input2 as AttributeElement
                // The counter is post-incremented, so successive calls fill slots 0, 1, 2 and so
                // on. After three calls box.element is 3, and a call past the array's end throws.
                val box = second as Ref.IntRef
                val index = box.element++
                (first as Array<BaseElement>)[index] = attribute
                return Unit
            }
            3 -> {
                val res = input1 as GoogleUserRes
                input2 as Int
                @Suppress("UNCHECKED_CAST")
                val list = second as ArrayList<String>
                val activity = first as UserInfoActivity
                // Only the captured list and activity are used. The list goes to handlePurchases,
                // and the results go to a PurchaseResultHandler bound to the activity.
                VipBillingManager.handlePurchases(list, PurchaseResultHandler(activity, 4))
                return Unit
            }
            4 -> {
                val code = input1 as Int?
                val message = input2 as String?
                val ad = first as AdRequestTracker
                // The state is set to ECPM_ERROR before the listener runs, so anything read during
                // that call already shows the failure.
                ad.loadState = AdState.ECPM_ERROR
                // A null code becomes the text "null".
                val errorCode = code.toString()
                val listener = second as AdLoadListener
                val request = ad.request
                listener.onAdError(request, errorCode, message)
                val errorCodeStr = code.toString()
                val errorMessage = message.toString()
                // When adSource or its network is null, an empty fallback name is used.
                val sourceName = ad.adSource?.network?.name ?: ""
                // Elapsed time is reported in seconds: a startTime 2500 ms ago gives 2.5. The
                // error text joins the code and the message with no separator, so code 3 with
                // message "timeout" gives "3timeout".
                AdEventReporter.reportEvent(
                    AdMessages[""],
                    mapOf(
                        Pair(AdMessages[""], request.logRequestId),
                        Pair(AdMessages[""], request.logMediationGroupId),
                        Pair(AdMessages[""], request.adMediationId),
                        Pair(AdMessages[""], request.adType.kind),
                        Pair(AdMessages[""], sourceName),
                        Pair(
                            AdMessages[""],
                            (System.currentTimeMillis() - ad.startTime) / 1000.0f,
                        ),
                        Pair(AdMessages[""], false),
                        Pair(
                            AdMessages[""],
                            "$errorCodeStr$errorMessage",
                        ),
                        Pair(AdMessages[""], request.logBuildType),
                    ),
                )
                return Unit
            }
            5 -> {
                val ad = input1 as InterstitialAd?
                val e = input2 as MolocoAdError.AdCreateError?
                val task = first as DramaLoadTask
                // A null ad means creation failed. With a null error too, the code is reported as
                // the text "null" and the description as null.
                if (ad == null) {
                    task.reportError(e?.errorCode.toString(), e?.description)
                } else {
                    val adapter = second as MolocoInterstitialAdapter
                    // The adapter keeps the created ad before loading starts. Loading uses the
                    // revenue payload, or an empty fallback, and a ListenerBridge routes the load
                    // callbacks to the task.
                    adapter.interstitialAd = ad
                    val payload = adapter.adRevenueInfo.payload
                    ad.load(
                        payload ?: "",
                        ListenerBridge(task),
                    )
                }
                return Unit
            }
            6 -> {
                val event = input1 as JumpEvent
                val otherEvent = input2 as JumpEvent
                val resolved = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.UiUnits.toPosition(event.value)
                val renderer = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionState
                // The position is stored before the dismiss check, so lastPosition is updated on
                // both paths.
                renderer.lastPosition = resolved
                val dismiss = second as Function0<Unit>?
                if (dismiss != null) {
                    dismiss()
                    return Unit
                }
                renderer.showFrom(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.UiUnits.toPosition(event.value))
                return Unit
            }
            7 -> {
                val event = input1 as JumpEvent
                val otherEvent = input2 as JumpEvent
                val dismiss2 = first as Function0<Unit>?
                if (dismiss2 != null) {
                    dismiss2()
                    return Unit
                }
                val resolved2 = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.UiUnits.toPosition(event.value)
                val renderer2 = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.EndCard
                val clickUrl = renderer2.data.clickUrl
                if (clickUrl != null) {
                    val handler = renderer2.trackers
                    val pendingList = handler.pending
                    // Pending trackers are recorded together with the controls' click-tracking
                    // values, then set to null, so a later click does not record them a second
                    // time.
                    if (pendingList != null) {
                        val extraList = (handler.controls as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ControlsView)
                            .clickTrackingValues()
                        val services = handler.services
                        com.bumptech.glide.SizeAndLogHelpers.recordClickTrackers(handler.tracker, pendingList, extraList, services, resolved2)
                        handler.pending = null
                    }
                    (renderer2.urlHandler as UrlHandler).open(clickUrl)
                    val eventType = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.EndCardEvent.ClickThrough
                    LoopUtils.runOnUiThread(
                        renderer2.scope,
                        null,
                        null,
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.EndCardEventReport(renderer2, eventType, null),
                        3,
                    )
                }
                return Unit
            }
            else -> {
                val event = input1 as JumpEvent
                val otherEvent = input2 as JumpEvent
                // Covers every kind other than 0 to 7. A captured dismiss callback runs first;
                // otherwise the linear renderer seeks to the position converted from the event
                // value.
                val dismiss = first as Function0<Unit>?
                if (dismiss != null) {
                    dismiss()
                    return Unit
                }
                val resolved = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.UiUnits.toPosition(event.value)
                val renderer = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearAdRenderer
                renderer.seekTo(true, resolved)
                return Unit
            }
        }
    }
}
