package app.ads.adapter

import analytics.AdAnalytics
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.work.Operation
import bitmap.BitmapResource
import cache.EntryCache
import callback.LoadResultCallback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadCallback
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel
import com.example.syvanix.function.MyApplication
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.cct.CCTDestination
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzds
import com.google.android.gms.internal.play_billing.zzhv
import com.google.android.gms.internal.play_billing.zzhx
import com.google.android.gms.internal.play_billing.zzhz
import com.google.android.gms.internal.play_billing.zzib
import com.google.android.gms.internal.play_billing.zziq
import com.google.android.gms.internal.play_billing.zzis
import com.google.android.gms.internal.play_billing.zzja
import com.google.android.gms.internal.play_billing.zzji
import com.google.android.gms.internal.play_billing.zzjo
import com.google.common.collect.ImmutableList
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRendererLoadListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.CreativeType
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AggregatedFullscreenAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdLoadTimeoutError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdRendererError
import com.secmtp.sdk.core.api.ATAdInfo
import com.secmtp.sdk.core.api.AdError
import com.secmtp.sdk.rewardvideo.api.ATRewardVideoListener
import config.AdSlotConfig
import core.AdLoadAction
import core.AdLoadFallback
import core.BaseAd
import core.BillingLogTransport
import core.ParentAd
import coroutines.CoroutineLauncher
import app.ads.dispatch.DispatchRunnable
import drm.DrmSession
import drm.RequestTask
import encoding.BitmapPoolSource
import encoding.DataEncoder
import encoding.EncodeOptions
import encoding.EncodeStrategy
import events.EventSink
import factory.SerializerFactory
import futures.SettableResultFuture
import http.ExecutorServiceCall
import http.ResponseCallAdapter
import http.ServiceCall
import ids.RequestIds
import io.bidmachine.rendering.Rendering
import io.bidmachine.rendering.internal.c
import io.bidmachine.rendering.internal.controller.h
import io.bidmachine.rendering.internal.controller.`h$f$a`
import io.bidmachine.rendering.internal.controller.`h$f$b`
import io.bidmachine.rendering.internal.controller.`h$f$c`
import io.bidmachine.rendering.internal.controller.`h$f$d`
import io.bidmachine.rendering.internal.controller.`h$f$e`
import io.bidmachine.rendering.internal.controller.`h$f$g`
import io.bidmachine.rendering.internal.controller.`h$f$h`
import io.bidmachine.rendering.internal.controller.`h$f$i`
import io.bidmachine.rendering.internal.controller.`h$f$j`
import io.bidmachine.rendering.internal.controller.`h$f$k`
import io.bidmachine.rendering.internal.controller.`h$f$l`
import io.bidmachine.rendering.internal.controller.`h$f$m`
import io.bidmachine.rendering.internal.controller.`h$f$o`
import io.bidmachine.rendering.internal.controller.`h$f$p`
import io.bidmachine.rendering.internal.controller.`h$f$q`
import io.bidmachine.rendering.internal.controller.`h$f$r`
import io.bidmachine.rendering.internal.controller.`h$f$s`
import io.bidmachine.rendering.internal.controller.`h$f$t`
import io.bidmachine.rendering.internal.controller.`h$f$u`
import io.bidmachine.rendering.internal.controller.`h$f$v`
import io.bidmachine.rendering.internal.event.f
import io.bidmachine.rendering.internal.q
import io.bidmachine.rendering.internal.s
import io.bidmachine.rendering.internal.t
import io.bidmachine.rendering.internal.v
import io.bidmachine.rendering.internal.w
import io.bidmachine.rendering.internal.x
import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.rendering.utils.NetworkRequest
import io.bidmachine.rendering.utils.UiUtils
import io.bidmachine.rendering.utils.UrlHandler
import io.bidmachine.rendering.utils.VisibilityChanger
import listener.ChildAdLoadListener
import logging.DebugLog
import mediation.ChildRewardedAd
import pairs.ValuePair
import pangle.PangleStatus
import parsing.CompositionParser
import parsing.ParseResult
import platform.DeviceInfo
import androidx.media3.common.VideoSize
import pool.BitmapPool
import report.AdReporter
import resource.BitmapResourceEncoder
import resource.Resource
import ads.RewardVideoManager
import scheduling.TaskScheduler
import serialization.ParametrizedCacheEntry
import serialization.ParametrizedSerializerCache
import serialization.SerializerClassValue
import serialization.SoftReferenceHolder
import serialization.TypeKey
import settings.AdSettings
import source.SourceConfig
import app.config.AppPrefs
import com.example.syvanix.utils.CacheData
import timeout.TimeoutHandler
import timing.DelayedAction
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.SoftReference
import java.lang.reflect.Type
import java.util.Locale
import java.util.concurrent.Executor
import java.util.zip.ZipInputStream
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass
import kotlin.reflect.KType

