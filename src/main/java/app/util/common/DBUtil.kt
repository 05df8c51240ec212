/*
 * Shared state, logging and a mixed set of helpers used across the app. The settings below are
 * process-wide: initAppInfo fills appContext, the version name and the package name once under the
 * lock, and getSafeContext and getReporter read that state later. getSafeContext dereferences
 * appContext with !!, so initAppInfo must run first. The helpers cover draining a Room events
 * table, file paths, EXIF-aware bitmap decoding, seek table parsing, serializer lookup, Compose
 * wrappers for a web view and a button, and parsing an ad response JSON object into an AdResponse
 * with a flat list of every media item it references.
 */
package app.util.common

import adconfig.DisplayConfig
import adresponse.AdResponse
import adresponse.CampaignInfo
import adresponse.IconChoice
import adresponse.IconClickAction
import adresponse.IconFeedback
import adresponse.MediaFile
import adresponse.SdkConfigEntry
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.os.Looper
import android.os.UserManager
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import bytequeue.IoChecks
import com.shortbox.drama.R
import compose.ComposeHelpers
import compose.ComposerSentinels
import compose.EqualityPolicy
import compose.MutableStateValue
import compose.RestartScope
import compose.StateValue
import compose.UiComposer
import compose.UiComposerImpl
import composelambda.ComposableBlock
import cursors.CursorColumns
import debugging.DebugModeConfig
import debugging.ErrorHelper
import decoding.DecodedParameters
import deletion.DeleteIdsBlock
import drawing.DrawElement
import enums.CreativeType
import enums.IntEnums
import errorcodes.ParseErrorCode
import eventblocks.EventsDaoBlock
import exif.ExifReader
import extras.ExtraHolder
import fullscreen.MidSection
import helpers.CommonHelpers
import holders.ValueHolder
import indication.IndicationFactory
import insets.LegacyBarsController
import insets.ModernBarsController
import insets.WindowFitting
import insight.InsightReporter
import insight.InsightRuntime
import insighttasks.InsightTasks
import inspection.InspectorDefaults
import io.ktor.utils.io.IIHHHIHIHHHI_2
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter
import java.util.Collections
import keyvalues.ValuesMap
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import lambdas.ButtonStateLambda
import layout.Layout
import midcard.MidCardConfig
import modifiers.ModifierFactories
import modifiers.UiModifier
import org.json.JSONException
import org.json.JSONObject
import parseerrors.UnknownEnumException
import parseerrors.UnsupportedValueException
import parsing.ByteReader
import parsing.ConfigHolder
import player.PlayerSettings
import postcard.PostCardConfig
import resources.ResourceGroup
import serialinternal.BuiltinSerializers
import serialinternal.KeyValueSerializer
import serialinternal.ListLikeSerializer
import serialinternal.MapLikeSerializer
import serialinternal.ObjectArraySerializer
import serialinternal.SerializationPlatform
import serialinternal.TripleValueSerializer
import serialmodule.SerialModule
import shared.InfoIconConfig
import shared.ModifierExtensions
import shared.SeekTable
import sqlite.SqlDatabase
import styles.StyleSet
import support.SupportHelpers
import support.SupportInit
import tracking.CheckTarget
import tracking.ImpressionConfig
import tracking.TrackingEventType
import tracking.TrackingUrl
import tracking.ViewabilityConfig
import tracking.ViewabilityType
import trackingparse.TrackingParser
import trackingparse.TrackingStore
import urlbuilding.ParsedUrl
import urlbuilding.UrlComposer
import urlbuilding.UrlParsing
import viewinterop.ViewHost

/**
 * Process-wide holder that is left null until something assigns it; no function shown here reads
 * or writes it.
 */
var trackingStore: TrackingStore? = null

/** Maximum number of inner exceptions that are reported; set to 5 on first use. */
var maxInnerReports = -1

/**
 * Created lazily by getReporter on its first call and reused afterwards; saveInnerException
 * reaches it only through getReporter.
 */
var insightReporter: InsightReporter? = null

@Volatile
var initialized = false

/**
 * Counts how many inner exceptions saveInnerException has already reported; it only grows, so once
 * it reaches maxInnerReports all later reports are dropped.
 */
var innerReportCount = 0

/**
 * Gates logDebug, logVerbose and logTag: while false they return before touching their arguments,
 * so a null tag is only dereferenced when this is true.
 */
var debugEnabled = false

/**
 * Set once by initAppInfo with the first Context passed in; getSafeContext dereferences it with !!
 * and therefore throws if initialization has not happened.
 */
var appContext: Context? = null

var featureFlag = false

var optionFlag = false

/**
 * Filled from PackageInfo by initAppInfo; stays null if the package lookup throws
 * NameNotFoundException.
 */
var appVersionName: String? = null

var settingFlag = false

/**
 * Copied from appContext.packageName in initAppInfo, after the package lookup succeeds; null
 * otherwise.
 */
var appPackageName: String? = null

@Volatile
var deviceSafeContext: Context? = null

// Guards the lazy initialization of the shared state above.
private val lock = Any()

/**
 * Reads all events in chunks of 900 rows. The ids of every chunk are handed to a transaction
 * block before the next chunk is read; an empty chunk ends the loop.
 */
suspend fun com.moloco.sdk.acm.db.EventsDao.queryData(): List<com.moloco.sdk.acm.db.EventEntity> {
    // Every chunk is appended here after its transaction block has run, so the result holds the
    // rows in the order they were read.
    val allData = ArrayList<com.moloco.sdk.acm.db.EventEntity>()
    var currentDao: com.moloco.sdk.acm.db.EventsDao = this

    // The SELECT has no OFFSET, so every pass reads the first 900 rows still in the table; the
    // loop moves on only because the transaction block given the chunk's ids runs before the next
    // query.
    while (true) {
        // RoomSQLiteQuery instances come from a shared pool; this one is released in the finally
        // block below, so each pass acquires a new one.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM events LIMIT 900", 0)
        val database = currentDao.IHIHHHIH
        // Room's guard against running a blocking query on a thread that holds a suspending
        // transaction; it throws rather than letting the query run.
        database.assertNotSuspendingTransaction()
        val cursor = database.query(statement, null)
        // The cursor and the pooled statement are released in finally, so a failed column lookup
        // or a bad row still frees both before the exception leaves this function.
        val chunk = try {
            val idIndex = CursorColumns.indexOrThrow(cursor, "id")
            val nameIndex = CursorColumns.indexOrThrow(cursor, "name")
            val timestampIndex = CursorColumns.indexOrThrow(cursor, "timestamp")
            val eventTypeIndex = CursorColumns.indexOrThrow(cursor, "eventType")
            val dataIndex = CursorColumns.indexOrThrow(cursor, "data")
            val tagsIndex = CursorColumns.indexOrThrow(cursor, "tags")
            // cursor.count sizes the list up front; with the LIMIT it is at most 900.
            val rows = ArrayList<com.moloco.sdk.acm.db.EventEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idIndex)
                val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                val timestamp = cursor.getLong(timestampIndex)
                val eventTypeName = if (cursor.isNull(eventTypeIndex)) null else cursor.getString(eventTypeIndex)
                // A NULL eventType column fails at the !! with a NullPointerException, and a name
                // that is not an EventType constant makes valueOf throw IllegalArgumentException.
                val eventType = com.moloco.sdk.acm.db.EventType.valueOf(eventTypeName!!)
                val data = if (cursor.isNull(dataIndex)) null else cursor.getLong(dataIndex)
                val tagsString = if (cursor.isNull(tagsIndex)) null else cursor.getString(tagsIndex)
                // Tags are stored as one comma-joined string: "" gives an empty list and "a,b"
                // gives ["a", "b"]. A NULL column fails at the !!.
                val tags: List<String> = if (tagsString!!.isEmpty()) emptyList() else tagsString.split(",")
                rows.add(com.moloco.sdk.acm.db.EventEntity(id, name, timestamp, eventType, data, tags))
            }
            rows
        } finally {
            cursor.close()
            statement.release()
        }
        // An empty chunk means the table has no rows left; the final transaction block runs once
        // and the loop stops.
        if (chunk.isEmpty()) {
            database.withTransaction(EventsDaoBlock(currentDao, 2))
            break
        }
        // Only the ids of the chunk just read are passed on, so each transaction touches exactly
        // the rows that were added to the result on this pass.
        val ids = ArrayList<Long>(chunk.size)
        for (event in chunk) {
            ids.add(event.IHIHHHIH)
        }
        // The transaction finishes before the chunk is added to allData, so rows are collected
        // only after their block has completed.
        database.withTransaction(DeleteIdsBlock(1, ids, currentDao))
        allData.addAll(chunk)
    }

    return allData
}

