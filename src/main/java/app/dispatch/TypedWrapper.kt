/*
 * Adapts one wrapped object to many callback, reader and cache interfaces, with the integer kind
 * set at construction deciding what target holds and, in the ad callbacks, which branch runs.
 * Constructors either build the target (a pointer-node vector, a value holder, a main-looper
 * handler, platform audio attributes, a keyboard controller) or take it from the caller. Nearly
 * every method casts target to the one type it needs, so a call that does not match the
 * constructed kind throws ClassCastException. Stream methods read from an InputStream target,
 * Matroska callbacks forward to an extractor, and ad show, dismiss and click events branch on kind
 * 7, kind 1 or any other kind.
 */
package app.dispatch

import accessibility.AccessibilityViewCommand
import accessibility.CommandArguments
import ad.LoadedAd
import adcache.AdCache
import adinfo.AdInfo
import adload.AdLoadListener
import adload.AdRequest
import ads.AdManager
import ads.AdStateListener
import adshow.AdShowListener
import adtask.AdLoadTask
import analytics.AnalyticsState
import android.app.Activity
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsetsController
import android.view.inputmethod.InputContentInfo
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkDatabase
import appopen.AppOpenAdAdapter
import app.ads.reward.RewardAdListener
import app.bid.model.BidInfo
import app.ui.carousel.ScrollDataListener
import audio.AudioAttributesApi29
import audio.AudioAttributesApi32
import audio.MediaAudioAttributes
import coil.memory.MemoryCache
import collection.MutableVector
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdCallback
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAd
import com.example.syvanix.function.MyApplication
import com.example.syvanix.function.novel.NovelPlayActivity
import com.example.syvanix.function.video.AlonePlayActivity
import com.elvovia.ad.AdReportDialogActivity
import com.secmtp.sdk.splashad.unitgroup.api.CustomSplashEventListener
import compat.Bitmaps
import compat.KeyboardControllerLegacy
import core.Component
import di.InstanceProvider
import hittest.Node
import holder.ValueHolder
import imageheader.EndOfFileException
import imageheader.Reader
import impression.ImpressionListener
import inject.Provider
import io.bidmachine.HandlerFactory
import io.bidmachine.media3.common.ParserException
import io.bidmachine.media3.extractor.ExtractorInput
import io.bidmachine.media3.extractor.mkv.EbmlProcessor
import io.bidmachine.media3.extractor.mkv.MatroskaExtractor
import java.io.IOException
import java.io.InputStream
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.security.interfaces.RSAPublicKey
import java.util.LinkedHashMap
import java.util.Optional
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import keyboard.KeyboardControllerApi30
import layout.LayoutCoordinates
import memorycache.MemoryValue
import memorycache.StrongMemoryCache
import memorycache.WeakMemoryCache
import novel.NovelData
import okhttp.ResponseBody
import playback.AdPlaybackSession
import pointerevent.InternalPointerEvent
import app.novel.ui.NovelAdFragment
import retrofit.Call
import retrofit.Callback
import retrofit.Converter
import retrofit.Response
import reward.RewardListener
import runtime.RuntimeContext
import service.Service
import service.ServiceFactory
import service.ServiceScheduler
import service.ServiceSettings
import trackingevent.ImpressionData
import tracking.TrackingEvent
import util.Logger
import util.Util
import app.player.AlonePlayListFragment

/**
 * One instance serves only the interfaces whose casts match its target; the rest are present but
 * must not be called on it.
 */