// One class serves several roles; mapInt tells which role an instance plays and what obj/obj2 hold.
class AdRewardAdapter : PAGRewardedAdLoadCallback, ATRewardVideoListener, ResponseCallAdapter,
    ParametrizedSerializerCache, DataEncoder, ChildAdLoadListener, EventSink, AdRendererLoadListener, f {
    @JvmField
    val mapInt: Int

    @JvmField
    var obj: Any? = null

    @JvmField
    var obj2: Any? = null

    companion object {
        @JvmField
        var startTime: Long = 0
    }

    constructor(i: Int) {
        mapInt = i
        if (i != 9) {
            if (i != 11) {
                this.obj = MutableLiveData<Any?>()
                this.obj2 = SettableResultFuture()
                markState(Operation.IN_PROGRESS)
                return
            }
            return
        }
        this.obj = HashSet<DrmSession>()
    }

    constructor(i: Int, obj: Any?, obj2: Any?) {
        mapInt = i
        this.obj = obj
        this.obj2 = obj2
    }

    constructor(sourceConfig: SourceConfig) {
        mapInt = 1
        this.obj = sourceConfig
        this.obj2 = EntryCache(1)
    }

    constructor(encoder: BitmapResourceEncoder, poolSource: BitmapPoolSource) {
        mapInt = 7
        this.obj2 = encoder
        this.obj = poolSource
    }

    constructor(timeoutHandler: TimeoutHandler) {
        mapInt = 10
        val action = DelayedAction(23)
        action.owner = this
        this.obj2 = action
        this.obj = timeoutHandler
        TaskScheduler.getInstance().postDelayed(action, 5000L)
    }

    constructor(factory: SerializerFactory) {
        mapInt = 8
        this.obj = factory
        this.obj2 = SerializerClassValue()
    }

    constructor(context: Context, logContext: zzis) {
        mapInt = 13
        val logTransport = BillingLogTransport()
        try {
            TransportRuntime.initialize(context)
            logTransport.transport = TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE)
                .getTransport("PLAY_BILLING_LIBRARY", zzji::class.java, Encoding.of("proto"), zzds::zzM)
        } catch (e: Throwable) {
            logTransport.disabled = true
        }
        this.obj2 = logTransport
        this.obj = logContext
    }

    constructor(controller: h, context: Context) {
        mapInt = 17
        this.obj2 = controller
        val applicationContext: Context = context.applicationContext
        this.obj = applicationContext
    }

    override fun onChildAdLoaded(ad: BaseAd) {
        val parentAds = ParentAd.s
        val childAd = obj as ChildRewardedAd
        val parentAd = parentAds[childAd.config.slotId] as ParentAd?
        @Suppress("UNCHECKED_CAST")
        val callback = obj2 as PAGMAdLoadCallback<ChildRewardedAd>
        if (parentAd != null) {
            parentAd.childAds.add(childAd)
            childAd.innerAd = ad
            childAd.setClientBiddingCpm(ad.getBiddingCpm())
            callback.onSuccess(childAd)
            return
        }
        ad.destroy()
        callback.onFailure(PAGMErrorModel(-1, text.TextResolver.resolve("")))
    }

    fun dispatchEvent(event: VideoSize?) {
        val handler = obj as Handler?
        if (handler != null) {
            handler.post(DispatchRunnable(15, this, event))
        }
    }

    fun logSuccess(event: zzib?, logContext: zzis?) {
        if (event == null) {
            return
        }
        try {
            val builder = zzji.zzc()
            builder.zzn(logContext)
            builder.zzl(event)
            (obj2 as BillingLogTransport).log(builder.zze() as zzji)
        } catch (e: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", e)
        }
    }

    fun logFailureForCode(event: zzhx?, code: Int) {
        try {
            val builder = (obj as zzis).zzm() as zziq
            builder.zzm(code)
            obj = builder.zze() as zzis
            logFailureEvent(event)
        } catch (e: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", e)
        }
    }

    fun provisionRequired(session: DrmSession) {
        @Suppress("UNCHECKED_CAST")
        (obj as HashSet<DrmSession>).add(session)
        if (obj2 != null) {
            return
        }
        obj2 = session
        val provisionRequest = session.mediaDrm.getProvisionRequest()
        session.currentProvisionRequest = provisionRequest
        val handler = session.requestHandler
        val sdkInt = DeviceInfo.SDK_INT
        handler.obtainMessage(
            1,
            RequestTask(RequestIds.counter.getAndIncrement(), true, SystemClock.elapsedRealtime(), provisionRequest)
        ).sendToTarget()
    }

    override fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy {
        return (obj2 as DataEncoder).getEncodeStrategy(options)
    }

    fun logFailureWithCodeAndTime(event: zzhx?, code: Int, timeMillis: Long) {
        try {
            val builder = (obj as zzis).zzm() as zziq
            builder.zzm(code)
            var logContext = builder.zze() as zzis
            obj = logContext
            if (timeMillis != 0L) {
                val timedBuilder = logContext.zzm() as zziq
                timedBuilder.zzo(timeMillis)
                logContext = timedBuilder.zze() as zzis
            }
            logFailure(event, logContext)
        } catch (e: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", e)
        }
    }

    fun logFailure(event: zzhx?, logContext: zzis?) {
        if (event == null) {
            return
        }
        try {
            val builder = zzji.zzc()
            builder.zzn(logContext)
            builder.zza(event)
            val entry = builder.zze() as zzji
            (obj2 as BillingLogTransport).log(entry)
        } catch (e: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", e)
        }
    }

    fun logFailureEvent(event: zzhx?) {
        try {
            logFailure(event, obj as zzis?)
        } catch (e: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", e)
        }
    }

    override fun responseType(): Type {
        return obj as Type
    }

    override fun onChildAdFailed(config: AdSlotConfig, code: String?, message: String?) {
        val model = PAGMErrorModel(-1, message.toString())
        (obj2 as PAGMAdLoadCallback<*>).onFailure(model)
    }

    override fun get(key: KClass<Any>, types: List<KType>): Result<KSerializer<Any?>?> {
        val holder = (obj2 as SerializerClassValue).get(key.java) as SoftReferenceHolder
        var entry = holder.reference.get()
        if (entry == null) {
            // Double-checked creation of the softly referenced cache entry
            synchronized(holder) {
                entry = holder.reference.get()
                if (entry == null) {
                    val created = ParametrizedCacheEntry()
                    entry = created
                    holder.reference = SoftReference(created)
                }
            }
        }
        val typeKeys = types.map { TypeKey(it) }
        return entry!!.serializers.getOrPut(typeKeys) {
            runCatching { (obj as SerializerFactory).invoke(key, types) }
        }
    }

    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val bitmap = ((data as Resource).get() as BitmapDrawable).bitmap
        val pool = obj as BitmapPool
        val resource = BitmapResource(pool, bitmap)
        return (obj2 as DataEncoder).encode(resource, file, options)
    }

    fun logFailureWithFlag(event: zzhx?, timeMillis: Long, flag: Boolean) {
        try {
            val eventBuilder = event!!.zzm() as zzhv
            val detailBuilder = event.zzB().zzm() as zzja
            detailBuilder.zza(flag)
            eventBuilder.zzn(detailBuilder)
            val updatedEvent = eventBuilder.zze() as zzhx
            val logContext: zzis
            if (timeMillis == 0L) {
                logContext = obj as zzis
            } else {
                val builder = (obj as zzis).zzm() as zziq
                builder.zzo(timeMillis)
                logContext = builder.zze() as zzis
            }
            logFailure(updatedEvent, logContext)
        } catch (e: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", e)
        }
    }

    override fun onLoadTimeout(timeoutError: AdLoadTimeoutError) {
        val creativeType = (obj2 as AggregatedFullscreenAd).creativeType
        if (creativeType != null) {
            val listener = obj as AdRendererLoadListener?
            when (creativeType) {
                CreativeType.VAST ->
                    listener?.onLoadTimeout(AdLoadTimeoutError.VAST_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                CreativeType.MRAID ->
                    listener?.onLoadTimeout(AdLoadTimeoutError.MRAID_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                CreativeType.STATIC ->
                    listener?.onLoadTimeout(AdLoadTimeoutError.STATIC_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
            }
        } else {
            MolocoLogger.error("AggregatedFullscreenAd", "creativeType is null")
        }
    }

    fun logSuccessWithFlag(event: zzib?, timeMillis: Long, flag: Boolean) {
        try {
            val eventBuilder = event!!.zzm() as zzhz
            val detailBuilder = event.zzA().zzm() as zzja
            detailBuilder.zza(flag)
            eventBuilder.zzm(detailBuilder)
            val updatedEvent = eventBuilder.zze() as zzib
            val logContext: zzis
            if (timeMillis == 0L) {
                logContext = obj as zzis
            } else {
                val builder = (obj as zzis).zzm() as zziq
                builder.zzo(timeMillis)
                logContext = builder.zze() as zzis
            }
            logSuccess(updatedEvent, logContext)
        } catch (e: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", e)
        }
    }

    @Throws(IOException::class)
    fun fromInputStream(
        context: Context?,
        url: String,
        stream: InputStream,
        contentType: String?,
        cacheKey: String?
    ): ParseResult {
        var type = contentType
        if (type == null) {
            type = "application/json"
        }
        val contains = type.contains("application/zip")
        val networkCache = obj as NetworkCache?
        val extension: FileExtension
        val result: ParseResult
        if (!contains && !type.contains("application/x-zip") && !type.contains("application/x-zip-compressed")
            && !url.split("\\?".toRegex())[0].endsWith(".lottie")
        ) {
            DebugLog.debug()
            extension = FileExtension.JSON
            if (cacheKey != null && networkCache != null) {
                val file = networkCache.writeTempCacheFile(url, stream, extension)
                result = CompositionParser.fromJsonInputStream(FileInputStream(file.absolutePath), url)
            } else {
                result = CompositionParser.fromJsonInputStream(stream, null)
            }
        } else {
            DebugLog.debug()
            extension = FileExtension.ZIP
            if (cacheKey != null && networkCache != null) {
                val file = networkCache.writeTempCacheFile(url, stream, extension)
                result = CompositionParser.fromZipStream(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                result = CompositionParser.fromZipStream(context, ZipInputStream(stream), null)
            }
        }
        if (cacheKey != null && result.value != null && networkCache != null) {
            val fileName = NetworkCache.filenameForUrl(url, extension, true)
            val file = File(networkCache.parentDir(), fileName)
            val newPath = file.absolutePath.replace(".temp", "")
            val newFile = File(newPath)
            val renamed = file.renameTo(newFile)
            newFile.toString()
            DebugLog.debug()
            if (!renamed) {
                DebugLog.warning(
                    "Unable to rename cache file " + file.absolutePath + "" + newFile.absolutePath + "."
                )
            }
        }
        return result
    }

    fun onProvisionError(e: Exception?, fromResponse: Boolean) {
        obj2 = null
        @Suppress("UNCHECKED_CAST")
        val sessions = obj as HashSet<DrmSession>
        val pending = ImmutableList.copyOf(sessions)
        sessions.clear()
        for (session in pending) {
            session.onError(e, if (fromResponse) 1 else 3)
        }
    }

    fun logApiEvent(event: zzjo?) {
        try {
            val logTransport = obj2 as BillingLogTransport
            val builder = zzji.zzc()
            builder.zzn(obj as zzis?)
            builder.zzo(event)
            logTransport.log(builder.zze() as zzji)
        } catch (e: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", e)
        }
    }

    fun logFailureWithCodeAndFlag(event: zzhx?, code: Int, timeMillis: Long, flag: Boolean) {
        try {
            val contextBuilder = (obj as zzis).zzm() as zziq
            contextBuilder.zzm(code)
            obj = contextBuilder.zze() as zzis
            val eventBuilder = event!!.zzm() as zzhv
            val detailBuilder = event.zzB().zzm() as zzja
            detailBuilder.zza(flag)
            eventBuilder.zzn(detailBuilder)
            val updatedEvent = eventBuilder.zze() as zzhx
            val logContext: zzis
            if (timeMillis == 0L) {
                logContext = obj as zzis
            } else {
                val builder = (obj as zzis).zzm() as zziq
                builder.zzo(timeMillis)
                logContext = builder.zze() as zzis
            }
            logFailure(updatedEvent, logContext)
        } catch (e: Throwable) {
            zzc.zzo("BillingLogger", "Unable to log.", e)
        }
    }

    override fun adapt(call: ServiceCall): Any {
        val executor = obj2 as Executor?
        return if (executor != null) ExecutorServiceCall(executor, call) else call
    }

    fun markState(state: Operation.State?) {
        @Suppress("UNCHECKED_CAST")
        (obj as MutableLiveData<Any?>).postValue(state)
        val future = obj2 as SettableResultFuture
        if (state is Operation.State.SUCCESS) {
            future.set(state)
        } else if (state is Operation.State.FAILURE) {
            future.setException(state.throwable)
        }
    }

    override fun onLoadError(internalError: AdRendererError) {
        val listener = obj as AdRendererLoadListener?
        listener?.onLoadError(internalError)
    }

    override fun a() {
        val listener = obj as AdRendererLoadListener?
        listener?.a()
    }

    override fun a(privacySheetParams: PrivacySheetParams) {
        val privacySheet = (obj2 as h).m()
        privacySheet?.a(privacySheetParams)
    }

    override fun a(stateGroups: String) {
        h.e(obj2 as h).a(stateGroups)
    }

    override fun a(targetElementName: String, delay: Long) {
        val controller = obj2 as h
        CoroutineLauncher.launch(
            h.b(controller, controller), h.a(controller, controller).b(), null,
            `h$f$l`(controller, targetElementName, "schedule", v::class.java, "Schedule", null, delay), 2
        )
    }

    override fun a(targetElementName: String, current: Long, total: Long, fraction: Float) {
        val controller = obj2 as h
        CoroutineLauncher.launch(
            h.b(controller, controller), h.a(controller, controller).b(), null,
            `h$f$j`(controller, targetElementName, "progress", s::class.java, "Progress", null, current, total, fraction),
            2
        )
    }

    override fun a(targetElementName: String, duration: Int?) {
        val controller = obj2 as h
        CoroutineLauncher.launch(
            h.b(controller, controller), h.a(controller, controller).b(), null,
            `h$f$e`(
                controller, targetElementName, "hide", VisibilityChanger::class.java, "VisibilityChanger", null,
                controller, duration
            ), 2
        )
    }

    override fun a(targetElementName: String, source: String) {
        val controller = obj2 as h
        CoroutineLauncher.launch(
            h.b(controller, controller), h.a(controller, controller).b(), null,
            `h$f$t`(controller, targetElementName, "start", x::class.java, "Startable", null, source), 2
        )
    }

    override fun a(targetElementName: String, locked: Boolean) {
        val controller = obj2 as h
        CoroutineLauncher.launch(
            h.b(controller, controller), h.a(controller, controller).b(), null,
            `h$f$g`(
                controller, targetElementName, "lockVisibility", VisibilityChanger::class.java, "VisibilityChanger",
                null, locked
            ), 2
        )
    }

    override fun b() {
        val controller = obj2 as h
        for (element in controller.i()) {
            if (element is io.bidmachine.rendering.internal.g) {
                UiUtils.onUiThread(`h$f$a`(element))
            }
        }
        for (element in controller.j()) {
            if (element is io.bidmachine.rendering.internal.g) {
                UiUtils.onUiThread(`h$f$b`(element))
            }
        }
        for (element in controller.l()) {
            if (element is io.bidmachine.rendering.internal.g) {
                UiUtils.onUiThread(`h$f$c`(element))
            }
        }
        val root = h.b(controller)
        if (root is io.bidmachine.rendering.internal.g) {
            UiUtils.onUiThread(`h$f$d`(root))
        }
    }

    override fun b(url: String) {
        val controller = obj2 as h
        val privacySheet = controller.m()
        privacySheet?.a()
        val callback = `h$f$i`(controller)
        UrlHandler.openUrl(obj as Context, url, callback)
    }

    override fun b(targetElementName: String, duration: Int?) {
        val controller = obj2 as h
        CoroutineLauncher.launch(
            h.b(controller, controller), h.a(controller, controller).b(), null,
            `h$f$m`(
                controller, targetElementName, "show", VisibilityChanger::class.java, "VisibilityChanger", null,
                controller, duration
            ), 2
        )
    }

    override fun c(targetElementName: String) {
        val controller = obj2 as h
        CoroutineLauncher.launch(
            h.b(controller, controller), h.a(controller, controller).b(), null,
            `h$f$k`(controller, targetElementName, "repeat", t::class.java, "Repeatable", null), 2
        )
    }

    override fun c(targetElementName: String, volume: Int?) {
        val controller = obj2 as h
        CoroutineLauncher.launch(
            h.b(controller, controller), h.a(controller, controller).b(), null,
            `h$f$h`(controller, targetElementName, "mute", q::class.java, "Mutable", null, volume), 2
        )
    }

    override fun d(url: String) {
        val controller = obj2 as h
        val privacySheet = controller.m()
        privacySheet?.d()
        val privacySheet2 = controller.m()
        privacySheet2?.a()
        val callback = `h$f$i`(controller)
        UrlHandler.openUrl(obj as Context, url, callback)
    }

    override fun d(targetElementName: String, volume: Int?) {
        val controller = obj2 as h
        CoroutineLauncher.launch(
            h.b(controller, controller), h.a(controller, controller).b(), null,
            `h$f$v`(controller, targetElementName, "unmute", q::class.java, "Mutable", null, volume), 2
        )
    }

    override fun e() {
        val controller = obj2 as h
        for (element in controller.i()) {
            if (element is w) {
                UiUtils.onUiThread(`h$f$p`(element))
            }
        }
        for (element in controller.j()) {
            if (element is w) {
                UiUtils.onUiThread(`h$f$q`(element))
            }
        }
        for (element in controller.l()) {
            if (element is w) {
                UiUtils.onUiThread(`h$f$r`(element))
            }
        }
        val root = h.b(controller)
        if (root is w) {
            UiUtils.onUiThread(`h$f$s`(root))
        }
    }

    override fun e(targetElementName: String) {
        val controller = obj2 as h
        CoroutineLauncher.launch(
            h.b(controller, controller), h.a(controller, controller).b(), null,
            `h$f$u`(
                controller, targetElementName, "unlockVisibility", VisibilityChanger::class.java, "VisibilityChanger",
                null
            ), 2
        )
    }

    override fun equals(other: Any?): Boolean {
        return when (mapInt) {
            11 -> {
                var result = false
                // Another pair of this class is compared by its values, as a ValuePair is.
                val pair =
                    if (other is AdRewardAdapter && other.mapInt == 11) ValuePair(other.obj, other.obj2) else other
                if (pair is ValuePair) {
                    val first = pair.first
                    if (first === obj || first != null && first == obj) {
                        val second = pair.second
                        if (second === obj2 || second != null && second == obj2) {
                            result = true
                        }
                    }
                }
                result
            }
            else -> super.equals(other)
        }
    }

    override fun f(targetElementName: String) {
        val controller = obj2 as h
        CoroutineLauncher.launch(
            h.b(controller, controller), h.a(controller, controller).b(), null,
            `h$f$o`(controller, targetElementName, "simulateClick", c::class.java, "AdElement", null), 2
        )
    }

    override fun g(url: String) {
        NetworkRequest.Builder<Any?>(url, NetworkRequest.Method.Get).setUserAgent(Rendering.getUserAgent()).send()
    }

    override fun hashCode(): Int {
        return when (mapInt) {
            11 -> (obj?.hashCode() ?: 0) xor (obj2?.hashCode() ?: 0)
            else -> super.hashCode()
        }
    }

    override fun onAdLoaded(pAGRewardedAd: PAGRewardedAd?) {
        val parentAd = obj as ParentAd
        ParentAd.s.remove(parentAd.config.slotId)
        val callback = obj2 as LoadResultCallback
        parentAd.handleWinEcpm(
            pAGRewardedAd?.winEcpm,
            AdLoadAction(1, parentAd, pAGRewardedAd, callback),
            AdLoadFallback(parentAd, callback, 1)
        )
    }

    override fun onError(pAGErrorModel: PAGErrorModel) {
        if (pAGErrorModel.errorCode == 41007) {
            PangleStatus.available = false
        }
        val parentAd: BaseAd = obj as ParentAd
        ParentAd.s.remove(parentAd.config.slotId)
        pAGErrorModel.errorCode.toString() + ":" + pAGErrorModel.errorMessage
        val code = pAGErrorModel.errorCode.toString()
        val errorMessage: String = pAGErrorModel.errorMessage
        AdReporter.reportLoadFailure(parentAd, code, errorMessage, parentAd.requestInfo)
        val config = parentAd.config
        val code2 = pAGErrorModel.errorCode.toString()
        val errorMessage2 = pAGErrorModel.errorMessage
        (obj2 as LoadResultCallback).onLoadFailed(config, code2, errorMessage2)
    }

    override fun onReward(aTAdInfo: ATAdInfo?) {
        (obj2 as RewardVideoManager).rewardCallback?.onReward()
    }

    override fun onRewardedVideoAdClosed(aTAdInfo: ATAdInfo?) {
        (obj2 as RewardVideoManager).rewardCallback?.close()
        MyApplication.isAdShowing = false
    }

    override fun onRewardedVideoAdFailed(adError: AdError?) {
        RewardVideoManager.rewardLoaded = false
        if (RewardVideoManager.pendingShow) {
            (obj2 as RewardVideoManager).rewardCallback?.close()
        }
    }

    override fun onRewardedVideoAdLoaded() {
        // Load time in seconds, truncated to one decimal place
        RewardVideoManager.rewardProgress =
            ((System.currentTimeMillis() - RewardVideoManager.lastRequestTime) / 100).toFloat() / 10
        val loadDuration = RewardVideoManager.rewardProgress
        val placement = obj as String?
        AdAnalytics.logLoadSuccess("chapter_unlock", "rewarded_video", placement, loadDuration)
        AdAnalytics.logLoadTime("chapter_unlock", "rewarded_video", placement, RewardVideoManager.rewardProgress)
        RewardVideoManager.rewardLoaded = true
        if (RewardVideoManager.pendingShow) {
            (obj2 as RewardVideoManager).rewardCallback?.onAdReadyToShow()
        }
    }

    override fun onRewardedVideoAdPlayClicked(aTAdInfo: ATAdInfo?) {
        val adSource = if (AdSettings.enabled) "" else ""
        val networkName = aTAdInfo?.networkName ?: ""
        val networkPlacementId = aTAdInfo?.networkPlacementId ?: ""
        AdAnalytics.logAdClick("chapter_unlock", "rewarded_video", networkName, adSource, networkPlacementId)
        val bean = AppPrefs.getAdShowFirstOrClickMsg()
        val firstClickType = bean?.firstClickType ?: ""
        val firstClick: String
        if (!firstClickType.contains("chapter_unlock", false)) {
            AppPrefs.appendFirstClickType("chapter_unlock")
            firstClick = "chapter_unlock"
        } else {
            firstClick = ""
        }
        val networkName2 = aTAdInfo?.networkName ?: ""
        val networkPlacementId2 = aTAdInfo?.networkPlacementId ?: ""
        AdAnalytics.logAdClickDetail(
            "chapter_unlock", "rewarded_video", networkName2, adSource, networkPlacementId2, "topon",
            firstClick, "", ""
        )
    }

    override fun onRewardedVideoAdPlayEnd(aTAdInfo: ATAdInfo?) {}

    override fun onRewardedVideoAdPlayFailed(adError: AdError?, aTAdInfo: ATAdInfo?) {
        if (RewardVideoManager.pendingShow) {
            (obj2 as RewardVideoManager).rewardCallback?.close()
        }
    }

    override fun onRewardedVideoAdPlayStart(aTAdInfo: ATAdInfo?) {
        MyApplication.isAdShowing = true
        RewardVideoManager.rewardLoaded = false
        var showDelay = 0.0f
        try {
            showDelay = (System.currentTimeMillis() - RewardVideoManager.lastLoadTime) / 1000.0f
            showDelay = String.format(Locale.getDefault(), "", showDelay).replace(",", ".", false).toFloat()
        } catch (e: Exception) {
        }
        var ecpm = 0.0
        try {
            val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
            adjustAdRevenue.setRevenue(if (aTAdInfo == null) 0.0 else aTAdInfo.ecpm / 1000.0, "")
            if (AppPrefs.getPrefs().getBoolean("setFirstShowGG", true)) {
                val editor = AppPrefs.getPrefs().edit()
                editor.putBoolean("setFirstShowGG", false)
                editor.apply()
                val firstEcpm = if (aTAdInfo != null) aTAdInfo.ecpm else 0.0
                val networkName = aTAdInfo?.networkName ?: ""
                AdAnalytics.logFirstImpression(firstEcpm, networkName, "interstitial")
            }
            adjustAdRevenue.setAdRevenueNetwork(aTAdInfo?.networkName)
            adjustAdRevenue.setAdRevenueUnit(aTAdInfo?.networkPlacementId)
            adjustAdRevenue.setAdRevenuePlacement(aTAdInfo?.placementId)
            Adjust.trackAdRevenue(adjustAdRevenue)
        } catch (e: Exception) {
        }
        var adRevenue: Double
        if (aTAdInfo != null) {
            adRevenue = 0.0
            try {
                ecpm = aTAdInfo.ecpm
                adRevenue = ecpm / 1000.0
            } catch (e: Exception) {
            }
        } else {
            adRevenue = ecpm / 1000.0
        }
        CacheData.end_event = "chapter_unlock_show"
        val bean = AppPrefs.getAdShowFirstOrClickMsg()
        val firstShowType = bean?.firstShowType ?: ""
        var firstShow = "chapter_unlock"
        if (!firstShowType.contains("chapter_unlock", false)) {
            AppPrefs.appendFirstShowType("chapter_unlock")
        } else {
            firstShow = ""
        }
        if (aTAdInfo != null) {
            val networkName = aTAdInfo.networkName ?: ""
            val placementId = aTAdInfo.placementId ?: ""
            val networkPlacementId = aTAdInfo.networkPlacementId ?: ""
            val currency: String = aTAdInfo.currency
            AdAnalytics.logAdRevenue(
                "chapter_unlock", "rewarded_video", networkName, placementId, networkPlacementId, ecpm, adRevenue,
                showDelay, firstShow, "", "topon", "", currency
            )
        }
        val networkName = aTAdInfo?.networkName ?: ""
        val placementId = aTAdInfo?.placementId ?: ""
        val networkPlacementId = aTAdInfo?.networkPlacementId ?: ""
        AdAnalytics.logAdImpression(
            "chapter_unlock", "rewarded_video", networkName, placementId, networkPlacementId, ecpm, adRevenue,
            showDelay
        )
    }

    override fun toString(): String {
        return when (mapInt) {
            11 -> ("Pair{" + obj + " " + obj2 + "}")
            else -> super.toString()
        }
    }
}