/**
 * 调试输出
 */
fun logDebug(tag: String?, msg: String?) {
    // Returns before building the tag, so in release mode a null tag or message costs nothing and
    // does not throw.
    if (!debugEnabled) return
    // The !! throws NullPointerException for a null tag, but only when debugEnabled is true.
    val tagStr: String = buildLogTag(tag!!)
    logLong(msg)
}


/**
 * 获取或创建专用文件路径
 * @param dirPath 目录路径
 * @param fileName 文件名称
 */
fun getOrCreateFile(dirPath: String, fileName: String): File {
    val dir = File(dirPath)
    // A regular file sitting at the directory path would stop mkdirs, so it is deleted first; its
    // contents are lost.
    if (dir.isFile) {
        dir.delete()
    }
    // The result of mkdirs is ignored; if it fails, the returned File simply points into a
    // directory that does not exist.
    if (!dir.exists()) {
        dir.mkdirs()
    }
    // Only the path is built; no file is created on disk. For example, ("/data/x", "a.bin") gives
    // /data/x/a.bin.
    return File(dir, fileName)
}

fun coerceIn(value: Long, min: Long, max: Long): Long {
    // An inverted range is rejected; min equal to max is allowed and always returns that value.
    if (min > max) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
    }
    // For example, coerceIn(15, 0, 10) returns 10, coerceIn(-3, 0, 10) returns 0 and coerceIn(7,
    // 0, 10) returns 7.
    if (value < min) {
        return min
    }
    if (value > max) {
        return max
    }
    return value
}

fun isMainThread(): Boolean {
    // Compares Thread object identity with the main Looper's thread, so it works without a Handler
    // and from any thread.
    return Thread.currentThread() == Looper.getMainLooper().thread
}

fun UrlComposer.takeFrom(url: UrlComposer) {
    // Scalar fields are assigned directly; pathSegments is the same list reference as
    // url.pathSegments.
    protocol = url.protocol
    host = url.host
    port = url.port
    pathSegments = url.pathSegments
    user = url.user
    password = url.password
    // The parameters are appended into a list from CommonHelpers.newParameterList rather than
    // taking url.parameters itself, and decodedParameters below wraps that same new list.
    val parameterList = CommonHelpers.newParameterList()
    SharedUtil.appendAll(parameterList, url.parameters)
    parameters = parameterList
    decodedParameters = DecodedParameters(parameterList)
    fragment = url.fragment
    trailingQuery = url.trailingQuery
}

fun dropFtsSyncTriggers(db: SqlDatabase) {
    // All trigger names are gathered and the cursor closed by use before any DROP runs, so
    // sqlite_master is not changed while it is being read.
    val triggerNames = buildList {
        db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
            while (cursor.moveToNext()) {
                add(cursor.getString(0))
            }
        }
    }
    // Only triggers whose names start with the room_fts_content_sync_ prefix are dropped; any
    // other trigger is left in place.
    for (triggerName in triggerNames) {
        // IF EXISTS keeps the DROP from failing if the trigger is already gone by the time its
        // name comes up.
        if (triggerName.startsWith("room_fts_content_sync_")) {
            db.execSQL("DROP TRIGGER IF EXISTS $triggerName")
        }
    }
}

/**
 * Decodes the first [count] bytes and rotates the bitmap by the EXIF orientation.
 */
@Throws(IOException::class)
inline fun ByteArray.toBitmap(count: Int): Bitmap {
    // Only the first count bytes are decoded, so a buffer larger than the image is accepted. A
    // null decode result becomes an IllegalStateException with the message shown.
    var result: Bitmap = BitmapFactory.decodeByteArray(this, 0, count, null)
        ?: throw ErrorHelper.withMessage(IllegalStateException(), "Could not decode image data")

    // The EXIF reader gets a stream over the whole array, not just the first count bytes; use
    // closes the stream once the reader is built.
    val exif = ByteArrayInputStream(this).use { input -> ExifReader(input) }
    val rotation: Int = exif.rotationDegrees()

    // At zero degrees the decoded bitmap is returned as is and no copy is made.
    if (rotation != 0) {
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        // Rotating by 90 or 270 degrees swaps width and height in the new bitmap. The filter flag
        // is false, so no bilinear filtering is applied.
        result = Bitmap.createBitmap(result, 0, 0, result.width, result.height, matrix, false)
    }
    return result
}

fun ValuesMap.forEachEntry(body: (String, List<String>) -> Unit) {
    // Each key is visited once with its full list of values, in the order entries() returns them.
    for (entry in entries()) {
        body(entry.key, entry.value)
    }
}

fun logTag(tag: String?) {
    // The tag is built only for its side effect of checking the tag: a null tag throws only when
    // debugEnabled is true.
    if (debugEnabled) {
        buildLogTag(tag!!)
    }
}

fun stepBy(range: IntRange, step: Int): IntProgression {
    // Zero or negative steps are rejected; the direction comes from the range, not from the sign
    // of step.
    if (step <= 0) {
        throw IllegalArgumentException("Step must be positive, was: $step.")
    }
    // For example, stepBy(0..10, 3) calls fromClosedRange(0, 10, 3) and yields 0, 3, 6, 9.
    val signedStep = if (range.step <= 0) -step else step
    return IntProgression.fromClosedRange(range.first, range.last, signedStep)
}

fun View.setViewModelStoreOwner(owner: ViewModelStoreOwner?) {
    // Stores the owner under a fixed view tag; findViewModelStoreOwner looks for this same tag.
    setTag(R.id.view_tree_view_model_store_owner, owner)
}

/**
 * Reads a seek table block: every seek point takes 18 bytes, a sample number of -1 marks a placeholder
 * after which the table ends.
 */
fun readSeekTable(reader: ByteReader): SeekTable {
    // The one leading byte of the block header is skipped before the 24-bit length is read.
    reader.skipBytes(1)
    val length = reader.readUnsignedInt24()
    // The end offset is fixed before any point is read, so the final skip can always land on the
    // block boundary.
    val end = reader.position.toLong() + length
    // Each point is 8 bytes of sample number, 8 bytes of offset and 2 skipped bytes. For example,
    // a length of 54 gives 3 points; any remainder below 18 bytes is covered by the final skip.
    val count = length / 18
    var sampleNumbers = LongArray(count)
    var offsets = LongArray(count)
    for (i in 0 until count) {
        val sampleNumber = reader.readLong()
        // On the placeholder both arrays are cut to the i points already filled, so the table ends
        // with the last real point.
        if (sampleNumber == -1L) {
            sampleNumbers = sampleNumbers.copyOf(i)
            offsets = offsets.copyOf(i)
            break
        }
        sampleNumbers[i] = sampleNumber
        offsets[i] = reader.readLong()
        // These two bytes of each point are not stored in the table.
        reader.skipBytes(2)
    }
    // Skips whatever the loop did not consume, including the bytes after a placeholder, so the
    // reader ends exactly at end whether or not the table was cut short.
    reader.skipBytes((end - reader.position).toInt())
    // The first argument is the fixed value 10 passed on every call.
    return SeekTable(10, sampleNumbers, offsets)
}

fun composableLambda(composer: UiComposer, key: Int, block: Function<*>): ComposableBlock {
    // The composer must be the UiComposerImpl implementation; any other UiComposer fails this cast
    // with ClassCastException.
    val composerImpl = composer as UiComposerImpl
    composerImpl.startReplaceableGroup(key)
    // The group keyed by key gives this call its own slot, so the same ComposableBlock is found
    // again on the next recomposition.
    val remembered = composerImpl.rememberedValue()
    val lambda: ComposableBlock
    // EMPTY marks a slot that has never been written, which happens on the first composition at
    // this position; the new block is created with tracking on and stored.
    if (remembered === ComposerSentinels.EMPTY) {
        lambda = ComposableBlock(key, true)
        composerImpl.updateRememberedValue(lambda)
    } else {
        if (remembered == null) {
            throw NullPointerException("null cannot be cast to non-null type androidx.compose.runtime.internal.ComposableLambdaImpl")
        }
        // The stored object is reused so its identity stays stable across recompositions; only its
        // body changes.
        lambda = remembered as ComposableBlock
    }
    // The block is updated on every call, both new and reused, so the lambda always runs the
    // latest block.
    lambda.update(block)
    // Closes the replaceable group opened above; the start and the end must stay paired.
    composerImpl.end(false)
    return lambda
}

