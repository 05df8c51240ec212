/*
 * Bundles many unrelated callback and helper roles into one class; the constructor used fixes
 * `kind` and fills the two untyped slots `primaryTarget` and `secondaryTarget`. The ad paths pass
 * bid results between pending bidding requests and load callbacks. The interstitial callbacks log
 * load, click and show events, report revenue, and start loading the next ad after each show.
 * Other roles run an HTTP request with conditional cache headers and retry backoff, read work tags
 * from Room, cache serializers behind soft references, collect a mapped flow, merge a pager's
 * window insets and install an emoji editable factory. Methods that read the slots cast them to
 * the types their role's constructor stored, so on an instance built for another role they can
 * fail at the cast.
 */
package ads.mediation

import adconfig.AdConfig
import ad.mediation.fullscreen.AdLoadListener
import adload.MediationChildAd
import analytics.AdEvents
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.ImageDecoder
import android.graphics.Rect
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.HHHHIIIHIIH_2
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.viewpager.widget.ViewPager
import async.SuspendContinuation
import bidding.BidAd
import bidding.BidFallbackHandler
import bidding.BidResultHandler
import bidding.BiddingRequest
import callbacks.ForwardingCallback
import classmapping.ClassMapping
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadCallback
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel
import com.example.syvanix.bean.saveConfig.AdLocSaveBean
import com.example.syvanix.function.MyApplication
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.CreativeType
import com.secmtp.sdk.core.api.ATAdInfo
import com.secmtp.sdk.core.api.AdError
import com.secmtp.sdk.interstitial.api.ATInterstitialListener
import config.Settings
import emoji.EmojiEditableFactory
import emoji.EmojiTextWatcher
import flow.DataCollector
import flow.DataFlow
import flow.MappingCollector
import functions.BiMapper
import functions.Mapper
import helpers.SharedUtils
import holders.TaggedPair
import imagedecode.HeaderListener
import imageoptions.DecodeOptions
import imageresource.DrawableResource
import interstitial.BackInterstitial
import io.bidmachine.rendering.internal.controller.b_2
import io.bidmachine.rendering.internal.controller.c
import io.bidmachine.rendering.internal.controller.g
import io.bidmachine.rendering.model.BrokenCreativeEvent
import io.bidmachine.rendering.model.PrivacySheetParams
import java.io.IOException
import java.io.InputStream
import java.lang.ref.SoftReference
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import net.CacheEntry
import net.ClientError
import net.ConnectionError
import net.DefaultRetryPolicy
import net.Network
import net.NetworkResponse
import net.Request
import net.RequestError
import net.RequestLog
import net.ResponseError
import net.RetryPolicy
import net.TimeoutError
import pangle.PangleStatus
import serialcache.ClassReferences
import serialcache.SerializerCache
import serialcache.SerializerEntry
import serialcache.SoftRef
import settings.SettingsHolder
import store.AdPrefs
import store.AdShowState
import suspension.SuspendMarker
import textmatch.TextMatch
import textres.TextResolver
import units.UnitValue
import viewcompat.InsetsListener
import viewcompat.ViewInsets
import viewcompat.WindowInsetsHolder

/**
 * `kind` is fixed at construction and selects a branch only in the kind-only constructor and in
 * `a()`. Every other method trusts the slots to hold the types its own constructor put there.
 */
