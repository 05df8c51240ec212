/*
 * Routes callbacks from many single-method interfaces through one class: each instance carries an
 * int and two untyped references, and whichever override is called casts them to the types it
 * needs. Only invoke looks at type to choose a branch; the other overrides read first, second and
 * firstArg directly. The values a caller stores must therefore match the interface the instance is
 * later called through, or the call fails with a ClassCastException. The three secondary
 * constructors differ only in argument order and all forward to the private primary one.
 */
package ad.controller

import callbacks.Callback
import app.listener.ItemClickListener
import results.AdCreatedCallback
import results.RegionConfig
import app.adapter.BaseItemAdapter
import app.ads.dispatch.AdSelectedEvent
import app.home.HomeFragment
import app.playback.events.EventDispatch
import androidx.media3.common.Player.Listener as EventListener
import androidx.media3.common.Player as Player2
import app.player.RankPlayAdapter
import androidx.media3.common.MediaItem as PlaybackItem
import androidx.media3.common.Player.PositionInfo as PlaybackPosition
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.function.video.AlonePlayActivity
import com.elvovia.ad.FiveAdCustomLayout
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.ListenerSet
import com.ss.mediakit.medialoader.AVMDLLog
import com.ss.mediakit.net.AVMDLDNSParser
import com.ss.mediakit.net.AVMDLDNSParserListener
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.Player
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.SimpleBasePlayer
import android.content.Intent
import android.util.Pair
import android.view.View

/**
 * type is read only by invoke. firstArg goes through as the int argument of each forwarded call,
 * except in execute, which adds one to it.
 */
class CallbackDispatcher private constructor(
    val type: Int,
    val firstArg: Int,
    val first: Any?,
    val second: Any?
) : AdPlacement, Callback, ItemClickListener, AdCreatedCallback,
    SynchronizationGuard.CriticalSection<Any?>, ListenerSet.Event<Any?>, AVMDLLog.LogMessageSupplier,
    com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ListenerSet.Event<Any?>,
    io.bidmachine.media3.common.util.ListenerSet.Event<Any?> {

    /**
     * After construction, an instance built through this constructor cannot be told apart from one
     * built through the next two, because all of them fill the same four fields.
     */
    constructor(firstArg: Int, first: Any?, second: Any?, type: Int) : this(type, firstArg, first, second)

    constructor(first: Any?, firstArg: Int, second: Any?, type: Int) : this(type, firstArg, first, second)

    constructor(first: Any?, second: Any?, firstArg: Int, type: Int) : this(type, firstArg, first, second)

    override fun onItemClick(ad: BaseItemAdapter, v: View, position: Int) {
        // position indexes the RankPlayAdapter held in first, and the item at that position must
        // be a ShortPlay.
        val song = ((this.first as RankPlayAdapter).items.get(position) as ShortPlay)
        // firstArg 0 selects the popular list and any other value selects the good list. The same
        // choice sets both the static fromSource and the tracking label.
        if (this.firstArg == 0) {
            AlonePlayActivity.fromSource = "popular"
            HomeFragment.trackDramaShow(song, "popular_click")
        } else {
            AlonePlayActivity.fromSource = "good"
            HomeFragment.trackDramaShow(song, "good_click")
        }
        // The play is serialized with the fragment's gson and sent as the "json" extra.
        // requireContext throws if the fragment held in second is not attached.
        val json = (this.second as HomeFragment).gson.toJson(song, ShortPlay::class.java)
        val intent =
            Intent((this.second as HomeFragment).requireContext(), AlonePlayActivity::class.java)
        intent.putExtra("json", json)
        (this.second as HomeFragment).startActivity(intent)
    }

    override fun onAdCreated(ad: AdSelectedEvent) {
        // The layout is built from the host's context and slotId plus the created ad event, with
        // firstArg as its last argument, and is then handed to the load listener held in second.
        val host = this.first as AdHost
        val pad = FiveAdCustomLayout(
            host.context,
            host.slotId,
            ad,
            this.firstArg
        )
        (this.second as FiveAdLoadListener).onLoad(pad)
    }

    /**
     * Runs as a SynchronizationGuard critical section: it schedules the transport context on the
     * uploader's work scheduler with firstArg + 1 (firstArg 2 schedules with 3). It always returns
     * null.
     */
    override fun execute(): Any? {
        (this.first as Uploader).workScheduler.schedule(
                (this.second as TransportContext),
                this.firstArg + 1)
        return null
    }

    override fun get(): String {
        // The log line is built each time get is called, not when the instance is created.
        return AVMDLDNSParser.parseLogLine(
            this.first as AVMDLDNSParserListener,
            this.second as String,
            this.firstArg
        )
    }

    /**
     * The three ListenerSet.Event interfaces share this method, and type decides which listener
     * class and payload types apply.
     */
    override fun invoke(any: Any?) {
        when (type) {
            1 -> {
                val listener = any as androidx.media3.common.Player.Listener
                // Both onPositionDiscontinuity overloads are called, the reason-only one first, so
                // a listener that overrides either one receives the event.
                listener.onPositionDiscontinuity(firstArg)
                listener.onPositionDiscontinuity(
                    first as PlaybackPosition,
                    second as PlaybackPosition, firstArg
                )
            }
            2 -> {
                val listener = any as EventListener
                EventDispatch.notifyListener(
                    this.first as Player2,
                    this.second as PlaybackItem,
                    firstArg,
                    listener
                )
            }
            6 -> {
                val listener = any as AnalyticsListener
                DefaultAnalyticsCollector.notifyMediaItemTransition(
                        this.first as AnalyticsListener.EventTime,
                        this.second as MediaItem,
                        firstArg, listener)
            }
            8 -> {
                // firstArg comes first in this helper's argument order, unlike in the other
                // branches.
                SimpleBasePlayer.notifyPositionDiscontinuity(
                    this.firstArg,
                    (this.first as Player.PositionInfo), (this.second as Player.PositionInfo),
                    (any as Player.Listener)
                )
            }
            9 -> {
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.notifyMediaItemTransition(
                    (this.first as com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime),
                    (this.second as com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.MediaItem),
                    firstArg,
                    any as com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics.AnalyticsListener
                )
            }
            else -> {
                // Any type other than 1, 2, 6, 8 or 9 lands here, so first, second and the
                // listener must then be bidmachine media3 types.
                val listener = any as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.notifyMediaItemTransition(
                        this.first as io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime,
                        this.second as io.bidmachine.media3.common.MediaItem,
                        firstArg,
                        listener)
            }
        }
    }

    override fun onActivityResult(any: Any?) {
        // The pair's first value is the result code as a Number and its second is an Intent that
        // may be null. firstArg is used as the request code.
        val resultPair: Pair<*, *> = any as Pair<*, *>
        // When first is null, a fresh CallbackManagerImpl receives the result instead.
        val callback = first as com.facebook.CallbackManager? ?: com.facebook.internal.CallbackManagerImpl()
        callback.onActivityResult(
            firstArg, (resultPair.first as Number).toInt(),
            (resultPair.second as Intent?)
        )
        val launcherRef = second as kotlin.jvm.internal.Ref.ObjectRef<RegionConfig?>
        val instance = launcherRef.element
        // Once release has run, the element is cleared, so a later call finds null and skips
        // release.
        if (instance != null) {
            synchronized(instance) {
                instance.release()
                launcherRef.element = null
            }
        }
    }
}