/**
 * Uses the lookup that fails on a missing type; when it still returns null,
 * SerializationPlatform.failNotRegistered is called with the type's KClass.
 */
fun SerialModule.serializerFor(type: KType): KSerializer<Any?> =
    SharedUtil.serializerByType(this, type, true)
        ?: SerializationPlatform.failNotRegistered(SerializationPlatform.kClassOf(type))

/**
 * Writes everything readable from the channel into [out] and returns the number of bytes;
 * [limit] is only validated.
 */
@Throws(IOException::class)
suspend fun IIHHHIHIHHHI_2.copyTo(out: OutputStream, limit: Long): Long {
    // limit is only checked for a negative value here; the copy loop below does not use it.
    if (limit < 0L) {
        throw IllegalArgumentException("Limit shouldn't be negative: $limit")
    }
    // Grows by the size of the buffered data before it is written, so the return value counts
    // every byte handed to out.
    var copied = 0L
    // The outer loop runs while IHIIIHIHHIIIH() returns false; when the buffer is exhausted,
    // IIHIHIIH(1) is called before the buffer is read again.
    while (!IHIIIHIHHIIIH()) {
        if (HHHHI().isExhausted()) {
            IIHIHIIH(1)
        }
        copied += HHHHI().size
        val buffer = HHHHI()
        var remaining = buffer.size
        IoChecks.checkCount(buffer.size, remaining)
        // Drains the buffer one segment at a time. For example, two segments holding 6 and 4 bytes
        // give a write of 6, a skip of 6, then a write of 4 and a skip of 4.
        while (remaining > 0L) {
            if (buffer.isExhausted()) {
                throw IllegalArgumentException("Buffer is empty")
            }
            val head = buffer.head!!
            val pos = head.pos
            // Copies no more than what is left in the head segment or in the remaining count,
            // whichever is smaller.
            val toCopy = Math.min(remaining, (head.limit - pos).toLong()).toInt()
            out.write(head.data, pos, toCopy)
            remaining -= toCopy.toLong()
            // A zero-byte step skips nothing; the two checks guard the skip against a negative
            // count or one larger than the segment.
            if (toCopy != 0) {
                if (toCopy < 0) {
                    throw IllegalStateException("Returned negative read bytes count")
                }
                if (toCopy > head.size()) {
                    throw IllegalStateException("Returned too many bytes")
                }
                // Skipping moves the buffer past the bytes just written, so the next pass sees a
                // new head or an exhausted buffer.
                buffer.skip(toCopy.toLong())
            }
        }
    }
    return copied
}

fun adWebView(
    webView: WebView,
    modifier: UiModifier?,
    controls: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdControls?,
    composer: UiComposer,
    changed: Int
) {
    // The composer must be UiComposerImpl; the restart group opened next is closed by
    // endRestartGroup at the bottom in every branch.
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(-1111633024)
    // Each parameter has a 3-bit slot in changed, starting at bit 1. When the caller gave no
    // information for a slot, the composer is asked and the slot gets 4 for changed or 2 for the
    // same: webView at 6, modifier at 0x30, controls at 0x180.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(webView)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changed(controls)) 256 else 128
    }
    // 0x93 covers bit 0 and the low "same" bit of each of the three slots; 146 is 2 + 16 + 128, so
    // skipping happens only if all three parameters are unchanged, bit 0 is clear and the composer
    // allows skipping.
    if ((dirty and 0x93) == 146 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        // Groups nest strictly: this outer group and the one opened next are closed in reverse
        // order by the end calls that follow.
        composerImpl.startReplaceableGroup(1539490980)
        composerImpl.startReplaceableGroup(1539458953)
        val webViewChanged = composerImpl.changed(webView)
        var factory = composerImpl.rememberedValue()
        val empty = ComposerSentinels.EMPTY
        // The view factory is rebuilt only when the webView instance changes or the slot is empty,
        // so recomposing with the same view keeps the same factory.
        if (webViewChanged || factory === empty) {
            factory = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.IHIHHHIH_2(webView, 0)
            composerImpl.updateRememberedValue(factory)
        }
        composerImpl.end(false)
        // dirty and 0x70 forwards only the modifier's bits, which sit in slot 1 in both functions.
        ViewHost.androidView(factory as Function1<*, *>, modifier, null, composerImpl, dirty and 0x70, 4)
        composerImpl.startReplaceableGroup(1539491745)
        // With null controls, nothing is composed in this group, but the group is still opened and
        // closed, so the slot layout stays the same in both cases.
        if (controls != null) {
            val content = composableLambda(
                composerImpl,
                1018657295,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.AdControlsContent(1)
            )
            (controls as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ComposableAdControls)
                .compose(content, composerImpl, ((dirty shr 3) and 0x70) or 6)
        }
        // Closes the controls group; the end on the next line closes the outer group opened first.
        composerImpl.end(false)
        composerImpl.end(false)
        // The dispose callback is remembered under its own key, on the same rule as the factory:
        // rebuilt only when webView changes.
        composerImpl.startReplaceableGroup(1539498319)
        val webViewChangedAgain = composerImpl.changed(webView)
        var onDispose = composerImpl.rememberedValue()
        if (webViewChangedAgain || onDispose === empty) {
            onDispose = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.IHIHHHIH_2(webView, 1)
            composerImpl.updateRememberedValue(onDispose)
        }
        composerImpl.end(false)
        // The effect is keyed on webView, so a new instance disposes the old effect and starts a
        // new one.
        ComposeHelpers.disposableEffect(webView, onDispose as Function1<*, *>, composerImpl)
    }
    // A non-null scope means this call can be restarted by itself; the stored block calls this
    // function again with the original changed bits.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.IIIIIHI_2(
            webView, modifier, controls, changed
        )
    }
}

/**
 * Gets the safe Context that can perform operations before File Based Encryption.
 * @return the application context while the user is unlocked, otherwise a device protected context
 */
fun getSafeContext(): Context? {
    // The check outside the lock skips all locking in the common case where the user is unlocked:
    // appContext is returned as is.
    val userManager = appContext!!.getSystemService(Context.USER_SERVICE) as UserManager?
    if (!(userManager != null && userManager.isUserUnlocked)) {
        // Fast path for the locked state: the cached context is reused without taking the lock.
        val context = deviceSafeContext
        if (context != null) {
            return context
        }
        // Double-checked locking: the null check is repeated inside the lock so that only one
        // thread builds and publishes the context.
        synchronized(lock) {
            // The unlock state is checked again inside the lock; if the user was unlocked in
            // between, appContext itself is cached.
            if (deviceSafeContext == null) {
                var safeContext: Context = appContext!!
                val manager = safeContext.getSystemService(Context.USER_SERVICE) as UserManager?
                if (manager != null && manager.isUserUnlocked) {
                    logDebug("FbeUtil", "getSafeContext return origin ctx")
                } else {
                    logDebug("FbeUtil", "getSafeContext , create the safe ctx")
                    // A device-protected storage context can be used before the user unlocks the
                    // device under file-based encryption.
                    safeContext = safeContext.createDeviceProtectedStorageContext()
                }
                // Once written, this value is returned by every later call made while the user is
                // locked; it is never recomputed.
                deviceSafeContext = safeContext
            }
        }
        return deviceSafeContext
    }
    // When the user is unlocked, the cached device-protected context is not used at all.
    return appContext
}


fun logVerbose(tag: String?, msg: String?) {
    // Works like logDebug: returns at once when debugEnabled is false, and otherwise throws on a
    // null tag.
    if (!debugEnabled) return
    val tagStr: String = buildLogTag(tag!!)
    logLong(msg)
}

