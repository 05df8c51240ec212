/*
 * Wraps one deferred callback in a Runnable so it can be posted to a handler or executor. The
 * constructor stores a case number and two untyped arguments, and run() uses that number to pick
 * one of thirty private handlers. Each handler casts primaryArg and secondaryArg to the types its
 * case expects. It then forwards them to ad-loading, consent, playback, audio, worker, font, image
 * or surface code. An instance holds nothing but these three values, and a case number paired with
 * arguments of the wrong types fails with ClassCastException only when run() executes, not when
 * the object is built.
 */
package app.ads.dispatch

import analytics.PlaybackAnalytics
import audioevents.AudioRendererEvents
import audiosink.AudioEventRunnable
import audiosink.AudioRenderer
import audiosink.AudioSinkCallback
import audiosink.AudioTrackConfig
import codes.AdErrorCode
import ad.controller.AdLoadError
import fonts.FontCallback
import app.ads.gam.AdLayoutHolder
import app.ads.gam.AnalyticsTracker
import app.ads.gam.BannerPaidEventRelay
import app.ads.gam.GamAdUtils
import app.ads.gam.GamBannerAd
import app.ads.gam.GamLoadCallback
import app.ads.gam.GamRewardedAd
import app.ads.gam.PaidEventRelay
import app.ads.gam.RewardedLoadCallback
import app.ads.gam.RewardedPaidEventRelay
import images.ImageBinder
import inputs.InputWatcher
import matching.SlotMatch
import network.NetworkTypeListener
import playback.CombinedTimeline
import playback.PlaybackFailure
import playback.PlaybackSnapshot
import playback.PlaybackUpdate
import playback.PlayerComponentListener
import playback.PlayerCore
import playback.TargetMessage
import privacy.ConsentState
import results.Completion
import safety.CrashGuard
import signals.SignalPair
import slots.SlotConfig
import slots.SlotEntry
import surface.TextureSurface
import tasks.TaskItem
import tasks.TaskSinkImpl
import androidx.media3.common.VideoSize
import toggles.FlagSource
import util.Checks
import util.Logger
import util.NetworkTypeMonitor
import util.Platform
import video.VideoController
import video.VideoErrorListener
import app.ads.adapter.AdRewardAdapter
import viewstate.ViewState
import workers.WorkerArgs

import android.app.Application
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.EditText

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.common.util.concurrent.ListenableFuture
import com.zeus.gmc.sdk.mobileads.layout.d.j

import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadData
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener
import io.bidmachine.utils.BMError

import net.pubnative.lite.sdk.viewability.baseom.BaseViewabilityManager

import java.util.Arrays
import java.util.Collections

/**
 * caseId selects the handler. primaryArg is usually the receiver and secondaryArg the value
 * delivered to it, and either may be null only where its handler casts to a nullable type.
 */