class TypedWrapper : AdShowListener, AccessibilityViewCommand, StrongMemoryCache, AdStateListener, Callback,
    Converter, Provider, AdLoadListener, ImpressionListener, Component, EbmlProcessor, RewardListener, Reader,
    RewardAdListener, ScrollDataListener {
    // Selects which of the merged behaviours this instance provides.
    @JvmField
    val kind: Int

    // The wrapped object; its type depends on kind.
    @JvmField
    var target: Any? = null

    /**
     * Kind 0x12 gets an empty node vector, 0x1B a new ValueHolder, 0x1C leaves target null, and
     * every other kind, for example 7, gets a handler bound to the main looper.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            0x12 -> {
                val p = MutableVector()
                // The backing array starts with room for 16 nodes while size stays 0, so the
                // vector is empty; cleanUpHits, removeDetachedPointerInputNodes and buildCache all
                // expect this vector as target.
                p.content = arrayOfNulls<Node>(16)
                p.size = 0
                this.target = p
            }
            0x1B -> this.target = ValueHolder()
            0x1C -> {}
            else -> this.target = HandlerFactory.createHandler(Looper.getMainLooper())
        }
    }

    /**
     * The caller must pass an object whose type matches what the chosen kind's methods cast target
     * to.
     */
    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(target: Any?) {
        this.kind = 15
        // Fixes kind 15; anything other than an InputContentInfo or null fails the cast here, and
        // requestPermission later needs it non-null.
        this.target = target as InputContentInfo?
    }

    /**
     * Fixes kind 2 and stores a built platform AudioAttributes rather than the given attributes
     * object.
     */
    constructor(attributes: MediaAudioAttributes) {
        this.kind = 2
        val b = AudioAttributes.Builder()
        b.setContentType(attributes.contentType)
        b.setFlags(attributes.flags)
        b.setUsage(attributes.usage)
        val sdkInt = Util.SDK_INT
        // The capture-policy setter exists only from API 29 and the spatialization setter only
        // from API 32, so on older releases those two fields are silently left at the builder
        // defaults.
        if (sdkInt >= 29) {
            AudioAttributesApi29.setAllowedCapturePolicy(b, attributes.allowedCapturePolicy)
        }
        if (sdkInt >= 32) {
            AudioAttributesApi32.setSpatializationBehavior(b, attributes.spatializationBehavior)
        }
        this.target = b.build()
    }

    constructor(target: View, kind: Int) {
        this.kind = kind
        // Kind 20 keeps the view itself; every other kind wraps it in a keyboard controller chosen
        // by the running API level, 30 and above or the legacy one below.
        when (kind) {
            20 -> {
                this.target = target
            }
            else -> {
                if (Build.VERSION.SDK_INT >= 30) {
                    val p = KeyboardControllerApi30(target, 10)
                    p.view = target
                    this.target = p
                } else {
                    this.target = KeyboardControllerLegacy(target, 10)
                }
            }
        }
    }

    /**
     * Fixes kind 5; the controller gets no view and is driven through the given insets controller
     * instead.
     */
    constructor(controller: WindowInsetsController) {
        this.kind = 5
        val p = KeyboardControllerApi30(null, 10)
        p.insetsController = controller
        this.target = p
    }

    /**
     * Fixes kind 19 with the database as target.
     */
    constructor(database: WorkDatabase) {
        this.kind = 19
        this.target = database
    }

    constructor(certificates: Array<Certificate>, key: RSAPublicKey) {
        this.kind = 14
        // Reads the details of each certificate; the results are not kept.
        for (certificate in certificates) {
            if (certificate is X509Certificate) {
                certificate.issuerX500Principal.toString()
                certificate.subjectX500Principal.toString()
            }
            certificate.publicKey.toString()
        }
        // Only the public key is stored; the certificates themselves are not kept.
        this.target = key
    }

    private fun onIdle() {}

    private fun onReset() {}

    private fun onAdEvent(animation: AdInfo) {}

    private fun onRelease() {}

    /**
     * Fills buffer from offset 0, looping because one read may return fewer bytes than asked; with
     * length 10 and 4 bytes left it returns 4.
     */
    @Throws(IOException::class)
    override fun read(length: Int, buffer: ByteArray): Int {
        var bytesRead = 0
        var read = 0
        while (bytesRead < length) {
            read = (target as InputStream).read(buffer, bytesRead, length - bytesRead)
            if (read == -1) {
                break
            }
            bytesRead += read
        }
        // Only a read that got nothing and hit end of stream throws; a short read returns its
        // count, and length 0 returns 0 without touching the stream.
        if (bytesRead == 0 && read == -1) {
            throw EndOfFileException()
        }
        return bytesRead
    }

    // Big-endian 16-bit value built from two single bytes.
    @Throws(IOException::class)
    override fun getUInt16(): Int {
        // The first byte read becomes the high byte, so bytes 1 then 2 give 258; end of stream on
        // either byte throws from getUInt8.
        val ch1 = getUInt8()
        return ch1.toInt() shl 8 or getUInt8().toInt()
    }

    fun requestPermission() {
        (target as InputContentInfo).requestPermission()
    }

    /**
     * Walks from the last index down so that removing entry i never shifts an entry that has not
     * been checked yet.
     */
    fun cleanUpHits(source: InternalPointerEvent) {
        val src = target as MutableVector
        var i = src.size - 1
        while (i >= 0) {
            if ((src.content[i] as Node).pointerIds.isEmpty()) {
                src.removeAt(i)
            }
            i--
        }
    }

    /**
     * The index advances only when the node is kept, because removeAt moves the next node into
     * slot i; size is re-read on each pass since it shrinks.
     */
    fun removeDetachedPointerInputNodes() {
        var i = 0
        while (true) {
            val it = target as MutableVector
            if (i >= it.size) break
            val current = it.content[i] as Node

            // A detached node is taken out of the list before dispatchCancel runs on it; attached
            // nodes instead clean their own children recursively.
            if (!current.modifierNode.isAttached) {
                it.removeAt(i)
                current.dispatchCancel()
            } else {
                i++
                current.removeDetachedPointerInputNodes()
            }
        }
    }

    /**
     * Paired with onResponse: the same future target is completed exceptionally here or normally
     * there.
     */
    override fun onFailure(call: Call, e: Throwable) {
        (this.target as CompletableFuture<*>).completeExceptionally(e)
    }

    /**
     * Shows the dialog only while the fragment is added and attached; its activity must be an
     * AlonePlayActivity or the cast throws.
     */
    override fun onAdFinished() {
        val fragment: Fragment = this.target as AlonePlayListFragment
        if (fragment.isAdded && fragment.activity != null) {
            (fragment.activity as AlonePlayActivity).showVipDialog()
        }
    }

    fun valueHolder(): ValueHolder {
        return this.target as ValueHolder
    }

    /**
     * The error is always logged, but it is passed on only when the dispatcher has a handler, and
     * then asynchronously on that handler's thread.
     */
    fun onAudioSinkError(e: Exception) {
        Logger.error("Audio sink error", e)
        val dispatcher = (this.target as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(AudioEventRunnable(dispatcher, e, 1))
        }
    }

    override fun onAdClosed() {}

    /**
     * Every child's buildCache is called with no short-circuit, and the result is true if any
     * child returned true; results false, true, false give true after all three calls, and an
     * empty vector gives false.
     */
    fun buildCache(
        map: LinkedHashMap<*, *>,
        parentCoordinates: LayoutCoordinates,
        usageWeightRegistry: InternalPointerEvent,
        clearUsageMap: Boolean
    ): Boolean {
        val pending = this.target as MutableVector

        // Size and array are taken once, so the loop covers the first n entries as they stood at
        // entry.
        val n = pending.size
        var result = false
        if (n <= 0) return result

        val arr = pending.content
        var i = 0

        while (i < n) {
            val child = arr[i] as Node

            if (child.buildCache(map, parentCoordinates, usageWeightRegistry, clearUsageMap)) {
                result = true
            } else if (!result) {
                result = false
            }
            i++
        }

        return result
    }

    /**
     * Kind 7 counts the show and clears the loading flag; kind 1 forwards to the splash listener
     * when one is set; any other kind reports to the app-open adapter.
     */
    override fun onAdShow(animation: AdInfo) {
        if (this.kind == 7) {
            AlonePlayActivity.adShowCount = AlonePlayActivity.adShowCount + 1
            AdManager.isLoading = false
            return
        }
        if (this.kind != 1) {
            val adView = this.target as AppOpenAdAdapter
            adView.adInfo = animation
            // The bidding value is ecpm times 1000, so an ecpm of 2.5 is passed as 2500.
            adView.setClientBiddingCpm(animation.ecpm * 1000)
            val callback: PAGMAdCallback? = adView.pagmAppOpenAdCallback
            if (callback != null) {
                callback.onAdShowed()
            }
            // The callback field is read again, so each notification is skipped on its own if the
            // field is null at that moment.
            val callback2: PAGMAdCallback? = adView.pagmAppOpenAdCallback
            if (callback2 != null) {
                callback2.onAdReturnRevenue(null)
            }
            return
        }
        val adapterAd = this.target as CustomSplashEventListener?
        if (adapterAd != null) {
            adapterAd.onSplashAdShow()
        }
    }

    override fun trimMemory(input: Int) {}

    /**
     * Builds a new Service on every call from the factory's current fields, so later changes to
     * the factory affect only later results.
     */
    override fun get(): Any {
        val defaultService = Service.DEFAULT
        val factory = this.target as ServiceFactory
        val primaryProvider = factory.primaryProvider as InstanceProvider?
        val settings = factory.settings as ServiceSettings?
        val scheduler = factory.scheduler as ServiceScheduler?
        val secondaryProvider = factory.secondaryProvider as InstanceProvider?
        val tertiaryProvider = factory.tertiaryProvider as InstanceProvider?
        val quaternaryProvider = factory.quaternaryProvider as InstanceProvider?
        val runtimeContext = factory.runtimeContext as RuntimeContext?
        return Service(
            primaryProvider, secondaryProvider, tertiaryProvider, quaternaryProvider, settings,
            scheduler, runtimeContext
        )
    }

    /**
     * Kind 7 resets the shared ad state, sets the current page only when the ad scene is 0,
     * notifies closed and then finished, and calls release only after both listener reads.
     */
    override fun onAdDismiss(error: String?) {
        if (this.kind == 7) {
            MyApplication.isAdShowing = false
            if (AdManager.adScene == 0) {
                AnalyticsState.currentPage = "drama_show"
            }
            AdManager.isLoading = false
            val listener = AdManager.listener
            if (listener != null) {
                listener.onAdClosed()
            }
            val listener2 = AdManager.listener
            if (listener2 != null) {
                listener2.onAdFinished()
            }
            AdManager.release()
            return
        }
        if (this.kind != 1) {
            val adView: PAGMAppOpenAd = this.target as AppOpenAdAdapter
            // For app-open kinds a null error means a normal dismissal; any message is reported
            // instead as a failed show with code -1.
            if (error == null) {
                val callback: PAGMAdCallback? = adView.pagmAppOpenAdCallback
                if (callback != null) {
                    callback.onAdDismissed()
                }
            } else {
                val callback2: PAGMAdCallback? = adView.pagmAppOpenAdCallback
                if (callback2 != null) {
                    callback2.onAdShowFailed(PAGMErrorModel(-1, error))
                }
            }
            return
        }
        // Kind 1 notifies a splash dismissal whether or not an error was given.
        val adapterAd = this.target as CustomSplashEventListener?
        if (adapterAd != null) {
            adapterAd.onSplashAdDismiss()
        }
    }

    fun finishWithoutAnimation() {
        val activity: Activity = this.target as AdReportDialogActivity
        activity.finish()
        // overridePendingTransition is deprecated from API 34, so the zero-animation transition is
        // only requested below that level.
        if (Build.VERSION.SDK_INT < 34) {
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * Kind 7 ignores clicks; the other kinds route them the same way onAdShow routes shows.
     */
    override fun onAdClick(adInfo: AdInfo) {
        if (this.kind == 7) {
            return
        }
        if (this.kind != 1) {
            val adapterAd = this.target as AppOpenAdAdapter
            val callback: PAGMAdCallback? = adapterAd.pagmAppOpenAdCallback
            if (callback != null) {
                callback.onAdClicked()
            }
            return
        }
        val adapterAd = this.target as CustomSplashEventListener?
        if (adapterAd != null) {
            adapterAd.onSplashAdClicked()
        }
    }

    override fun set(key: MemoryCache.Key, hardRef: Bitmap, sizeMap: Map<String, Any>) {
        // The bitmap's allocation size is measured here and handed to the weak cache together with
        // the entry.
        val byteCount = Bitmaps.allocationByteCountCompat(hardRef)
        (this.target as WeakMemoryCache).set(key, hardRef, sizeMap, byteCount)
    }

    override fun onResponse(action: Call, result: Response) {
        @Suppress("UNCHECKED_CAST")
        val future = this.target as CompletableFuture<Any?>
        future.complete(result)
    }

    // The reader's scroll view asks for more chapters through this (kind 17).
    override fun refreshNovelData() {
        loadMoreIfNeeded()
    }

    /**
     * Requests more chapters only when the fragment is attached, the total is known and not all
     * chapters are loaded: total 120 with 40 loaded fetches, total 0 or 40 of 40 does not.
     */
    fun loadMoreIfNeeded() {
        val fragment = this.target as NovelAdFragment
        val requireActivity: FragmentActivity? = fragment.activity
        if (requireActivity != null) {
            val receiver = requireActivity as NovelPlayActivity
            if (NovelData.totalChapterCount() != 0
                && NovelData.totalChapterCount() != NovelData.chapters.size
            ) {
                receiver.getNetData(true, NovelData.bookId)
            }
        }
    }

    /**
     * Returns the byte as 0 to 255; end of stream, which read reports as -1, throws instead.
     */
    @Throws(IOException::class)
    override fun getUInt8(): Short {
        val ch = (this.target as InputStream).read()
        if (ch == -1) {
            throw EndOfFileException()
        }
        return ch.toShort()
    }

    /**
     * Records the tracking entry for the session's ad and creative before firing the
     * viewable-impression event.
     */
    override fun onViewableImpression(timestamp: Long, data: ImpressionData) {
        val session = this.target as AdPlaybackSession
        val tracker = session.tracker
        tracker.track(14, timestamp, session.adId, tracker.config.adData.creative.id, null)
        tracker.fireEvent(TrackingEvent.VIEWABLE_IMPRESSION)
    }

    /**
     * Lookups through this wrapper always miss; stored values are reached only through the wrapped
     * weak cache.
     */
    override fun get(key: MemoryCache.Key): MemoryValue? {
        return null
    }

    /**
     * Each EbmlProcessor callback here and below forwards its arguments unchanged to the wrapped
     * MatroskaExtractor.
     */
    @Throws(IOException::class)
    override fun binaryElement(id: Int, contentSize: Int, input: ExtractorInput) {
        (target as MatroskaExtractor).binaryElement(id, contentSize, input)
    }

    override fun convert(error: Any?): Any? {
        // A null result from the wrapped converter becomes an empty Optional rather than null.
        return Optional.ofNullable((target as Converter).convert(error as ResponseBody?))
    }

    @Throws(ParserException::class)
    override fun endMasterElement(id: Int) {
        (target as MatroskaExtractor).endMasterElement(id)
    }

    @Throws(ParserException::class)
    override fun floatElement(id: Int, value: Double) {
        (target as MatroskaExtractor).floatElement(id, value)
    }

    override fun getElementType(id: Int): Int {
        return (target as MatroskaExtractor).getElementType(id)
    }

    @Throws(ParserException::class)
    override fun integerElement(defaultElementType: Int, source: Long) {
        (target as MatroskaExtractor).integerElement(defaultElementType, source)
    }

    override fun isLevel1Element(tagId: Int): Boolean {
        return (target as MatroskaExtractor).isLevel1Element(tagId)
    }

    /**
     * Stores the loaded ad under its placement id, replacing any earlier ad for that placement;
     * ConcurrentHashMap rejects a null key or value.
     */
    override fun onAdLoaded() {
        val task = this.target as AdLoadTask
        @Suppress("UNCHECKED_CAST")
        ((task.cache as AdCache).loadedAds as ConcurrentHashMap<Any, Any>)
            .put((task.request as AdRequest).placementId, task.ad as LoadedAd)
    }

    override fun onRewarded() {
        val currentKind = kind
    }

    // As the app-open wrapper's show listener, the shown ad's bid is reported as onAdShow reports an
    // AdInfo (revenue per impression, so times 1000 is its eCPM), and an error as a failed show.
    override fun onAdLoaded2(bidInfo: BidInfo) {}

    /**
     * Goes through onAdShow so the same kind branches apply to bid-based shows.
     */
    override fun onAdShown(bidInfo: BidInfo) {
        onAdShow(AdInfo(bidInfo.revenue))
    }

    /**
     * The message is never null here, so app-open kinds always see a failed show, while kinds 7
     * and 1 ignore the message.
     */
    override fun onAdError(message: String) {
        onAdDismiss(message)
    }

    /**
     * Returns true only when it closed the drawer, which needs the drawer open and its lock mode
     * not 2.
     */
    override fun perform(info: View, adEntity: CommandArguments?): Boolean {
        val layout = this.target as DrawerLayout
        if (layout.isDrawerOpen(info) && layout.getDrawerLockMode(info) != 2) {
            layout.closeDrawer(info)
            return true
        }
        return false
    }

    // Falls back to single-byte reads when skip() makes no progress.
    @Throws(IOException::class)
    override fun skip(startTimeMillis: Long): Long {
        // A negative count skips nothing; otherwise the result is the number actually skipped, so
        // asking for 100 with 30 bytes left returns 30.
        if (startTimeMillis < 0L) {
            return 0L
        }
        var remaining = startTimeMillis
        while (remaining > 0L) {
            val stream = this.target as InputStream
            val skipped = stream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
                continue
            }
            if (stream.read() == -1) {
                break
            }
            remaining -= 1L
        }
        return startTimeMillis - remaining
    }

    @Throws(ParserException::class)
    override fun startMasterElement(id: Int, contentPosition: Long, contentSize: Long) {
        (target as MatroskaExtractor).startMasterElement(id, contentPosition, contentSize)
    }

    @Throws(ParserException::class)
    override fun stringElement(id: Int, value: String) {
        (target as MatroskaExtractor).stringElement(id, value)
    }

}
