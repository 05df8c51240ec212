/*
 * Gathers several unrelated helpers behind one class that implements many callback interfaces: a
 * deadline-ordered timeout queue served by a watchdog thread, emoji-aware deletion around a text
 * cursor, validation of share content, handling of attribution data, and construction of
 * bitrate-based track selections. The companion's timeout functions share the sentinel
 * TimeoutNode.head and TimeoutNode.condition. scheduleTimeout creates that sentinel on first use,
 * and takeNextTimeout relies on it existing. The validation methods throw on the first broken
 * rule, and validateMediaContent reaches validatePhoto and validateVideo through validateMedia.
 * Several interface methods are empty or return fixed values, and three of them throw
 * UnsupportedOperationException when type is 22.
 */
package app.share

import app.ad.DigestKeyUpdater
import app.ad.SeekIndex
import app.ad.StringDecoder
import app.ad.TrackSink
import app.ad.TrackSinkOutput
import app.cache.loader.CacheLoader
import app.config.AppPrefs
import ads.reporting.AdEventReporter
import adapter.bridge.ChallengeHandler
import adapter.bridge.HostResolver
import adapter.bridge.Request
import adapter.bridge.Response2
import adapter.bridge.Route
import adapter.bridge.TimestampConverter
import bitmap.BitmapSource
import callback.PreloadHandler
import callback.PreloadListener
import com.bykv.vk.openvk.video.cache.preload.model.VideoPreloadModel
import com.example.syvanix.function.WelcomeActivity2
import dispatch.Dispatcher
import dispatching.DefaultDispatcher
import emoji.EmojiSpan
import loading.LoadListener
import logging.Logger
import media.MediaTrackGroup
import preload.PreloadManager
import preload.PreloadTask
import progress.ProgressListener
import sdk.SdkState
import selection.AdaptiveMediaSelection
import selection.BaseMediaSelection
import selection.FixedMediaSelection
import selection.MediaTrackSelection
import selection.SelectionCheckpoint
import selection.SelectionDefinition
import sqlite.OpenHelper
import sqlite.OpenHelperConfiguration
import sqlite.OpenHelperFactory
import task.FinishListener
import timeout.TimeoutNode
import validation.ShareValidation
import watchdog.WatchdogThread
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.text.Editable
import android.text.Selection
import android.view.inputmethod.InputConnection
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareMedia
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.common.collect.ImmutableList
import com.google.common.collect.MultimapBuilder
import java.net.InetAddress
import java.net.UnknownHostException
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.math.ln