class DispatchRunnable(
    val caseId: Int,
    val primaryArg: Any?,
    val secondaryArg: Any?,
) : Runnable {
    override fun run() {
        // Any caseId outside 0 to 28, negatives included, falls through to run29, so an unknown
        // number is handled as an image-binding request rather than rejected.
        when (caseId) {
            0 -> run0()
            1 -> run1()
            2 -> run2()
            3 -> run3()
            4 -> run4()
            5 -> run5()
            6 -> run6()
            7 -> run7()
            8 -> run8()
            9 -> run9()
            10 -> run10()
            11 -> run11()
            12 -> run12()
            13 -> run13()
            14 -> run14()
            15 -> run15()
            16 -> run16()
            17 -> run17()
            18 -> run18()
            19 -> run19()
            20 -> run20()
            21 -> run21()
            22 -> run22()
            23 -> run23()
            24 -> run24()
            25 -> run25()
            26 -> run26()
            27 -> run27()
            28 -> run28()
            else -> run29()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun run0() {
        // Answers every queued signal request against a newly delivered slot configuration; the
        // holder's target and config are replaced first, so the matching below and any later
        // reader see the new values.
        val holder = this.primaryArg as AdStateHolder
        val args = this.secondaryArg as SignalPair
        holder.target = args.primary
        holder.slotConfig = args.secondary as SlotConfig
        val updated = arrayListOf<SignalRequest>()
        for (info in holder.items as List<SignalRequest>) {
            val config = info.instance
            val snapshot = holder.stateSource.current()
            var match: SlotMatch? = null
            // For each request, the first slot entry whose kind equals the request's kind wins,
            // and later entries of the same kind are ignored; the snapshot read just above is
            // packed into that request's match.
            for (element in holder.slotConfig.entries) {
                val candidate = element as SlotEntry
                if (candidate.kind == config.kind) {
                    match = SlotMatch(config, holder.slotConfig, candidate, snapshot)
                    break
                }
            }
            // A request with no matching kind gets an unknown-slot error, and one matched to a
            // disabled entry gets a not-deliverable error. Only an enabled match reaches
            // onSuccess, where continue skips the error callback, so a request never receives both
            // outcomes.
            val err = when {
                match == null -> AdLoadError(21, AdErrorCode.LOAD_AD_ERROR_SIGNAL_COLLECT_UNKNOWN_SLOT, null, null)
                !(match.entry as SlotEntry).enabled -> AdLoadError(21, AdErrorCode.LOAD_AD_ERROR_SIGNAL_COLLECT_NOT_DELIVERABLE_SLOT, null, null)
                else -> {
                    info.holder.onSuccess(match)
                    continue
                }
            }
            info.callback.onResult(err)
        }
        // The list assigned here receives no entries in the loop, so the queue ends up empty and
        // each request is answered exactly once whatever its outcome.
        holder.items = updated
    }

    @Suppress("UNCHECKED_CAST")
    private fun run1() {
        val holder = this.primaryArg as AdStateHolder
        val gdpr = this.secondaryArg as ConsentState
        // The consent state is stored whatever it is. Only a GDPR user flushes the queue, failing
        // each waiting request with the GDPR error, while other users leave pending requests
        // untouched.
        holder.gdprState = gdpr
        if (gdpr.isGdprUser()) {
            for (info in holder.items as List<SignalRequest>) {
                info.callback.onResult(AdLoadError(21, AdErrorCode.LOAD_AD_ERROR_SIGNAL_COLLECT_GDPR_USER, null, null))
            }
            // Collections.emptyList() is immutable, so any code that later adds requests must
            // replace items rather than append to this list.
            holder.items = Collections.emptyList()
        }
    }

    private fun run2() {
        val activity = this.primaryArg as ComponentActivity
        val dispatch = this.secondaryArg as OnBackPressedDispatcher
        // The observer waits for ON_CREATE before handing the activity's back-invoked dispatcher
        // to the OnBackPressedDispatcher.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) dispatch.setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher)
        })
    }

    private fun run3() {
        val dispatch = this.primaryArg as TaskSinkImpl
        val event = this.secondaryArg as TaskItem
        // Marks the task item finished on its sink, passing the shared Completion value as its
        // result.
        dispatch.complete(event, Completion)
    }

    private fun run4() {
        val view = this.primaryArg as View
        val holder = this.secondaryArg as InputWatcher
        val kls = InputWatcher::class.java
        // CrashGuard gates the work: once InputWatcher is recorded as crashing the step is
        // skipped, and any Throwable raised while attaching goes to CrashGuard instead of
        // propagating to the thread running this. Views that are not EditText are ignored.
        if (!CrashGuard.isCrashing(kls)) {
            try {
                if (view is EditText) {
                    holder.watch(view)
                }
            } catch (th: Throwable) {
                CrashGuard.handle(kls, th)
            }
        }
    }

    private fun run5() {
        val holder = this.primaryArg as AudioRendererEvents
        val sdkInt = Platform.SDK_INT
        ((holder.listener as PlayerComponentListener).player.analytics as PlaybackAnalytics)
            .onAudioDecoderReleased(this.secondaryArg as String)
    }

    private fun run6() {
        val sinkCallback = this.primaryArg as AudioSinkCallback
        val renderer = sinkCallback.renderer as AudioRenderer
        val eventDispatcher = renderer.eventDispatcher
        val handler = eventDispatcher.handler as Handler?
        if (handler != null) {
            handler.post(AudioEventRunnable(eventDispatcher, this.secondaryArg as AudioTrackConfig, 1))
        }
    }

    private fun run7() {
        val listener = this.primaryArg as FontCallback
        // Delivers the loaded typeface to the waiting callback on whichever thread runs this
        // Runnable.
        listener.onFontRetrieved(this.secondaryArg as Typeface)
    }

    private fun run8() {
        val manager = this.primaryArg as BaseViewabilityManager
        val application = this.secondaryArg as Application
        // Starts the viewability manager with the application through the class's static start
        // function.
        BaseViewabilityManager.start(manager, application)
    }

    private fun run9() {
        // Only the reason of the error's code reaches the listener; the rest of the AdLoadError is
        // not passed on.
        val error = ((this.secondaryArg as AdLoadError).code as AdErrorCode).reason
        val listener = this.primaryArg as VideoErrorListener
        listener.onError(error)
    }

    private fun run10() {
        val controller = this.primaryArg as VideoController
        // The flag is read once and applied in two places: the overlay is updated directly, then a
        // new ViewState copies position, total, ratio and muted from the current state and carries
        // the flag as its fourth argument, so store and overlay agree.
        val enabled = (this.secondaryArg as FlagSource).isEnabled()
        controller.overlay.update(enabled)
        val store = controller.stateStore
        val state = store.state
        val position = state.position
        val muted = state.muted
        store.setState(ViewState.create(position, state.total, state.ratio, enabled, muted))
    }

    private fun run11() {
        val worker = this.primaryArg as ConstraintTrackingWorker
        val work = this.secondaryArg as ListenableFuture<*>
        // Runs once the delegated work's future is ready. Reading constraintsUnmet and setting the
        // result inside one synchronized block keeps the flag from changing between the two steps
        // for any code taking the same lock.
        synchronized(worker.resultLock) {
            if (worker.constraintsUnmet) {
                val future = worker.resultFuture
                val argumentClassName = WorkerArgs.ARGUMENT_CLASS_NAME
                // If constraints were lost, the worker's result becomes retry and the delegate's
                // future is ignored; otherwise the worker's result future mirrors the delegate's.
                future.set(androidx.work.ListenableWorker.Result.retry())
            } else {
                worker.resultFuture.setFuture(work)
            }
        }
    }

    private fun run12() {
        val monitor = this.primaryArg as NetworkTypeMonitor
        // The network type is queried when this runs, not when the Runnable was built, and the
        // listener receives that fresh value.
        val networkType = monitor.getNetworkType()
        (this.secondaryArg as NetworkTypeListener).onNetworkTypeChanged(networkType)
    }

    private fun run13() {
        val holder = this.primaryArg as io.bidmachine.media3.exoplayer.hls.playlist.PlaylistRefresh
        // loadPending is cleared before loadPlaylist is called, so code inside that call sees no
        // pending load.
        holder.loadPending = false
        holder.loadPlaylist(this.secondaryArg as Uri)
    }

    private fun run14() {
        val state = this.primaryArg as j
        val bitmap = this.secondaryArg as Bitmap
        state.a(bitmap)
    }

    private fun run15() {
        val handler = this.primaryArg as AdRewardAdapter
        val sdkInt = Platform.SDK_INT
        val player = (handler.obj2 as PlayerComponentListener).player
        val videoSize = this.secondaryArg as VideoSize
        // The new size is stored on the player before listeners are notified, so a listener
        // reading player.videoSize sees the same value the event carries.
        player.videoSize = videoSize
        val event = ListenerEvent(videoSize, 14)
        player.listeners.sendEvent(25, event)
    }

    private fun run16() {
        val handler = this.primaryArg as AdRewardAdapter
        val sdkInt = Platform.SDK_INT
        ((handler.obj2 as PlayerComponentListener).player.analytics as PlaybackAnalytics)
            .onVideoCodecError(this.secondaryArg as Exception)
    }

    private fun run17() {
        val handler = this.primaryArg as AdRewardAdapter
        val sdkInt = Platform.SDK_INT
        ((handler.obj2 as PlayerComponentListener).player.analytics as PlaybackAnalytics)
            .onVideoDecoderReleased(this.secondaryArg as String)
    }

    private fun run18() {
        val holder = this.primaryArg as AdLayoutHolder
        // Converts the load error into a no-fill BMError that keeps the original code and message,
        // then fails the banner load through the holder's listener.
        val error = BMError(BMError.NoFill, (this.secondaryArg as LoadAdError).code, (this.secondaryArg as LoadAdError).message)
        (holder.listener as InternalLoadListener).onAdLoadFailed(holder.holder as GamBannerAd, error)
    }

    private fun run19() {
        val handler = this.primaryArg as RewardedPaidEventRelay
        // The paid AdValue is converted with GamAdUtils.fromAdValue before reaching the rewarded
        // relay's controller; cases 22 and 25 do the same for their relays.
        handler.controller.onPaidEvent(GamAdUtils.fromAdValue(this.secondaryArg as AdValue))
    }

    private fun run20() {
        val holder = this.primaryArg as GamLoadCallback
        var loadData: InternalAdLoadData? = null
        // A null ad still reports success, with null load data; otherwise the estimated price and
        // the response info string are packed into the load data.
        val ad: InterstitialAd? = this.secondaryArg as AdManagerInterstitialAd?
        if (ad != null) {
            val price = GamAdUtils.parseEstimatedPrice(ad, arrayOf("zzc", "zza", "a", "a", "k", "ae"))
            loadData = InternalAdLoadData(price, ad.getResponseInfo().toString())
        }
        // The tracker is told first, then the load listener receives the same tracker and data, so
        // the ad's own state is updated before outside listeners react.
        val internalAd: InternalAd = holder.listener as AnalyticsTracker
        internalAd.onAdLoaded(loadData)
        (holder.loadListener as InternalLoadListener).onAdLoaded(internalAd, loadData)
    }

    private fun run21() {
        val holder = this.primaryArg as GamLoadCallback
        // Same no-fill conversion as the banner case, reported against the tracker this callback
        // also uses on success.
        val error = BMError(BMError.NoFill, (this.secondaryArg as LoadAdError).code, (this.secondaryArg as LoadAdError).message)
        (holder.loadListener as InternalLoadListener).onAdLoadFailed(holder.listener as AnalyticsTracker, error)
    }

    private fun run22() {
        val handler = this.primaryArg as PaidEventRelay
        handler.controller.onPaidEvent(GamAdUtils.fromAdValue(this.secondaryArg as AdValue))
    }

    private fun run23() {
        val holder = this.primaryArg as RewardedLoadCallback
        // Same no-fill conversion, failing the rewarded ad held by this callback.
        val error = BMError(BMError.NoFill, (this.secondaryArg as LoadAdError).code, (this.secondaryArg as LoadAdError).message)
        (holder.listener as InternalLoadListener).onAdLoadFailed(holder.holder as GamRewardedAd, error)
    }

    private fun run24() {
        val holder = this.primaryArg as RewardedLoadCallback
        var loadData: InternalAdLoadData? = null
        // Follows the success path of case 20 for rewarded ads: a null ad gives null data, and the
        // GamRewardedAd is notified before the listener.
        val ad = this.secondaryArg as RewardedAd?
        if (ad != null) {
            val price = GamAdUtils.parseEstimatedPrice(ad, arrayOf("zzb", "zza", "b", "k", "ae"))
            loadData = InternalAdLoadData(price, ad.getResponseInfo().toString())
        }
        val internalAd: InternalAd = holder.holder as GamRewardedAd
        internalAd.onAdLoaded(loadData)
        (holder.listener as InternalLoadListener).onAdLoaded(internalAd, loadData)
    }

    private fun run25() {
        val handler = this.primaryArg as BannerPaidEventRelay
        handler.controller.onPaidEvent(GamAdUtils.fromAdValue(this.secondaryArg as AdValue))
    }

    private fun run26() {
        val state = this.primaryArg as PlayerCore
        val result = this.secondaryArg as PlaybackUpdate
        var positionDiscontinuity = true
        // Acks are subtracted first, and the snapshot is applied only when the count reaches zero.
        // Example: with 2 pending acks, an update carrying 1 leaves 1 and is not applied; the next
        // update carrying 1 brings the count to 0, and its snapshot is applied.
        state.pendingOperationAcks -= result.operationAcks
        val remaining = state.pendingOperationAcks
        // A discontinuity flagged by any update is remembered until an applied update clears it,
        // with the latest reason winning.
        if (result.hasDiscontinuity) {
            state.pendingDiscontinuityReason = result.discontinuityReason
            state.pendingDiscontinuity = true
        }
        if (remaining == 0) {
            val snapshot = result.info as PlaybackSnapshot
            val newTimeline = snapshot.timeline
            // Going from a non-empty timeline to an empty one drops the masking window and
            // position, since no window remains for them to refer to.
            if (!state.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                state.maskingWindowIndex = -1
                state.maskingPositionMs = 0L
            }
            if (!newTimeline.isEmpty()) {
                // A non-empty timeline is cast to CombinedTimeline, and its child timelines are
                // copied onto the source snapshots by index; if the counts differ, checkState
                // throws.
                val timelines = Arrays.asList(*(newTimeline as CombinedTimeline).timelines)
                Checks.checkState(timelines.size == state.sourceSnapshots.size)
                for (i in 0 until timelines.size) {
                    state.sourceSnapshots[i].timeline = timelines[i]
                }
            }
            val startUs: Long
            if (state.pendingDiscontinuity) {
                // When the snapshot's period and discontinuity start equal the current period and
                // position, the reported discontinuity moved nothing, and it is not flagged as a
                // position discontinuity.
                if (snapshot.periodKey.equals(state.playbackInfo.periodKey)
                    && snapshot.discontinuityStartUs == state.playbackInfo.positionUs
                ) {
                    positionDiscontinuity = false
                }
                if (positionDiscontinuity) {
                    // For content periods in a non-empty timeline, the start is shifted by the
                    // period's window offset found through findPeriod; e.g. a discontinuity at
                    // 3,000,000 us in a period offset 1,000,000 us gives startUs 4,000,000. Ad
                    // periods and empty timelines keep the raw value.
                    if (!newTimeline.isEmpty() && !snapshot.periodKey.isAd()) {
                        val periodKey = snapshot.periodKey
                        val discontinuityStartUs = snapshot.discontinuityStartUs
                        val uid = periodKey.periodUid
                        val period = state.period
                        newTimeline.findPeriod(uid, period)
                        startUs = discontinuityStartUs + period.windowOffsetUs
                    } else {
                        startUs = snapshot.discontinuityStartUs
                    }
                } else {
                    // Unset start position.
                    startUs = -9223372036854775807L
                }
            } else {
                // With no pending discontinuity, the update is applied with an unset start and no
                // position discontinuity.
                startUs = -9223372036854775807L
                positionDiscontinuity = false
            }
            // Only the flag is cleared; the stored reason stays and is passed on with this update.
            state.pendingDiscontinuity = false
            state.updatePlaybackInfo(snapshot, 1, positionDiscontinuity, state.pendingDiscontinuityReason, startUs, -1)
        }
    }

    private fun run27() {
        // Delivers a player message on a thread other than the playback thread; only secondaryArg
        // is used.
        val message = this.secondaryArg as TargetMessage
        try {
            // Empty block: only acquires and releases the message's monitor.
            synchronized(message) {}
            // markAsProcessed runs in finally, so the message is marked even when the target
            // throws; a PlaybackFailure is then logged and rethrown as an unchecked exception.
            try {
                message.target.handleMessage(message.type, message.payload)
            } finally {
                message.markAsProcessed(true)
            }
        } catch (re: PlaybackFailure) {
            Logger.error("Unexpected error delivering message on external thread.", re)
            throw RuntimeException(re)
        }
    }

    private fun run28() {
        val surface = this.primaryArg as TextureSurface
        // The surface is marked available and given its new SurfaceTexture before refresh runs, so
        // refresh sees both values.
        surface.available = true
        surface.surfaceTexture = this.secondaryArg as SurfaceTexture
        surface.refresh(true)
    }

    private fun run29() {
        val holder = this.primaryArg as ImageBinder
        val bitmap = this.secondaryArg as Bitmap
        // Shows the bitmap on the image view of the binder's holder. This is reached for caseId 29
        // and for every case number that run() does not list.
        holder.holder().imageView.setImageBitmap(bitmap)
    }
}