fun UiModifier.drawWith(onDraw: Function1<*, *>): UiModifier {
    // The draw element is chained after this modifier, so it comes later in the modifier chain.
    return then(DrawElement(onDraw, InspectorDefaults.NONE))
}

fun readFully(reader: Reader): String {
    val writer = StringWriter()
    // Reads in 8192-char blocks. For example, a 10000-char reader takes two reads of 8192 and 1808
    // chars, then a third read returns -1.
    val buffer = CharArray(8192)
    var read = reader.read(buffer)
    // Only a negative return ends the loop; a read of 0 chars just loops again. The reader is not
    // closed here and stays owned by the caller.
    while (read >= 0) {
        writer.write(buffer, 0, read)
        read = reader.read(buffer)
    }
    return writer.toString()
}

fun coerceIn(value: Int, min: Int, max: Int): Int {
    // Same rules as the Long overload: min greater than max throws, and min equal to max always
    // returns that value.
    if (min > max) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
    }
    if (value < min) {
        return min
    }
    if (value > max) {
        return max
    }
    return value
}

/**
 * Saves explicit exception.
 * Will save only the first [maxInnerReports] occurrences of exceptions and will ignore all next
 */
fun saveInnerException(e: Throwable?, tag: String?) {
    //This function can be called even if [InsightRuntime.host] is not initialized,
    // so we should check it
    if (InsightRuntime.host == null) {
        return
    }
    // The -1 sentinel is replaced with 5 on the first call that gets past the host check.
    if (maxInnerReports == -1) {
        maxInnerReports = 5
    }
    // Read, compare and write are separate steps with no lock, so the limit holds for calls made
    // on one thread.
    var count = innerReportCount
    // For example, the first five calls are reported; on the sixth, count is already 5 and the
    // call returns without reporting.
    if (count < maxInnerReports) {
        count++
        innerReportCount = count
        // The first report creates the reporter through getReporter, with the startup scheduling
        // that getReporter does.
        getReporter().report(tag, "INNER", e)
    }
}

/**
 * Splits the message into chunks of 3000 characters; the chunks are not printed.
 */
fun logLong(text: String?) {
    // A null message is ignored; an empty message goes through the loop once and produces no
    // chunk.
    if (text == null) {
        return
    }
    var i = 0
    // Goes through length / 3000 + 1 indices. For a 7000-char text, i takes the values 0, 1 and 2,
    // giving the ranges 0 to 3000, 3000 to 6000 and 6000 to 7000.
    while (i <= text.length / 3000) {
        val start = i * 3000
        val length = text.length
        i++
        val end = Math.min(length, i * 3000)
        // With an exact multiple, such as 6000 chars, the last pass has start equal to end at 6000
        // and is skipped by this check.
        if (start < end) {
            text.substring(start, end)
        }
    }
}

/**
 * Adds a fixed prefix to the tag; logDebug, logVerbose and logTag build their tags with it.
 */
fun buildLogTag(tag: String): String = "OT-PubSub-$tag"

/**
 * Walks from this view up through its parents and returns the first one tagged by
 * setViewModelStoreOwner; a non-View parent ends the walk with null.
 */
fun View.findViewModelStoreOwner(): ViewModelStoreOwner? =
    generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner }
        .firstOrNull()

fun parseUrl(urlString: String): ParsedUrl {
    // The URL string is parsed into a fresh builder, then built; a malformed string fails in
    // UrlParsing.takeFrom.
    val builder = UrlComposer()
    UrlParsing.takeFrom(builder, urlString)
    return builder.build()
}

fun KClass<*>.serializerOrNull(): KSerializer<*>? {
    // A compiled serializer wins; only when there is none is the built-in map consulted, and a
    // class in neither gives null.
    val serializer = SerializationPlatform.compiledSerializer(this)
    return serializer ?: BuiltinSerializers.MAP[this]
}

fun initAppInfo(context: Context) {
    // Fast path without locking once initialization is done; the context passed to later calls is
    // ignored.
    if (initialized) {
        return
    }
    // Double-checked: a second thread waiting on the lock finds initialized already true and skips
    // this block.
    synchronized(lock) {
        if (!initialized) {
            appContext = context
            try {
                // Looks up the package using the context's own package name, with no flags.
                val packageInfo = context.packageManager.getPackageInfo(appContext!!.packageName, 0)
                @Suppress("DEPRECATION")
                val versionCode = packageInfo.versionCode
                appVersionName = packageInfo.versionName
                appPackageName = appContext!!.packageName
            } catch (e: PackageManager.NameNotFoundException) {
                // A failed lookup is only printed; appVersionName and appPackageName stay null,
                // and initialization is still marked as done.
                e.printStackTrace()
            }
            // Set last, inside the lock, so any thread that sees true also sees appContext already
            // assigned.
            initialized = true
        }
    }
}

fun shiftForSlot(bits: Int, slot: Int): Int {
    // Each slot takes 3 bits after bit 0, and slots wrap every 10. For example, slot 2 shifts by
    // 7, so bits 1 become 128, and slot 12 gives the same shift.
    return bits shl (slot % 10 * 3 + 1)
}

fun renderButton(
    modifier: UiModifier?,
    buttonType: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonType,
    onButtonRendered: Function1<*, *>,
    content: ComposableBlock?,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    var currentModifier = modifier
    val composerImpl = composer as UiComposerImpl
    // The composer must be UiComposerImpl; the restart group is always closed by endRestartGroup
    // below.
    composerImpl.startRestartGroup(-1040306081)
    // Bit 0 of defaults means the caller left modifier at its default, so slot 0 is treated as
    // static (6) without asking the composer.
    val defaultModifier = defaults and 1
    var dirty = if (defaultModifier != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composerImpl.changed(currentModifier)) 4 else 2) or changed
    } else {
        changed
    }
    // buttonType, onButtonRendered and content take slots 1 to 3 (0x30, 0x180, 0xc00), each marked
    // 4 times the slot unit if changed or 2 times if the same.
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changed(buttonType)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changed(onButtonRendered)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.changed(content)) 2048 else 1024
    }
    // 0x493 covers bit 0 and the low "same" bit of all four slots; 1170 is 2 + 16 + 128 + 1024, so
    // the body is skipped only when every parameter is unchanged.
    if ((dirty and 0x493) == 1170 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        if (defaultModifier != 0) {
            // The default modifier is applied only after the skip check, so a skipped call keeps
            // currentModifier as it was passed in.
            currentModifier = UiModifier.Companion
        }
        composerImpl.startReplaceableGroup(-334659178)
        var rememberedState = composerImpl.rememberedValue()
        val empty = ComposerSentinels.EMPTY
        if (rememberedState === empty) {
            // The state is created once per slot and is not keyed on buttonType; later calls with
            // a different buttonType keep the first ScreenData until it is updated. Sizes start at
            // zero.
            rememberedState = ComposeHelpers.mutableStateOf(
                com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ScreenData(
                    buttonType,
                    com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ScreenSize(0.0f, 0.0f),
                    com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ViewSize(0.0f, 0.0f)
                ),
                EqualityPolicy
            )
            composerImpl.updateRememberedValue(rememberedState)
        }
        val buttonState: StateValue = rememberedState as MutableStateValue
        composerImpl.end(false)
        val savedStateButton = buttonState.value as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ScreenData
        composerImpl.startReplaceableGroup(-334654626)
        // The updater is rebuilt when either the state object or the callback changes, so it never
        // holds an old callback.
        val stateChanged = composerImpl.changed(buttonState) or composerImpl.changed(onButtonRendered)
        var updater = composerImpl.rememberedValue()
        if (stateChanged || updater === empty) {
            // The remembered lambda gets the callback and the state holder, so the modifier
            // attached below can pass updates on through it.
            updater = ButtonStateLambda(11, onButtonRendered, buttonState)
            composerImpl.updateRememberedValue(updater)
        }
        val updateButtonState = updater as Function1<*, *>
        composerImpl.end(false)
        // content is required when the body runs; null throws here. (dirty shr 6) and 0x70 moves
        // content's bits from slot 3 down to slot 1 for the call.
        content!!.invoke(
            ModifierExtensions.attach(currentModifier!!, ButtonStateLambda(10, savedStateButton, updateButtonState)),
            composerImpl,
            (dirty shr 6) and 0x70
        )
    }
    val scope = composerImpl.endRestartGroup()
    // The restart block gets the resolved modifier and the original defaults mask, so a restart
    // reapplies the same default rule.
    if (scope != null) {
        scope.block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.HIII_2(
            currentModifier, buttonType, onButtonRendered, content, changed, defaults
        )
    }
}