class ShareHandler(@JvmField val type: Int): OpenHelperFactory, PreloadHandler, OnUserEarnedRewardListener, ProgressListener, BitmapSource, OnAttributionChangedListener, LoadListener, FinishListener, DigestKeyUpdater, TrackSinkOutput, TimestampConverter, HostResolver, ChallengeHandler {
    companion object {
        @JvmField
        var instance: ShareHandler? = null

        // Returns the head when the queue stayed idle, null after waiting, or the expired node taken off the queue.
        @JvmStatic
        @Throws(InterruptedException::class)
        fun takeNextTimeout(): TimeoutNode? {
            // Dereferences the sentinel head with no check, so scheduleTimeout must have run at
            // least once before this is called.
            val head = TimeoutNode.head!!
            val nextNode = head.next
            if (nextNode == null) {
                // With an empty queue it waits up to the idle timeout, but returns the sentinel
                // only if the queue is still empty and the full idle time has really passed. An
                // early wake-up, for example from a signal sent by scheduleTimeout, gives null so
                // the caller looks at the queue again.
                val start2 = System.nanoTime()
                TimeoutNode.condition.await(TimeoutNode.idleTimeoutMillis, TimeUnit.MILLISECONDS)
                return if (TimeoutNode.head!!.next == null && System.nanoTime() - start2 >= TimeoutNode.idleTimeoutNanos) {
                    TimeoutNode.head
                } else {
                    null
                }
            }
            // A positive remainder means the first node has not expired yet. Returning null after
            // the wait, rather than the node, makes the caller re-read the queue, because an
            // earlier node may have been inserted in front while this thread was waiting.
            val nanos = nextNode.timeoutAt - System.nanoTime()
            if (nanos > 0) {
                TimeoutNode.condition.await(nanos, TimeUnit.NANOSECONDS)
                return null
            }
            // Unlinks the expired first node from behind the sentinel, clears its own link so it
            // keeps no reference into the queue, and sets its state to 2 before returning it.
            TimeoutNode.head!!.next = nextNode.next
            nextNode.next = null
            nextNode.state = 2
            return nextNode
        }

        // Inserts the node into the queue ordered by remaining time and wakes the watchdog when it becomes first.
        @JvmStatic
        fun scheduleTimeout(node: TimeoutNode, timeoutNanos: Long, hasDeadline: Boolean) {
            // The sentinel head and the daemon watchdog thread are created lazily by the first
            // schedule, and only once. As a daemon, the thread does not keep the process alive.
            if (TimeoutNode.head == null) {
                TimeoutNode.head = TimeoutNode()
                WatchdogThread("Okio Watchdog").apply {
                    isDaemon = true
                }.start()
            }
            val nowNanos = System.nanoTime()
            node.apply {
                when {
                    // With both a timeout and a deadline, the nearer one wins. For example, a 5 ms
                    // timeout and a deadline 3 ms away give timeoutAt = now + 3 ms. With neither,
                    // it throws AssertionError, so callers must only schedule nodes that have at
                    // least one of them.
                    timeoutNanos != 0L && hasDeadline -> {
                        timeoutAt = minOf(timeoutNanos, deadlineNanoTime() - nowNanos) + nowNanos
                    }
                    timeoutNanos != 0L -> {
                        timeoutAt = timeoutNanos + nowNanos
                    }
                    hasDeadline -> {
                        timeoutAt = deadlineNanoTime()
                    }
                    else -> {
                        throw AssertionError()
                    }
                }
            }
            // Ordering compares times remaining from now, not raw timeoutAt values. The
            // subtraction keeps the comparison correct even if System.nanoTime values wrap around.
            val remainingNanos = node.timeoutAt - nowNanos
            var prev = TimeoutNode.head!!
            while (true) {
                val next = prev.next
                // Using >= moves the new node past nodes with an equal remaining time, so nodes
                // with equal deadlines stay in insertion order.
                if (next != null && remainingNanos >= next.timeoutAt - nowNanos) {
                    prev = next
                } else {
                    break
                }
            }
            node.next = prev.next
            prev.next = node
            // The watchdog is signalled only when the node becomes first, because only then can
            // its current wait be longer than needed.
            if (prev == TimeoutNode.head) {
                TimeoutNode.condition.signal()
            }
        }

        /**
         * Rejects a null video, a video without a local URL, and any scheme other than content or
         * file, compared without regard to case. A remote https URL therefore fails here.
         */
        @JvmStatic
        fun validateVideo(video: ShareVideo?) {
            if (video == null) {
                throw FacebookException("Cannot share a null ShareVideo")
            }
            val localUrl = video.localUrl
                ?: throw FacebookException("ShareVideo does not have a LocalUrl specified")
            if (!("content".equals(localUrl.scheme, ignoreCase = true) ||
                        "file".equals(localUrl.scheme, ignoreCase = true))
            ) {
                throw FacebookException("ShareVideo must reference a video that is on the device")
            }
        }

        /**
         * Returns true only when an EmojiSpan overlaps the range to delete. In that case it
         * deletes the range, widened to cover every overlapping span. Returning false leaves the
         * deletion to the caller. Example: a cursor at 10 with beforeLength 1 outside input-method
         * mode gives 9..10. An emoji span over 8..10 widens this to 8..10, and that range is
         * removed.
         */
        @JvmStatic
        fun deleteSurroundingText(
            inputConnection: InputConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            fromInputMethod: Boolean,
        ): Boolean {
            if (editable == null || inputConnection == null
                || beforeLength < 0 || afterLength < 0
            ) {
                return false
            }
            var selectionStart = Selection.getSelectionStart(editable)
            var selectionEnd = Selection.getSelectionEnd(editable)

            if (selectionStart == -1 || selectionEnd == -1) {
                return false
            }

            // Only a collapsed cursor is handled; a non-empty selection returns false.
            if (selectionStart != selectionEnd) {
                return false
            }

            if (fromInputMethod) {
                // Move by whole code points; a broken surrogate pair aborts the deletion.
                selectionStart = findIndexBackward(
                    editable,
                    selectionStart,
                    maxOf(beforeLength, 0)
                )
                selectionEnd = findIndexForward(
                    editable,
                    selectionEnd,
                    maxOf(afterLength, 0)
                )
                if (selectionStart == -1 || selectionEnd == -1) {
                    return false
                }
            } else {
                // Character counts are clamped to the text bounds instead of failing. For example,
                // a cursor at 2 with beforeLength 5 starts at 0.
                selectionStart = maxOf(selectionStart - beforeLength, 0)
                selectionEnd = minOf(selectionEnd + afterLength, editable.length)
            }

            val spanCandidates = editable.getSpans(
                selectionStart,
                selectionEnd,
                EmojiSpan::class.java
            )

            // With no emoji span in range, it returns false and changes nothing.
            if (spanCandidates == null || spanCandidates.isEmpty()) {
                return false
            }
            // Widening to the full extent of each span keeps the deletion from leaving part of an
            // emoji in the text.
            for (span in spanCandidates) {
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)
                selectionStart = minOf(spanStart, selectionStart)
                selectionEnd = maxOf(spanEnd, selectionEnd)
            }
            selectionStart = maxOf(selectionStart, 0)
            selectionEnd = minOf(selectionEnd, editable.length)
            // Wrapping the delete in a batch edit makes the input connection treat it as one edit.
            inputConnection.beginBatchEdit()
            editable.delete(selectionStart, selectionEnd)
            inputConnection.endBatchEdit()
            return true
        }

