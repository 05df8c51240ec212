/*
 * A single class implements several unrelated callback and cache interfaces, and the integer type
 * chosen at construction decides which role an instance plays and what first and second hold. The
 * constructors fill that pair: type 12 gets an atomic thread map plus a lock object, the
 * serializer-factory constructor sets type 8 with a class-keyed concurrent map, and the context
 * constructor stores shared preferences and a memory cache for type 6. Most methods cast first and
 * second to the objects their role expects, without checking the type. The roles cover bidding
 * results, per-thread values, weak reference lists, Glide data fetch callbacks, serializer
 * caching, crash body steps, OkHttp responses and interstitial ad lifecycle events.
 */
package ad.interstitial

import app.ads.bidding.SecmtpAd as SecmtpInterstitialAd
import config.AdSlotConfig as AdConfig
import ad.mediation.fullscreen.AdLoadListener
import ads.mediation2.BaseInterstitialAd as BaseAd
import ads.mediation2.adUnitId
import ads.BidState
import apm.ApmSettings
import bidding.BiddingNotice
import catcher.CatchReporter
import crashbody.CrashBody
import crashcallback.CrashBodyCallback
import crashfiles.CrashFiles
import crashstate.CrashState
import engine.SourceGenerator
import factory.SerializerFactory
import fileutil.FileUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import httpcall.RemoteCall as HttpCall
import httpcall.ResultCallback as HttpCallback
import httpcall.RemoteResponse as ParsedResponse
import httpcall.Throwables
import ids.RequestIds
import looper.LooperMonitor
import memcache.MemoryCache
import model.LoadData
import npth.CrashGlobals
import npth.NpthLog
import npthconfig.CrashExtras
import npthconfig.NpthFlags
import npthconfig.NpthSettings
import serialization.TypeKey as KTypeWrapper
import serialization.ParametrizedCacheEntry
import serialization.ParametrizedSerializerCache
import stack.StackUtils
import threadmap.ThreadMap
import threadmap.ThreadMaps
import util.AdUtils
import weakref.WeakRefList
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import com.bumptech.glide.load.data.DataFetcher
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRendererLoadListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdRendererError
import com.secmtp.sdk.core.api.ATAdConst
import com.secmtp.sdk.core.api.ATAdInfo
import com.secmtp.sdk.core.api.ATBiddingListener
import com.secmtp.sdk.core.api.ATBiddingResult
import com.secmtp.sdk.core.api.AdError
import com.secmtp.sdk.interstitial.api.ATInterstitialListener

/**
 * Shared callback object; [type] selects the role, and [first] and [second] hold the state of that role.
 */