fun SerialModule.serializersForArgs(
    typeArguments: List<KType>,
    failOnMissing: Boolean
): ArrayList<KSerializer<Any?>>? {
    // Lenient mode: the first type with no serializer makes the whole call return null, and no
    // partial list is returned.
    if (!failOnMissing) {
        val serializers = ArrayList<KSerializer<Any?>>(typeArguments.size)
        for (type in typeArguments) {
            // For example, with [Int, UnknownType], the first lookup succeeds and the second
            // returns null, so the function returns null.
            val serializer = SharedUtil.serializerByType(this, type, false) ?: return null
            serializers.add(serializer)
        }
        return serializers
    }
    // Strict mode goes through serializerFor, which calls failNotRegistered for a missing type
    // instead of returning null.
    val serializers = ArrayList<KSerializer<Any?>>(typeArguments.size)
    for (type in typeArguments) {
        serializers.add(serializerFor(type))
    }
    return serializers
}

fun coerceIn(value: Double, min: Double, max: Double): Double {
    if (min > max) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
    }
    if (value < min) {
        return min
    }
    if (value > max) {
        return max
    }
    return value
}

fun resolveStyle(style: StyleSet?, names: Array<String>?, styles: Map<String, StyleSet?>): StyleSet? {
    // With no base style, a null names array gives null, and an empty array falls through to the
    // final return, which is also null.
    if (style == null) {
        if (names == null) {
            return null
        }
        if (names.size == 1) {
            // One name returns the shared map entry itself, which may be null if the name is not
            // in the map.
            return styles[names[0]]
        }
        if (names.size > 1) {
            // Several names are merged in array order into a new StyleSet, so the map's entries
            // are not modified.
            val merged = StyleSet()
            for (name in names) {
                merged.merge(styles[name])
            }
            return merged
        }
    } else {
        // With a base style, the named styles are merged into that same instance, so the caller's
        // object is changed and returned.
        if (names != null && names.size == 1) {
            style.merge(styles[names[0]])
            return style
        }
        if (names != null && names.size > 1) {
            for (name in names) {
                style.merge(styles[name])
            }
        }
    }
    // Reached when no name applied: a null or empty names array returns style unchanged.
    return style
}

fun buildJsonPath(stackSize: Int, stack: IntArray, pathNames: Array<String?>, pathIndices: IntArray): String {
    // For example, stackSize 2, stack [1, 3], pathIndices [0, 0] and pathNames [null, "id"] give
    // "$[0].id".
    val builder = StringBuilder("\$")
    for (i in 0 until stackSize) {
        val scope = stack[i]
        // Scopes 1 and 2 add an index, scopes 3 to 5 add a name.
        if (scope != 1 && scope != 2) {
            if (scope == 3 || scope == 4 || scope == 5) {
                builder.append('.')
                val name = pathNames[i]
                // A null name at a name scope still appends the dot, giving a path such as "$.".
                if (name != null) {
                    builder.append(name)
                }
            }
        } else {
            // Any scope value outside 1 to 5 appends nothing for that level.
            builder.append('[')
            builder.append(pathIndices[i])
            builder.append(']')
        }
    }
    return builder.toString()
}

fun getReporter(): InsightReporter {
    // Lazy creation with no lock; the check and the assignment are not atomic between threads.
    if (insightReporter == null) {
        // SupportInit.init is given the current InsightRuntime.host before the reporter is built.
        SupportInit.init(InsightRuntime.host, true)
        val reporter = InsightReporter("APP_ID_PLACEHOLDER", 190L, "0.0.1", "com.apmps.insight")
        reporter.config.packages = arrayOf("com.apmps.insight")
        val scheduler = SupportHelpers.scheduler()
        val task = InsightTasks.STARTUP
        // The startup task is scheduled with a delay of 100 before the reporter is stored, and
        // scheduled again after the build type is set.
        scheduler.schedule(task, 100L)
        insightReporter = reporter
        reporter.config.buildType = "release"
        SupportHelpers.scheduler().schedule(task, 100L)
    }
    // The !! cannot fail on this path, since the branch above assigns the field whenever it was
    // null.
    return insightReporter!!
}

fun matchesScope(scope: RestartScope?, other: RestartScope?): Boolean {
    // A null scope always matches.
    var result = true
    if (scope != null) {
        val valid = if (scope.owner != null) {
            val anchor = scope.anchor
            anchor?.isValid() ?: false
        } else {
            false
        }
        // A mismatch needs a valid anchor, a different scope object and a different anchor; in
        // that case a null other throws at the !!.
        if (valid && scope != other && scope.anchor != other!!.anchor) {
            result = false
        }
    }
    return result
}

/**
 * Hides the system bars of the activity.
 */
@Suppress("DEPRECATION")
fun Activity.hideSystemBars() {
    // decorView is used only by the branch for older API levels below.
    val decorView = window.decorView
    if (Build.VERSION.SDK_INT >= 30) {
        // Lets content draw behind the system bars, so hiding them does not move the layout.
        WindowFitting.setDecorFits(window, false)
        val activityWindow = window
        val barsDecorView = window.decorView
        // ValueHolder gets the decor view and the fixed kind 5 before being passed to the
        // controller.
        val listener = ValueHolder(barsDecorView, 5)
        val controller: com.bumptech.glide.FocusAndPrefsHelpers
        if (Build.VERSION.SDK_INT >= 30) {
            val modernController = ModernBarsController(activityWindow.insetsController, listener)
            controller = modernController
            modernController.window = activityWindow
        } else {
            controller = LegacyBarsController(activityWindow, listener)
        }
        // IHIH is called with 7 and then HHHIHIHHHHH is called on the chosen controller.
        controller.IHIH(7)
        controller.HHHIHIHHHHH()
    } else {
        // Before API 30 the deprecated flags are used: IMMERSIVE_STICKY lets a swipe show the bars
        // briefly, and they hide again on their own.
        val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        decorView.systemUiVisibility = uiOptions
    }
}

@Suppress("UNCHECKED_CAST")
fun KClass<*>.parametrizedSerializer(
    serializers: ArrayList<KSerializer<Any?>>,
    elementClassProvider: () -> Any?
): KSerializer<*>? {
    // serializers must be ordered to match the class's type arguments; lists use index 0, maps and
    // pairs use 0 and 1, and Triple uses 0 to 2. A shorter list throws IndexOutOfBoundsException.
    var serializer: KSerializer<*>? =
        if (this == Collection::class || this == List::class || this == MutableList::class || this == ArrayList::class) {
            ListLikeSerializer(serializers[0], 0)
        } else if (this == HashSet::class) {
            ListLikeSerializer(serializers[0], 1)
        } else if (this == Set::class || this == MutableSet::class || this == LinkedHashSet::class) {
            ListLikeSerializer(serializers[0], 2)
        } else if (this == HashMap::class) {
            MapLikeSerializer(serializers[0], serializers[1], 0)
        } else if (this == Map::class || this == MutableMap::class || this == LinkedHashMap::class) {
            MapLikeSerializer(serializers[0], serializers[1], 1)
        } else if (this == Map.Entry::class) {
            KeyValueSerializer(serializers[0], serializers[1], 0)
        } else if (this == Pair::class) {
            KeyValueSerializer(serializers[0], serializers[1], 1)
        } else if (this == Triple::class) {
            TripleValueSerializer(serializers[0], serializers[1], serializers[2])
        } else if (this.java.isArray) {
            // Array classes get their element type from the provider, since the KClass alone does
            // not carry it.
            val elementClass = elementClassProvider.invoke() as KClass<Any>
            ObjectArraySerializer(elementClass, serializers[0])
        } else {
            null
        }
    // Any class not matched above is handed to the platform constructor with all the argument
    // serializers.
    if (serializer == null) {
        val serializersArray = serializers.toTypedArray()
        serializer = SerializationPlatform.constructSerializer(this, *serializersArray)
    }
    return serializer
}