        /**
         * Walks back numCodePoints code points from start and counts a surrogate pair as one. It
         * returns -1 on bad arguments or on a broken pair. Example: "a" followed by a pair at
         * 1..2, start 3, count 1: index 2 is a low surrogate, so it waits for the high one. Index
         * 1 is high, so the count reaches 0 and it returns 1.
         */
        private fun findIndexBackward(text: CharSequence, start: Int, numCodePoints: Int): Int {
            var index = start
            var remaining = numCodePoints
            val length = text.length
            if (index < 0 || length < index || remaining < 0) {
                return -1
            }
            var waitingHighSurrogate = false
            while (true) {
                if (remaining == 0) {
                    return index
                }
                index--
                if (index < 0) {
                    // Reaching the start while a low surrogate still lacks its high half counts as
                    // malformed text. Otherwise it stops at 0 even if the count has not been used
                    // up.
                    return if (waitingHighSurrogate) -1 else 0
                }
                val c = text[index]
                if (waitingHighSurrogate) {
                    if (!Character.isHighSurrogate(c)) {
                        return -1
                    }
                    remaining--
                    waitingHighSurrogate = false
                } else if (!Character.isSurrogate(c)) {
                    remaining--
                } else if (Character.isHighSurrogate(c)) {
                    // A high surrogate met first while walking backward has no low half after it,
                    // so it is unpaired.
                    return -1
                } else {
                    waitingHighSurrogate = true
                }
            }
        }

