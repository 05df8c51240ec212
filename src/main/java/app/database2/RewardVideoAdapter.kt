/*
 * Reuses one class for many unrelated callback and helper roles, keeping its state in two untyped
 * slots, first and second. The roles include ad load and reward callbacks, image request options
 * and disk cache key hashing, view-to-window matrices, card padding, font result posting, share
 * parameters, a timestamp search over peeked media bytes, flow collection and playlist state
 * lookup. Each constructor fills the slots for one role, and every method casts them to the types
 * its role needs, so a method called on an instance built for another role throws
 * ClassCastException. The instance from getInstance starts with both slots empty, and
 * containsEntry opens its log database on first use.
 */
package app.database2

import ad.controller.ReasonTask
import ad.mediation.fullscreen.AdLoadListener as UsingContext
import ads.core.AdLoadState
import ads.mediation2.BaseInterstitialAd as BaseAdUnit
import ads.reporting.AdEventReporter as AdEvents
import app.ads.bidding.SecmtpAd as RewardAdUnit
import flow.ValueFlow as AddressHelper
import ads2.DefaultState
import flow.ValueCollector
import ads2.ValueState
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.cardview.widget.CardView
import androidx.cardview.widget.setOwnPadding
import androidx.cardview.widget.contentPaddingRect
import androidx.cardview.widget.shadowBounds
import app.callbacks.ArrayUtils
import npth.CrashGlobals as AppContext
import app.logs.LogTable
import app.pools.ObjectPools
import app.tasks4.IndexedFactory
import cache.HexChars
import cache.KeyCache
import com.facebook.internal.AppCall
import com.facebook.internal.DialogPresenter
import com.facebook.login.LoginActivityStarter
import com.facebook.share.model.ShareContent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaylistItemRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.LinearPlaylistItem
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.PlaylistItem
import com.secmtp.sdk.core.api.ATAdInfo
import com.secmtp.sdk.core.api.ATCustomLoadListener
import com.secmtp.sdk.core.api.AdError
import com.secmtp.sdk.core.api.BaseAd
import com.secmtp.sdk.rewardvideo.api.ATRewardVideoListener
import coroutines.util.SuspendAction
import digest.DigestHolder
import kotlin.NoWhenBranchMatchedException as UnexpectedStateException
import flowutil.CheckedCollector
import fonts.FontCallback
import fonts.TypefaceResult
import image.request.CachePolicy
import image.request.ErrorResult
import image.request.ImageRequest
import image.request.NullRequestDataException
import image.request.RequestOptions
import image.size.ImageSize
import image.size.ScaleMode
import image.size.UndefinedDimension
import image.util.Bitmaps
import image.util.NetworkMonitor
import image.util.Requests
import io.bidmachine.rendering.utils.UiUtils
import io.bidmachine.rendering.utils.UrlHandler
import io.bidmachine.util.Executable
import com.bumptech.glide.load.Key as CacheKey
import media.ps.PsSearchUtil
import media.ps.ScrReader
import media.seek.BaseFilter
import androidx.media3.extractor.ExtractorInput as SeekInput
import media.seek.TimestampResult
import androidx.media3.common.util.Util as MediaUtil
import androidx.media3.common.util.ParsableByteArray as PacketBuffer
import androidx.media3.common.util.TimestampAdjuster as TimeAdjuster
import pools.ObjectPool
import app.ads.reward.RewardAdListener as RewardListener
import share.LegacyShareParams
import share.ShareParams
import ui.geometry.MatrixMath
import ui.geometry.OnSkuDetailsResponseListener
import ui.graphics.MatrixArrays
import ui.graphics.MatrixConvert
import ui.host.ActivityHost
import kotlin.coroutines.coroutineContext

/**
 * The interfaces are implemented side by side, so which methods are meaningful depends entirely on
 * what the chosen constructor stored in first and second.
 */
