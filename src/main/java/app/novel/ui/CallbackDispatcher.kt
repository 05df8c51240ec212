/*
 * Routes many unrelated callback interfaces through one object. Each override casts target to the
 * type that callback needs and forwards the call to it. Where one interface serves several
 * callers, kind picks the branch. Item clicks update novel, search, language or option-picker
 * screens, and overlay taps fan out to tap clients, state clients or overlay actions. The other
 * overrides hand work to database, media, track selection, transport scheduling and crash
 * reporting objects. target and kind are read-only, so a target that does not match the branch
 * only shows up as a ClassCastException when the callback fires.
 */
package app.novel.ui

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments
import androidx.core.view.accessibility.AccessibilityViewCommand as ViewCommand
import app.adapter.BaseItemAdapter
import ads.reporting.AdEventReporter as EventTracker
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Display
import android.view.View
import callback.SuccessListener
import callback.SuccessResult
import com.adjust.sdk.OnDeeplinkResponseListener
import com.applovin.impl.sdk.ad.StateTrackingAd
import com.applovin.impl.sdk.ad.b_2
import com.applovin.impl.sdk.c
import com.applovin.impl.sdk.d
import com.applovin.impl.v4
import com.example.syvanix.bean.novel.BookListRes
import com.example.syvanix.function.MyApplication
import com.example.syvanix.function.WelcomeActivity2
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.function.language.FIsrtLanguageActivity
import com.example.syvanix.function.language.LanguageActivity
import com.example.syvanix.function.novel.NovelMsgActivity
import com.example.syvanix.function.novel.NovelPlayActivity
import com.example.syvanix.function.novel.NovelSearchActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import decoder.BufferedDecoder
import decoder.DecodedBuffer
import delivery.ResultTask
import dispatch.StateChangeTask
import encoding.ContentEncoder
import extractor.StreamMetadata
import extractor.TimestampConverter
import androidx.sqlite.db.SupportSQLiteOpenHelper as Helper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as HelperConfiguration
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as HelperFactory
import info.SourceInfo
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParamsKt
import io.bidmachine.media3.common.util.ParsableByteArray
import io.bidmachine.media3.container.ReorderingSeiMessageQueue
import io.bidmachine.media3.decoder.DecoderOutputBuffer
import io.bidmachine.media3.extractor.mp4.FragmentedMp4Extractor
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.utils.lazy.LazyValue
import app.listener.ItemClickListener
import app.function.Mapper
import overlay.TouchOverlay
import app.dialog2.TypeCheckDialog as OptionPicker
import androidx.recyclerview.widget.RecyclerView
import sample.ContentOutput
import sample.EncodedSample
import sample.TimedContent
import session.HitTypes
import session.SessionClient
import source.TrackGroupInfo
import state.ClientState
import tracks.TrackInfo
import tracks.TrackInfoFactory
import tracks.TrackParameters
import androidx.media3.common.util.Consumer
import util.NumberUtil

/**
 * Shared callback implementation: [kind] selects which behaviour a callback runs, [target] is the object it acts on.
 */
class CallbackDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : ItemClickListener, TrackInfoFactory, OnDeeplinkResponseListener, LazyValue,
    DecoderOutputBuffer.Owner<DecoderOutputBuffer>, Consumer<Any>, SuccessListener, HelperFactory,
    ReorderingSeiMessageQueue.SeiConsumer, TimestampConverter, Mapper, c.b_2,
    SynchronizationGuard.CriticalSection<Any?>, BinarySearchSeeker.SeekTimestampConverter,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper.DisplayHelper.Listener,
    ViewCommand, Deferred.DeferredHandler<Any> {

    /**
     * Passes target, cast to d, and the log entry to the static d.onLog.
     */
    override fun a(sdkLog: c.a) {
        d.onLog(target as d, sdkLog)
    }

    /**
     * kind picks the screen: 0 is the novel player, 1 is search, 4 is the first-run language list
     * and 5 is the language settings. Any other value, including 2 and 3, treats target as the
     * option picker, so target must match the branch or the cast throws.
     */
    override fun onItemClick(
        adapter: BaseItemAdapter,
        view: View,
        position: Int,
    ) {
        when (kind) {
            0 -> {
                (target as NovelPlayActivity).apply {
                    // Records the chapter-list click point and makes the tapped row the current
                    // chapter. It then reports a read event with the book id and opens the dialog.
                    setPoint("chapters_click")
                    currentIndex = position

                    EventTracker.trackEvent(
                        "novels_read",
                        "action" to "chapters",
                        "novels_id" to bookid.toString()
                    )
                    showJsDialog(true)
                }

            }

            1 -> {
                (target as NovelSearchActivity).apply {
                    // A null book_id falls back to "0", which still parses as a Long when the
                    // detail screen is launched below. A non-numeric id would make toLong throw.
                    val bookId = (adapter.items[position] as BookListRes.BookInfo).book_id ?: "0"
                    // isLoading decides whether the click is reported and passed on as a
                    // search-result click or a hot-list click.
                    val clickType = if (isLoading) "search" else "hot"
                    EventTracker.trackEvent(
                        "novels_search",
                        "novels_search_click" to "click",
                        "novels_id" to bookId,
                        "click_type" to clickType
                    )
                    NovelMsgActivity.launch(this, bookId.toLong(), clickType)
                }
            }

            4 -> {
                (target as FIsrtLanguageActivity).apply {
                    // Stores the tapped row's language value and refreshes the labels. It then
                    // redraws every row so the selection mark moves.
                    checkType = rcAdapter.data[position]
                    updateLabels()
                    rcAdapter.notifyDataSetChanged()
                }
            }

            5 -> {
                (target as LanguageActivity).apply {
                    checkType = rcAdapter.data[position]
                    rcAdapter.notifyDataSetChanged()

                    // Labels the confirm control in the chosen language. Codes outside 0 to 13
                    // leave the text as it was, and a null getSure() skips the update.
                    when (checkType) {
                        0 -> getSure()?.setText("设置")
                        1 -> getSure()?.setText("Settings")
                        2 -> getSure()?.setText("Cài Đặt")
                        3 -> getSure()?.setText("Pengaturan")
                        4 -> getSure()?.setText("การตั้งค่า")
                        5 -> getSure()?.setText("設置")
                        6 -> getSure()?.setText("セッテイ")
                        7 -> getSure()?.setText("설치")
                        8 -> getSure()?.setText("configurar")
                        9 -> getSure()?.setText("Configuración")
                        10 -> getSure()?.setText("Настройки")
                        11 -> getSure()?.setText("সেটিংস")
                        12 -> getSure()?.setText("Paramètres")
                        13 -> getSure()?.setText("إعدادات")
                    }

                }
            }

            else -> {
                // Tapping the selected item again clears the selection.
                (target as OptionPicker).let {
                    // For example, with selectedIndex 2, a tap on row 2 gives -1 and a tap on row
                    // 3 gives 3. The whole list is redrawn, not just the two rows that changed.
                    if (it.selectedIndex == position) {
                        it.selectedIndex = -1
                    } else {
                        it.selectedIndex = position
                    }
                    (it.adapter.value as RecyclerView.Adapter<*>).notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Builds one TrackInfo per track in definitions, in index order. Each is paired with the
     * matching formatSupport entry and with target as the shared parameters. formatSupport must be
     * at least definitions.length long or indexing throws, and an empty definitions gives an empty
     * list.
     */
    override fun createTrackSelections(
        bandwidthMeter: Int,
        definitions: TrackGroupInfo,
        formatSupport: IntArray,
    ): ImmutableList<TrackInfo> {
        val selections = ImmutableList.builder<TrackInfo>()
        for (i in 0 until definitions.length) {
            val trackFormatSupport = formatSupport[i]
            (target as TrackParameters).apply {
                selections.add(TrackInfo(bandwidthMeter, definitions, i, this, trackFormatSupport))
            }
        }
        return selections.build()
    }

    /** Runs the action of whatever the overlay has under the tapped point. */
    fun onTap(x: Float, y: Float) {
        val touchOverlay = target as TouchOverlay
        // A null hit means nothing is under the point, so the tap is ignored.
        val hit = touchOverlay.hitTest(x, y)
        if (hit != null) {
            // Only ordinals 1 to 8 have an action; any other ordinal does nothing.
            when (HitTypes.ordinal(hit.type)) {
                // Each client in the snapshot is told that the content was tapped.
                1 -> for (client in touchOverlay.controller.tapClients.snapshot()) {
                    client.callback.onContentTapped()
                }

                2 -> touchOverlay.actions.onCloseTapped()
                3 -> touchOverlay.actions.onSkipTapped()
                // For each state client, the new state keeps the current position, duration and
                // source. Its code is 2 when the holder's settings are disabled and 3 when they
                // are enabled.
                4 -> for (client in touchOverlay.controller.stateClients.snapshot()) {
                    val holder = client.stateHolder
                    val enabled = holder.settings().isEnabled()
                    val newState: ClientState
                    val listeners: ArrayList<SessionClient>
                    // The state swap and the listener copy happen together under the holder's
                    // lock. Each batch of notifications therefore pairs the new state with the
                    // listeners present when it was set.
                    synchronized(holder.lock) {
                        val current = holder.state
                        val stateCode = if (!enabled) 2 else 3
                        newState = ClientState(stateCode, current.position, current.duration, current.source as SourceInfo)
                        holder.state = newState
                        listeners = ArrayList()
                        holder.listeners.copyTo(listeners)
                    }
                    // Listeners are notified on their own handlers, outside the lock.
                    for (listener in listeners) {
                        listener.handler.post(StateChangeTask(10, listener, newState))
                    }
                }

                5 -> touchOverlay.actions.onReplayTapped()
                6 -> touchOverlay.controller.onActionTapped()
                7 -> {
                    val link = hit.link
                    // A link hit that carries no link opens nothing.
                    if (link != null) {
                        touchOverlay.controller.openLink(link)
                    }
                }

                8 -> touchOverlay.actions.onInfoTapped()
            }
        }
    }

    /**
     * The notification must be a v4. It is passed with target to b_2.withState, and that result is
     * returned.
     */
    override fun apply(notification: Any): Any {
        val adStateWrapper = notification as v4
        return b_2.withState(target as StateTrackingAd, adStateWrapper)
    }

    /**
     * Reports each non-empty deferred deeplink with its URL, whether the home screen exists yet,
     * and the time since launch. An empty link is neither reported nor stored, and the method
     * returns false in every case.
     */
    override fun launchReceivedDeeplink(uri: Uri): Boolean {
        val deeplinkStr = uri.toString()
        // Milliseconds since launch become seconds: 2345 ms divided by 100 and then by 10 gives
        // 2.345.
        val time = (System.currentTimeMillis() - (target as MyApplication).launchTime) / 100f / 10f
        if (deeplinkStr.isNotEmpty()) {
            val params = hashMapOf<String, Any>(
                "action" to "get_deeplink_url",
                "data_url" to deeplinkStr
            )
            params["type"] = "deferred"
            params["homeCreate"] = MainActivity.isHomeCreated
            params["time"] = time
            EventTracker.reportEvent("deeplink_url", params)

            // The link is saved for the welcome flow only before the home screen is created. After
            // that it is reported but not stored.
            if (!MainActivity.isHomeCreated) {
                WelcomeActivity2.deepLink = deeplinkStr
                // An id is extracted only from links containing microshortlink. Other links are
                // stored without changing toId.
                if (deeplinkStr.contains("microshortlink")) {
                    // The id is the text after the first "=" and before the next "?" after it. For
                    // example, "x=abc?y" gives "abc". Without an "=", indexOf returns -1, so the
                    // id starts at index 0.
                    if (deeplinkStr.indexOf("?", deeplinkStr.indexOf("=") + 1) >= 0) {
                        WelcomeActivity2.toId = deeplinkStr.substring(deeplinkStr.indexOf("=") + 1, deeplinkStr.indexOf("?", deeplinkStr.indexOf("=") + 1))
                    } else {
                        // With no "?" after the "=", the id runs to the end of the link; for
                        // example, "x=abc" gives "abc".
                        WelcomeActivity2.toId = deeplinkStr.substring(deeplinkStr.indexOf("=") + 1)
                    }
                }
            }
        }
        return false
    }

    override fun onSuccess(result: SuccessResult) {
        // Hands the result to target through a ResultTask posted on the main looper. Delivery
        // therefore happens on the main thread and after this call returns.
        Handler(Looper.getMainLooper()).post(ResultTask(10, target as SuccessListener, result))
    }

    /**
     * Returns the buffer to target's decoder; the buffer must be a DecodedBuffer or the cast
     * throws.
     */
    override fun releaseOutputBuffer(buffer: DecoderOutputBuffer) {
        (target as BufferedDecoder).releaseOutputBuffer(buffer as DecodedBuffer)
    }

    /**
     * Each item is encoded and appended to the output's samples whether or not it is emitted. It
     * is emitted when the start time equals -9223372036854775807L or the item is at or after the
     * start. For example, with a start of 5000, an item at 4000 is stored but not output, while
     * one at 5000 is output.
     */
    override fun accept(item: Any) {
        val content = item as TimedContent
        val output = target as ContentOutput
        val timeUs = content.timeUs
        val bytes = ContentEncoder.encode(content.content, content.durationUs)
        val sample = EncodedSample(timeUs, bytes)
        output.samples.add(sample)
        val startTimeUs = output.outputStartTimeUs
        if (startTimeUs == -9223372036854775807L || content.timeUs >= startTimeUs) {
            output.output(sample)
        }
    }

    /**
     * kinds 7, 8 and 9 turn a scale type, task or view component type into its name. Any other
     * kind treats target as an event name.
     */
    override fun get_2(): Any {
        return when (kind) {
            7 -> AdaptiveRenderingParamsKt.scaleTypeName(target as Rendering.Image.ScaleType)
            8 -> AdaptiveRenderingParamsKt.taskName(target as Rendering.Phase.Event.Task.TaskName)
            9 -> AdaptiveRenderingParamsKt.viewComponentTypeName(target as Rendering.Phase.ViewComponent.ViewComponentType)
            else -> AdaptiveRenderingParamsKt.eventName(target as Rendering.Phase.Event.EventName)
        }
    }

    /**
     * kind 20 loads client metrics and 21 resets them and returns null. kind 22 cleans up the
     * event store, and any other kind schedules every active context again. The branch's value is
     * returned as the critical section's result.
     */
    override fun execute(): Any? {
        return when (kind) {
            20 -> {
                (target as ClientHealthMetricsStore).loadClientMetrics()
            }

            21 -> {
                (target as Uploader).clientHealthMetricsStore.resetClientMetrics()
                null
            }

            22 -> {
                (target as EventStore).cleanUp()
            }

            else -> {
                (target as WorkInitializer).let {
                    // Each active context from the store is passed to the scheduler with the value
                    // 1.
                    for (context in it.store.loadActiveContexts()) {
                        it.scheduler.schedule(context, 1)
                    }
                }
                null
            }
        }
    }

    /**
     * Any command on any view clicks the drag handle. The arguments are ignored and the click's
     * result is returned.
     */
    override fun perform(view: View, compositor: CommandArguments?): Boolean {
        return (target as BottomSheetDragHandleView).performClick()
    }

    /**
     * kind 17 converts microseconds to a sample index: the time times sampleRate, divided by one
     * million, then clamped to 0 through totalSamples minus 1. For example, 500000 at a sampleRate
     * of 44100 gives 22050, which is kept if totalSamples is above 22050. Other kinds ask the FLAC
     * metadata for the sample number.
     */
    override fun timeUsToTargetTime(inputTimeUs: Long): Long {
        return when (kind) {
            17 -> {
                (target as StreamMetadata).let {
                    NumberUtil.constrainValue(
                        (inputTimeUs) * it.sampleRate / C.MICROS_PER_SECOND, 0, (it.totalSamples - 1L)
                    )
                }
            }

            else -> {
                (target as FlacStreamMetadata).getSampleNumber(inputTimeUs)
            }
        }
    }

    /**
     * kind 28 hands the provider to the native component proxy. Every other kind passes it to the
     * remote config proxy, with target as the listener.
     */
    override fun handle(provider: Provider<Any>) {
        when (kind) {
            28 -> {
                CrashlyticsNativeComponentDeferredProxy.onComponentAvailable(target as CrashlyticsNativeComponentDeferredProxy, provider)
            }

            else -> {
                RemoteConfigDeferredProxy.onRemoteConfigAvailable(target as CrashlyticsRemoteConfigListener, provider)
            }
        }
    }

    override fun consume(presentationTimeUs: Long, parsableByteArray: ParsableByteArray) {
        // Each SEI message goes to the extractor's static handler together with its presentation
        // time.
        FragmentedMp4Extractor.onSeiMessage(target as FragmentedMp4Extractor, presentationTimeUs, parsableByteArray)
    }

    override fun onDefaultDisplayChanged(defaultDisplay: Display?) {
        // Display changes are forwarded to target's frame release helper; the display may be null.
        VideoFrameReleaseHelper.onDefaultDisplayChanged(target as VideoFrameReleaseHelper, defaultDisplay)
    }

    /**
     * Ignores the configuration and returns target itself as the helper, so each create call gives
     * the same instance.
     */
    override fun create(configuration: HelperConfiguration): Helper {
        return target as Helper
    }

    /**
     * Builds an adaptive selection for the given definition from target's random selection
     * factory.
     */
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection.Factory.createAdaptive(
            target as RandomTrackSelection.Factory, definition
        )
    }
}
