/*
 * Dispatches callbacks from several libraries through one object that implements all of their
 * listener interfaces. Each instance holds an integer type and three untyped slots. When a library
 * calls one of its methods, the method casts the slots to the types that path needs and passes
 * them, together with the call's own arguments, to a static helper. Only a, accept and then branch
 * on type; every other method reads the slots whatever type holds, so the slot contents must match
 * the interface the instance is registered under. showReportDialog separately builds an overlay of
 * report choices on an activity.
 */
package ad.sdk.support

import actions.ControllerCallback
import ad.controller.HomeFragment
import android.app.Activity
import android.content.Context
import android.util.Pair
import app.ads.dispatch.CompletionListener
import app.ads.dispatch.MultiTypeListener
import app.dispatch.DataListenerAdapter
import app.dispatch.OptionCallback
import click.ClickDispatcher
import com.applovin.impl.d2
import com.applovin.impl.j2
import com.applovin.impl.k2
import com.applovin.impl.m
import com.applovin.impl.o
import com.applovin.impl.p
import com.applovin.impl.privacy.cmp.a
import com.applovin.impl.sdk.k
import com.elvovia.ad.AdReportDialogActivity
import com.elvovia.ad.internal.view.F
import com.elvovia.ad.internal.view.c
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.ss.mediakit.medialoader.AVMDLLog
import com.ss.mediakit.net.AVMDLDNSInfo
import com.ss.mediakit.net.IPCache
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.TrackGroup
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.Consumer
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.MediaLoadData
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.MediaSource
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.source.MediaSourceEventListener
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import io.bidmachine.media3.common.AdViewProvider
import io.bidmachine.media3.common.MediaItem
import io.bidmachine.media3.common.Timeline
import io.bidmachine.media3.exoplayer.hls.HlsInterstitialsAdsLoader
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource
import java.util.concurrent.atomic.AtomicBoolean
import report.ReportListener
import review.ReviewPrompt