class RewardVideoAdapter : UsingContext, DialogPresenter.ParameterProvider, AddressHelper, Executable<Any?>, BaseFilter,
    OnSkuDetailsResponseListener, ATRewardVideoListener, LoginActivityStarter, PlaylistItemRenderer {

    /**
     * Role-dependent slot; each method casts it to the type it expects, and the cast fails if the
     * instance was built for a different role.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second role-dependent slot, cast per method like first; clear() and the no-arg constructor
     * leave it null.
     */
    @JvmField
    var second: Any? = null

    /**
     * Kind 10 prepares the window location array and the reusable matrix that translate and
     * accumulateTransform need; kind 14 prepares the key cache and digest pool that getSafeKey
     * needs; any other kind stores a plain object and null.
     */
    constructor(kind: Int) {
        when (kind) {
            10 -> {
                first = IntArray(2)
                second = MatrixArrays.create()
            }
            14 -> {
                first = KeyCache(1000L)
                second = ObjectPools.create(10, IndexedFactory(21))
            }
            else -> {
                first = Any()
                second = null
            }
        }
    }

    /**
     * The activity is read once here, so getActivityContext returns this value and not whatever
     * the host holds later.
     */
    constructor(host: ActivityHost) {
        first = host
        second = host.getActivity()
    }

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    /**
     * Used when first holds an AdLoadState and second a custom load listener; the state is marked
     * loaded before the listener is told.
     */
    override fun onAdLoaded(ad: Any) {
        val state = first as AdLoadState
        state.loaded = true
        state.ad = ad
        val ads = arrayOf<BaseAd>()
        (second as ATCustomLoadListener).onAdCacheLoaded(*ads)
    }

    fun clear() {
        first = null
        second = null
    }

    /**
     * Builds options from the request, downgrading choices that cannot be honoured for this size
     * or network state.
     */
    fun options(request: ImageRequest, size: ImageSize): RequestOptions {
        // Because && binds tighter than ||, ARGB_8888 is forced if any one holds: transformations
        // with a config outside VALID_CONFIGS, HARDWARE without allowHardware, or second refusing
        // hardware bitmaps for this size.
        val config = if (!request.transformations.isEmpty()
            && !ArrayUtils.contains(Bitmaps.VALID_CONFIGS, request.bitmapConfig)
            || request.bitmapConfig == Bitmap.Config.HARDWARE && !request.allowHardware
            || !(second as com.moloco.sdk.internal.publisher.FocusAndFileHelpers).allowsHardwareBitmap(size)
        ) Bitmap.Config.ARGB_8888 else request.bitmapConfig
        // While first reports offline, network caching is disabled and the request's own policy is
        // ignored.
        val networkCachePolicy =
            if ((first as NetworkMonitor).isOnline) request.networkCachePolicy else CachePolicy.DISABLED
        // RGB_565 is allowed only when the request allows it, there are no transformations and the
        // chosen config is not ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        val width = size.width
        val undefined = UndefinedDimension
        // If either dimension is UndefinedDimension the request's scale is ignored and FIT is
        // used.
        val scale = if (width != undefined && size.height != undefined) request.scale else ScaleMode.FIT
        return RequestOptions(
            request.context, config, request.colorSpace, size, scale,
            Requests.allowInexactSize(request), allowRgb565, request.premultipliedAlpha, request.diskCacheKey,
            request.headers, request.tags, request.parameters, request.memoryCachePolicy,
            request.diskCachePolicy, networkCachePolicy
        )
    }

    /**
     * Needs the kind 14 slots: a key cache in first and a pool of digest holders in second. A
     * cached key is reused; otherwise the key is hashed and turned into hex.
     */
    fun getSafeKey(key: CacheKey): String {
        var safeKey: String?
        synchronized(first as KeyCache) {
            safeKey = (first as KeyCache).get(key) as String?
        }
        // The cache lock is released before hashing, so two threads that miss at the same time
        // both hash and then store the same string.
        if (safeKey == null) {
            val holder = (second as ObjectPool).acquire() as DigestHolder
            try {
                // The holder goes back to the pool in finally, even when hashing throws.
                key.updateDiskCacheKey(holder.digest)
                val bytes = holder.digest.digest()
                val chars = HexChars.buffer
                synchronized(chars) {
                    for (i in bytes.indices) {
                        val b = bytes[i].toInt()
                        val index = i * 2
                        val digits = HexChars.digits
                        // Each byte gives two characters, high nibble first; masking with 0xff
                        // turns a negative byte such as -93 into 163, so the digits at 10 and 3
                        // are written.
                        chars[index] = digits[(b and 0xff) ushr 4]
                        chars[index + 1] = digits[b and 0xf]
                    }
                    safeKey = String(chars)
                }
            } finally {
                (second as ObjectPool).release(holder)
            }
        }
        // The entry is stored on every call, hits included.
        synchronized(first as KeyCache) {
            (first as KeyCache).put(key, safeKey)
            return safeKey!!
        }
    }

    /**
     * Null code or message becomes the text "null" through toString before it reaches the
     * listener.
     */
    override fun onAdLoadFailed(config: Any?, code: String?, message: String?) {
        (first as AdLoadState).ad = null
        val codeText = code.toString()
        val messageText = message.toString()
        (second as ATCustomLoadListener).onAdLoadError(codeText, messageText)
    }

    /**
     * Returns the activity captured by the host constructor.
     */
    override fun getActivityContext(): Activity? {
        return second as Activity?
    }

    // Multiplies the given matrix by a translation of (x, y).
    fun translate(values: FloatArray, x: Float, y: Float) {
        // The shared matrix in second is overwritten on each call, so its earlier contents never
        // survive translate.
        val temp = second as FloatArray
        MatrixArrays.reset(temp)
        MatrixArrays.translate(temp, x, y)
        MatrixMath.multiply(values, temp)
    }

    @Synchronized
    fun openDatabase(context: Context?) {
        try {
            // If opening fails, second keeps its old value and the table is still assigned below.
            second = DuplicateLogDbHelper(context, "npthps_log.db", null, 1).writableDatabase
        } catch (e: Throwable) {
            AppContext.appContext
        }
        first = LogTable(6)
    }

    // Accumulates the view's transform up to its window, parents first.
    fun accumulateTransform(view: View, values: FloatArray) {
        // Recursing first puts every ancestor's transform into values before this view's own steps
        // are applied.
        val parent = view.parent
        if (parent is View) {
            accumulateTransform(parent, values)
            // A child view is shifted by its parent's scroll offset removed and then by its
            // position inside the parent.
            translate(values, -view.scrollX.toFloat(), -view.scrollY.toFloat())
            translate(values, view.left.toFloat(), view.top.toFloat())
        } else {
            // The top view has no View parent, so its position comes from its location in the
            // window, written into the two-element array from kind 10.
            val location = first as IntArray
            view.getLocationInWindow(location)
            translate(values, -view.scrollX.toFloat(), -view.scrollY.toFloat())
            translate(values, location[0].toFloat(), location[1].toFloat())
        }
        val matrix = view.matrix
        // An identity matrix is skipped, which saves a conversion and a multiply.
        if (!matrix.isIdentity) {
            val temp = second as FloatArray
            MatrixConvert.setFrom(temp, matrix)
            MatrixMath.multiply(values, temp)
        }
    }

    /**
     * Starts from identity, so the result maps this view's coordinates to window coordinates.
     */
    override fun calculateMatrix(view: View, matrix: FloatArray) {
        MatrixArrays.reset(matrix)
        accumulateTransform(view, matrix)
    }

    /**
     * Synchronized on this, like openDatabase, which it may call while already holding the lock.
     */
    @Synchronized
    fun containsEntry(value: String?): Boolean {
        // The table is created only on first use; the instance from getInstance starts with first
        // null.
        if (first as LogTable? == null) {
            openDatabase(AppContext.appContext)
        }
        val table = first as LogTable?
        if (table != null) {
            return table.contains(second as SQLiteDatabase?, value)
        }
        return false
    }

    /**
     * Expects a CardView in second. The shadow insets are added to the content padding, so a
     * shadow of 4 with content padding 8 gives a padding of 12.
     */
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val view = second as CardView
        view.shadowBounds.set(left, top, right, bottom)
        val rect = view.contentPaddingRect
        view.setOwnPadding(left + rect.left, top + rect.top, right + rect.right, bottom + rect.bottom)
    }

    /**
     * Posting runs the callback on the handler's thread. A result of 0 posts the typeface with tag
     * 0; any other result posts the code itself with tag 1.
     */
    fun dispatchResult(result: TypefaceResult) {
        val code = result.result
        val handler = second as Handler
        val callback = first as FontCallback
        if (code == 0) {
            handler.post(ReasonTask(callback, result.typeface, 0))
        } else {
            handler.post(ReasonTask(callback, code, 1))
        }
    }

    /**
     * Same call id and content as parameters, built in the legacy form.
     */
    override val legacyParameters: Bundle? get() {
        return LegacyShareParams.create((first as AppCall).callId, second as ShareContent<*, *>, false)
    }

    // Scans pack headers in the peeked window for the timestamp nearest to the target.
    override fun findTimestamp(input: SeekInput, targetTimestamp: Long): TimestampResult {
        // Reads at most 20000 bytes from the current position, fewer near the end of input,
        // without moving the input.
        val inputPosition = input.position
        val bytesToSearch = Math.min(20000L, input.length - inputPosition).toInt()
        val buffer = second as PacketBuffer
        buffer.reset(bytesToSearch)
        input.peekFully(buffer.data, 0, bytesToSearch, false)
        var lastPackEnd = -1
        var lastPackStart = -1
        // This sentinel means no timestamp has been seen yet; readScr returning it means the pack
        // gives none.
        var lastTimestamp = -9223372036854775807L
        while (buffer.bytesLeft() >= 4) {
            // A pack is looked for only where a four-byte word equals 442; otherwise the scan
            // moves on by one byte.
            if (PsSearchUtil.peekInt(buffer.data, buffer.position) != 442) {
                buffer.skipBytes(1)
                continue
            }
            buffer.skipBytes(4)
            val scr = ScrReader.readScr(buffer)
            if (scr != -9223372036854775807L) {
                val timestamp = (first as TimeAdjuster).adjustTsTimestamp(scr)
                if (timestamp > targetTimestamp) {
                    // On passing the target, if no earlier timestamp exists, type -1 carries this
                    // timestamp with the window start; otherwise type 0 points at the last
                    // recorded pack.
                    return if (lastTimestamp == -9223372036854775807L) TimestampResult(-1, timestamp, inputPosition)
                    else TimestampResult(0, -9223372036854775807L, inputPosition + lastPackStart)
                }
                // A timestamp less than 100000 below the target is close enough: for a target of
                // 500000, 450000 returns here, while 350000 is recorded and the scan goes on.
                if (100000L + timestamp > targetTimestamp) {
                    val startPosition = inputPosition + buffer.position
                    return TimestampResult(0, -9223372036854775807L, startPosition)
                }
                // The position recorded is just past this pack's clock bytes.
                lastPackStart = buffer.position
                lastTimestamp = timestamp
            }
            // Each path below either skips the rest of this pack or jumps to the limit, which ends
            // the outer loop.
            val limit = buffer.limit()
            run skipPack@{
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit)
                } else {
                    buffer.skipBytes(9)
                    // Only the low three bits count, so between 0 and 7 stuffing bytes are
                    // skipped.
                    val stuffingLength = buffer.readUnsignedByte() and 7
                    if (buffer.bytesLeft() < stuffingLength) {
                        buffer.setPosition(limit)
                    } else {
                        buffer.skipBytes(stuffingLength)
                        if (buffer.bytesLeft() >= 4) {
                            // A word equal to 443 starts a header whose 16-bit length says how
                            // many bytes to skip after it.
                            if (PsSearchUtil.peekInt(buffer.data, buffer.position) == 443) {
                                buffer.skipBytes(4)
                                val headerLength = buffer.readUnsignedShort()
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit)
                                    return@skipPack
                                }
                                buffer.skipBytes(headerLength)
                            }
                            while (buffer.bytesLeft() >= 4) {
                                val startCode = PsSearchUtil.peekInt(buffer.data, buffer.position)
                                // Packets are skipped until another 442 or 441 word, or a word
                                // whose top 24 bits are not 1.
                                if (startCode == 442 || startCode == 441 || (startCode ushr 8) != 1) {
                                    break
                                }
                                buffer.skipBytes(4)
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit)
                                    break
                                }
                                val packetLength = buffer.readUnsignedShort()
                                // A declared length past the end is clamped to the limit, so the
                                // position never runs beyond the peeked bytes.
                                buffer.setPosition(Math.min(buffer.limit(), buffer.position + packetLength))
                            }
                        } else {
                            buffer.setPosition(limit)
                        }
                    }
                }
            }
            lastPackEnd = buffer.position
        }
        // If the window ends before the target, type -2 returns the last timestamp and the end of
        // the last pack.
        return if (lastTimestamp != -9223372036854775807L) TimestampResult(-2, lastTimestamp, inputPosition + lastPackEnd)
        else TimestampResult.NO_TIMESTAMP_IN_RANGE_RESULT
    }

    // Runs the start action on a checked collector, then collects the upstream flow.
    override suspend fun collect(collector: ValueCollector) {
        // Wraps the collector with the current coroutine context before running the start action
        // in first.
        val checked = CheckedCollector(collector, coroutineContext)
        try {
            (first as SuspendAction).invoke(checked)
        } finally {
            // Released in finally, so this happens even if the action throws; the upstream in
            // second is then not collected.
            checked.releaseIntercepted()
        }
        (second as AddressHelper).collect(collector)
    }

    /**
     * Value must be a Boolean; only true tracks the fallbackTrackingUrl query parameter of the Uri
     * in first before the flag is passed on the UI thread.
     */
    override fun execute(value: Any?) {
        val flag = value as Boolean
        if (flag) {
            UrlHandler.track((first as Uri).getQueryParameter("fallbackTrackingUrl"))
        }
        UiUtils.onUiThreadWithArgSafely(flag, second as Executable<Boolean>)
    }

    override val parameters: Bundle? get() {
        return ShareParams.create((first as AppCall).callId, second as ShareContent<*, *>, false)
    }

    /**
     * Each of the four known playlist item types delegates to its renderer; null falls back to the
     * default state in second.
     */
    override fun l(): ValueState {
        val value = (first as ValueState).value as PlaylistItem?
        val state: ValueState
        if (value is LinearPlaylistItem) {
            state = value.renderer.l()
        } else if (value is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.DecPlaylistItem) {
            state = value.renderer.l()
        } else if (value is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.IIHIIHHIH_2) {
            state = value.renderer.l()
        } else if (value is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.MraidPlaylistItem) {
            state = value.renderer.l()
        } else {
            // Any other non-null item type throws UnexpectedStateException.
            if (value != null) {
                throw UnexpectedStateException()
            }
            state = second as DefaultState
        }
        return state
    }

    /**
     * Nothing happens if the ad unit has no listener attached.
     */
    override fun onReward(info: ATAdInfo?) {
        val listener: RewardListener? = (first as RewardAdUnit).listener
        if (listener != null) {
            listener.onRewarded()
        }
    }

    /**
     * Closing reports onAdError(null) to the listener, as a failed play does below.
     */
    override fun onRewardedVideoAdClosed(info: ATAdInfo?) {
        val listener: RewardListener? = (first as RewardAdUnit).listener
        if (listener != null) {
            listener.onAdError(null)
        }
    }

    override fun onRewardedVideoAdFailed(error: AdError?) {
        // Null errors are reported as the text "null", while the raw nullable code and description
        // go to the load listener.
        val code = (error?.code).toString()
        val desc = (error?.desc).toString()
        val ad: BaseAdUnit = first as RewardAdUnit
        AdEvents.reportLoadFailed(ad, code, desc, ad.adConfig)
        val errorCode = error?.code
        val errorDesc = error?.desc
        (second as UsingContext).onAdLoadFailed(ad.adConfig, errorCode, errorDesc)
    }

    override fun onRewardedVideoAdLoaded() {
        val ad: BaseAdUnit = first as RewardAdUnit
        ad.isLoaded = true
        // Marks the unit loaded and stamps lastShowTime with the current clock before reporting
        // and forwarding.
        ad.lastShowTime = System.currentTimeMillis()
        AdEvents.reportLoaded(ad, ad.adConfig)
        (second as UsingContext).onAdLoaded(ad)
    }

    /**
     * A click hands the ad info to reportRevenue.
     */
    override fun onRewardedVideoAdPlayClicked(info: ATAdInfo?) {
        RewardAdUnit.reportRevenue(first as RewardAdUnit, info)
    }

    /**
     * The end of playback needs no action here.
     */
    override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) {}

    override fun onRewardedVideoAdPlayFailed(error: AdError?, info: ATAdInfo?) {
        val listener: RewardListener? = (first as RewardAdUnit).listener
        if (listener != null) {
            listener.onAdError(null)
        }
    }

    /**
     * The start of playback hands the ad info to reportLoaded.
     */
    override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) {
        RewardAdUnit.reportLoaded(first as RewardAdUnit, info)
    }

    /**
     * Swaps in the shared empty array, dropping the peeked bytes held by the buffer.
     */
    override fun onSeekFinished() {
        val empty = MediaUtil.EMPTY_BYTE_ARRAY
        val buffer = second as PacketBuffer
        buffer.reset(empty, empty.size)
    }

    /**
     * Requires the host constructor, which stores an ActivityHost in first.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        (first as ActivityHost).startForResult(intent, requestCode)
    }

    /**
     * Leaves both slots null; getInstance builds its instance this way.
     */
    constructor()

    /** As a card view's delegate (constructed with the card and its background): the card. */
    val mHelper: Any? get() = first

    /** As a card view's delegate: the card's background drawable. */
    val cardBackground: Any? get() = second

    /** As a card view's delegate: pads the card. */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        (first as View).setPadding(left, top, right, bottom)
    }

    companion object {
        @JvmField
        @Volatile
        var instance: RewardVideoAdapter? = null

        /**
         * A NullRequestDataException tries the fallback drawable first and the error drawable only
         * if that resolves to null; every other failure goes straight to the error drawable.
         */
        @JvmStatic
        fun errorResult(request: ImageRequest, e: Throwable): ErrorResult {
            var drawable: Drawable?
            if (e is NullRequestDataException) {
                val fallback = request.defaults.fallback
                drawable = Requests.resolveDrawable(request, request.fallbackResId, request.fallbackDrawable, fallback)
                if (drawable == null) {
                    val error = request.defaults.error
                    drawable = Requests.resolveDrawable(request, request.errorResId, request.errorDrawable, error)
                }
            } else {
                val error = request.defaults.error
                drawable = Requests.resolveDrawable(request, request.errorResId, request.errorDrawable, error)
            }
            return ErrorResult(drawable, request, e)
        }

        @JvmStatic
        fun getInstance(): RewardVideoAdapter {
            // Double-checked locking: the volatile field is read again under the class lock, so
            // concurrent first calls create one instance.
            if (instance == null) {
                synchronized(RewardVideoAdapter::class.java) {
                    if (instance == null) {
                        instance = RewardVideoAdapter()
                    }
                }
            }
            return instance!!
        }
    }
}