fun coerceIn(value: Float, min: Float, max: Float): Float {
    if (min > max) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
    }
    if (value < min) {
        return min
    }
    if (value > max) {
        return max
    }
    return value
}

fun coerceAtLeast(value: Float, min: Float): Float {
    // For example, coerceAtLeast(0.2f, 0.5f) gives 0.5f and coerceAtLeast(0.9f, 0.5f) gives 0.9f.
    return if (value < min) min else value
}

fun withIndication(modifier: UiModifier?): UiModifier {
    // The indication is built with 0.0f, 7 and null, and the same one is used for every call.
    val indication = SupportHelpers.defaultIndication(0.0f, 7, null)
    // A null modifier throws at the !!; the indication is wrapped in a composed modifier.
    return ModifierFactories.composed(modifier!!, InspectorDefaults.NONE, IndicationFactory(2, null, indication))
}

fun parseAdResponse(json: JSONObject): AdResponse {
    json.toString()
    // ots, ts, cm, cmv and cr are required: getString, getLong and getInt throw JSONException when
    // the key is missing.
    val ots = json.getString("ots")
    val timestamp = json.getLong("ts")
    val campaign = CampaignInfo(json.getInt("cm"), json.getInt("cmv"), json.getInt("cr"))
    // The JSON codes are mapped to enum values: code 1 gives 1 and code 3 gives 2. For example,
    // "mpt": 3 gives 2, and "mpt": 2 throws UnknownEnumException. A missing key defaults to 1.
    val playerType = if (json.has("mpt")) {
        val code = json.getInt("mpt")
        IntEnums.values(2).firstOrNull {
            val valueCode = when (it) {
                1 -> 1
                2 -> 3
                else -> throw NullPointerException()
            }
            valueCode == code
        } ?: throw UnknownEnumException(ParseErrorCode.ENUM_UNKNOWN_MOVIE_PLAYER_TYPE, code)
    } else {
        1
    }
    // A "main" object wins; without it, the media is built from the "m" string, with its last flag
    // true only when playerType is 1.
    val mainMedia: MediaFile = if (json.has("main")) {
        com.moloco.sdk.internal.publisher.FocusAndFileHelpers.IIIHIIHHHI(json.getJSONObject("main"))
    } else {
        MediaFile(json.getString("m"), null, 0, 0, playerType == 1)
    }
    val mms = json.getInt("mms")
    // "mpv" accepts codes 1 and 2; anything else throws. The matched value is not kept.
    if (json.has("mpv")) {
        val code = json.getInt("mpv")
        IntEnums.values(2).firstOrNull {
            val valueCode = when (it) {
                1 -> 1
                2 -> 2
                else -> throw NullPointerException()
            }
            valueCode == code
        } ?: throw UnknownEnumException(ParseErrorCode.ENUM_UNKNOWN_MOVIE_PLAYER_VERSION, code)
    }
    // A present "mpc" object always gives PlayerSettings, with a null sto when that key is
    // missing.
    val playerSettings = if (json.has("mpc")) {
        val playerJson = json.getJSONObject("mpc")
        val sto: Long? = if (playerJson.has("sto")) playerJson.getLong("sto") else null
        PlayerSettings(sto, 17)
    } else {
        null
    }
    // Optional keys in this block become null when missing instead of throwing.
    val maltms: Long? = if (json.has("maltms")) json.getLong("maltms") else null
    val pi = if (json.has("pi")) MediaFile(json.getString("pi"), null, 0, 0, false) else null
    val ic = if (json.has("ic")) {
        com.moloco.sdk.internal.publisher.FocusAndFileHelpers.IIIHIIHHHI(json.getJSONObject("ic"))
    } else {
        null
    }
    val iic = if (json.has("iic")) {
        com.moloco.sdk.internal.publisher.FocusAndFileHelpers.IIIHIIHHHI(json.getJSONObject("iic"))
    } else {
        null
    }
    // "rt" is matched through IntEnums.code; an unmatched code throws, and a missing key defaults
    // to 1.
    val redirectType = if (json.has("rt")) {
        val code = json.getInt("rt")
        IntEnums.values(5).firstOrNull { IntEnums.code(it) == code }
            ?: throw UnknownEnumException(ParseErrorCode.ENUM_UNKNOWN_SDK_REDIRECT_TYPE, code)
    } else {
        1
    }
    // Missing "ru" and "fbu" give null through optString's fallback.
    val ru: String? = json.optString("ru", null)
    val fbu: String? = json.optString("fbu", null)
    val au: String? = if (json.has("au")) json.getString("au") else null
    val redirect = ConfigHolder(ru, au, redirectType, fbu)
    val iconUrl: String? = if (json.has("iu")) json.getString("iu") else null
    val infoIcon: InfoIconConfig?
    if (json.has("info_icon")) {
        val iconJson = json.getJSONObject("info_icon")
        // Inside "info_icon", the "ca" object and its "at" code are required; "at" 1 and 2 map to
        // 1 and 2.
        val actionJson = iconJson.getJSONObject("ca")
        val actionCode = actionJson.getInt("at")
        // Action type 2 requires a non-empty "chs" array; a missing or empty array throws
        // JSONException.
        val actionType = IntEnums.values(2).firstOrNull {
            val valueCode = when (it) {
                1 -> 1
                2 -> 2
                else -> throw NullPointerException()
            }
            valueCode == actionCode
        } ?: throw UnknownEnumException(ParseErrorCode.ENUM_UNKNOWN_INFORMATION_ICON_CLICK_ACTION_TYPE, actionCode)
        val choicesJson = actionJson.optJSONArray("chs")
        if (2 == actionType && (choicesJson == null || choicesJson.length() == 0)) {
            throw JSONException("chs is required when informationIconClickActionType is SHOW_CHOICES")
        }
        val choices: ArrayList<IconChoice>?
        if (choicesJson != null) {
            choices = ArrayList()
            for (i in 0 until choicesJson.length()) {
                val choiceJson = choicesJson.getJSONObject(i)
                val text = choiceJson.getString("t")
                val choiceCode = choiceJson.getInt("cht")
                // Each choice needs "t" and "cht"; codes 1 to 3 map to themselves, and anything
                // else throws UnknownEnumException.
                val choiceType = IntEnums.values(3).firstOrNull {
                    val valueCode = when (it) {
                        1 -> 1
                        2 -> 2
                        3 -> 3
                        else -> throw NullPointerException()
                    }
                    valueCode == choiceCode
                } ?: throw UnknownEnumException(ParseErrorCode.ENUM_UNKNOWN_INFORMATION_ICON_CLICK_CHOICE_TYPE, choiceCode)
                // Choice type 3 requires a non-null "url"; other types store a null url even when
                // one is present.
                val url: String? = if (3 == choiceType) {
                    if (choiceJson.isNull("url")) {
                        throw JSONException("url is required when informationIconClickChoiceType is OPEN_URL_OF_SPECIFIED")
                    }
                    choiceJson.getString("url")
                } else {
                    null
                }
                choices.add(IconChoice(text, choiceType, url))
            }
        } else {
            choices = null
        }
        val action = IconClickAction(actionType, choices)
        // "rf" is required inside "info_icon"; a missing or JSON-null "mes" gives a null message.
        val feedbackJson = iconJson.getJSONObject("rf")
        val message = if (!feedbackJson.isNull("mes")) feedbackJson.getString("mes") else null
        val feedback = IconFeedback(message)
        infoIcon = InfoIconConfig(5, action, feedback)
        // These "iu" checks run after infoIcon is built, so a missing icon URL fails the whole
        // parse for action type 1 or for any choice of type 1.
        if (1 == actionType && iconUrl == null) {
            throw JSONException("iu is required when informationIconClickActionType is OPEN_URL_OF_INFORMATION")
        }
        if (choices != null) {
            for (choice in choices) {
                if (1 == choice.type && iconUrl == null) {
                    throw JSONException("iu is required when informationIconClickChoiceType is OPEN_URL_OF_INFORMATION")
                }
            }
        }
    } else {
        infoIcon = null
    }
    val an = if (json.has("an")) json.getString("an") else null
    val ti = if (json.has("ti")) json.getString("ti") else null
    val bt = if (json.has("bt")) json.getString("bt") else null
    val dt = if (json.has("dt")) json.getString("dt") else null
    if (json.has("ldt")) {
        json.getString("ldt")
    }
    // Defaults to the shared empty list when "tr" is missing.
    var trackers: List<TrackingUrl> = Collections.emptyList()
    if (json.has("tr")) {
        val trackersJson = json.getJSONArray("tr")
        val parsedTrackers = ArrayList<TrackingUrl>()
        for (i in 0 until trackersJson.length()) {
            val trackerJson = trackersJson.getJSONObject(i)
            val eventCode = trackerJson.getInt("ev")
            // Each tracker needs "ev" and "u"; an event code not found in TrackingEventType
            // throws, and "c" is optional.
            val eventType = TrackingEventType.values().firstOrNull { it.code == eventCode }
                ?: throw UnknownEnumException(ParseErrorCode.ENUM_UNKNOWN_EXTRA_TRACKING_EVENT_TYPE, eventCode)
            val url = trackerJson.getString("u")
            val condition = if (trackerJson.has("c")) {
                TrackingParser.parseCondition(trackerJson.getJSONObject("c"))
            } else {
                null
            }
            parsedTrackers.add(TrackingUrl(eventType, url, condition))
        }
        trackers = parsedTrackers
    }
    // "scfg" and "cfgs" are required arrays; an empty array is allowed and gives an empty list.
    val sdkConfigsJson = json.getJSONArray("scfg")
    val sdkConfigs = ArrayList<SdkConfigEntry>()
    for (i in 0 until sdkConfigsJson.length()) {
        val entryJson = sdkConfigsJson.getJSONObject(i)
        val s = entryJson.getString("s")
        val c = entryJson.getInt("c")
        sdkConfigs.add(SdkConfigEntry(c, s))
    }
    val configsJson = json.getJSONArray("cfgs")
    val displayConfigs = ArrayList<DisplayConfig>()
    for (i in 0 until configsJson.length()) {
        val configJson = configsJson.getJSONObject(i)
        val id = configJson.getInt("id")
        // Each display config needs "id"; the layout and the "fs" block are optional.
        val layout = if (configJson.has("lo")) {
            SupportHelpers.parseLayout(configJson.getJSONObject("lo"))
        } else {
            null
        }
        var fullscreen: ConfigHolder? = null
        if (configJson.has("fs")) {
            val fullscreenJson = configJson.getJSONObject("fs")
            // The orientation defaults to 0 when "ori" is missing.
            val orientation = if (fullscreenJson.has("ori")) {
                CommonHelpers.orientationFromCode(fullscreenJson.getInt("ori"))
            } else {
                0
            }
            val midJson = fullscreenJson.getJSONObject("fmid")
            // Mid type 1 is rejected as unsupported before the lookup; codes 1 and 2 map to
            // themselves, so 2 is the only type that passes.
            val midType = midJson.getInt("t")
            if (1 == midType) {
                throw UnsupportedValueException(ParseErrorCode.ENUM_UNKNOWN_MID_TYPE, "")
            }
            IntEnums.values(2).firstOrNull {
                val valueCode = when (it) {
                    1 -> 1
                    2 -> 2
                    else -> throw NullPointerException()
                }
                valueCode == midType
            } ?: throw UnknownEnumException(ParseErrorCode.ENUM_UNKNOWN_MID_TYPE, midType)
            val midCardJson = midJson.getJSONObject("cf")
            // In the mid card, "o" and "lo" are required, "c" defaults to false, and the remaining
            // parts are optional.
            val midOrientation = CommonHelpers.orientationFromCode(midCardJson.getInt("o"))
            val midClosable = if (midCardJson.has("c")) midCardJson.getBoolean("c") else false
            val midExtra = if (midCardJson.has("ex")) {
                com.bumptech.glide.SizeAndLogHelpers.IIHIHIIH(midCardJson.getJSONObject("ex"))
            } else {
                null
            }
            val midBackground = if (midCardJson.has("bg")) {
                com.moloco.sdk.internal.publisher.FocusAndFileHelpers.IIIHIIHHHI(midCardJson.getJSONObject("bg"))
            } else {
                null
            }
            // The landscape background and layout below fall back to null when missing.
            val midLayout = SupportHelpers.parseLayout(midCardJson.getJSONObject("lo"))
            val midLandscapeBackground = if (midCardJson.has("lbg")) {
                com.moloco.sdk.internal.publisher.FocusAndFileHelpers.IIIHIIHHHI(midCardJson.getJSONObject("lbg"))
            } else {
                null
            }
            val midLandscapeLayout = if (midCardJson.has("llo")) {
                SupportHelpers.parseLayout(midCardJson.getJSONObject("llo"))
            } else {
                null
            }
            val midConfig = MidCardConfig(
                midOrientation, midClosable, midExtra, midBackground,
                midLayout, midLandscapeBackground, midLandscapeLayout
            )
            val midSection = MidSection(midConfig)
            val postJson = fullscreenJson.getJSONObject("fpost")
            // Post type 1 is rejected as unsupported; the lookup maps 1 to 1 and 2 to 5, so 5 is
            // the only type that passes. For example, "tp": 2 throws UnknownEnumException.
            val postType = postJson.getInt("tp")
            if (1 == postType) {
                throw UnsupportedValueException(ParseErrorCode.ENUM_UNSUPPORT_POST_TYPE, "")
            }
            IntEnums.values(2).firstOrNull {
                val valueCode = when (it) {
                    1 -> 1
                    2 -> 5
                    else -> throw NullPointerException()
                }
                valueCode == postType
            } ?: throw UnknownEnumException(ParseErrorCode.ENUM_UNKNOWN_POST_TYPE, postType)
            val postCardJson = postJson.getJSONObject("cf")
            CommonHelpers.orientationFromCode(postCardJson.getInt("o"))
            val postClosable = if (postCardJson.has("c")) postCardJson.getBoolean("c") else false
            val postImage = if (postCardJson.has("i")) {
                com.moloco.sdk.internal.publisher.FocusAndFileHelpers.IIIHIIHHHI(postCardJson.getJSONObject("i"))
            } else {
                null
            }
            val postExtra = if (postCardJson.has("ex")) {
                com.bumptech.glide.SizeAndLogHelpers.IIHIHIIH(postCardJson.getJSONObject("ex"))
            } else {
                null
            }
            val postBackground = if (postCardJson.has("bg")) {
                com.moloco.sdk.internal.publisher.FocusAndFileHelpers.IIIHIIHHHI(postCardJson.getJSONObject("bg"))
            } else {
                null
            }
            val postLayout = SupportHelpers.parseLayout(postCardJson.getJSONObject("lo"))
            val postLandscapeBackground = if (postCardJson.has("lbg")) {
                com.moloco.sdk.internal.publisher.FocusAndFileHelpers.IIIHIIHHHI(postCardJson.getJSONObject("lbg"))
            } else {
                null
            }
            val postLandscapeLayout = if (postCardJson.has("llo")) {
                SupportHelpers.parseLayout(postCardJson.getJSONObject("llo"))
            } else {
                null
            }
            val postConfig = PostCardConfig(
                postClosable, postImage, postExtra, postBackground,
                postLayout, postLandscapeBackground, postLandscapeLayout
            )
            val postHolder = ValueHolder(postConfig, 24)
            // A missing "bg" falls back to the literal "FF000000".
            val background = if (fullscreenJson.has("bg")) fullscreenJson.getString("bg") else "FF000000"
            fullscreen = ConfigHolder(midSection, background, orientation, postHolder)
        }
        // "vcm" is matched through IntEnums.code; a missing key defaults to 1.
        val calculationMode = if (configJson.has("vcm")) {
            val code = configJson.getInt("vcm")
            IntEnums.values(2).firstOrNull { IntEnums.code(it) == code }
                ?: throw UnknownEnumException(ParseErrorCode.ENUM_UNKNOWN_VIEWABILITY_CALCULATION_MODE, code)
        } else {
            1
        }
        displayConfigs.add(DisplayConfig(id, layout, fullscreen, calculationMode))
    }
    // Each viewability key overrides its own default from ViewabilityConfig.DEFAULT, so a partial
    // set keeps the defaults for the rest.
    val defaults = ViewabilityConfig.DEFAULT
    var viewabilityType = defaults.type
    if (json.has("vvty")) {
        val code = json.getInt("vvty")
        viewabilityType = ViewabilityType.values().firstOrNull { it.code == code }
            ?: throw UnknownEnumException(ParseErrorCode.ENUM_UNKNOWN_VIEWABILITY_TYPE, code)
    }
    // A missing "vtar" keeps the default ratio.
    val ratio = if (json.has("vtar")) json.getDouble("vtar") else defaults.ratio
    val checkTarget = if (json.has("vvct")) {
        val code = json.getInt("vvct")
        CheckTarget.values().firstOrNull { it.code == code }
            ?: throw UnknownEnumException(ParseErrorCode.ENUM_UNKNOWN_VIEWABILITY_CHECK_TARGET, code)
    } else {
        defaults.target
    }
    val viewability = ViewabilityConfig(viewabilityType, checkTarget, ratio)
    // "imp" and "vimp" are required; "bcns" is optional and stays null when missing, rather than
    // becoming an empty list.
    val impression = TrackingParser.parseImpression(json.getJSONObject("imp"))
    val viewableImpression = TrackingParser.parseImpression(json.getJSONObject("vimp"))
    val beacons: ArrayList<ImpressionConfig>?
    if (json.has("bcns")) {
        val beaconsJson = json.getJSONArray("bcns")
        beacons = ArrayList()
        for (i in 0 until beaconsJson.length()) {
            beacons.add(TrackingParser.parseImpression(beaconsJson.getJSONObject(i)))
        }
    } else {
        beacons = null
    }
    val ext = if (json.has("ext")) json.getString("ext") else null
    // The creative type defaults to MOVIE when "ct" is missing.
    var creativeType = CreativeType.MOVIE
    if (json.has("ct")) {
        val code = json.getInt("ct")
        creativeType = CreativeType.values().firstOrNull { it.code == code }
            ?: throw UnknownEnumException(ParseErrorCode.ENUM_UNKNOWN_CREATIVE_TYPE, code)
    }
    // A present "dmc" always gives a DebugModeConfig, with mode 0 when "vdm" is missing.
    val debugConfig = if (json.has("dmc")) {
        val debugJson = json.getJSONObject("dmc")
        val debugMode = if (debugJson.has("vdm")) {
            val code = debugJson.getInt("vdm")
            IntEnums.values(2).firstOrNull { IntEnums.code(it) == code }
                ?: throw UnknownEnumException(ParseErrorCode.ENUM_UNKNOWN_VIEWABILITY_DEBUG_MODE, code)
        } else {
            0
        }
        DebugModeConfig(debugMode)
    } else {
        null
    }

    // Collects every media item referenced by the response, its full screen cards and layouts.
    val mediaList = ArrayList<Any?>()
    // The order is fixed: main media, then pi, ic and iic, then each display config's full screen
    // media, then the media found in its layouts. Duplicates are kept.
    mediaList.add(mainMedia)
    if (pi != null) {
        mediaList.add(pi)
    }
    if (ic != null) {
        mediaList.add(ic)
    }
    if (iic != null) {
        mediaList.add(iic)
    }
    // Layouts are gathered per display config, so the media of each config's layouts comes right
    // after that config's full screen media.
    for (config in displayConfigs) {
        val layouts = ArrayList<Any?>()
        val configLayout = config.layout
        if (configLayout != null) {
            layouts.add(configLayout)
        }
        val fullscreen = config.fullscreen
        if (fullscreen != null) {
            // fullscreen.primary is expected to be the MidSection built above; the post card is
            // read from fullscreen.secondary.
            val midSection = fullscreen.primary as MidSection
            val midExtra = (midSection.config as MidCardConfig).extra
            if (midExtra != null) {
                val media = (midExtra.content as ExtraHolder).content as MediaFile?
                if (media != null) {
                    mediaList.add(media)
                }
            }
            val midConfig = midSection.config as MidCardConfig
            val midBackground = midConfig.background
            if (midBackground != null) {
                mediaList.add(midBackground)
            }
            val midLandscapeBackground = midConfig.landscapeBackground
            if (midLandscapeBackground != null) {
                mediaList.add(midLandscapeBackground)
            }
            layouts.add(midConfig.layout)
            val midLandscapeLayout = midConfig.landscapeLayout
            if (midLandscapeLayout != null) {
                layouts.add(midLandscapeLayout)
            }
            val postHolder = fullscreen.secondary as ValueHolder
            val postExtra = (postHolder.value as PostCardConfig).extra as ExtraHolder?
            if (postExtra != null) {
                val media = (postExtra.content as ExtraHolder).content as MediaFile?
                if (media != null) {
                    mediaList.add(media)
                }
            }
            val postConfig = postHolder.value as PostCardConfig
            val postImage = postConfig.image as MediaFile?
            if (postImage != null) {
                mediaList.add(postImage)
            }
            val postBackground = postConfig.background as MediaFile?
            if (postBackground != null) {
                mediaList.add(postBackground)
            }
            val postLandscapeBackground = postConfig.landscapeBackground as MediaFile?
            if (postLandscapeBackground != null) {
                mediaList.add(postLandscapeBackground)
            }
            layouts.add(postConfig.layout as Layout)
            val postLandscapeLayout = postConfig.landscapeLayout as Layout?
            if (postLandscapeLayout != null) {
                layouts.add(postLandscapeLayout)
            }
        }
        // For each layout element, the media, image set, extra items, both media of the pair and
        // the resource group items are added when present.
        for (item in layouts) {
            for (element in (item as Layout).elements) {
                val media = element.attributes.media as MediaFile?
                if (media != null) {
                    mediaList.add(media)
                }
                val attributes = element.attributes
                val imageSet = attributes.imageSet as ImageSetHolder?
                if (imageSet != null) {
                    mediaList.addAll(imageSet.images)
                }
                val extra = attributes.extra as ExtraHolder?
                if (extra != null) {
                    val items = extra.items as ArrayList<*>?
                    if (items != null) {
                        mediaList.addAll(items)
                    }
                }
                // The pair is read twice; when it is present, both first and second are added,
                // with no null check on either value.
                val firstPair = attributes.mediaPair as MediaPairHolder?
                if (firstPair != null) {
                    mediaList.add(firstPair.first)
                }
                val secondPair = attributes.mediaPair as MediaPairHolder?
                if (secondPair != null) {
                    mediaList.add(secondPair.second)
                }
                val resourceGroup = attributes.resources as ResourceGroup?
                if (resourceGroup != null) {
                    mediaList.addAll(resourceGroup.items as ArrayList<*>)
                }
            }
        }
    }
    // The media list is passed in alongside the parsed fields.
    return AdResponse(
        creativeType, ots, timestamp, campaign, mms, playerType, playerSettings, redirect, iconUrl,
        mainMedia, maltms, pi, ic, iic, infoIcon, an, ti, bt, dt, sdkConfigs, displayConfigs, trackers,
        viewability, impression, viewableImpression, beacons, ext, mediaList, debugConfig
    )
}

