/*
 * Bundles unrelated roles behind one class whose three untyped slots are filled by whichever
 * constructor ran. The roles are a MediaCodec adapter, a timed-cue subtitle, a set of
 * work-constraint controllers guarded by a lock, an object-pool wrapper, and ad listeners that
 * record revenue and log events before forwarding to a delegate. It also serves as a focus
 * manager, a plugin factory, an install-referrer listener, a network observer and a
 * drawable-to-bytes transcoder. Each role method casts the slots to the types its own constructor
 * stored, so calling it on an instance built by a different constructor fails with a cast or
 * null-pointer exception. The companion object holds crash-reporting helpers that write logcat,
 * ANR traces and native dumps into per-process crash directories and stamp a unique key into crash
 * JSON.
 */
package crash.report

import adinfo.AdConfig
import adinfo.AdImpression
import adnetwork.AdNetwork
import adnetwork.RevenueEntry
import ads.AdHolder
import ads.AdLoader
import ads.AdSessionInfo
import ads.TypedAd
import adtypes.AdFormat
import adtypes.AdMode
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.view.Choreographer
import android.view.Surface
import android.view.View
import android.widget.RelativeLayout
import androidx.work.Logger
import apm.ApmConfig
import apm.CrashSummary
import audio.QueueCallback
import audio.SilenceAudioProcessor
import audioproc.AudioFormat
import audioproc.AudioProcessor
import audioproc.SpeedAudioProcessor
import binding.RootViewHolder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource as BitmapHandle
import browser.FallbackOpenCallback
import callbacks.ControllerCallback
import choreo.FrameCallbackBridge
import codec.CodecAdapter
import codec.FrameListenerBridge
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.apmps.insight.entity.Header
import com.apmps.insight.nativecrash.NativeImpl
import com.moloco.sdk.internal.publisher.FocusAndFileHelpers
import comparators.IndexedComparator
import constraints.ConstraintController
import constraints.NetworkMeteredController
import constraints.NetworkValidController
import constraints.TypedConstraintController
import coroutines.CombineBlock
import coroutines.FlowScopeJob
import crashdata.CrashCallback
import crashdata.CrashData
import crypto.CryptoData
import cues.SubtitleCue
import draw.CanvasDrawScope
import draw.DrawTarget
import errors.ErrorCode
import executors.SerialExecutor
import flow.EmptyArrayFactory
import flow.ValueCollector
import flow.ValueFlow
import focus.FocusDirection
import focus.FocusManager
import focus.FocusModifiers
import focus.FocusProperties
import focus.FocusRequester
import focus.FocusState
import focus.FocusTargetNode
import frame.FrameCallbackTarget
import frames.FrameListener
import com.bumptech.glide.load.resource.gif.GifDrawable as AnimatedDrawable
import handlers.HandlerRunnable
import hooks.HookBody
import host.PluginHost
import host.TextJoin
import imaging.LoaderDefaults
import imaging.LoaderOptions
import imaging.SystemCallbacks
import io.bidmachine.SdkHelpers
import io.bidmachine.rendering.utils.UiUtils
import io.bidmachine.rendering.utils.UrlHandler
import io.bidmachine.util.Executable
import io.bidmachine.util.Utils
import language.LanguageStore
import layout.Density
import layout.LayoutDirection
import listeners.AdListener
import loadedads.LoadedAd
import loader.RealLoader
import androidx.media3.common.util.Assertions as Checks
import androidx.media3.common.util.Util as MediaUtil
import nativedump.CrashEnvironment
import nativedump.CrashLock
import nativedump.CrashProcess
import nativedump.CrashWriter
import network.NetworkCallbackBridge
import network.NetworkObserver
import node.ModifierNode
import com.bumptech.glide.load.Options as DecodeOptions
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import plugins.ClientPlugin
import pooling.PoolFactory
import pooling.Poolable
import pools.ObjectPool
import recycle.Resetter
import app.config.AppPrefs
import app.config.ReferrerChecker
import app.config.ReferrerChecker.Companion.isReferrerMatch
import app.config.reportInstallReferrer
import app.config.reportNoReferrerInstall
import ads.reporting.AdEventReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import reflect.PrimitiveTypes
import render.DrawCacheParams
import render.TransformLambda
import reporting.ErrorReporter
import reporting.TimeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool as ArrayBitmapPool
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder as GifBytesTranscoder
import com.bumptech.glide.load.engine.Resource as ResourceHandle
import revenue.AdFormatMappings
import revenue.NetworkAd
import revenue.RevenueStore
import app.ads.bidding.StringCodec
import search.FocusSearchLambda
import settings.RemoteSettings
import shared.SharedHelpers
import shared.TextMetricInit
import subtitle.TimedSubtitle
import text.TextBuilders
import textlayout.BoringLayoutInit
import textlayout.TextWidthInit
import tracking.BatteryTracker
import tracking.ConstraintTracker
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder as BytesTranscoder
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder
import typeinfo.TypeDescriptor
import attributes.PluginKey
import webvtt.TimedCue
import work.Trackers
import workcallback.ConstraintCallback
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.Closeable
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.lang.reflect.Method
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ExecutorService
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Reflection
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * One class serving several roles; [kind] tells which constructor built the instance,
 * and [primary], [secondary] and [tertiary] hold that role's state.
 */
