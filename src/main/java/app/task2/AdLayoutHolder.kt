/*
 * One class plays several unrelated roles, and the integer kind chosen at construction selects
 * which one. Each constructor puts that role's state into the untyped primary and secondary
 * fields, and most methods cast those fields to the types their role expects. Calling a method
 * meant for a different kind therefore fails on a cast or reads the wrong state. The roles are a
 * streaming JSON writer driven by a stack of nesting states, a token map guarded by a monitor, an
 * executor-hopping result callback, a bounded bitmap cache that overflows into a weak cache, a
 * memoizing serializer lookup, per-key lock release with a small pool, form-field encoding,
 * main-thread posting, fragment access, and ad load, show and event reporting.
 */
package app.task2

import adcheck.AdCheckIds
import adcheck.AdCheckSource
import app.bid.model.BidInfo
import android.app.Activity
import android.app.Fragment
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import bitmappool.BitmapStore
import compat.Bitmaps
import coil.memory.MemoryCache
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadCallback
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.error.ErrorMetadata
import com.moloco.sdk.internal.error.ErrorReporter
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.DecAppIcon
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.DecData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaLoadSuccess
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaRepository
import callback.LoadResultCallback
import common.GenerationalId
import decoding.DecodeListener
import decoding.MarkableStream
import defaults.InitialValues
import events.EventTracker
import events.GlueReporter
import app.ads.bidding.StringCodec
import httpcall.ExecutorCall
import httpcall.RemoteCall
import httpcall.RemoteResponse
import httpcall.ResultCallback
import jsonwriter.NestingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import loading.LoadedItem
import locks.KeyLock
import lru.SizedLruMap
import mediation.AdEventListener
import pangle.PangleStatus
import memorycache.BoundedBitmapCache
import memorycache.CacheValue
import memorycache.CachedEntry
import memorycache.StrongCache
import memorycache.WeakCache
import netutil.LockPool
import netutil.WebAddress
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import core.AdLoadAction
import core.AdLoadFallback
import core.BaseAd
import core.ParentAd
import report.AdReporter
import serialcache.CachedSerializer
import serialcache.SerializerLookup
import support.Checks
import support.ErrorCapturingStream
import tasks.DispatchTask
import tasks.PostedTask
import work.StartToken
import java.io.BufferedWriter
import java.io.IOException
import java.io.Writer
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/** Shared holder whose role is selected by [kind]; [primary] and [secondary] hold that role's state. */
class AdLayoutHolder : PAGAppOpenAdLoadCallback,
    StrongCache,
    ResultCallback,
    SerializerLookup,
    DecodeListener {

    /**
     * Selects the role. Shown values are 3, 4, 5, 6, 7, 8, 9, 10, 11, 14 and 15, and any other
     * value passed to the single-Int constructor gets the InitialValues defaults.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped first slot of role state. Its meaning depends entirely on kind, for example the
     * writer for kind 10 or the lock map for kind 14.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * Builds default state for kinds 6, 7, 9, 11 and 14. For kind 6 the plain Any() is the monitor
     * that remove, removeAll, tokenFor and contains synchronize on, and secondary is the token map
     * they guard.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> {
                primary = Any()
                secondary = LinkedHashMap<GenerationalId, StartToken>()
            }
            7 -> {
                // Kind 7 gets two nested maps that no method shown here reads.
                primary = HashMap<Int, HashMap<String, HashMap<String, Int>>>()
                secondary = HashMap<Int, ArrayList<Int>>()
            }
            9 -> {
                // Bound to the main looper, so tasks posted by onAdLoadedBridge run on the main
                // thread.
                primary = Handler(Looper.getMainLooper())
                secondary = null
            }
            11 -> {
                primary = ArrayList<String>()
                secondary = ArrayList<String>()
            }
            14 -> {
                primary = HashMap<String, KeyLock>()
                // The pool whose queue release refills, keeping at most 10 idle locks whatever
                // size is passed here.
                secondary = LockPool(11)
            }
            else -> {
                primary = InitialValues.create()
                secondary = InitialValues.fallback
            }
        }
    }

    /**
     * Kind 3 cache. The bounded cache holds entries up to maxSize, and set sends any bitmap whose
     * allocation byte count exceeds maxSize to the weak cache instead.
     */
    constructor(maxSize: Int, weakCache: WeakCache) {
        kind = 3
        primary = weakCache
        secondary = BoundedBitmapCache(maxSize, this)
    }

    /**
     * Generic constructor for roles without a dedicated one, such as the kind-13 show request or
     * the reporter and listener pair that reportLoad and reportTask use.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 4 keeps the source in secondary and leaves primary null.
     */
    constructor(source: AdCheckSource) {
        kind = 4
        secondary = source
    }

    /**
     * Kind 5 wraps another callback: primary is the callback to notify, secondary the call whose
     * executor delivers results.
     */
    constructor(call: ExecutorCall, callback: ResultCallback) {
        kind = 5
        secondary = call
        primary = callback
    }

    /**
     * Kind 8 keeps the compute function and a concurrent cache keyed by Java class, not by KClass.
     */
    constructor(compute: (KClass<*>) -> KSerializer<*>?) {
        kind = 8
        primary = compute
        secondary = ConcurrentHashMap<Class<*>, CachedSerializer>()
    }

    /**
     * Exactly one fragment field is set per holder: a platform fragment goes in secondary, an
     * androidx fragment in primary.
     */
    constructor(fragment: android.app.Fragment) {
        kind = 15
        secondary = fragment
    }

    constructor(fragment: androidx.fragment.app.Fragment) {
        kind = 15
        primary = fragment
    }

    /**
     * Kind 10 starts with an empty nesting stack, so the first value written counts as top-level
     * and gets no separator.
     */
    constructor(writer: BufferedWriter) {
        kind = 10
        secondary = ArrayList<NestingState>()
        primary = writer
    }

    // ------------------------------------------------------------------------
    // DecodeListener
    // ------------------------------------------------------------------------

    override fun onDecoded(pool: BitmapStore, bitmap: Bitmap?) {
        // If the wrapped stream captured an exception while decoding, any bitmap already decoded
        // goes back to the pool before the exception is rethrown, so the failed decode does not
        // keep that memory. With no captured exception nothing happens.
        val e = (secondary as ErrorCapturingStream).exception
        if (e != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw e
        }
    }

    /**
     * Sets the stream's mark limit to its current buffer length, inside the stream's own monitor
     * so the change does not interleave with other code synchronized on the stream.
     */
    override fun onBoundsObtained() {
        val stream = primary as MarkableStream
        synchronized(stream) {
            stream.markLimit = stream.buffer.size
        }
    }

    // ------------------------------------------------------------------------
    // JSON writer (kind 10)
    // ------------------------------------------------------------------------

    @Throws(IOException::class, JSONException::class)
    fun writeSeparator() {
        // Called before each value to emit the punctuation that belongs ahead of it. Inside an
        // array, the first value only flips EMPTY_ARRAY to NONEMPTY_ARRAY, and later values get a
        // comma. After a key, a colon is written and the object becomes NONEMPTY_OBJECT. Any other
        // state, such as EMPTY_OBJECT reached without a key, throws.
        val stack = secondary as ArrayList<NestingState>
        if (stack.isEmpty()) return
        val top = currentState()
        when (top) {
            NestingState.EMPTY_ARRAY -> {
                stack[stack.size - 1] = NestingState.NONEMPTY_ARRAY
            }
            NestingState.NONEMPTY_ARRAY -> {
                (primary as Writer).write(','.code)
            }
            NestingState.DANGLING_KEY -> {
                (primary as Writer).write(":")
                stack[stack.size - 1] = NestingState.NONEMPTY_OBJECT
            }
            // A NULL state needs no punctuation.
            NestingState.NULL -> {
            }
            else -> throw JSONException("Nesting problem")
        }
    }

    /**
     * Arrays and objects call writeSeparator themselves when they start. Scalars call it here
     * before their text is written.
     */
    @Throws(IOException::class, JSONException::class)
    fun writeValue(value: Any?) {
        if (value is JSONArray) {
            writeArray(value)
        } else if (value is JSONObject) {
            writeObject(value)
        } else {
            writeSeparator()
            val out = primary as Writer
            val text: String
            // A Kotlin null and JSONObject.NULL both come out as the bare literal null.
            if (value == null || value === JSONObject.NULL) {
                text = "null"
            } else if (value is Boolean) {
                text = value.toString()
            } else if (value is Number) {
                text = JSONObject.numberToString(value)
            } else {
                // Any other type, for example a Character, is written as its toString in quotes.
                // The early return stops text from being written a second time.
                writeString(value.toString())
                return
            }
            out.write(text)
        }
    }

    /**
     * Pushes EMPTY_OBJECT and sets DANGLING_KEY before each key, so the value's writeSeparator
     * emits the colon. For example, writing a then 1 gives {"a":1, and the state becomes
     * NONEMPTY_OBJECT. The next key then sees that state and writes a comma first, giving
     * {"a":1,"b":2}.
     */
    @Throws(IOException::class, JSONException::class)
    fun writeObject(obj: JSONObject) {
        writeSeparator()
        val stack = secondary as ArrayList<NestingState>
        stack.add(NestingState.EMPTY_OBJECT)
        (primary as Writer).write("{")
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = obj.get(key)
            val top = currentState()
            // A DANGLING_KEY here would mean the last key never received a value, so only the two
            // object states are accepted.
            when (top) {
                NestingState.NONEMPTY_OBJECT -> (primary as Writer).write(','.code)
                NestingState.EMPTY_OBJECT -> Unit
                else -> throw JSONException("Nesting problem")
            }
            stack[stack.size - 1] = NestingState.DANGLING_KEY
            writeString(key)
            writeValue(value)
        }
        // The result is discarded. The call only reads the top of the stack, which fails if the
        // stack is already empty.
        currentState()
        stack.removeAt(stack.size - 1)
        (primary as Writer).write("}")
    }

    /**
     * Each element's own writeSeparator supplies the commas. For [1,2], the 1 flips EMPTY_ARRAY to
     * NONEMPTY_ARRAY, and the 2 is written as ,2.
     */
    @Throws(IOException::class, JSONException::class)
    fun writeArray(array: JSONArray) {
        writeSeparator()
        val stack = secondary as ArrayList<NestingState>
        stack.add(NestingState.EMPTY_ARRAY)
        (primary as Writer).write("[")
        for (i in 0 until array.length()) {
            writeValue(array.get(i))
        }
        currentState()
        stack.removeAt(stack.size - 1)
        (primary as Writer).write("]")
    }

    @Throws(IOException::class)
    fun writeString(value: String) {
        val out = primary as Writer
        out.write("\"")
        for (c in value) when (c) {
            '"', '\\', '/' -> {
                out.write('\\'.code)
                out.write(c.code)
            }
            '\b' -> out.write("\\b")
            '\n' -> out.write("\\n")
            '\r' -> out.write("\\r")
            '\u000c' -> out.write("\\f")
            '\t' -> out.write("\\t")
            else -> if (c <= '\u001f') {
                out.write(String.format("\\u%04x", c.code))
            } else {
                out.write(c.code)
            }
        }
        out.write("\"")
    }

    /**
     * Top of the nesting stack. It throws IndexOutOfBoundsException when the stack is empty.
     */
    fun currentState(): NestingState {
        val stack = secondary as ArrayList<NestingState>
        return stack[stack.size - 1]
    }

    // ------------------------------------------------------------------------
    // Start tokens by work id (kind 6)
    // ------------------------------------------------------------------------

    fun remove(id: GenerationalId): StartToken? {
        // Removes under the shared monitor so it cannot interleave with tokenFor creating the same
        // entry. Returns null if the id was never registered.
        val token: StartToken?
        synchronized(primary!!) {
            token = (secondary as LinkedHashMap<GenerationalId, StartToken>).remove(id)
        }
        return token
    }

    /**
     * Collects the matches into a separate map first, then removes them, so the map being iterated
     * is never modified mid-iteration. The result keeps insertion order and is empty when nothing
     * matches.
     */
    fun removeAll(workSpecId: String): List<StartToken> {
        val list: List<StartToken>
        synchronized(primary!!) {
            val tokens = secondary as LinkedHashMap<GenerationalId, StartToken>
            val matching = LinkedHashMap<GenerationalId, StartToken>()
            for ((key, value) in tokens) {
                if (key.workSpecId == workSpecId) {
                    matching[key] = value
                }
            }
            for (id in matching.keys) {
                (secondary as LinkedHashMap<GenerationalId, StartToken>).remove(id)
            }
            list = matching.values.toList()
        }
        return list
    }

    /**
     * Get-or-create under the monitor, so every call with an equal id returns the same token until
     * remove or removeAll drops it.
     */
    fun tokenFor(id: GenerationalId): StartToken {
        val token: StartToken
        synchronized(primary!!) {
            val tokens = secondary as LinkedHashMap<GenerationalId, StartToken>
            var existing = tokens[id]
            if (existing == null) {
                existing = StartToken(id)
                tokens[id] = existing
            }
            token = existing
        }
        return token
    }

    /**
     * The answer can change as soon as the monitor is released.
     */
    fun contains(id: GenerationalId): Boolean {
        val containsKey: Boolean
        synchronized(primary!!) {
            containsKey = (secondary as LinkedHashMap<GenerationalId, StartToken>).containsKey(id)
        }
        return containsKey
    }

    // ------------------------------------------------------------------------
    // ResultCallback (kind 5): hands results to the call's executor
    // ------------------------------------------------------------------------

    override fun onFailure(call: RemoteCall, cause: Throwable) {
        (secondary as ExecutorCall).callbackExecutor.execute(DispatchTask(11, this, primary as ResultCallback, cause))
    }

    /**
     * Both callbacks hand the original callback, plus the response or the cause, to the call's
     * callbackExecutor. The wrapped callback therefore runs on that executor rather than on the
     * thread that delivered the result.
     */
    override fun onResponse(call: RemoteCall, response: RemoteResponse) {
        (secondary as ExecutorCall).callbackExecutor.execute(DispatchTask(10, this, primary as ResultCallback, response))
    }

    // ------------------------------------------------------------------------
    // App icon loading for DEC data
    // ------------------------------------------------------------------------

    suspend fun loadAppIcon(dec: DecData, mtid: String?): DecData {
        // When the icon has no URI, the failure is reported and the input comes back unchanged. A
        // null mtid is reported as UNKNOWN_MTID.
        val appIconUri = dec.appIcon?.uri
        if (appIconUri == null) {
            (secondary as ErrorReporter).report("DEC_LOADED_WITH_NO_APP_ICON", ErrorMetadata(mtid ?: "UNKNOWN_MTID"))
            MolocoLogger.debug("DECLoaderImpl", "can't precache DEC: appIconUri is null")
            return dec
        }
        val repository = primary as MediaRepository
        // The load runs on the IO dispatcher, and the caller resumes in its own context
        // afterwards.
        val result = withContext(Dispatchers.IO) { repository.load(appIconUri) }
        var updated: DecData? = null
        if (result is MediaLoadSuccess) {
            val icon = dec.appIcon!!
            val appIcon = DecAppIcon(icon.size, result.file.absolutePath, icon.position)
            // Copies every field unchanged except the icon, which keeps its size and position but
            // now points at the absolute path of the loaded file.
            updated = DecData(
                dec.title,
                dec.description,
                dec.ctaText,
                dec.clickUrl,
                dec.impressionUrl,
                dec.countdownSeconds,
                dec.layout,
                appIcon,
                dec.controls,
            )
        } else {
            (secondary as ErrorReporter).report("DEC_FAILED_TO_LOAD", ErrorMetadata(mtid ?: "UNKNOWN_MTID"))
            MolocoLogger.debug("DECLoaderImpl", "dec loading error: $result: `Not found` for $appIconUri")
        }
        // Any result other than MediaLoadSuccess leaves the original data in place after
        // reporting.
        return updated ?: dec
    }

    // ------------------------------------------------------------------------
    // Disk cache write locks (kind 14)
    // ------------------------------------------------------------------------

    fun release(safeKey: String) {
        // Bookkeeping happens under this holder's monitor, but the unlock itself happens after
        // leaving it. For example, with two interested threads the first release drops the count
        // from 2 to 1 and the lock stays mapped. The second drops it to 0, removes the lock and
        // offers it to the pool.
        val lock: KeyLock
        synchronized(this) {
            val found = (primary as HashMap<String, KeyLock>)[safeKey]
            Checks.checkNotNull(found, "Argument must not be null")
            lock = found as KeyLock
            val count = lock.interestedThreads
            // Releasing more times than the lock was taken throws instead of letting the count go
            // negative.
            if (count < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: $safeKey, interestedThreads: ${lock.interestedThreads}"
                )
            }
            lock.interestedThreads = count - 1
            if (lock.interestedThreads == 0) {
                val removed = (primary as HashMap<String, KeyLock>).remove(safeKey) as KeyLock
                // The entry removed must be the very lock that was just decremented, or the map
                // and the counts disagree.
                if (removed != lock) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: $lock, but actually removed: $removed, safeKey: $safeKey"
                    )
                }
                val pool = secondary as LockPool
                val queue = pool.items as ArrayDeque<KeyLock>
                synchronized(queue) {
                    // Keeps at most 10 idle locks for reuse. Extra locks are dropped.
                    if (queue.size < 10) {
                        queue.offer(removed)
                    }
                }
            }
        }
        lock.lock.unlock()
    }

    // ------------------------------------------------------------------------
    // Form field encoding (kind 11)
    // ------------------------------------------------------------------------

    fun add(name: String, value: String) {
        // Characters that canonicalize must encode, applied equally to names and values.
        val callsite = " \"':;<=>@[]^`{}|/\\?#&!\$(),~"
        (primary as ArrayList<String>).add(
            WebAddress.canonicalize(name, encodeSet = callsite, plusIsSpace = true, charset = null),
        )
        (secondary as ArrayList<String>).add(
            WebAddress.canonicalize(value, encodeSet = callsite, plusIsSpace = true, charset = null),
        )
    }

    // ------------------------------------------------------------------------
    // Main-thread posting (kind 9)
    // ------------------------------------------------------------------------

    fun onAdLoadedBridge(parent: LoadedItem) {
        // The empty synchronized block waits until no other thread holds the parent's monitor
        // before posting.
        synchronized(parent) {}
        // Only kind 9 stores a handler. For other kinds primary is cast to a nullable Handler, and
        // if it is null nothing is posted.
        val handler = primary as Handler?
        if (handler != null) {
            handler.post(PostedTask(this, parent, 1))
        }
    }

    // ------------------------------------------------------------------------
    // StrongCache (kind 3)
    // ------------------------------------------------------------------------

    override fun trimMemory(level: Int) {
        // Level 40 or higher clears the cache, and levels 10 through 19 halve it, for example
        // trimming 100 down to 50. Levels 20 through 39 and levels below 10 leave it untouched.
        val cache: SizedLruMap<MemoryCache.Key, CachedEntry> = secondary as BoundedBitmapCache
        if (level >= 40) {
            cache.evictAll()
        } else if (level in 10..19) {
            cache.trimToSize(cache.size() / 2)
        }
    }

    /**
     * An oversized bitmap first has any older strong entry for the same key removed, so get cannot
     * return that stale bitmap. The new bitmap then goes to the weak cache along with its size.
     */
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = Bitmaps.allocationByteCountCompat(bitmap)
        val cache: SizedLruMap<MemoryCache.Key, CachedEntry> = secondary as BoundedBitmapCache
        if (size <= cache.maxSize()) {
            cache.put(key, CachedEntry(size, bitmap, extras))
        } else {
            cache.remove(key)
            (primary as WeakCache).store(key, bitmap, extras, size)
        }
    }

    /**
     * Only the strong cache is consulted here.
     */
    override fun get(key: MemoryCache.Key): CacheValue? {
        val entry = (secondary as BoundedBitmapCache).get(key)
        return if (entry != null) CacheValue(entry.bitmap, entry.extras) else null
    }

    // ------------------------------------------------------------------------
    // SerializerLookup (kind 8)
    // ------------------------------------------------------------------------

    override fun serializerFor(kc: KClass<*>): KSerializer<*>? {
        // Memoizes one entry per Java class. Two threads may both compute on a miss, but
        // putIfAbsent makes every caller use the first stored entry. A null serializer is cached
        // inside its wrapper, so compute is not retried for that class.
        val map = secondary as ConcurrentHashMap<Class<*>, CachedSerializer>
        val c = kc.java
        var entry = map[c]
        if (entry == null) {
            entry = CachedSerializer((primary as (KClass<*>) -> KSerializer<*>?).invoke(kc))
            val previous = map.putIfAbsent(c, entry)
            if (previous != null) {
                entry = previous
            }
        }
        return entry.serializer
    }

    // ------------------------------------------------------------------------
    // PAGAppOpenAdLoadCallback
    // ------------------------------------------------------------------------

    override fun onAdLoaded(ad: PAGAppOpenAd?) {
        // Removes the slot from the shared pending collection before handling the result. The win
        // eCPM is null when the ad is null, and the load action and the fallback both carry the
        // same listener.
        val pending = ParentAd.s
        val loader = primary as ParentAd
        pending.remove(loader.config.slotId)
        val ecpm = ad?.winEcpm
        val listener = secondary as LoadResultCallback
        loader.handleWinEcpm(ecpm, AdLoadAction(2, loader, ad, listener), AdLoadFallback(loader, listener, 2))
    }

    override fun onError(pagErrorModel: PAGErrorModel) {
        // This error code clears PangleStatus.available before the failure is reported.
        if (pagErrorModel.errorCode == 41007) {
            PangleStatus.available = false
        }
        // Then clears the pending slot, reports the failure with the request info and passes the
        // error code as a string to the listener.
        val pending = ParentAd.s
        val loader: BaseAd = primary as ParentAd
        pending.remove(loader.config.slotId)
        val code = pagErrorModel.errorCode.toString()
        val errorMessage: String = pagErrorModel.errorMessage
        AdReporter.reportLoadFailure(loader, code, errorMessage, loader.requestInfo)
        val adUnit = loader.config
        val failureCode = pagErrorModel.errorCode.toString()
        val failureMessage = pagErrorModel.errorMessage
        (secondary as LoadResultCallback).onLoadFailed(adUnit, failureCode, failureMessage)
    }

    // ------------------------------------------------------------------------
    // toString
    // ------------------------------------------------------------------------

    override fun toString(): String {
        // Kind 10 yields an empty string. Kind 4 lists the first nine ids of primary's AdCheckIds
        // inside brackets, followed by that object's own string. With a null primary it yields "[
        // ] null". Other kinds use the default.
        when (kind) {
            10 -> return ""
            4 -> {
                var prefix = "[ "
                val codes = primary as AdCheckIds?
                if (codes != null) {
                    for (i in 0 until 9) {
                        prefix = "$prefix${(primary as AdCheckIds).ids[i]} "
                    }
                }
                return "$prefix] ${primary as AdCheckIds?}"
            }
        }
        return super.toString()
    }

    // ------------------------------------------------------------------------
    // Fragment access (kind 15)
    // ------------------------------------------------------------------------

    fun activityOrNull(): Activity? {
        // Prefers the androidx fragment and falls back to the platform one. It returns null when
        // neither is set, or when the chosen fragment has no activity because it is not attached.
        var activity: Activity? = null
        val fragment = primary as androidx.fragment.app.Fragment?
        if (fragment != null) {
            activity = fragment.activity
        } else {
            val platformFragment = secondary as Fragment?
            if (platformFragment != null) {
                activity = platformFragment.activity
            }
        }
        return activity
    }

    /**
     * Uses the same preference order. It does nothing when neither fragment is set.
     */
    fun startActivityForResult(intent: Intent, requestCode: Int) {
        val fragment = primary as androidx.fragment.app.Fragment?
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode)
        } else {
            val platformFragment = secondary as Fragment?
            platformFragment?.startActivityForResult(intent, requestCode)
        }
    }

    // ------------------------------------------------------------------------
    // Ad event reporting
    // ------------------------------------------------------------------------

    /** Reports at most once per reporter; later calls are ignored. */
    fun reportLoad() {
        // The flag is set before any tracking, so a re-entrant call is also ignored. The event is
        // tracked only when both adInfo and its adSource exist, but the listener is always told. A
        // missing bid price or network id is sent as an empty string.
        val gr = primary as GlueReporter
        if (gr.loadReported) return
        gr.loadReported = true
        val info = gr.adInfo
        if (info != null) {
            val src = info.adSource
            if (src != null) {
                EventTracker.track(gr.adUnit.adMediationId, src, StringCodec.decode("Ojkx"))
            }
        }
        val info2 = gr.adInfo
        val bid = info2?.bidPrice?.value ?: ""
        val networkId = info2?.networkId ?: ""
        val latencySec = (gr.elapsedMillis() / 1000).toDouble()
        val sourceLabel = StringCodec.decode("Jicl")
        val bidInfo = BidInfo(gr.adUnit, bid, networkId, latencySec, sourceLabel)
        (secondary as AdEventListener).onLoadReported(bidInfo)
    }

    /**
     * Unlike reportLoad there is no once-only flag, so every call tracks and notifies again.
     */
    fun reportTask() {
        val gr = primary as GlueReporter
        val info = gr.adInfo
        if (info != null) {
            val src = info.adSource
            if (src != null) {
                EventTracker.track(gr.adUnit.adMediationId, src, StringCodec.decode("MDgoOio="))
            }
        }
        val info2 = gr.adInfo
        val bid = info2?.bidPrice?.value ?: ""
        val networkId = info2?.networkId ?: ""
        val latencySec = (gr.elapsedMillis() / 1000).toDouble()
        val sourceLabel = StringCodec.decode("Jicl")
        val bidInfo = BidInfo(gr.adUnit, bid, networkId, latencySec, sourceLabel)
        (secondary as AdEventListener).onTaskReported(bidInfo)
    }

    // ------------------------------------------------------------------------
    // Show request of an in-house ad (kind 13): primary is the ConfigurableAd, secondary the
    // RewardAdListener that hears of its show
    // ------------------------------------------------------------------------

    val listener: app.ads.reward.RewardAdListener
        get() = secondary as app.ads.reward.RewardAdListener

    /**
     * The raw secondary slot with no cast, so it is null or any type the holder was built with.
     */
    val showListener: Any?
        get() = secondary

    /** Logs the in-house ad's click. */
    fun reportClick() = logInhouseEvent()

    /**
     * Alias that only logs, with no listener call.
     */
    fun onClicked() = reportClick()

    /** Logs the in-house ad's impression, then tells the listener that it showed, at its bid's price. */
    fun reportImpression() {
        // The log happens first. If the ad has no source, the listener is never told about the
        // show.
        logInhouseEvent()
        val ad = primary as app.ads.bidding.ConfigurableAd
        val bid = ad.adSource ?: return
        (secondary as app.ads.reward.RewardAdListener).onAdShown(
            BidInfo(ad.adConfig, bid.adNetworkName, bid.adPlacementId, bid.ecpm, null)
        )
    }

    /**
     * Alias for reportImpression.
     */
    fun onShowSuccess() = reportImpression()

    /**
     * Shared by the click and impression paths, so both write the same log entry.
     */
    private fun logInhouseEvent() {
        app.ads.log.AdLogger.log(StringCodec.decode(""), 0)
    }

    /**
     * One volatile slot, so a holder stored here is visible to other threads. Nothing shown here
     * assigns it.
     */
    companion object {

        @Volatile
        @JvmField
        var instance: AdLayoutHolder? = null
    }

}