class InterstitialCallback : AdLoadListener, Callback, DataFetcher.DataCallback<Any>, ParametrizedSerializerCache,
    CrashBodyCallback, ATInterstitialListener, AdRendererLoadListener {

    @JvmField
    val type: Int
    @JvmField
    var second: Any? = null
    @JvmField
    var first: Any? = null

    /**
     * Type 12 starts with an empty thread map inside an AtomicReference and a fresh lock object in
     * second; every other type gets a lock object and a WeakRefList built with 1.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            12 -> {
                first = AtomicReference<ThreadMap>(ThreadMaps.EMPTY)
                second = Any()
            }
            else -> {
                second = Any()
                first = WeakRefList(1)
            }
        }
    }

    constructor(type: Int, first: Any?, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    /**
     * Only the type is set here, so first and second both stay null and flag is not stored.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * Serializer cache role: first keeps the factory that builds serializers, and second maps each
     * Java class to its entry of already built serializers.
     */
    constructor(factory: SerializerFactory) {
        type = 8
        first = factory
        second = ConcurrentHashMap<Class<*>, ParametrizedCacheEntry>()
    }

    /**
     * Type 6 pairs shared preferences with a MemoryCache of 10, type 14 pairs the context with a
     * cache directory name, and any other type keeps only the context with second left null.
     */
    constructor(context: Context, type: Int) {
        this.type = type
        when (type) {
            6 -> {
                first = context.getSharedPreferences("odt_storage", Context.MODE_PRIVATE)
                second = MemoryCache(10)
            }
            14 -> {
                first = context
                second = "image_manager_disk_cache"
            }
            else -> {
                first = context
            }
        }
    }

    /**
     * Takes the same values as the three-argument constructor, but with second before first; flag
     * is not stored.
     */
    constructor(second: Any?, first: Any?, flag: Boolean, type: Int) {
        this.type = type
        this.second = second
        this.first = first
    }

    /**
     * Bid success marks the shared BidState in first as having a result, keeps the loaded ad, and
     * reports the ad's price in USD with a newly generated request id to the bidding listener in
     * second, if one is set.
     */
    override fun onAdLoaded(ad: Any) {
        val h = (first as BidState)
        h.hasResult = true
        h.ad = ad as BaseAd
        val reward = ad.getPrice()
        val toString = RequestIds.newId("toString(...)")
        val info = BiddingNotice(16)
        val adCurrency = ATAdConst.CURRENCY.USD
        (second as ATBiddingListener?)?.onC2SBiddingResultWithCache(
            ATBiddingResult.success(reward, toString, info, adCurrency), null
        )
    }

    /**
     * Reads the current map without taking the lock: it looks up the calling thread's id and
     * returns the value at that index, or null when the thread has no entry yet.
     */
    fun currentThreadValue(): Any? {
        val map = (first as AtomicReference<ThreadMap>).get()
        val index = map.indexOf(Thread.currentThread().id)
        if (index >= 0) {
            return map.values[index]
        }
        return null
    }

    /**
     * The list is changed under the lock object in second, the same lock that snapshot uses, and
     * holding only a weak reference leaves value collectable.
     */
    fun addWeakRef(value: Any?) {
        synchronized(second!!) {
            val bp = first as WeakRefList
            bp.refs.add(WeakReference(value))
        }
    }

    /**
     * The failure is forwarded only when the generator's current load data is this exact LoadData
     * instance, so results from a load that has since been replaced are dropped.
     */
    override fun onLoadFailed(e: Exception) {
        val generator = second as SourceGenerator
        val toStart = first as LoadData
        val current = generator.loadData
        if (current != null && current === toStart) {
            val fetcher = toStart.fetcher
            generator.cb.onDataFetcherFailed(generator.originalKey, e, fetcher, fetcher.dataSource)
        }
    }

    /**
     * Under the lock, an existing entry for this thread is overwritten in place in the current
     * map's values array; otherwise the reference is swapped to a new map from withEntry, so
     * unlocked readers see either the old map or the new one.
     */
    fun setCurrentThreadValue(value: Any?) {
        val currentThread = Thread.currentThread()
        val id = currentThread.id
        synchronized(second!!) {
            val map = (first as AtomicReference<ThreadMap>).get()
            var found = true
            val index = map.indexOf(id)
            if (index < 0) {
                found = false
            } else {
                map.values[index] = value
            }
            if (!found) {
                (first as AtomicReference<ThreadMap>).set(map.withEntry(id, value))
            }
        }
    }

    /**
     * The stored ad is cleared, and the failure text joins code and message with a space: code "3"
     * with message "timeout" gives "3 timeout", and nulls give "null null".
     */
    override fun onAdLoadFailed(config: Any?, code: String?, message: String?) {
        (first as BidState).ad = null
        (second as ATBiddingListener?)?.onC2SBiddingResultWithCache(
            ATBiddingResult.fail("$code $message"), null
        )
    }

    /**
     * The cache has two levels, keyed first by Java class and then by the wrapped list of type
     * arguments. The factory runs inside runCatching, so a thrown exception is stored as a failed
     * Result and returned again on later calls instead of being retried.
     */
    override fun get(clazz: KClass<Any>, types: List<KType>): Result<KSerializer<Any?>?> {
        val cache = second as ConcurrentHashMap<Class<*>, ParametrizedCacheEntry>
        val entry = cache.getOrPut(clazz.java) { ParametrizedCacheEntry() }
        val wrappedTypes = types.map { KTypeWrapper(it) }
        return entry.serializers.getOrPut(wrappedTypes) {
            runCatching { (first as SerializerFactory).invoke(clazz, types) as KSerializer<Any?>? }
        }
    }

    /**
     * The list is filled under the same lock as addWeakRef, and a fresh copy is returned so
     * callers can iterate it without holding the lock.
     */
    fun snapshot(): ArrayList<Any?> {
        synchronized(second!!) {
            val refs = first as WeakRefList
            val list = ArrayList<Any?>()
            refs.collectInto(list)
            return list
        }
    }

    /**
     * The timeout goes to the listener in second, if one is set.
     */
    override fun onLoadTimeout(timeoutError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdLoadTimeoutError) {
        (second as AdRendererLoadListener?)?.onLoadTimeout(timeoutError)
    }

    /**
     * Writes the body's JSON next to the file in second with the step appended, so "/x/crash" at
     * step 0 becomes "/x/crash.0"; empty JSON writes nothing. An IOException is reported and does
     * not stop the step-0 sync and notification.
     */
    override fun saveStep(step: Int, body: CrashBody): CrashBody {
        try {
            val json = body.json
            if (json.length() > 0) {
                val path = (second as File).absolutePath + "." + step
                FileUtils.writeJson(File(path), json)
            }
        } catch (e: IOException) {
            NpthLog.level
            CatchReporter.report(e, "NPTH_CATCH")
        }
        if (step == 0) {
            CrashFiles.sync()
            CrashFiles.sync()
            CrashGlobals.onCrashSaved()
        }
        return body
    }

    /**
     * Dispatches on step: 1 adds the named thread's stack and the crash_after_crash filter, 2 adds
     * looper messages and two setting filters, 3 adds all thread stacks when enabled, 4 adds
     * extras, and any other step returns the body unchanged. Here first holds a thread name.
     */
    override fun fillStep(step: Int, body: CrashBody): CrashBody {
        var value = "true"
        val key: String
        if (step != 1) {
            if (step == 2) {
                if (CrashGlobals.messagesEnabled) {
                    val history = LooperMonitor.instance.historyMessages()
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val current = LooperMonitor.instance.currentMessage(uptimeMillis).toJson()
                    val pending = AdUtils.pendingMessages(uptimeMillis)
                    body.put("history_message", history)
                    body.put("current_message", current)
                    body.put("pending_messages", pending)
                }
                body.addFilter("disable_looper_monitor", NpthSettings.isLooperMonitorDisabled().toString())
                body.addFilter("npth_force_apm_crash", ApmSettings.forceApmCrash().toString())
                return body
            }
            if (step != 3) {
                if (step != 4) {
                    return body
                }
                CrashExtras.fill(CrashGlobals.appContext, body.json)
                return body
            }
            // Only a setting value of exactly 1 turns this on; any other value returns before the
            // stacks or the filter are added.
            if (NpthSettings.getInt(
                    "custom_event_settings", "npth_simple_setting",
                    "enable_all_thread_stack_native"
                ) != 1
            ) {
                return body
            }
            body.put("all_thread_stacks", StackUtils.allThreadStacks(first as String?))
            // Steps 3 and 1 share the final addFilter call; for step 3 the value stays "true".
            key = "has_all_thread_stack"
        } else {
            // A null or empty name skips java_data, but crash_after_crash is still recorded.
            val threadName = first as String?
            if (threadName != null && threadName.length != 0) {
                val empty = TextUtils.isEmpty(threadName)
                var stack = ""
                if (!empty) {
                    // "main" in any letter case takes the main looper thread's stack directly.
                    if (!"main".equals(threadName, ignoreCase = true)) {
                        val threadGroup = Looper.getMainLooper().thread.threadGroup
                        val activeCount = threadGroup.activeCount()
                        // The array is made half again larger than the estimate, so 10 active
                        // threads give 15 slots, because more threads can start before enumerate
                        // runs; enumerate returns how many it copied.
                        val threads = arrayOfNulls<Thread>(activeCount / 2 + activeCount)
                        val enumerate = threadGroup.enumerate(threads)
                        var found = false
                        for (i in 0 until enumerate) {
                            val name = threads[i]!!.name
                            // A name matches when it equals, starts with or ends with the target,
                            // so "Worker" matches "Worker-3"; the first match wins.
                            if (!TextUtils.isEmpty(name)
                                && (name == threadName || name.startsWith(threadName) || name.endsWith(threadName))
                            ) {
                                stack = StackUtils.format(threads[i]!!.stackTrace)
                                found = true
                                break
                            }
                        }
                        // not in the main thread group: search every live thread
                        if (!found) {
                            try {
                                for (entry in Thread.getAllStackTraces().entries) {
                                    val name = entry.key.name
                                    if (name != threadName && !name.startsWith(threadName) && !name.endsWith(threadName)) {
                                        continue
                                    }
                                    stack = StackUtils.format(entry.value)
                                    break
                                }
                            } catch (e: Throwable) {
                                NpthLog.level
                                CatchReporter.report(e, "NPTH_CATCH")
                            }
                        }
                    } else {
                        stack = StackUtils.format(Looper.getMainLooper().thread.stackTrace)
                    }
                }
                body.put("java_data", stack)
            }
            NpthFlags.enabled
            // The value "false" is used unless CrashState records that a crash has already
            // happened.
            if (!CrashState.afterCrash) {
                value = "false"
            }
            key = "crash_after_crash"
        }
        body.addFilter(key, value)
        return body
    }

    /**
     * Uses the same identity check as onLoadFailed. Non-null data from a source the disk cache
     * strategy accepts is kept on the generator and the callback is rescheduled so the data can be
     * cached; otherwise it goes straight to onDataFetcherReady with its source key and the
     * original key.
     */
    override fun onDataReady(data: Any?) {
        val generator = second as SourceGenerator
        val toStart = first as LoadData
        val current = generator.loadData
        if (current != null && current === toStart) {
            val diskCacheStrategy = generator.helper.diskCacheStrategy
            if (data != null && diskCacheStrategy.isDataCacheable(toStart.fetcher.dataSource)) {
                generator.dataToCache = data
                generator.cb.reschedule()
            } else {
                val fetcher = toStart.fetcher
                generator.cb.onDataFetcherReady(
                    toStart.sourceKey, data, fetcher, fetcher.dataSource,
                    generator.originalKey
                )
            }
        }
    }

    /**
     * The error goes to the listener in second, if one is set.
     */
    override fun onLoadError(internalError: AdRendererError) {
        (second as AdRendererLoadListener?)?.onLoadError(internalError)
    }

    override fun a() {
        val ad = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.TemplateAd
        ad.renderer.a(ad.content)
        (second as AdRendererLoadListener?)?.a()
    }

    /**
     * The failure goes to the HttpCallback in first with the call in second. Errors from that
     * callback pass through Throwables.throwIfFatal and are otherwise printed, so they are not
     * thrown back to OkHttp.
     */
    override fun onFailure(call: Call, e: IOException) {
        try {
            (first as HttpCallback).onFailure(second as HttpCall, e)
        } catch (t: Throwable) {
            Throwables.throwIfFatal(t)
            t.printStackTrace()
        }
    }

    override fun onInterstitialAdClicked(info: ATAdInfo?) {
        SecmtpInterstitialAd.onClicked(first as SecmtpInterstitialAd, info)
    }

    override fun onInterstitialAdClose(info: ATAdInfo?) {
        (this.first as SecmtpInterstitialAd).showListener?.onAdClosed(null)
    }

    /**
     * The report uses string forms, so a null error reads as "null". The listener in second then
     * receives the raw, possibly null code and description together with the ad's config.
     */
    override fun onInterstitialAdLoadFail(error: AdError?) {
        val toString = error?.code.toString()
        val desc = error?.desc.toString()
        val ad: BaseAd = first as SecmtpInterstitialAd
        AdUtils.reportLoadFail(
            ad,
            toString,
            desc,
            ad.adUnitId
        )
        val code = error?.code
        val desc2 = error?.desc

        (second as AdLoadListener).onAdLoadFailed(ad.adConfig, code, desc2)
    }

    /**
     * The ad is marked loaded, the current wall-clock time goes into lastShowTime, and the load is
     * reported before the listener in second is notified.
     */
    override fun onInterstitialAdLoaded() {
        val ad: BaseAd = first as SecmtpInterstitialAd
        ad.isLoaded = true
        ad.lastShowTime = System.currentTimeMillis()
        AdUtils.reportLoaded(ad, ad.adUnitId)
        (second as AdLoadListener).onAdLoaded(ad)
    }

    override fun onInterstitialAdShow(info: ATAdInfo?) {
        SecmtpInterstitialAd.onShown(first as SecmtpInterstitialAd, info)
    }

    override fun onInterstitialAdVideoEnd(info: ATAdInfo?) {
    }

    /**
     * A video error is handled like a close: the show listener, if any, gets onAdClosed.
     */
    override fun onInterstitialAdVideoError(error: AdError?) {
        (this.first as SecmtpInterstitialAd).showListener?.onAdClosed(null)
    }

    override fun onInterstitialAdVideoStart(info: ATAdInfo?) {

    }

    /**
     * Parsing and delivery are guarded separately. A parse error goes to callback.onFailure and
     * returns, so onResponse is never called; an error thrown from onResponse is only printed and
     * is not passed on to onFailure.
     */
    override fun onResponse(call: Call, response: Response) {
        val callback = (this.first as HttpCallback)
        val request = (this.second as HttpCall)
        val result: ParsedResponse
        try {
            result = request.parseResponse(response)
        } catch (t: Throwable) {
            Throwables
                    .throwIfFatal(t)
            try {
                callback.onFailure(request, t)
            } catch (t2: Throwable) {
                Throwables
                        .throwIfFatal(t2)
                t2.printStackTrace()
            }
            return
        }
        try {
            callback.onResponse(request, result)
        } catch (t: Throwable) {
            Throwables
                    .throwIfFatal(t)
            t.printStackTrace()
        }
    }

    /**
     * Only type 9 has its own text, showing first as the image list and second as the background
     * color.
     */
    override fun toString(): String {
        when (type) {
            9 -> {
                return "CustomLayoutObjectCarousel{images=" + (first as ArrayList<*>?) +
                        ",backgroundColor=" + (second as String?) + "}"
            }
            else -> {
                return super.toString()
            }
        }
    }
}