fun untilRange(start: Int, end: Int): IntRange {
    // Guards the end - 1 below: at Int.MIN_VALUE it would wrap around to Int.MAX_VALUE.
    if (end <= Int.MIN_VALUE) {
        return IntRange.EMPTY
    }
    // For example, untilRange(0, 5) gives 0..4, and untilRange(3, 3) gives 3..2, which is empty.
    return IntRange(start, end - 1)
}

fun queryDatabase(db: RoomDatabase, query: RoomSQLiteQuery): Cursor {
    // Runs with no cancellation signal; the caller must close the returned cursor.
    return db.query(query, null)
}

fun getOrCreateTempFile(dirPath: String, fileName: String): File {
    val dir = File(dirPath)
    if (dir.isFile) {
        dir.delete()
    }
    if (!dir.exists()) {
        dir.mkdirs()
    }
    // Same directory handling as getOrCreateFile, with ".temp" appended. For example, ("/d",
    // "a.bin") gives /d/a.bin.temp.
    return File(dir, "$fileName.temp")
}

fun composableLambdaInstance(key: Int, block: Any, tracked: Boolean): ComposableBlock {
    // Unlike composableLambda, nothing is remembered: each call creates a new block, updated with
    // the given body.
    val lambda = ComposableBlock(key, tracked)
    lambda.update(block)
    return lambda
}