// Shared callback object: [type] selects which captured call an interface method forwards to.
class CallbackDispatcher : OnCompleteListener<Any?>, SynchronizationGuard.CriticalSection<Any?>, k2.a,
    ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener,
    Continuation<Any?, Any?>, OnSuccessListener<Any?>, AVMDLLog.LogMessageSupplier, Consumer<Any?>,
    DefaultTrackSelector.TrackInfo.Factory<Nothing>, io.bidmachine.media3.common.util.Consumer<Any?>,
    io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory<Nothing> {

    /**
     * Selects the branch in a, accept and then; the other overrides ignore it.
     */
    @JvmField
    val type: Int
    /**
     * Untyped slots cast at call time, so a value of the wrong class fails with ClassCastException
     * only when the callback fires, not when the instance is built.
     */
    @JvmField
    val primary: Any?
    @JvmField
    val secondary: Any?
    @JvmField
    val tertiary: Any?

    constructor(type: Int, primary: Any?, secondary: Any?, tertiary: Any?) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Arguments arrive as tertiary, primary, secondary but are stored by name, so callers must
     * follow this order rather than the slot order.
     */
    constructor(type: Int, tertiary: String?, primary: Any?, secondary: String?) {
        this.type = type
        this.primary = primary
        this.tertiary = tertiary
        this.secondary = secondary
    }

    /**
     * Fixes type to 12 and stores the log-line text and two DNS infos that get reads.
     */
    constructor(tertiary: String?, primary: AVMDLDNSInfo?, secondary: AVMDLDNSInfo?) {
        this.type = 12
        this.tertiary = tertiary
        this.primary = primary
        this.secondary = secondary
    }

    @Suppress("UNCHECKED_CAST")
    fun showReportDialog(activity: AdReportDialogActivity) {
        // Expects primary to hold the controller, secondary the option list and tertiary an
        // optional string passed to the second kind of handler.
        val layout: AdReportController = this.primary as AdReportController
        val adapter = DataListenerAdapter(activity, 13)
        // Pair each option's title with the listener for its kind.
        val choices = ArrayList<Pair<String, Any>>()
        for (child in this.secondary as List<ReportOption>) {
            // Kinds 0, 1 and 2 each get their own handler; any other ordinal throws, so no partial
            // list is ever shown.
            val native: Any = when (HomeFragment.ordinalOf(child.kind)) {
                0 -> ControllerCallback(2, layout, adapter)
                1 -> ReportOptionHandler(layout, activity, adapter, this.tertiary as String?, 0)
                2 -> OptionCallback(9, layout, child, adapter)
                else -> throw RuntimeException()
            }
            // Titles keep the list's order, so the choices appear in the same order as the
            // options.
            choices.add(Pair(child.title, native))
        }

        val cb = layout.callback as ReportListener
        // Codes 25 and 26 choose behaviour inside MultiTypeListener; one wraps the controller's
        // listener and the other wraps the adapter.
        val muteAd = MultiTypeListener(cb, 25)
        val muteChannel = MultiTypeListener(adapter, 26)
        val choiceList = c(activity, choices, muteAd, muteChannel)

        // The host activity is read back from the adapter's owner, not from the activity
        // parameter.
        val decorView = adapter.owner as AdReportDialogActivity
        val reportLayout = F(decorView, choiceList)
        // On Android, setting even a null click listener makes the view clickable, so taps inside
        // the layout stop there and do not reach the root's dismiss listener below.
        reportLayout.setOnClickListener(null)

        val root = decorView.findViewById<android.view.ViewGroup>(android.R.id.content)
        // Fully transparent, so the activity behind shows through around the layout.
        root.setBackgroundColor(0x00000000)
        // Taps outside the layout fall through to the content root and go to the adapter's click
        // handler.
        root.setOnClickListener(ClickDispatcher(adapter, 7))
        root.addView(reportLayout)
    }

    /**
     * Type 4 forwards with a k and an m; every other type treats secondary as a list and tertiary
     * as a k.
     */
    override fun a(d: d2, j: j2) {
        when (type) {
            4 -> o.onStepEnded(primary as o?, secondary as k?, tertiary as m?, d, j)
            else -> p.onStepEnded(primary as p?, secondary as List<*>?, tertiary as k?, d, j)
        }
    }

    /**
     * The value the consumer receives is always passed as the last argument, after the three
     * slots.
     */
    override fun accept(o1: Any?) {
        when (type) {
            // Types 13, 15 and 16 use one media library's classes; any other type takes the
            // bidmachine dispatcher path.
            13 -> MediaSourceEventListener.EventDispatcher.notifyDownstreamFormatChanged(
                primary as MediaSourceEventListener.EventDispatcher?,
                secondary as MediaSource.MediaPeriodId?,
                tertiary as MediaLoadData?,
                o1 as MediaSourceEventListener?
            )
            15 -> HlsInterstitialsAdsLoader.notifyStart(
                primary as MediaItem?,
                secondary,
                tertiary as AdViewProvider?,
                o1 as HlsInterstitialsAdsLoader.Listener?
            )
            16 -> HlsInterstitialsAdsLoader.notifyContentTimelineChanged(
                primary as AdsMediaSource?,
                secondary,
                tertiary as Timeline?,
                o1 as HlsInterstitialsAdsLoader.Listener?
            )
            else -> io.bidmachine.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher.notifyDownstreamFormatChanged(
                primary as io.bidmachine.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher?,
                secondary as io.bidmachine.media3.exoplayer.source.MediaSource.MediaPeriodId?,
                tertiary as io.bidmachine.media3.exoplayer.source.MediaLoadData?,
                o1 as io.bidmachine.media3.exoplayer.source.MediaSourceEventListener?
            )
        }
    }

    /**
     * Both overloads build text track infos and pass tertiary before secondary; the result is cast
     * to List<Nothing> to match the factory's declared type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(i: Int, group: TrackGroup, ints: IntArray): List<Nothing> {
        val s = tertiary as String?
        val s1 = secondary as String?
        return DefaultTrackSelector.textTrackInfos(primary as DefaultTrackSelector.Parameters?, s, s1, i, group, ints) as List<Nothing>
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(i: Int, group: io.bidmachine.media3.common.TrackGroup, ints: IntArray): List<Nothing> {
        val s = tertiary as String?
        val s1 = secondary as String?
        return io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector.textTrackInfos(
            primary as io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters?,
            s, s1, i, group, ints
        ) as List<Nothing>
    }

    /**
     * Runs as the body of a guarded section, so persisting and scheduling happen together.
     */
    override fun execute(): Any? {
        val scheduler = primary as DefaultScheduler
        val store = scheduler.eventStore
        val context = secondary as TransportContext
        // The event is stored before work is scheduled, so the scheduled job can find it; the null
        // return satisfies the interface's required result.
        store.persist(context, tertiary as EventInternal?)
        scheduler.workScheduler.schedule(context, 1)
        return null
    }

    /**
     * The log line is built only when the logger asks for it, so nothing is formatted while
     * logging is off.
     */
    override fun get(): String {
        return IPCache.replaceLogLine(tertiary as String?, primary as AVMDLDNSInfo?, secondary as AVMDLDNSInfo?)
    }

    /**
     * Expects primary to be the prompt, secondary the review manager and tertiary a context handed
     * on to the completion listener.
     */
    override fun onComplete(task: Task<Any?>) {
        val successful = task.isSuccessful
        val prompt = primary as ReviewPrompt
        if (successful) {
            val result = task.result as ReviewInfo
            // With no activity the review flow is skipped and the session is left open; the
            // session is closed only when the task fails.
            val activity: Activity? = prompt.activity
            if (activity != null) {
                val flow = (secondary as ReviewManager).launchReviewFlow(activity, result)
                // Code 18 selects how CompletionListener handles the end of the flow.
                flow.addOnCompleteListener(CompletionListener(18, prompt, tertiary as Context?))
            }
        } else {
            val session = prompt.session
            if (session != null) {
                session.close()
            }
        }
    }

    override fun onConsentFormLoadFailure(e: FormError) {
        // The stored error in tertiary is passed along with the error just reported.
        a.onFormLoadFailed(primary as a?, secondary as a.a?, tertiary as FormError?, e)
    }

    override fun onConsentInfoUpdateSuccess() {
        a.onConsentInfoUpdated(primary as a?, secondary as Activity?, tertiary as a.a?)
    }

    /**
     * The success value is cast to a config container, so this listener must only be attached to
     * tasks that yield one.
     */
    override fun onSuccess(o1: Any?) {
        RolloutsStateSubscriptionsHandler.notifySubscriber(
            primary as RolloutsStateSubscriptionsHandler?,
            secondary as Task<*>?,
            tertiary as RolloutsStateSubscriber?,
            o1 as ConfigContainer?
        )
    }

    /**
     * Type 8 handles a finished race task, type 9 activates fetched configs and any other type
     * goes to the realtime client's installation step.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (type) {
            8 -> CrashlyticsTasks.onRaceTaskDone(
                primary as TaskCompletionSource<*>?,
                secondary as AtomicBoolean?,
                tertiary as CancellationTokenSource?,
                task
            )
            9 -> FirebaseRemoteConfig.onConfigsReadForActivate(
                primary as FirebaseRemoteConfig?,
                secondary as Task<*>?,
                tertiary as Task<*>?,
                task
            )
            else -> ConfigRealtimeHttpClient.onInstallationRead(
                primary as ConfigRealtimeHttpClient?,
                secondary as Task<*>?,
                tertiary as Task<*>?,
                task
            )
        }
    }
}