class CrashReporter : DrawCacheParams, ControllerCallback, TimedSubtitle, AdListener, ClientPlugin, ObjectPool,
    BytesTranscoder<Drawable, ByteArray>, ValueFlow, Executable<Any?>, CrashCallback, RootViewHolder, CodecAdapter, NetworkObserver,
    FocusManager, InstallReferrerStateListener {
    /**
     * Role tag written by every constructor, either as a fixed value or as a value the caller
     * passes. Of the methods here, only getRoot reads it, and that method casts primary the same
     * way for every value.
     */
    @JvmField
    var kind: Int = 0

    /**
     * First role slot. Each method casts it to the type its constructor stored here, such as a
     * MediaCodec, a ConnectivityManager, the root focus node, an AdHolder, the cue list or a
     * CoroutineScope.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second role slot, cast per role just like primary. The codec adapter refreshes it only
     * before API 21, and release() sets it back to null.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third role slot. For the constraint role it holds the lock object that areAllConstraintsMet,
     * replace and reset synchronize on. For the ad roles it holds the delegate listener that
     * receives each event after logging. For the subtitle role it holds the sorted event times.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Focus-manager role. The root focus target starts Inactive and is installed before the
     * focus-target modifier is chained onto it. tertiary stays null until a layout direction is
     * stored there, and until then moveFocus throws UninitializedPropertyAccessException.
     */
    constructor() {
        kind = 27
        val node = FocusTargetNode(FocusState.Inactive)
        primary = node
        ModifierNode.install(node)
        secondary = node.then(FocusModifiers.focusTarget)
    }

    /**
     * Leaves all three slots null, so only methods that do not read the slots can work on this
     * instance.
     */
    constructor(i: Int) {
        kind = i
    }

    /**
     * Stores the caller's values positionally with a caller-chosen kind. The caller is responsible
     * for matching those types to the methods it will call.
     */
    constructor(i: Int, o: Any?, o1: Any?, o2: Any?) {
        kind = i
        primary = o
        secondary = o1
        tertiary = o2
    }

    /**
     * Queue role. primary receives a fresh Object, secondary an empty list, and tertiary the
     * owning callback.
     */
    constructor(owner: QueueCallback) {
        kind = 2
        primary = Any()
        secondary = ArrayList<Any?>()
        tertiary = owner
    }

    // Builds one constraint controller per tracker kind; the last four share the network tracker.
    constructor(trackers: Trackers, callback: ConstraintCallback) {
        // The order of the controllers array is the order in which areAllConstraintsMet scans
        // them, so the first constraining controller in this order decides the result.
        kind = 9
        val chargingController = TypedConstraintController(trackers.chargingTracker as ConstraintTracker, 0)
        val batteryController = TypedConstraintController(trackers.batteryTracker as BatteryTracker, 1)
        val storageController = TypedConstraintController(trackers.storageTracker as ConstraintTracker, 4)
        val networkTracker = trackers.networkTracker as ConstraintTracker
        val networkController = TypedConstraintController(networkTracker, 2)
        val networkController2 = TypedConstraintController(networkTracker, 3)
        val validController = NetworkValidController(networkTracker)
        val controllers = arrayOf<ConstraintController>(
            chargingController, batteryController, storageController, networkController, networkController2,
            validController, NetworkMeteredController(networkTracker)
        )
        primary = callback
        secondary = controllers
        // A fresh private object used only as the monitor for the synchronized blocks. Callers
        // therefore cannot contend on it by locking the callback or the array.
        tertiary = Any()
    }

    /**
     * Draw-parameter role. The density is read once here and returned unchanged by getDensity.
     * getLayoutDirection instead reads the draw scope again on every call, so only the direction
     * follows later changes.
     */
    constructor(drawScope: CanvasDrawScope, target: DrawTarget) {
        kind = 5
        secondary = drawScope
        tertiary = target
        primary = drawScope.drawContext.drawParams.density
    }

    /**
     * Transcoder role. primary pools bitmaps for the wrapping step, secondary converts bitmaps to
     * bytes, and tertiary converts animated drawables to bytes.
     */
    constructor(gifTranscoder: GifBytesTranscoder, bitmapTranscoder: BitmapBytesTranscoder, pool: ArrayBitmapPool) {
        kind = 19
        tertiary = gifTranscoder
        secondary = bitmapTranscoder
        primary = pool
    }

    /**
     * The FrameCallbackBridge gets a reference back to this instance, so frame callbacks posted to
     * the Choreographer can reach the target held in primary.
     */
    constructor(target: FrameCallbackTarget) {
        kind = 28
        kind = 28
        primary = target
        secondary = Choreographer.getInstance()
        tertiary = FrameCallbackBridge(this, 1)
    }

    /**
     * Storing the application context keeps this object from holding the caller's possibly
     * shorter-lived Activity context.
     */
    constructor(context: Context) {
        kind = 4
        primary = context.applicationContext
        secondary = LoaderDefaults.DEFAULT
        tertiary = LoaderOptions()
    }

    /**
     * Role for execute(). It holds the deep-link Uri whose query parameters are read later, the
     * result callback, and the application context used to open a browser.
     */
    constructor(context: Context, uri: Uri, executable: Executable<*>?) {
        kind = 16
        primary = uri
        secondary = executable
        tertiary = context.applicationContext
    }

    /**
     * Before API 21, MediaCodec has no per-index buffer getters, so both buffer arrays are cached
     * here. The input array is only read in getInputBuffer. The output array is replaced whenever
     * the codec reports that output buffers changed.
     */
    constructor(codec: MediaCodec) {
        kind = 24
        primary = codec
        if (MediaUtil.SDK_INT < 21) {
            secondary = codec.inputBuffers
            tertiary = codec.outputBuffers
        }
    }

    /**
     * Registration happens in the constructor, so network callbacks can arrive before the caller
     * has finished setup. shutdown() unregisters the same bridge kept in tertiary, and nothing
     * stops the callbacks unless shutdown() is called.
     */
    constructor(manager: ConnectivityManager, callbacks: SystemCallbacks) {
        kind = 26
        primary = manager
        secondary = callbacks
        val callback = NetworkCallbackBridge(this, 0)
        tertiary = callback
        manager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), callback
        )
    }

    /**
     * The three lazies use NONE mode, so they are not synchronized and must be first read from one
     * thread. The width initializer receives this, which lets it read the other two lazies.
     */
    constructor(sequence: CharSequence, paint: TextPaint, i: Int) {
        kind = 8
        val mode = LazyThreadSafetyMode.NONE
        primary = lazy(mode, BoringLayoutInit(sequence, paint, i))
        secondary = lazy(mode, TextMetricInit(2, sequence, paint))
        tertiary = lazy(mode, TextWidthInit(0, this, sequence, paint))
    }

    /**
     * The arguments are stored in a rotated order: o goes to tertiary, o1 to primary and o2 to
     * secondary. Swapping them at a call site changes which role methods can cast successfully.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, z: Boolean, i: Int) {
        kind = i
        tertiary = o
        primary = o1
        secondary = o2
    }

    /**
     * Plugin-factory role. The key pairs the name with a descriptor of PluginInstance
     * parameterized by a reflective PluginConfigT type. If building that KType throws, the
     * descriptor carries only the class with a null type.
     */
    constructor(name: String, createConfiguration: () -> Any?, body: (Any?) -> Unit) {
        kind = 0
        primary = createConfiguration
        secondary = body
        val kClass = Reflection.getOrCreateKotlinClass(PluginInstance::class.java)
        var type: KType? = null
        try {
            val parameter = Reflection.typeParameter(
                Reflection.getOrCreateKotlinClass(CrashReporter::class.java), "PluginConfigT",
                KVariance.INVARIANT, false
            )
            Reflection.setUpperBounds(parameter, Reflection.typeOf(Any::class.java))
            type = Reflection.typeOf(
                PluginInstance::class.java,
                KTypeProjection.invariant(TypeReference(parameter, emptyList(), false))
            )
        } catch (e: Throwable) {
        }
        val typeDescriptor = TypeDescriptor(kClass, type)
        tertiary = PluginKey(name, typeDescriptor)
    }

    /**
     * Cue times are interleaved per cue, with cue i's start at index 2i and its end at 2i+1, and
     * tertiary holds a sorted copy of all of them. For example, cues [0,5] and [2,3] give
     * secondary [0,5,2,3] and tertiary [0,2,3,5]. The list is copied before wrapping, so later
     * edits to the caller's list do not change the cues.
     */
    constructor(list: ArrayList<*>) {
        kind = 10
        primary = Collections.unmodifiableList(ArrayList<Any?>(list))
        secondary = LongArray(list.size * 2)
        for (i in 0 until list.size) {
            val cueInfo = list[i] as TimedCue
            val index = i * 2
            val times = secondary as LongArray
            times[index] = cueInfo.startTime
            times[index + 1] = cueInfo.endTime
        }
        val times = secondary as LongArray
        val sortedTimes = Arrays.copyOf(times, times.size)
        tertiary = sortedTimes
        Arrays.sort(sortedTimes)
    }

    /**
     * Executor role. Work is serialized through a SerialExecutor on the given service, and a
     * main-looper handler plus a runnable bound to this instance allow results to be posted to the
     * UI thread.
     */
    constructor(service: ExecutorService) {
        kind = 1
        secondary = Handler(Looper.getMainLooper())
        tertiary = HandlerRunnable(this, 3)
        primary = SerialExecutor(service)
    }

    /**
     * The audio chain is the caller's processors followed by a silence processor and then a speed
     * processor set to neutral speed and pitch with unset formats and empty buffers. With two
     * caller processors, for example, the array has four entries, with silence at index 2 and
     * speed at index 3.
     */
    constructor(processors: Array<AudioProcessor>) {
        kind = 3
        val silenceProcessor = SilenceAudioProcessor()
        val speedProcessor = SpeedAudioProcessor()
        speedProcessor.speed = 1.0f
        speedProcessor.pitch = 1.0f
        val notSet = AudioFormat.NOT_SET
        speedProcessor.pendingInputAudioFormat = notSet
        speedProcessor.pendingOutputAudioFormat = notSet
        speedProcessor.inputAudioFormat = notSet
        speedProcessor.outputAudioFormat = notSet
        val buffer = AudioProcessor.EMPTY_BUFFER
        speedProcessor.buffer = buffer
        speedProcessor.shortBuffer = buffer.asShortBuffer()
        speedProcessor.outputBuffer = buffer
        speedProcessor.pendingOutputSampleRate = -1
        val allProcessors = arrayOfNulls<AudioProcessor>(processors.size + 2)
        primary = allProcessors
        System.arraycopy(processors, 0, allProcessors, 0, processors.size)
        secondary = silenceProcessor
        tertiary = speedProcessor
        allProcessors[processors.size] = silenceProcessor
        allProcessors[processors.size + 1] = speedProcessor
    }

    /**
     * Scans every network and returns true as soon as one reports the internet capability.
     * Networks whose capabilities come back null are skipped, and no networks at all yields false.
     */
    override fun isOnline(): Boolean {
        val manager = this.primary as ConnectivityManager
        val allNetworks = manager.allNetworks
        var online = false
        for (network in allNetworks) {
            val capabilities = manager.getNetworkCapabilities(network)
            if (capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ) {
                online = true
                break
            }
        }
        return online
    }

    /**
     * createConfiguration runs on every call, so each PluginInstance gets its own configuration
     * object. The block can adjust that configuration before it is captured together with the body
     * and key.
     */
    @Suppress("UNCHECKED_CAST")
    override fun prepare(block: (Any?) -> Unit): Any {
        val config = (primary as () -> Any?).invoke()
        block.invoke(config)
        val body = secondary as (Any?) -> Unit
        val key = tertiary as PluginKey
        return PluginInstance(key, config, body)
    }

    /**
     * Returns false when any controller has a non-null current value that it treats as constrained
     * and is tracking this id. A null current value counts as unconstrained, and an id tracked by
     * no controller yields true.
     */
    @Suppress("UNCHECKED_CAST")
    fun areAllConstraintsMet(workSpecId: String): Boolean {
        synchronized(tertiary!!) {
            val controllers = secondary as Array<ConstraintController>
            var match: ConstraintController? = null
            for (controller in controllers) {
                val value = controller.currentValue
                if (value != null && controller.isConstrained(value) && controller.matchingIds.contains(workSpecId)) {
                    match = controller
                    break
                }
            }
            if (match != null) {
                Logger.get()
            }
            return match == null
        }
    }

    /**
     * Runs in three passes under the lock: detach the callbacks, give every controller the new
     * specs, then reattach. Each controller therefore reports to this object only after all of
     * them hold the new specs, and the reattach pushes each controller's current value once.
     */
    @Suppress("UNCHECKED_CAST")
    fun replace(workSpecs: Iterable<*>) {
        synchronized(tertiary!!) {
            for (controller in secondary as Array<ConstraintController>) {
                if (controller.callback != null) {
                    controller.callback = null
                    controller.updateCallback(null, controller.currentValue)
                }
            }
            for (controller in secondary as Array<ConstraintController>) {
                controller.replace(workSpecs)
            }
            for (controller in secondary as Array<ConstraintController>) {
                if (controller.callback !== this) {
                    controller.callback = this
                    controller.updateCallback(this, controller.currentValue)
                }
            }
        }
    }

    /**
     * Wraps the listener in a bridge tied to this adapter and installs it on the codec, so
     * frame-rendered events are delivered on the given handler.
     */
    override fun setOnFrameRenderedListener(listener: FrameListener, handler: Handler) {
        val bridge = FrameListenerBridge(1, this, listener)
        (primary as MediaCodec).setOnFrameRenderedListener(bridge, handler)
    }

    /**
     * Runs the plugin body against a fresh builder first, because the onClose action and the hooks
     * exist only after the body fills the builder. Each collected hook is then installed on the
     * host scope with its handler.
     */
    @Suppress("UNCHECKED_CAST")
    override fun install(plugin: Any?, scope: PluginHost) {
        val instance = plugin as PluginInstance
        val builder = PluginBuilder(instance.key, scope, instance.config)
        instance.body.invoke(builder)
        instance.onClose = builder.onClose
        for (hookHandler in builder.hooks as ArrayList<HookHandler>) {
            val handler = hookHandler.handler as HookBody
            hookHandler.hook.install(scope, handler)
        }
    }

    /**
     * Only controllers that currently track specs are cleared and detached from their tracker, so
     * controllers with no specs are left unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    fun reset() {
        synchronized(tertiary!!) {
            for (controller in secondary as Array<ConstraintController>) {
                val specs = controller.workSpecs
                if (!specs.isEmpty()) {
                    specs.clear()
                    controller.tracker.removeListener(controller)
                }
            }
        }
    }

    /**
     * A BitmapDrawable is wrapped as a pooled bitmap resource and sent to the bitmap transcoder,
     * and an animated drawable is passed straight to the animated transcoder. Any other drawable
     * type yields null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun transcode(resource: ResourceHandle<Drawable>, options: DecodeOptions): ResourceHandle<ByteArray>? {
        val drawable = resource.get() as Drawable?
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            val bitmapResource = BitmapHandle.obtain(bitmap, primary as BitmapPool)!!
            return (secondary as BytesTranscoder<Bitmap, ByteArray>).transcode(bitmapResource, options)
        }
        if (drawable is AnimatedDrawable) {
            return (tertiary as BytesTranscoder<AnimatedDrawable, ByteArray>)
                .transcode(resource as ResourceHandle<AnimatedDrawable>, options)
        }
        return null
    }

    /**
     * Records revenue in one of three stores, logs an impression event, then forwards to the
     * delegate in tertiary. The revenue comes from the loaded ad for NetworkAd holders and from
     * the impression otherwise. Formats that map to none of the three keys are logged and
     * forwarded without being recorded.
     */
    override fun onAdImpression(impression: AdImpression) {
        val holder = primary as AdHolder
        val isNetworkAd = holder is NetworkAd
        val adSource = impression.adSource
        val adConfig = impression.adConfig
        val revenue = impression.revenue
        if (isNetworkAd) {
            val loadedAd: LoadedAd? = (holder as NetworkAd).loadedAd
            if (loadedAd != null) {
                val currentTimeMillis = System.currentTimeMillis()
                val isFacebook = loadedAd.network == AdNetwork.FACEBOOK
                val micros = 1000000.0
                // Scales the loaded ad's revenue by one million into a long; for example, 0.0025
                // becomes 2500.
                val entry = RevenueEntry((loadedAd.revenue * micros).toLong(), currentTimeMillis, isFacebook)
                // Only format ordinals 2, 3 and 5 are recorded, each under its own store key, and
                // any other ordinal is skipped.
                when (loadedAd.format.ordinal) {
                    2 -> RevenueStore.record(RevenueStore.secondaryKey, entry)
                    3 -> RevenueStore.record(RevenueStore.tertiaryKey, entry)
                    5 -> RevenueStore.record(RevenueStore.primaryKey, entry)
                }
            }
        } else {
            val format: AdFormat = adConfig.format
            val currentTimeMillis = System.currentTimeMillis()
            val matchesSource = adSource == StringCodec.decode("")
            // The impression revenue is multiplied by 1000 and then by one million. For example,
            // 0.000002 gives 0.002 and then 2000.
            val entry = RevenueEntry((1000 * revenue * 1000000).toLong(), currentTimeMillis, matchesSource)
            when (AdFormatMappings.`$EnumSwitchMapping$0`[format.ordinal]) {
                1 -> RevenueStore.record(RevenueStore.primaryKey, entry)
                2 -> RevenueStore.record(RevenueStore.secondaryKey, entry)
                3 -> RevenueStore.record(RevenueStore.tertiaryKey, entry)
                else -> {}
            }
        }
        // This product is both logged and compared against the last shown entry's value below.
        val revenueMicros = 1000 * revenue
        val loader = secondary as AdLoader
        val lastShown = loader.lastShown
        val sameType: Boolean? = if (lastShown != null) {
            // Compares platforms by reference, so this is true only when the same platform object
            // was recorded for the last shown ad.
            holder.adConfig.platform === lastShown.first
        } else {
            null
        }
        val lastShown1 = loader.lastShown
        val sameRevenue: Boolean? = if (lastShown1 != null) {
            val doubleValue = (lastShown1.second as Number).toDouble()
            // The double check and the BigDecimal check must both find a gap under 0.0001. For
            // example, 1.5 against 1.50005 passes, while 1.5 against 1.5002 does not.
            !(Math.abs(revenueMicros - doubleValue) > 0.0001) && BigDecimal.valueOf(revenueMicros)
                .subtract(BigDecimal.valueOf(doubleValue)).abs().compareTo(BigDecimal.valueOf(0.0001)) < 0
        } else {
            null
        }
        val typedAd: TypedAd? = if (holder is TypedAd) holder else null
        val mode: AdMode? = if (typedAd != null) typedAd.mode() else null
        val map: HashMap<String, Any?> = hashMapOf(
            Pair(StringCodec.decode(""), loader.unitNameLazy.value as String),
            Pair(StringCodec.decode(""), adConfig.unitId),
            Pair(StringCodec.decode(""), loader.sessionKey),
            Pair(StringCodec.decode(""), adConfig.slot),
            Pair(StringCodec.decode(""), adConfig.format.key),
            Pair(StringCodec.decode(""), adConfig.platform.platformName()),
            Pair(StringCodec.decode(""), adSource),
            Pair(StringCodec.decode(""), revenueMicros),
            Pair(StringCodec.decode(""), revenue),
            Pair(StringCodec.decode(""), adConfig.scene),
            Pair(StringCodec.decode(""), adConfig.extraInfo),
            Pair(StringCodec.decode(""), AdSessionInfo.currentId())
        )
        // The optional fields are added only when they have values, so their keys are missing from
        // the event rather than mapped to null.
        if (sameType != null) {
            map[StringCodec.decode("")] = sameType
        }
        if (sameRevenue != null) {
            map[StringCodec.decode("")] = sameRevenue
        }
        val detail = impression.detail
        if (detail != null) {
            map[StringCodec.decode("")] = detail
        }
        if (mode != null) {
            val key = StringCodec.decode("")
            val modeName = mode.name.lowercase(Locale.ROOT)
            map[key] = modeName
        }
        SharedHelpers.logEvent(StringCodec.decode(""), map, 1)
        (tertiary as AdListener).onAdImpression(impression)
    }

    /**
     * The codec's offset argument is always 0, and timeUs and flags are passed in the codec's own
     * order, which differs from this method's parameter order.
     */
    override fun queueInputBuffer(index: Int, size: Int, flags: Int, timeUs: Long) {
        (primary as MediaCodec).queueInputBuffer(index, 0, size, timeUs, flags)
    }

    /**
     * The event map is built entirely from the holder's config, and the message is used only when
     * forwarding to the delegate after logging.
     */
    override fun onAdEvent(message: String) {
        val holder = primary as AdHolder
        val adConfig: AdConfig = holder.adConfig
        val isTyped = holder is TypedAd
        var mode: AdMode? = null
        val typedAd: TypedAd? = if (isTyped) holder as TypedAd else null
        if (typedAd != null) {
            mode = typedAd.mode()
        }
        val map: HashMap<String, Any?> = hashMapOf(
            Pair(StringCodec.decode(""), StringCodec.decode("")),
            Pair(StringCodec.decode(""), adConfig.unitId),
            Pair(StringCodec.decode(""), adConfig.placement),
            Pair(StringCodec.decode(""), adConfig.slot),
            Pair(StringCodec.decode(""), adConfig.format.key),
            Pair(StringCodec.decode(""), adConfig.platform.platformName()),
            Pair(StringCodec.decode(""), adConfig.scene),
            Pair(StringCodec.decode(""), adConfig.extraInfo)
        )
        if (mode != null) {
            val key = StringCodec.decode("")
            val modeName = mode.name.lowercase(Locale.ROOT)
            map[key] = modeName
        }
        SharedHelpers.logEvent(StringCodec.decode(""), map, 1)
        (tertiary as AdListener).onAdEvent(message)
    }

    /**
     * Unlike onAdEvent, the config and source come from the impression rather than the holder. The
     * revenue is logged both scaled by 1000 and raw before the delegate is called.
     */
    override fun onAdClick(impression: AdImpression) {
        val holder = primary as AdHolder
        val isTyped = holder is TypedAd
        var mode: AdMode? = null
        val typedAd: TypedAd? = if (isTyped) holder as TypedAd else null
        if (typedAd != null) {
            mode = typedAd.mode()
        }
        val adConfig = impression.adConfig
        val adSource = impression.adSource
        val map: HashMap<String, Any?> = hashMapOf(
            Pair(StringCodec.decode(""), StringCodec.decode("")),
            Pair(StringCodec.decode(""), adConfig.unitId),
            Pair(StringCodec.decode(""), adConfig.placement),
            Pair(StringCodec.decode(""), adConfig.slot),
            Pair(StringCodec.decode(""), adConfig.format.key),
            Pair(StringCodec.decode(""), adConfig.platform.platformName()),
            Pair(StringCodec.decode(""), adSource),
            Pair(StringCodec.decode(""), 1000 * impression.revenue),
            Pair(StringCodec.decode(""), impression.revenue),
            Pair(StringCodec.decode(""), adConfig.scene),
            Pair(StringCodec.decode(""), adConfig.extraInfo)
        )
        if (mode != null) {
            val key = StringCodec.decode("")
            val modeName = mode.name.lowercase(Locale.ROOT)
            map[key] = modeName
        }
        SharedHelpers.logEvent(StringCodec.decode(""), map, 1)
        (tertiary as AdListener).onAdClick(impression)
    }

    /**
     * Passes the framework CryptoInfo taken from the crypto data, with the offset fixed at 0.
     */
    override fun queueSecureInputBuffer(index: Int, cryptoData: CryptoData, timeUs: Long, flags: Int) {
        val info = cryptoData.frameworkInfo
        (primary as MediaCodec).queueSecureInputBuffer(index, 0, info, timeUs, flags)
    }

    /**
     * Marks a poolable object released, resets it, then returns the inner pool's answer on whether
     * it accepted the object.
     */
    override fun release(o: Any?): Boolean {
        if (o is Poolable) {
            o.verifier().isReleased = true
        }
        (secondary as Resetter).reset(o)
        return (tertiary as ObjectPool).release(o)
    }

    /**
     * If clearing succeeds, Active, ActiveParent and Captured all become Active, and Deactivated
     * and DeactivatedParent become Deactivated. If clearing fails, the node keeps its previous
     * state.
     */
    fun clearFocus(force: Boolean) {
        val node = primary as FocusTargetNode
        val state = node.focusState
        if (com.bumptech.glide.FocusAndPrefsHelpers.clearFocus(node, force)) {
            val newState = when (state) {
                FocusState.Active, FocusState.ActiveParent, FocusState.Captured -> FocusState.Active
                FocusState.Deactivated, FocusState.DeactivatedParent -> FocusState.Deactivated
                FocusState.Inactive -> FocusState.Inactive
            }
            node.updateState(newState)
        }
    }

    /**
     * Produces text of the form "DetailedErrorCode: NAME, information: INFO, exception: TRACE,
     * cause: null". A null information value prints as "null", and a null throwable gives an empty
     * trace.
     */
    fun describe(): String {
        val code = (primary as ErrorCode).name
        val information = (secondary as String?).toString()
        val stackTraceString = Log.getStackTraceString(tertiary as Throwable?)
        return TextJoin.finish(
            TextBuilders.of("DetailedErrorCode: ", code, ", information: ", information, ", exception: "),
            stackTraceString, ", cause: null"
        )
    }

    /**
     * Checks custom requesters first: 1 uses next, 2 previous, 5 up, 6 down, 3 start or left, and
     * 4 end or right. If none is set, it searches from the focused node, and a failed search of
     * direction 1 or 2 can clear focus and retry once. It returns false when nothing is focused.
     */
    fun moveFocus(direction: Int): Boolean {
        val root = primary as FocusTargetNode
        val focused: FocusTargetNode = FocusAndFileHelpers.findFocused(root) ?: return false
        val layoutDirection = tertiary as LayoutDirection?
            ?: throw UninitializedPropertyAccessException("lateinit property layoutDirection has not been initialized")
        val isNext = FocusDirection.isSame(direction, 1)
        // Direction for the code-7 search: 4 by default, and 3 when the layout is right-to-left.
        var fallbackDirection = 4
        val properties: FocusProperties = focused.properties
        val requester: FocusRequester
        if (isNext) {
            requester = properties.next
        } else if (FocusDirection.isSame(direction, 2)) {
            requester = properties.previous
        } else if (FocusDirection.isSame(direction, 5)) {
            requester = properties.up
        } else if (FocusDirection.isSame(direction, 6)) {
            requester = properties.down
        } else if (FocusDirection.isSame(direction, 3)) {
            // Start and end swap with layout direction. A Default requester counts as unset, so
            // the code falls back to left, or to right in the matching branch below.
            var candidate: FocusRequester? = when (layoutDirection) {
                LayoutDirection.Ltr -> properties.start
                LayoutDirection.Rtl -> properties.end
            }
            if (candidate == FocusRequester.Default) {
                candidate = null
            }
            requester = candidate ?: properties.left
        } else if (FocusDirection.isSame(direction, 4)) {
            var candidate: FocusRequester? = when (layoutDirection) {
                LayoutDirection.Ltr -> properties.end
                LayoutDirection.Rtl -> properties.start
            }
            if (candidate == FocusRequester.Default) {
                candidate = null
            }
            requester = candidate ?: properties.right
        } else if (FocusDirection.isSame(direction, 7)) {
            requester = FocusRequester.Default
        } else {
            if (!FocusDirection.isSame(direction, 8)) {
                throw IllegalStateException("invalid FocusDirection")
            }
            requester = FocusRequester.Default
        }
        // A custom requester takes over the move, and the method reports success without running
        // any search.
        if (requester != FocusRequester.Default) {
            requester.requestFocus()
            return true
        }
        val layoutDirection1 = tertiary as LayoutDirection?
            ?: throw UninitializedPropertyAccessException("lateinit property layoutDirection has not been initialized")
        val searchAction = FocusSearchLambda(focused, 7)
        val moved: Boolean
        if (FocusDirection.isSame(direction, 1) || FocusDirection.isSame(direction, 2)) {
            if (FocusDirection.isSame(direction, 1)) {
                moved = SdkHelpers.forwardFocusSearch(root, searchAction)
            } else {
                if (!FocusDirection.isSame(direction, 2)) {
                    throw IllegalStateException("This function should only be used for 1-D focus search")
                }
                moved = SdkHelpers.backwardFocusSearch(root, searchAction)
            }
        } else if (FocusDirection.isSame(direction, 3) || FocusDirection.isSame(direction, 4) ||
            FocusDirection.isSame(direction, 5) || FocusDirection.isSame(direction, 6)
        ) {
            // Directions 3 through 6 use the two-dimensional search starting from the root.
            moved = SharedHelpers.twoDimensionalSearch(root, direction, searchAction)
        } else if (FocusDirection.isSame(direction, 7)) {
            when (layoutDirection1) {
                LayoutDirection.Rtl -> fallbackDirection = 3
                LayoutDirection.Ltr -> {}
            }
            // Code 7 searches from the currently focused node in the fallback direction and fails
            // if nothing is focused.
            val current: FocusTargetNode? = FocusAndFileHelpers.findFocused(root)
            moved = if (current != null) {
                SharedHelpers.twoDimensionalSearch(current, fallbackDirection, searchAction)
            } else {
                false
            }
        } else {
            if (!FocusDirection.isSame(direction, 8)) {
                throw IllegalStateException("Invalid FocusDirection")
            }
            // Code 8 runs the search action on the focused node's parent, but only when that
            // parent exists and is not the root.
            val current: FocusTargetNode? = FocusAndFileHelpers.findFocused(root)
            val parent: FocusTargetNode? = if (current != null) FocusAndFileHelpers.focusParent(current) else null
            moved = if (parent != root && parent != null) {
                searchAction.invoke(parent) as Boolean
            } else {
                false
            }
        }
        if (!moved) {
            // When no move happened, only directions 1 and 2 retry. Clearing focus with the root
            // not itself focused leaves the root focused, so the recursive call stops at the
            // root-is-focused check the next time it fails.
            val handled: Boolean = when (root.focusState) {
                FocusState.Captured, FocusState.Active, FocusState.ActiveParent, FocusState.DeactivatedParent -> {
                    if (root.focusState.isFocused()) {
                        false
                    } else if (FocusDirection.isSame(direction, 1) || FocusDirection.isSame(direction, 2)) {
                        clearFocus(false)
                        if (root.focusState.isFocused()) moveFocus(direction) else false
                    } else {
                        false
                    }
                }
                FocusState.Deactivated, FocusState.Inactive -> false
            }
            if (!handled) {
                return false
            }
        }
        return true
    }

    /**
     * Returns the draw target's size packed into a long by the rounding helper.
     */
    override fun size(): Long {
        return com.bumptech.glide.SizeAndLogHelpers.roundPackedSize((tertiary as DrawTarget).size)
    }

    /**
     * Takes the crash lock, then writes the JSON with the upload key, a formatted timestamp, the
     * process crash directory and the self-library directory. Any failure during the write is
     * swallowed, so this callback does not throw.
     */
    override fun onCrashJson(json: JSONObject) {
        CrashLock.begin()
        val file = primary as File
        val targetDir = FocusAndFileHelpers.processCrashDir((tertiary as CrashEnvironment).context, (secondary as CrashProcess).name)
        try {
            CrashWriter.write(
                ApmConfig.settings.uploadKey, json.toString(), file, targetDir,
                TimeFormat.format(System.currentTimeMillis()),
                File(ApmConfig.context.filesDir.toString() + "/apmps/selflib/")
            )
        } catch (e: Throwable) {
        }
    }

    /**
     * Prefers a pooled object and creates one through the factory when the pool is empty. It then
     * clears the released mark so the pair with release() can track the object's state.
     */
    override fun acquire(): Any? {
        var o = (tertiary as ObjectPool).acquire()
        if (o == null) {
            o = (primary as PoolFactory).create()
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                o!!.javaClass.toString()
            }
        }
        if (o is Poolable) {
            o.verifier().isReleased = false
        }
        return o
    }

    /**
     * Combines the two flows in primary and secondary through the three-argument transform in
     * tertiary. The work starts undispatched in a scope tied to the caller's continuation. It
     * returns Unit at once if the combination finishes without suspending, and the suspension
     * marker otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: ValueCollector) {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val flows = arrayOf(primary as ValueFlow, secondary as ValueFlow)
            val transform = TransformLambda(tertiary as Function3<Any?, Any?, Any?, Any?>, null, 5)
            val block = CombineBlock(flows, EmptyArrayFactory, transform, collector, null)
            val scopeJob = FlowScopeJob(continuation, continuation.context)
            val result = SharedHelpers.startUndispatchedOrReturn(scopeJob, true, scopeJob, block)
            if (result === COROUTINE_SUSPENDED) result else Unit
        }
    }

    /**
     * A zero timeout makes the call return immediately, with a negative value when no input buffer
     * is free.
     */
    override fun dequeueInputBufferIndex(): Int {
        return (primary as MediaCodec).dequeueInputBuffer(0L)
    }

    /**
     * Repeats past buffer-change notices, so callers never see INFO_OUTPUT_BUFFERS_CHANGED. Before
     * API 21, each notice also refreshes the cached output array that getOutputBuffer reads.
     */
    override fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int {
        var index: Int
        do {
            val codec = primary as MediaCodec
            index = codec.dequeueOutputBuffer(info, 0L)
            if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED && MediaUtil.SDK_INT < 21) {
                tertiary = codec.outputBuffers
            }
        } while (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
        return index
    }

    /**
     * On true, fires the primary tracking URL and reports true on the UI thread. On false, it
     * reports false unless a valid fallback URL exists, in which case it opens that URL in a
     * browser with a callback that carries the original Uri and the result callback.
     */
    @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun execute(o: Any?) {
        val boolean = (o as Boolean)
        val uri = this.primary as Uri
        val executable = this.secondary as Executable<Boolean>?
        if (boolean) {
            UrlHandler.track(uri.getQueryParameter("primaryTrackingUrl"))
            UiUtils.onUiThreadWithArgSafely(true, executable)
        } else {
            val string = uri.getQueryParameter("fallbackUrl")
            if ((string == null) || (string.length == 0)) {
                UiUtils.onUiThreadWithArgSafely(false, executable)
            } else {
                val validUri = Utils.getValidUri(string)
                if (validUri == null) {
                    UiUtils.onUiThreadWithArgSafely(false, executable)
                } else {
                    val callback = FallbackOpenCallback()
                    callback.baseUri = uri
                    callback.executable = executable
                    UrlHandler.openBrowser(this.tertiary as Context, validUri, callback)
                }
            }
        }
    }

    override fun flush() {
        (primary as MediaCodec).flush()
    }

    /**
     * Scans every cue linearly and keeps those with start <= timeUs < end. For a cue [2,5], timeUs
     * 5 is already outside it. Cues with an explicit line are returned as they are, while pending
     * cues are sorted and rebuilt with stacked lines.
     */
    override fun getCues(timeUs: Long): List<Any?> {
        val cues = ArrayList<Any?>()
        val pending = ArrayList<Any?>()
        var i = 0
        var cueIndex = 0
        while (true) {
            val cueInfos = primary as List<*>
            if (cueIndex >= cueInfos.size) {
                break
            }
            var timeIndex = cueIndex * 2
            val times = secondary as LongArray
            if (times[timeIndex] <= timeUs) {
                timeIndex++
                if (timeUs < times[timeIndex]) {
                    val cueInfo = cueInfos[cueIndex] as TimedCue
                    val cue = cueInfo.cue
                    // Cues without an explicit line are collected and stacked below.
                    if (cue.line == -3.4028235E38f) {
                        pending.add(cueInfo)
                    } else {
                        cues.add(cue)
                    }
                }
            }
            cueIndex++
        }
        Collections.sort(pending, IndexedComparator(7))
        while (i < pending.size) {
            val cue = (pending[i] as TimedCue).cue
            val text = cue.text
            // Pending cues get lines -1, -2, -3 and so on in sorted order, with line type 1, so
            // each one sits on its own row.
            val line = (-1 - i).toFloat()
            val verticalType = cue.verticalType
            val shearDegrees = cue.shearDegrees
            val textAlignment: Layout.Alignment? = cue.textAlignment
            val multiRowAlignment: Layout.Alignment? = cue.multiRowAlignment
            val bitmap: Bitmap? = cue.bitmap
            val lineAnchor = cue.lineAnchor
            val position = cue.position
            val positionAnchor = cue.positionAnchor
            val textSizeType = cue.textSizeType
            val textSize = cue.textSize
            val size = cue.size
            val bitmapHeight = cue.bitmapHeight
            val windowColorSet = cue.windowColorSet
            val windowColor = cue.windowColor
            cues.add(
                SubtitleCue(
                    text, textAlignment, multiRowAlignment, bitmap, line, 1, lineAnchor, position, positionAnchor,
                    textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType,
                    shearDegrees
                )
            )
            i++
        }
        return cues
    }

    override fun getDensity(): Density {
        return primary as Density
    }

    /**
     * Valid indices run from 0 to the event count minus one, and anything outside that range
     * throws IllegalArgumentException.
     */
    override fun getEventTime(index: Int): Long {
        Checks.checkArgument(index >= 0)
        val times = tertiary as LongArray
        Checks.checkArgument(index < times.size)
        return times[index]
    }

    /**
     * Counts two times per cue, including duplicates, so overlapping cues that share a time still
     * add two entries each.
     */
    override fun getEventTimeCount(): Int {
        return (tertiary as LongArray).size
    }

    /**
     * From API 21 the codec is asked directly, and earlier versions index into the array cached by
     * the constructor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getInputBuffer(index: Int): ByteBuffer? {
        if (MediaUtil.SDK_INT >= 21) {
            return (primary as MediaCodec).getInputBuffer(index)
        }
        return (secondary as Array<ByteBuffer>)[index]
    }

    override fun getKey(): PluginKey {
        return tertiary as PluginKey
    }

    /**
     * Read from the draw scope on every call, unlike the density, which was stored once at
     * construction.
     */
    override fun getLayoutDirection(): LayoutDirection {
        return (secondary as CanvasDrawScope).drawContext.drawParams.layoutDirection
    }

    /**
     * Returns the index of the first sorted time strictly greater than timeUs, or -1 when none
     * exists. With times [0,2,3,5], for example, timeUs 2 gives index 2 and timeUs 5 gives -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val times = this.tertiary as LongArray
        val index = MediaUtil.binarySearchCeil(times, timeUs, false, false)
        return if (index >= times.size) -1 else index
    }

    @Suppress("UNCHECKED_CAST")
    override fun getOutputBuffer(index: Int): ByteBuffer? {
        if (MediaUtil.SDK_INT >= 21) {
            return (primary as MediaCodec).getOutputBuffer(index)
        }
        return (tertiary as Array<ByteBuffer>)[index]
    }

    override fun getOutputFormat(): MediaFormat {
        return (primary as MediaCodec).outputFormat
    }

    /**
     * Every kind, 22 included, returns primary cast to RelativeLayout.
     */
    override fun getRoot(): View {
        return when (kind) {
            22 -> primary as RelativeLayout
            else -> primary as RelativeLayout
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    /**
     * Returns early once a non-blank value is stored under the checked preference key. On response
     * code 0, the first ad source matching the referrer becomes the session source; if none
     * matches the source stays empty, and the referrer is still reported once. Any exception on
     * that path is swallowed. On any other response code, a no-referrer report is launched only
     * when the stored language is empty.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val preferences: SharedPreferences = AppPrefs.getPrefs()
        var source = ""
        val stored = preferences.getString("getGoogleShortMsg", "")
        if (!(stored ?: "").isBlank()) {
            return
        }
        val scope = primary as CoroutineScope
        var found: Any? = null
        if (responseCode == 0) {
            val checker = secondary as ReferrerChecker
            try {
                val iterator = checker.adSources.iterator()
                while (true) {
                    val hasNext = iterator.hasNext()
                    val client = tertiary as InstallReferrerClient?
                    if (hasNext) {
                        val candidate = iterator.next()
                        // Non-matching sources are skipped. The first match falls through to
                        // reporting, and the method returns right after, so later sources are
                        // never checked.
                        if (!client!!.isReferrerMatch(candidate)) {
                            continue
                        }
                        found = candidate
                    }
                    val match = found as String?
                    if (match != null) {
                        source = match
                    }
                    // The preference flag is set only when a source matched.
                    if (!source.isBlank()) {
                        AppPrefs.setBuyerShown()
                    }
                    val installReferrer: ReferrerDetails = client!!.installReferrer
                                        val installReferrer1 = installReferrer.installReferrer
                    val installReferrer2 = installReferrer.installReferrer
                    AdEventReporter.sessionId = source
                    AdEventReporter.channel = installReferrer2
                    scope.launch { reportInstallReferrer(installReferrer, source, installReferrer1) }
                    return
                }
            } catch (e: Throwable) {
            }
        } else {
            if (LanguageStore.getLanguage().length == 0) {
                scope.launch { reportNoReferrerInstall() }
            }
        }
    }

    override fun onRewarded() {
        (tertiary as AdListener).onRewarded()
    }

    /**
     * Drops both cached buffer arrays first. The codec is stopped only on API levels 30 through
     * 32, and the finally block releases the codec even if stop() throws.
     */
    override fun release() {
        val codec = primary as MediaCodec
        secondary = null
        tertiary = null
        try {
            val sdkInt = MediaUtil.SDK_INT
            if (sdkInt >= 30 && sdkInt < 33) {
                codec.stop()
            }
        } finally {
            codec.release()
        }
    }

    /**
     * This overload renders the buffer at the given timestamp in nanoseconds.
     */
    override fun releaseOutputBuffer(index: Int, renderTimeNs: Long) {
        (primary as MediaCodec).releaseOutputBuffer(index, renderTimeNs)
    }

    /**
     * This overload either renders the buffer or drops it without rendering.
     */
    override fun releaseOutputBuffer(index: Int, render: Boolean) {
        (primary as MediaCodec).releaseOutputBuffer(index, render)
    }

    /**
     * MediaCodec.setOutputSurface exists only from API 23, so callers on older devices cannot use
     * this path.
     */
    override fun setOutputSurface(surface: Surface) {
        (primary as MediaCodec).setOutputSurface(surface)
    }

    override fun setParameters(bundle: Bundle) {
        (primary as MediaCodec).setParameters(bundle)
    }

    override fun setVideoScalingMode(mode: Int) {
        (primary as MediaCodec).setVideoScalingMode(mode)
    }

    /**
     * Unregisters the bridge that the constructor registered, which ends the network callbacks.
     */
    override fun shutdown() {
        (primary as ConnectivityManager).unregisterNetworkCallback(tertiary as NetworkCallbackBridge)
    }

    companion object {
        /**
         * Requires crash JSON, a summary, a positive crash_time and a non-empty signature. The key
         * joins the device id, the crash time and the summary's string form; device "d1" and time
         * 1700 give "android__d1_1700_" followed by the summary text. With a header, the key goes
         * only into the header JSON.
         */
        @JvmStatic
        fun attachUniqueKey(data: CrashData, header: Header?, summary: CrashSummary?) {
            val json = data.json
            if (json != null && summary != null) {
                val crashTime = json.optLong("crash_time")
                val deviceId = ApmConfig.instance().deviceId()
                if (crashTime > 0L && !TextUtils.isEmpty(summary.signature)) {
                    try {
                        val uniqueKey = "android__" + deviceId + "_" + crashTime + "_" + summary
                        if (header != null) {
                            val headerJson = header.json
                            if (headerJson != null) {
                                headerJson.put("unique_key", uniqueKey)
                            }
                            return
                        }
                        json.put("unique_key", uniqueKey)
                        return
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        return
                    }
                }
            }
        }

        /**
         * Treats null JSON, empty JSON, and a missing or empty logcat array all as empty.
         */
        @JvmStatic
        fun isLogcatEmpty(json: JSONObject?): Boolean {
            return json == null || json.length() == 0 || isEmptyArray(json.optJSONArray("logcat"))
        }

        // Keeps the first 256 and the last 128 entries of a long array.
        @JvmStatic
        fun trimArray(array: JSONArray): JSONArray {
            // Arrays of 384 entries or fewer come back as the same instance rather than a copy.
            if (array.length() <= 384) {
                return array
            }
            val trimmed = JSONArray()
            for (i in 0 until 256) {
                trimmed.put(array.opt(i))
            }
            for (i in 256 until 384) {
                // For a length of 500, this loop keeps entries 372 through 499, so the result
                // holds entries 0 to 255 followed by 372 to 499.
                trimmed.put(array.opt(array.length() - (384 - i)))
            }
            return trimmed
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // Any failure while closing is swallowed, so cleanup in finally blocks does not
            // replace an earlier exception.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: Throwable) {
                }
            }
        }

        @JvmStatic
        fun isEmptyArray(array: JSONArray?): Boolean {
            return array == null || array.length() == 0
        }

        /**
         * Reuses an existing non-empty logcat file. Otherwise it creates the file, ignoring any
         * creation failure, and asks the native side to write into it.
         */
        @JvmStatic
        fun logcatFile(processName: String): File {
            val file = File(FocusAndFileHelpers.processCrashDir(ApmConfig.context, processName), "logcat.txt")
            if (file.exists() && file.length() > 0L) {
                return file
            }
            file.parentFile.mkdirs()
            try {
                file.createNewFile()
            } catch (e: IOException) {
            }
            NativeImpl.a(file.absolutePath, 512.toString(), 1.toString())
            return file
        }

        /**
         * Uses the reported flag for the changed network instead of querying it, and checks the
         * other networks for the internet capability. If the loader reference has been cleared,
         * the callbacks are shut down instead of updated.
         */
        @JvmStatic
        fun onNetworkChanged(observer: CrashReporter, network: Network, available: Boolean) {
            val allNetworks = (observer.primary as ConnectivityManager).allNetworks
            var online = false
            for (candidate in allNetworks) {
                val satisfied: Boolean
                if (candidate == network) {
                    satisfied = available
                } else {
                    val capabilities = (observer.primary as ConnectivityManager).getNetworkCapabilities(candidate)
                    satisfied = capabilities != null &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
                if (satisfied) {
                    online = true
                    break
                }
            }
            val callbacks = observer.secondary as SystemCallbacks
            val loader = callbacks.loaderRef.get() as RealLoader?
            val result: Unit? = if (loader != null) {
                callbacks.isOnline = online
                Unit
            } else {
                null
            }
            if (result == null) {
                callbacks.shutdown()
            }
        }

        /**
         * Every file in the directory is deleted. An exception while handling one file is reported
         * before a second delete attempt, so one bad entry does not stop the loop.
         */
        @JvmStatic
        fun clearCrashCommands() {
            val dir = File(ApmConfig.context.filesDir, "apmps/crashCommand")
            if (!dir.exists()) {
                return
            }
            val files = dir.listFiles() ?: return
            for (file in files) {
                try {
                    file.name.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] == "0"
                    file.delete()
                } catch (e: Throwable) {
                    ErrorReporter.report(e, "")
                    try {
                        file.delete()
                    } catch (e1: Throwable) {
                    }
                }
            }
        }

        /**
         * The logcat file is always ensured, and the other dumps run only when extras are enabled.
         * Each dump is written only if its file does not already exist, and any failure ends the
         * method silently.
         */
        @JvmStatic
        fun dumpNativeInfo() {
            try {
                logcatFile(ApmConfig.processName())
                if (ApmConfig.dumpExtras) {
                    val mapsFile = File(FocusAndFileHelpers.nativeCrashDir(ApmConfig.context), "maps.txt")
                    if (!mapsFile.exists()) {
                        mapsFile.parentFile.mkdirs()
                        try {
                            mapsFile.createNewFile()
                        } catch (e: IOException) {
                        }
                        NativeImpl.f(mapsFile.absolutePath)
                    }
                    val unnamedFile = File(FocusAndFileHelpers.nativeCrashDir(ApmConfig.context), "")
                    if (!unnamedFile.exists()) {
                        unnamedFile.parentFile.mkdirs()
                        try {
                            unnamedFile.createNewFile()
                        } catch (e: IOException) {
                        }
                        NativeImpl.e(unnamedFile.absolutePath)
                    }
                    val meminfoFile = File(FocusAndFileHelpers.nativeCrashDir(ApmConfig.context), "meminfo.txt")
                    if (!meminfoFile.exists()) {
                        meminfoFile.parentFile.mkdirs()
                        try {
                            meminfoFile.createNewFile()
                        } catch (e: IOException) {
                        }
                        NativeImpl.d(meminfoFile.absolutePath)
                    }
                    val threadsFile = File(FocusAndFileHelpers.nativeCrashDir(ApmConfig.context), "threads.txt")
                    if (!threadsFile.exists()) {
                        threadsFile.parentFile.mkdirs()
                        try {
                            threadsFile.createNewFile()
                        } catch (e: IOException) {
                        }
                        NativeImpl.g(threadsFile.absolutePath)
                    }
                }
            } catch (e: Throwable) {
            }
        }

        // Copies at most about 1 MiB of the system ANR traces when the remote setting allows it.
        @JvmStatic
        fun anrTraceFile(): File {
            // An existing trace file is returned without copying again. If the setting is off or
            // the system traces are missing, the path is still returned even though no file exists
            // there.
            val file = File(FocusAndFileHelpers.nativeCrashDir(ApmConfig.context), "anr_trace.txt")
            if (file.exists()) {
                return file
            }
            if (RemoteSettings.getInt("custom_event_settings", "npth_simple_setting", "anr_with_traces_txt") == 1) {
                val systemTraces = File("/data/anr/traces.txt")
                if (!systemTraces.exists()) {
                    return file
                }
                var reader: BufferedReader? = null
                var writer: BufferedWriter? = null
                try {
                    file.parentFile.mkdirs()
                    reader = BufferedReader(FileReader(systemTraces))
                    writer = BufferedWriter(FileWriter(file))
                    var copied = 0
                    do {
                        val line = reader.readLine() ?: break
                        writer.write(line)
                        writer.write(10)
                        // The count covers characters without the newlines, and the check runs
                        // after each line. The line that crosses the limit is therefore still
                        // copied in full.
                        copied += line.length
                    } while (copied < 1048576)
                } catch (e: IOException) {
                } finally {
                    closeQuietly(reader)
                    closeQuietly(writer)
                }
            }
            return file
        }

        /**
         * Walks every key except the last and leaves the last for the caller to read. For example,
         * keys "a", "b", "c" return the object at a.b. With one key or none, the input object
         * comes back as it is, and a null input or a missing step gives null.
         */
        @JvmStatic
        fun walkPath(json: JSONObject?, vararg keys: String): JSONObject? {
            var current = json
            if (current == null) {
                RuntimeException()
                return null
            }
            for (i in 0 until keys.size - 1) {
                current = current!!.optJSONObject(keys[i])
                if (current == null) {
                    return null
                }
            }
            return current
        }

        /**
         * Needs at least one key, because the last key is read from the object the walk returns.
         * For example, ("a", "b") reads a's "b", and any missing step gives the default.
         */
        @JvmStatic
        fun optIntAt(json: JSONObject?, defaultValue: Int, vararg keys: String): Int {
            val target = walkPath(json, *keys) ?: return defaultValue
            return target.optInt(keys[keys.size - 1], defaultValue)
        }

        // Calls android.os.FileUtils.setPermissions(path, 0755, -1, -1) through reflection.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun setPermissions(path: String?) {
            val args = arrayOfNulls<Any>(4)
            args[0] = path
            args[1] = 493
            args[2] = -1
            args[3] = -1
            try {
                // Searches the class and then its superclasses for a four-parameter setPermissions
                // whose parameters accept the argument types. A parameter and argument also match
                // when the primitive-type map gives them the same entry. With a null path the type
                // check throws, so the catch below turns the call into a silent no-op.
                var clazz: Class<*> = Class.forName("android.os.FileUtils")
                val argTypes = arrayOfNulls<Class<*>>(4)
                for (i in 0 until 4) {
                    argTypes[i] = args[i]?.javaClass
                }
                while (true) {
                    var found: Method? = null
                    methods@ for (method in clazz.declaredMethods) {
                        if (method.name == "setPermissions") {
                            val parameterTypes = method.parameterTypes
                            if (parameterTypes != null && parameterTypes.size == 4) {
                                var matches = true
                                for (i in parameterTypes.indices) {
                                    if (!parameterTypes[i].isAssignableFrom(argTypes[i])) {
                                        val boxes = PrimitiveTypes.MAP as HashMap<Any?, Any?>
                                        if (!boxes.containsKey(parameterTypes[i]) ||
                                            (boxes[parameterTypes[i]] as Class<*>) != boxes[argTypes[i]]
                                        ) {
                                            matches = false
                                            break
                                        }
                                    }
                                }
                                if (matches) {
                                    found = method
                                    break@methods
                                }
                            }
                        }
                    }
                    if (found == null) {
                        clazz = clazz.superclass ?: throw NoSuchMethodException()
                        continue
                    }
                    found.isAccessible = true
                    val callArgs = arrayOfNulls<Any>(4)
                    for (i in 0 until 4) {
                        callArgs[i] = args[i]
                    }
                    // The method is invoked with a null receiver, so it must be static. Any
                    // reflection failure is swallowed by the catch below.
                    found.invoke(null, *callArgs)
                    return
                }
            } catch (e: Exception) {
            }
        }
    }
}