class ClickListener(
    val kind: Int,
    var primaryTarget: Any?,
    var secondaryTarget: Any?,
) : PAGInterstitialAdLoadCallback,
    ATInterstitialListener,
    DataFlow,
    AdLoadListener,
    SerializerCache,
    InsetsListener,
    Network,
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRendererLoadListener,
    g {

    /**
     * Kind 11 leaves both slots null. Every other kind gets a fresh map in `primaryTarget` and a
     * null `secondaryTarget`, which is what `getSnapshotMap` expects before its first call.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            11 -> {}
            12 -> primaryTarget = HashMap<Any?, Any?>()
            else -> {
                primaryTarget = HashMap<Any?, Any?>()
                secondaryTarget = null
            }
        }
    }

    /**
     * Finds the pending bidding request by the child ad's config tag. `onAdLoaded` and `onError`
     * remove entries under that same tag, so a request is only found while it is still pending.
     */
    override fun onBidLoaded(ad: BidAd) {
        val pending = BiddingRequest.pendingRequests
        val childAd = primaryTarget as MediationChildAd
        val request = pending[childAd.config.tag] as BiddingRequest?
        val callback = secondaryTarget as PAGMAdLoadCallback<Any>
        // On a match, the child joins the request's ad list, keeps the bid and its price as its
        // client-bidding CPM, and is then passed to the callback's `onSuccess`.
        if (request != null) {
            request.adList.add(childAd)
            childAd.loadedAd = ad
            childAd.setClientBiddingCpm(ad.price())
            callback.onSuccess(childAd)
            return
        }
        // With no pending request the bid is still loaded, but the callback gets a failure with
        // code -1.
        ad.load()
        callback.onFailure(
            PAGMErrorModel(
                -1,
                TextResolver.resolve("")
            )
        )
    }

    /**
     * `message.toString()` turns a null message into the text "null" rather than failing, and the
     * error code argument is not forwarded.
     */
    override fun onBidFailed(
        config: AdConfig,
        code: String?,
        message: String?,
    ) {
        val pagErrorModel =
            PAGMErrorModel(-1, message.toString())
        ((secondaryTarget) as PAGMAdLoadCallback<Any>).onFailure(pagErrorModel)
    }

    // Sends the request through the HTTP stack, retrying until the retry policy gives up.
    override fun performRequest(request: Request): NetworkResponse {
        // Taken once before the loop, so every reported duration covers all attempts, retries
        // included.
        val requestStart = SystemClock.elapsedRealtime()
        // The loop ends only by a return or a throw. Each retryable failure adds a marker, changes
        // the retry policy and starts another attempt.
        while (true) {
            Collections.emptyList<Any>()
            var httpResponse: com.android.volley.toolbox.IHIHHHIH_2? = null
            var responseContents: ByteArray? = null
            try {
                val cacheEntry: CacheEntry? = request.getCacheEntry()
                val headers: Map<String, String>
                // With no cache entry the request carries no conditional headers, so a 304 can
                // only come back when a cache entry exists.
                if (cacheEntry == null) {
                    headers = Collections.emptyMap()
                } else {
                    val conditionalHeaders = HashMap<String, String>()
                    val etag = cacheEntry.etag
                    if (etag != null) {
                        conditionalHeaders["If-None-Match"] = etag
                    }
                    val lastModified = cacheEntry.lastModified
                    // A zero or negative last-modified time is treated as unknown, and the header
                    // is skipped.
                    if (lastModified > 0L) {
                        // Uses the HTTP date format in GMT with the US locale, so day and month
                        // names stay in English whatever the device locale is.
                        val format: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
                        format.timeZone = TimeZone.getTimeZone("GMT")
                        conditionalHeaders["If-Modified-Since"] = format.format(Date(lastModified))
                    }
                    headers = conditionalHeaders
                }
                httpResponse = (primaryTarget as HHHHIIIHIIH_2).HIIHHHIHHIIHH(request, headers)
                val statusCode = httpResponse.IHIHHHIH
                val responseHeaders = Collections.unmodifiableList(httpResponse.IIHIHIIH)
                // A 304 returns early through `SharedUtils.notModifiedResponse`, without reading a
                // body.
                if (statusCode == 304) {
                    return SharedUtils.notModifiedResponse(
                        request,
                        SystemClock.elapsedRealtime() - requestStart,
                        responseHeaders
                    )
                }
                // A missing body stream becomes an empty array, so the log reports size 0 instead
                // of failing.
                val inputStream = httpResponse.IIIHIIHHHI as InputStream?
                responseContents = if (inputStream != null) {
                    SharedUtils.readFully(
                        inputStream,
                        httpResponse.IIIIIHI,
                        secondaryTarget as com.android.volley.toolbox.IHIHHHIH_2
                    )
                } else {
                    ByteArray(0)
                }
                val requestLifetime = SystemClock.elapsedRealtime() - requestStart
                // Logs every response when logging is on, and otherwise only slow ones. A 3500 ms
                // request is logged, and a 2000 ms one is not.
                if (RequestLog.enabled || requestLifetime > 3000L) {
                    RequestLog.verbose(
                        "HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                        request,
                        requestLifetime,
                        responseContents?.size ?: "null",
                        statusCode,
                        (request.getRetryPolicy() as DefaultRetryPolicy).currentRetryCount,
                    )
                }
                // Non-2xx codes are raised as a plain IOException, so they reach the same handler
                // as I/O failures. There `httpResponse` and `responseContents` are already set,
                // which sends them to status classification.
                if (statusCode < 200 || statusCode > 299) {
                    throw IOException()
                }
                return NetworkResponse(
                    statusCode,
                    responseContents,
                    false,
                    SystemClock.elapsedRealtime() - requestStart,
                    responseHeaders
                )
            } catch (e: IOException) {
                val retryInfo: TaggedPair
                // Socket timeouts are always retried, under the "socket" prefix.
                if (e is SocketTimeoutException) {
                    retryInfo = TaggedPair(15, "socket", TimeoutError())
                } else {
                    // A malformed URL becomes an unchecked exception and is never retried.
                    if (e is MalformedURLException) {
                        throw RuntimeException("" + request.getUrl(), e)
                    }
                    if (httpResponse != null) {
                        val statusCode = httpResponse.IHIHHHIH
                        RequestLog.verbose("Unexpected response code %d for %s", statusCode, request.getUrl())
                        // A null body means the failure came before or during the body read, so it
                        // is retried as "network" whatever the status code.
                        if (responseContents != null) {
                            val responseHeaders = Collections.unmodifiableList(httpResponse.IIHIHIIH)
                            val networkResponse = NetworkResponse(
                                statusCode,
                                responseContents,
                                false,
                                SystemClock.elapsedRealtime() - requestStart,
                                responseHeaders
                            )
                            // Classification: 401 or 403 retries as "auth"; 404 throws
                            // `ClientError`; 503 retries as "server" only if the request allows
                            // server retries, else throws `ResponseError`; a code outside 400–599,
                            // such as 302, throws `ResponseError`.
                            if (statusCode != 401 && statusCode != 403) {
                                if (statusCode >= 400 && statusCode <= 499) {
                                    throw ClientError(networkResponse)
                                }
                                if (statusCode < 500 || statusCode > 599 || !request.shouldRetryServerErrors()) {
                                    throw ResponseError(networkResponse)
                                }
                                retryInfo = TaggedPair(15, "server", ResponseError(networkResponse))
                            } else {
                                retryInfo = TaggedPair(15, "auth", ResponseError(networkResponse))
                            }
                        } else {
                            retryInfo = TaggedPair(15, "network", ResponseError())
                        }
                    } else {
                        // No response at all counts as a connection failure, retried only if the
                        // request allows it.
                        if (!request.shouldRetryConnectionErrors()) {
                            throw ConnectionError(e)
                        }
                        retryInfo = TaggedPair(15, "connection", ConnectionError())
                    }
                }
                val logPrefix = retryInfo.first as String
                val retryPolicy: RetryPolicy = request.getRetryPolicy()
                // Read before the backoff below, so the markers show the timeout of the attempt
                // that just failed.
                val timeoutMs = request.getTimeoutMs()
                try {
                    val error = retryInfo.second as RequestError
                    val policy = retryPolicy as DefaultRetryPolicy
                    // Each failure counts an attempt and grows the timeout. At 2500 ms with
                    // multiplier 1.0 the next timeout is 5000 ms; with multiplier 0 it stays 2500
                    // ms.
                    val attempt = ++policy.currentRetryCount
                    val currentTimeout = policy.currentTimeoutMs
                    policy.currentTimeoutMs = currentTimeout + (currentTimeout * policy.backoffMultiplier).toInt()
                    // With `maxNumRetries` 1, the first failure (attempt 1) retries and the second
                    // (attempt 2) throws the classified error.
                    if (attempt > policy.maxNumRetries) {
                        throw error
                    }
                } catch (error: RequestError) {
                    request.addMarker("$logPrefix-timeout-giveup [timeout=$timeoutMs]")
                    throw error
                }
                // After the marker the loop starts again and rebuilds the conditional headers from
                // the current cache entry.
                request.addMarker("$logPrefix-retry [timeout=$timeoutMs]")
            }
        }
    }

    /**
     * Needs `primaryTarget` to be the RoomDatabase from the Room constructor. The query's DISTINCT
     * means each tag appears once.
     */
    fun getTagsForWorkSpecId(id: String?): ArrayList<String?> {
        val statement = RoomSQLiteQuery.IIHHHIHIHHHI(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        // A null id is bound as SQL NULL. `work_spec_id = NULL` matches no row, so the result is
        // then empty.
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, id)
        }
        val db = primaryTarget as RoomDatabase
        // Room's check runs before the blocking query, so a call inside a suspending transaction
        // fails before touching the cursor.
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = db.query(statement, null)
        // The finally block closes the cursor and releases the statement even if reading a row
        // throws.
        val list = try {
            val tags = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                // NULL tag values are kept as null entries instead of being skipped.
                tags.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            tags
        } finally {
            cursor.close()
            statement.release()
        }
        return list
    }

    /**
     * These accessors read and write the state of the SettingsHolder given to the kind-13
     * constructor.
     */
    fun getCachedTimestamp(): Long = (secondaryTarget as SettingsHolder).state.cachedTimestamp

    fun setCachedTimestamp(value: Long) {
        (secondaryTarget as SettingsHolder).state.cachedTimestamp = value
    }

    fun getSettings(): Settings =
        (secondaryTarget as SettingsHolder).state.settings

    /**
     * Holding the lock on this instance, the first call freezes a copy of the current
     * `primaryTarget` map. Every later call returns that same snapshot, so later changes to the
     * source map never show.
     */
    fun getSnapshotMap(): Map<*, *>? {
        synchronized(this) {
            if (secondaryTarget == null) {
                secondaryTarget = Collections.unmodifiableMap(HashMap<Any?, Any?>(primaryTarget as HashMap<*, *>))
            }
            return secondaryTarget as Map<*, *>?
        }
    }

    /**
     * Looks up the soft slot for the class's Java type, and only builds a serializer when the slot
     * is empty or its soft reference was cleared under memory pressure.
     */
    override fun serializerFor(kc: KClass<*>): KSerializer<*> {
        val ref = (secondaryTarget as ClassReferences).get(ClassMapping.toJavaClass(kc)) as SoftRef
        var entry: Any? = ref.reference.get()
        // Double-checked: the unlocked read is the fast path, and the second read under the slot's
        // lock stops two threads building the same serializer.
        if (entry == null) {
            synchronized(ref) {
                entry = ref.reference.get()
                if (entry == null) {
                    // The kind-8 constructor's Mapper builds the serializer. The entry is stored
                    // behind a new SoftReference, so the garbage collector may drop it again
                    // later.
                    entry = SerializerEntry((primaryTarget as Mapper).invoke(kc) as KSerializer<*>)
                    ref.reference = SoftReference(entry)
                }
            }
        }
        return (entry as SerializerEntry).serializer
    }

    override fun a(event: BrokenCreativeEvent) {
        (secondaryTarget as b_2).a(event)
    }

    /**
     * Wraps the downstream collector with the BiMapper from `secondaryTarget` and lets the
     * `primaryTarget` flow feed it.
     */
    override fun collect(collector: DataCollector, continuation: SuspendContinuation): Any? {
        val collect =
            (primaryTarget as DataFlow).collect(
                MappingCollector(
                    collector,
                    secondaryTarget as BiMapper,
                ),
                continuation,
            )
        // Passes the suspension marker through so the caller suspends too. Any other upstream
        // result is replaced by Unit.
        return if (collect === SuspendMarker.COROUTINE_SUSPENDED) collect else UnitValue.INSTANCE
    }

    /**
     * Uses a safe call, so a null listener in `primaryTarget` quietly drops the error.
     */
    override fun onLoadError(internalError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdRendererError) {
        (primaryTarget as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRendererLoadListener?)?.onLoadError(
            internalError
        )
    }

    /**
     * The listener gets the banner timeout error that matches the renderer's creative type, not
     * the error passed in.
     */
    override fun onLoadTimeout(timeoutError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdLoadTimeoutError) {
        val adRenderer = secondaryTarget as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.b_2
        val creativeType = adRenderer.creativeType
        if (creativeType != null) {
            val listener = primaryTarget as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRendererLoadListener?
            when (creativeType) {
                CreativeType.VAST -> listener?.onLoadTimeout(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdLoadTimeoutError.VAST_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                CreativeType.MRAID -> listener?.onLoadTimeout(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdLoadTimeoutError.MRAID_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                CreativeType.STATIC -> listener?.onLoadTimeout(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdLoadTimeoutError.STATIC_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
            }
        } else {
            // With no creative type there is nothing to pick, so only an error is logged. The new
            // Throwable supplies a stack trace.
            MolocoLogger.error(
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.b_2.j(adRenderer),
                "creativeType is null",
                Throwable()
            )
        }
    }

    /**
     * Kind 16 calls the listener with a null-safe call. Every other kind casts `primaryTarget` to
     * `c` without a null check.
     */
    override fun a() {
        when (kind) {
            16 -> (primaryTarget as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRendererLoadListener?)?.a()
            else -> (primaryTarget as c).a()
        }
    }

    override fun d() {
        (primaryTarget as c).onAdClicked()
    }

    /**
     * Calls the static `b_2.d` with the controller held in `secondaryTarget`.
     */
    override fun b() {
        b_2.d(secondaryTarget as b_2)
    }

    override fun a(params: PrivacySheetParams) {
        (primaryTarget as c).a(params)
    }

    override fun c() {
        (primaryTarget as c).c()
    }

    /**
     * When the controller's `j()` is true it runs `u()` and the static `b_2.c`. Otherwise it falls
     * back to this instance's `b()`.
     */
    override fun e() {
        with(secondaryTarget as b_2) {
            if (j()) {
                u()
                b_2.c(this)
            } else {
                this@ClickListener.b()
            }
        }
    }

    /**
     * Logs the click twice, as a summary event and a detail event, using the placement id held in
     * the `Ref.ObjectRef` in `secondaryTarget`.
     */
    override fun onInterstitialAdClicked(info: ATAdInfo?) {
        val bean: AdLocSaveBean? = AdPrefs.getAdLocBean()
        val firstClickType = bean?.firstClickType ?: ""
        // Only the first click at this placement carries the placement name as its flag. The name
        // is then saved, so later clicks send an empty flag.
        val clickFlag = if (!TextMatch.contains(firstClickType, "novels_back_int", false)) {
            AdPrefs.saveFirstClickType("novels_back_int")
            "novels_back_int"
        } else ""
        val placementRef = secondaryTarget as Ref.ObjectRef<*>
        AdEvents.logClick("novels_back_int", "interstitial", info?.networkName ?: "", placementRef.element as String, info?.networkPlacementId ?: "", "topon", clickFlag, "", "")
        AdEvents.logClickDetail("novels_back_int", "interstitial", info?.networkName ?: "", placementRef.element as String, info?.networkPlacementId ?: "")
    }

    /**
     * Clears the global showing flag that `onInterstitialAdShow` sets.
     */
    override fun onInterstitialAdClose(info: ATAdInfo?) {
        MyApplication.isAdShowing = false
    }

    override fun onInterstitialAdLoadFail(error: AdError?) {
    }

    override fun onInterstitialAdLoaded() {
        val currentTimeMillis = System.currentTimeMillis()
        // Milliseconds since the load started are cut down to tenths of a second: 2345 ms becomes
        // 23, then 2.3 seconds.
        val loadTime = ((currentTimeMillis - BackInterstitial.interstitialLoadTime) / 100).toFloat() / 10
        val placementRef = secondaryTarget as Ref.ObjectRef<*>

        AdEvents.logLoaded("novels_back_int", "interstitial", placementRef.element as String, loadTime)
        AdEvents.logLoadedDetail(
            "novels_back_int",
            "interstitial",
            (placementRef.element as String),
            loadTime
        )
    }

    /**
     * Marks an ad as showing before anything else, so the flag is set even when `info` is null.
     */
    override fun onInterstitialAdShow(info: ATAdInfo?) {
        MyApplication.isAdShowing = true
        AdShowState.adShowStep = "novels_back_int_show"
        if (info != null) {
            // Revenue reporting is wrapped so that a failure there cannot stop the show events or
            // the reload below.
            try {
                val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
                adjustAdRevenue.setRevenue(info.ecpm / 1000.0, "")
                // The preference defaults to true and is cleared on first use, so the first-show
                // event is sent once per install.
                if (AdPrefs.prefs().getBoolean("setFirstShowGG", true)) {
                    val edit: SharedPreferences.Editor = AdPrefs.prefs().edit()
                    edit.putBoolean("setFirstShowGG", false)
                    edit.apply()
                    AdEvents.logFirstShow(info.ecpm, info.networkName ?: "", "interstitial")
                }
                adjustAdRevenue.setAdRevenueNetwork(info.networkName)
                adjustAdRevenue.setAdRevenueUnit(info.networkPlacementId)
                adjustAdRevenue.setAdRevenuePlacement(info.placementId)
                Adjust.trackAdRevenue(adjustAdRevenue)
            } catch (ignored: Exception) {
            }
            val currentTimeMillis = System.currentTimeMillis()
            val showTime = ((currentTimeMillis - BackInterstitial.interstitialShowTime) / 100).toFloat() / 10
            val ecpm = info.ecpm
            // eCPM is per thousand impressions, so one show is worth eCPM / 1000; an eCPM of 5.0
            // gives 0.005.
            val revenue = ecpm / 1000.0
            val bean: AdLocSaveBean? = AdPrefs.getAdLocBean()
            val firstShowType = bean?.firstShowType ?: ""
            // Same first-time logic as clicks, but it is tracked under its own saved show type.
            val showFlag = if (!TextMatch.contains(firstShowType, "novels_back_int", false)) {
                AdPrefs.saveFirstShowType("novels_back_int")
                "novels_back_int"
            } else ""
            AdEvents.logShow("novels_back_int", "interstitial", info.networkName ?: "", info.placementId ?: "", info.networkPlacementId ?: "", ecpm, revenue, showTime, showFlag, "", "topon", "", info.currency)
            AdEvents.logShowDetail("novels_back_int", "interstitial", info.networkName ?: "", info.placementId ?: "", info.networkPlacementId ?: "", ecpm, revenue, showTime)
        }
        // After every show the load timer restarts and the next ad starts loading, which gives
        // `onInterstitialAdLoaded` its load-time base.
        BackInterstitial.markShown()
        BackInterstitial.interstitialLoadTime = System.currentTimeMillis()
        BackInterstitial.interstitialAd?.load()
    }

    override fun onInterstitialAdVideoEnd(info: ATAdInfo?) {
    }

    override fun onInterstitialAdVideoError(error: AdError?) {
    }

    override fun onInterstitialAdVideoStart(info: ATAdInfo?) {
    }

    /**
     * Removes the request from the pending map first, so a later `onBidLoaded` for this tag takes
     * its failure path.
     */
    override fun onAdLoaded(pagInterstitialAd: PAGInterstitialAd?) {
        val pending = BiddingRequest.pendingRequests
        val request = (primaryTarget as BiddingRequest)
        pending.remove(request.config.tag)
        val listener = secondaryTarget as MediationLoadListener
        // Resolves the bid with the ad's win eCPM, which is null when the ad is null. The result
        // handler and the fallback handler both report to the same listener.
        request.resolveBid(
            pagInterstitialAd?.getWinEcpm(),
            BidResultHandler(
                0,
                request,
                pagInterstitialAd,
                listener,
            ),
            BidFallbackHandler(request, listener, 0),
        )
    }

    /**
     * A 41007 error code sets `PangleStatus.available` to false, before the request is removed and
     * the failure is reported.
     */
    override fun onError(pagErrorModel: PAGErrorModel) {
        if (pagErrorModel.errorCode == 41007) {
            PangleStatus.available = false
        }
        val pending = BiddingRequest.pendingRequests
        val request: BidAd = (primaryTarget as BiddingRequest)
        pending.remove(request.config.tag)
        // The failure is reported with the request's extras, then passed to the listener's
        // `onBidFailed` with the same code and message.
        SharedUtils.reportLoadError(
            request,
            pagErrorModel.errorCode.toString(),
            pagErrorModel.errorMessage,
            request.extras
        )
        (secondaryTarget as MediationLoadListener).onBidFailed(request.config, pagErrorModel.errorCode.toString(), pagErrorModel.errorMessage)
    }

    /**
     * The serializer cache starts with empty class references, so every class is built on first
     * lookup.
     */
    constructor(serializerFactory: Mapper) : this(8, serializerFactory, ClassReferences())

    /**
     * `this` is only usable in the body, so `primaryTarget` is set here to a ForwardingCallback
     * wrapping this instance.
     */
    constructor(settingsHolder: SettingsHolder) : this(13, null, settingsHolder) {
        primaryTarget = ForwardingCallback(this)
    }

    /**
     * Pairs the CryptoInfo with a new `CryptoInfo.Pattern(0, 0)` in `secondaryTarget`.
     */
    constructor(info: MediaCodec.CryptoInfo) : this(1, info, MediaCodec.CryptoInfo.Pattern(0, 0))

    constructor(text: EditText) : this(
        10,
        text,
        null,
    ) {
        // The watcher is stored in `secondaryTarget` and attached to the field before the factory
        // is installed.
        val textWatcher = EmojiTextWatcher((text))
        secondaryTarget = textWatcher
        text.addTextChangedListener(textWatcher)
        // Lazily creates the shared editable factory.
        if (EmojiEditableFactory.instance == null) {
            val lock = EmojiEditableFactory.lock
            // The second null check under the lock makes sure only one factory is created when
            // threads race.
            synchronized(lock) {
                if (EmojiEditableFactory.instance == null) {
                    val factory = EmojiEditableFactory()
                    try {
                        // A failed lookup is swallowed and leaves `watcherClass` unset, but the
                        // factory is still published.
                        EmojiEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            EmojiEditableFactory::class.java.classLoader
                        )
                    } catch (ignored: Throwable) {
                    }
                    // The factory is published only after the lookup attempt, so other threads
                    // never see it before `watcherClass` has been set or left unset.
                    EmojiEditableFactory.instance = factory
                }
            }
        }
        text.setEditableFactory(EmojiEditableFactory.instance)
    }

    /**
     * The fresh `IHIHHHIH_2` in `secondaryTarget` is what `performRequest` passes to
     * `SharedUtils.readFully` while reading bodies.
     */
    constructor(httpStack: HHHHIIIHIIH_2) : this(
        15,
        httpStack,
        com.android.volley.toolbox.IHIHHHIH_2(),
    )

    constructor(room: RoomDatabase) : this(
        0,
        room,
        RoomInsertAdapter(room, 6),
    ) {
        RoomStatement(room, 15)
    }

    /**
     * The Rect is scratch space that `onApplyWindowInsets` overwrites on every call.
     */
    constructor(pager: ViewPager) : this(9, pager, Rect())

    constructor(controller: b_2, callback: c) : this(17, callback, controller)

    // Dispatches the insets to every child and keeps the smallest value of each side.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsHolder): WindowInsetsHolder {
        // The pager applies the insets to itself first. If that consumes them, children get
        // nothing and the result comes back unchanged.
        val applied = ViewInsets.onApplyWindowInsets(view, insets)
        if (applied.impl.isConsumed()) return applied
        // The scratch Rect is reset to the pager's own insets, so nothing carries over from
        // earlier calls.
        val rect = (secondaryTarget as Rect)
        rect.left = applied.getInsetLeft()
        rect.top = applied.getInsetTop()
        rect.right = applied.getInsetRight()
        rect.bottom = applied.getInsetBottom()
        val group: ViewGroup = primaryTarget as ViewPager
        val childCount = group.childCount
        // Example: pager top 48, child A returns top 48, child B returns top 0; the combined top
        // is 0.
        for (i in 0 until childCount) {
            val childAt = group.getChildAt(i)
            val childInsets = ViewInsets.dispatchApplyWindowInsets(childAt, applied)
            rect.left = min(childInsets.getInsetLeft(), rect.left)
            rect.top = min(childInsets.getInsetTop(), rect.top)
            rect.right = min(childInsets.getInsetRight(), rect.right)
            rect.bottom = min(childInsets.getInsetBottom(), rect.bottom)
        }
        // The returned insets carry the smallest value of each side among the pager and its
        // children.
        return applied.replaceInsets(rect.left, rect.top, rect.right, rect.bottom)
    }

    companion object {
        /**
         * Decodes with a HeaderListener that gets the requested size and options.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedDrawable(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            options: DecodeOptions,
        ): DrawableResource {
            val drawable: Drawable =
                ImageDecoder.decodeDrawable(
                    source,
                    HeaderListener(width, height, options),
                )
            // Any non-animated result, such as a still image, fails as an IOException rather than
            // producing a resource.
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            // The animated drawable is wrapped in a DrawableResource together with the value 3.
            return DrawableResource(drawable, 3)
        }
    }
}