        /**
         * The forward mirror of findIndexBackward. Example: a pair at 0..1, start 0, count 1: the
         * high surrogate at 0 moves to index 1 and waits. The low surrogate there completes the
         * pair, so it returns 2.
         */
        private fun findIndexForward(text: CharSequence, start: Int, numCodePoints: Int): Int {
            var index = start
            var remaining = numCodePoints
            val length = text.length
            if (index < 0 || length < index || remaining < 0) {
                return -1
            }
            var waitingLowSurrogate = false
            while (true) {
                if (remaining == 0) {
                    return index
                }
                if (index >= length) {
                    // Running off the end in the middle of a pair gives -1. Otherwise it stops at
                    // length, even if code points remain to count.
                    return if (waitingLowSurrogate) -1 else length
                }
                val c = text[index]
                if (waitingLowSurrogate) {
                    if (!Character.isLowSurrogate(c)) {
                        return -1
                    }
                    remaining--
                    index++
                    waitingLowSurrogate = false
                } else if (!Character.isSurrogate(c)) {
                    remaining--
                    index++
                } else if (Character.isLowSurrogate(c)) {
                    // A low surrogate met first while walking forward has no high half before it,
                    // so it is unpaired.
                    return -1
                } else {
                    index++
                    waitingLowSurrogate = true
                }
            }
        }

    }

    private fun clearState() {
    }

    private fun handleSeekIndex(seekIndex: SeekIndex) {
    }

    /**
     * Passes the configuration's context, name, callback and both recovery flags straight to a new
     * CacheLoader on each call.
     */
    override fun newDataSource(configuration: OpenHelperConfiguration): OpenHelper {
        return CacheLoader(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery
        )
    }

    override fun intercept(
        route: Route?,
        response: Response2
    ): Request? {
        return null
    }


    /**
     * Type 22 rejects track creation. Any other type gets a new StringDecoder on each call,
     * whatever track type and format are passed.
     */
    override fun track(type: Int, format: Int): TrackSink {
        return when(this.type){
            22 -> throw UnsupportedOperationException()
            else -> {
                StringDecoder()
            }
        }
    }

    /**
     * Identity mapping: target time equals the input time in microseconds.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return timeUs
    }

    /**
     * For type 22 this throws; for any other type the seek index is ignored.
     */
    override fun setSeekIndex(seekIndex: SeekIndex) {
        return when(this.type){
            22 -> throw UnsupportedOperationException()
            else -> {

            }
        }
    }



    override fun updateDigest(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {

    }

    fun isAllowedHost(hostname: String?) = true



    /**
     * Turns a NullPointerException from the system lookup into UnknownHostException with the
     * original as its cause, so callers deal with one exception type. An UnknownHostException
     * thrown by getAllByName itself passes through unchanged.
     */
    override fun lookupHost(hostname: String): List<InetAddress> {
        return try {
            val addresses = InetAddress.getAllByName(hostname)
            addresses.toList()
        } catch (e: NullPointerException) {
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply {
                initCause(e)
            }
        }
    }

    override fun onProgress(progress: Int) {

    }

    override fun onFinish() {

    }

    override fun onLoadSuccess() {

    }

    override fun onLoadFailure() {

    }

    /**
     * Gets or creates the preload task for the model's key and adds the listener to it. It then
     * flushes the SDK dispatcher, if there is one. A null model skips the task step but still
     * flushes.
     */
    fun onBridgeReady(
            context: Context?,
            model: VideoPreloadModel?,
            listener: PreloadListener? ) {
        var task: PreloadTask?
        synchronized(
            PreloadManager::class.java) {
            if (model != null) {

                val tasks: ConcurrentHashMap<String, PreloadTask> = PreloadManager.tasks
                task = tasks.get(model.key())
                if (task == null) {
                    task = PreloadTask(
                        context,
                        model
                    ).apply {
                        tasks[model.key()] = this
                        model.url()
                        model.key()
                    }

                }

                task?.addListener(listener)
                model.url()
                model.key()
            }
        }
        // The flush happens outside the lock. The cast requires the dispatcher to be a
        // DefaultDispatcher, or it throws ClassCastException.
        val dispatcher: Dispatcher? = SdkState.dispatcher
        dispatcher?.apply {
            (this as DefaultDispatcher).flush()
        }

    }


    /**
     * Ad group is processed before campaign, so a non-empty campaign overwrites both deepLink and
     * toId. toId is taken only when the value contains "dplk". Example: "dplk=123?x" gives "123",
     * and "dplk=123" gives "123". A value with no "=" yields the whole string either way.
     */
    override fun onAttributionChanged(attribution: AdjustAttribution) {
        var referrer = attribution.network
        val adDeeplink = attribution.adgroup
        val keywordDeeplink = attribution.campaign

        if (adDeeplink != null && adDeeplink.isNotEmpty()) {
            WelcomeActivity2.deepLink = adDeeplink
            if (adDeeplink.contains("dplk")) {
                if (adDeeplink.contains("?")) {
                    WelcomeActivity2.toId =
                        adDeeplink.substringAfter("=").substringBefore("?")
                } else {
                    WelcomeActivity2.toId =
                        adDeeplink.substring(adDeeplink.indexOf("=") + 1)
                }
            }
        }
        if (keywordDeeplink != null && keywordDeeplink.isNotEmpty()) {
            WelcomeActivity2.deepLink = keywordDeeplink
            if (keywordDeeplink.contains("dplk")) {
                if (keywordDeeplink.contains("?")) {
                    WelcomeActivity2.toId = keywordDeeplink.substringAfter("=").substringBefore("?")
                } else {
                    WelcomeActivity2.toId =
                        keywordDeeplink.substring(keywordDeeplink.indexOf("=") + 1)
                }
            }
        }


        // The reported map can carry null values for any attribution field that is absent.
        val data = hashMapOf<String, String?>(
            "action" to "get_adjust_Msg",
            "creative" to attribution.creative,
            "campaign" to attribution.campaign,
            "network" to attribution.network,
            "fbInstallReferrer" to attribution.fbInstallReferrer
        )
        AdEventReporter.reportEvent("adjust_referrer", data)

        // A null network throws NullPointerException here, after the report is sent but before the
        // referrer is stored.
        val test1 = referrer!!
        AdEventReporter.referrer = test1
        val editor: SharedPreferences.Editor = AppPrefs.getPrefs().edit()
        editor.putString("getAdjustShortMsg", test1)
        editor.apply()

        // The check runs on the lowercased referrer, so "Organic" also counts as organic. Any
        // network without "organic" in it calls setBuyerShown.
        referrer = test1.lowercase(Locale.getDefault())
        if (!referrer.contains("organic") && !referrer.contains("Organic")) {
            AppPrefs.setBuyerShown()
        }
    }

    fun shareStory(storyContent: ShareStoryContent?) {
        // Passes this handler along with the content to the shared story validation.
        ShareValidation.validateStoryContent(storyContent, this)
    }

    /**
     * The video is always validated; the preview photo is validated only when one is set.
     */
    fun shareVideo(videoContent: ShareVideoContent) {
        val video = videoContent.video
        validateVideo(video)
        val previewPhoto = videoContent.previewPhoto
        if (previewPhoto != null) {
            validatePhoto(previewPhoto)
        }
    }

    /**
     * Photos and videos go to their own validators. Any other ShareMedia subtype throws, and the
     * message names its simple class name.
     */
    fun validateMedia(medium: ShareMedia<*, *>) {
        if (medium is SharePhoto) {
            validatePhoto(medium)
        } else if (medium is ShareVideo) {
            validateVideo(medium)
        } else {
            throw FacebookException(
                String.format(
                    Locale.ROOT,
                    "Invalid media type: %s",
                    medium.javaClass.simpleName
                )
            )
        }
    }

    override fun onUserEarnedReward(item: RewardItem) {
    }


    /**
     * Like setSeekIndex: type 22 throws, and other types do nothing.
     */
    override fun endTracks() {
        return when(this.type){
            22 -> throw UnsupportedOperationException()
            else -> {

            }
        }
    }

    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Builds a plain bitmap exactly like createBitmap, with the requested size and config.
     */
    override fun createPlaceholderBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }


    override fun recycleBitmap(bitmap: Bitmap) {
        // Frees the bitmap's pixel memory, so callers must not draw or read it afterwards.
        bitmap.recycle()
    }


    /**
     * Returns one selection per definition, or null for null or empty definitions. Definitions
     * with more than one track also get a list of checkpoints. Each checkpoint records the bitrate
     * reached by every definition as their tracks step up in the order set below.
     */
    fun createTrackSelections(
        definitions: Array<SelectionDefinition?>,
        ): Array<MediaTrackSelection?> {


        val listEnclosureBuilders = ArrayList<ImmutableList.Builder<SelectionCheckpoint>?>()

        // Start every adaptive selection with an initial checkpoint.
        for (i in definitions.indices) {
            val definition = definitions[i]
            // Only definitions with more than one track get a builder. The null entries keep
            // indices aligned with definitions.
            if (definition != null && definition.tracks.size > 1) {
                val builder = ImmutableList.builder<SelectionCheckpoint>()
                builder.add(SelectionCheckpoint(0L, 0L))
                listEnclosureBuilders.add(builder)
            } else {
                listEnclosureBuilders.add(null)
            }
        }

        // Sorted bitrates of the selected tracks per definition; unknown bitrates count as 0.
        val trackBitrates = Array(definitions.size) { index ->
            definitions[index]?.let { definition ->
                LongArray(definition.tracks.size) { selectedIndex ->
                    definition.group.formats[definition.tracks[selectedIndex]].bitrate.toLong().let {
                        // A bitrate of -1 is read as 0, and each array is sorted so its index
                        // follows rising bitrate.
                        if (it == -1L) 0L else it
                    }
                }.apply {
                    sort()
                }
            } ?: LongArray(0)
        }

        val nextIndex = IntArray(definitions.size)
        // Every definition starts at its lowest bitrate, and a definition with no tracks uses 0.
        val nextTimes = LongArray(definitions.size) {
            trackBitrates[it].let {
                if (it.isEmpty()) 0L else it[0]
            }
        }

        AdaptiveMediaSelection.addCheckpoints(
            listEnclosureBuilders, nextTimes
        )

        // Order the possible switches by their position on the log bitrate scale.
        val multimap = MultimapBuilder.treeKeys().arrayListValues().build<Double, Int>()
        for (index in definitions.indices) {
            val timesUs = trackBitrates[index]
            val trackLength = timesUs.size
            if (trackLength <= 1) {
                continue
            }
            // For each adjacent pair of bitrates, the switch point is their midpoint on a log
            // scale, normalised between lowest and highest. Example: bitrates 100, 400 and 1600
            // give ln2/ln16 = 0.25 and ln8/ln16 = 0.75.
            val logDurations = DoubleArray(trackLength) { i ->
                if (timesUs[i] <= 0L) {
                    // A bitrate of 0 cannot be logged and maps to 0.0.
                    0.0
                } else {
                    ln(timesUs[i].toDouble())
                }
            }
            val logDurationSum = logDurations[trackLength - 1] - logDurations[0]
            for (i in 0 until trackLength - 1) {
                val logDurationGap = (logDurations[i] + logDurations[i + 1]) * 0.5
                // When lowest and highest bitrates are equal, every switch is placed at 1.0, after
                // all the others.
                val qualityGap = if (logDurationSum == 0.0) {
                    1.0
                } else {
                    (logDurationGap - logDurations[0]) / logDurationSum
                }
                multimap.put(qualityGap, index)
            }
        }
        // Tree keys sort the switch points in ascending order. Each definition index appears once
        // for each of its switches.
        val allQualityGaps = ImmutableList.copyOf(multimap.values())

        // Step up one track at a time in that order, adding a checkpoint after each step.
        for (i in allQualityGaps.indices) {
            val selectedIndex = allQualityGaps[i]

            // A definition with n tracks is listed n - 1 times, so its index never goes past its
            // last bitrate.
            nextIndex[selectedIndex] = nextIndex[selectedIndex] + 1
            nextTimes[selectedIndex] = trackBitrates[selectedIndex][nextIndex[selectedIndex]]

            AdaptiveMediaSelection.addCheckpoints(
                listEnclosureBuilders, nextTimes
            )
        }

        // Doubles the final bitrate of each multi-track definition before adding the last
        // checkpoint.
        for (i in definitions.indices) {
            if (listEnclosureBuilders[i] != null) {
                nextTimes[i] = nextTimes[i] * 2
            }
        }
        AdaptiveMediaSelection.addCheckpoints(listEnclosureBuilders, nextTimes)

        // Definitions without a builder get an empty list, so the results keep the same indices as
        // definitions.
        val finalListEnclosureBuilders = Array(listEnclosureBuilders.size) { index ->
            listEnclosureBuilders[index]?.build() ?: ImmutableList.of()
        }
        val builder = ImmutableList.builder<ImmutableList<SelectionCheckpoint>>()
        for (builderList in finalListEnclosureBuilders) {
            builder.add(builderList)
        }
        val result = builder.build()
        val result2 = Array<MediaTrackSelection?>(definitions.size) { index ->
            definitions[index]?.let { definition ->

                val selectedSamples = definition.tracks
                if (selectedSamples.isNotEmpty()) {
                    val group: MediaTrackGroup = definition.group
                    // A single track gives a fixed selection of that track, and several tracks
                    // give an adaptive selection over all of them.
                    val selection: BaseMediaSelection = if (selectedSamples.size == 1) {
                        FixedMediaSelection(group, intArrayOf(selectedSamples[0]))
                    } else {
                        val adaptationCheckpoints = result[index]
                        val eviction = AdaptiveMediaSelection(group, selectedSamples)
                        eviction.apply {
                            if (25000.toLong() < 10000.toLong()) {
                                Logger.warn(
                                    "Adjusting minDurationToRetainAfterDiscardMs to be at least minDurationForQualityIncreaseMs"
                                )
                            }
                            ImmutableList.copyOf(adaptationCheckpoints)
                        }
                    }
                    selection
                } else null
            }
        }
        return result2
    }

    /**
     * A missing content URL is accepted; a present one must be a web URI.
     */
    fun validateLinkContent(linkContent: ShareLinkContent) {
        val Url = linkContent.contentUrl
        if (Url != null) {
            if (!Utility.isWebUri(Url)) {
                throw FacebookException("Content Url must be an http:// or https:// url")
            }
        }
    }

    /**
     * Requires between 1 and 6 media and validates each one in order. The first invalid medium
     * stops the loop.
     */
    fun validateMediaContent(mediaContent: ShareMediaContent) {
        val media = mediaContent.media
        if (media.isNullOrEmpty()) {
            throw FacebookException("Must specify at least one medium in ShareMediaContent.")
        }
        if (media.size > 6) {
            throw FacebookException(
                String.format(
                    Locale.ROOT,
                    "Cannot add more than %d media.",
                    6
                )
            )
        }
        for (medium in media) {
            validateMedia(medium)
        }
    }

    fun validatePhoto(photo: SharePhoto) {
        val bitmap = photo.bitmap
        val photoUri = photo.imageUrl
        // Requires a bitmap or an image URL. A web image URL without a bitmap is rejected.
        if (bitmap == null && photoUri == null) {
            throw FacebookException("SharePhoto does not have a Bitmap or ImageUrl specified")
        }
        if (bitmap == null && Utility.isWebUri(photoUri)) {
            throw FacebookException(
                "Cannot set the ImageUrl of a SharePhoto to the Uri of an image on the web when sharing SharePhotoContent"
            )
        }
        // For a bitmap or a local URI, a content provider named from a fixed prefix plus the app
        // ID must resolve, or it throws IllegalStateException. If there is no package manager, the
        // check is skipped.
        if (bitmap != null || !Utility.isWebUri(photoUri)) {
            val context: Context = FacebookSdk.getApplicationContext()
            val authority = FacebookSdk.getApplicationId()
            val packageManager = context.packageManager
            packageManager?.let {
                val contentProvider = "com.facebook.app.FacebookContentProvider$authority"
                val resolvedContentProvider =
                    it.resolveContentProvider(contentProvider, 0)
                if (resolvedContentProvider == null) {
                    val errorMessage = String.format(
                        "A ContentProvider for this app was not set up in the AndroidManifest.xml, " +
                                "please add %s as a provider to your AndroidManifest.xml file. See " +
                                "https://developers.facebook.com/docs/sharing/android for more info.",
                        contentProvider
                    )
                    throw IllegalStateException(errorMessage.toString())
                }
            }
        }
    }

}
