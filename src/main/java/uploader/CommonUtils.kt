/*
 * Gathers unrelated helpers in one singleton, with message upload as the main flow. A batch is
 * grouped by project id and then by topic. Messages are sent either as plain JSON or, per
 * attribute set, as one gzipped, AES-encrypted and Base64-encoded message to the Pub/Sub publish
 * endpoint. Stored messages are then deleted, all of them on success or only expired ones when the
 * topic is reported missing. Database work can run on one lazily started handler thread, and the
 * remaining methods are independent parsers and converters that share no state beyond the cached
 * icon and handler fields.
 */
package uploader

import android.content.Context
import android.database.DatabaseUtils
import android.graphics.Bitmap
import android.graphics.Path
import android.os.Handler
import android.os.HandlerThread
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.appcompat.app.ThreadAndTextHelpers
import androidx.lifecycle.LifecycleOwner

import animation.SpringSpec
import animation.VisibilityThresholds

import app.token.TokenManager

import beaconerrors.ErrorCode
import beaconexceptions.BeaconParseException
import beacons.Beacon
import beacons.BeaconParameter
import beacons.MeasurementConfig
import beacons.ViewabilityCheckTarget
import beacons.ViewabilityCriteria
import beacons.ViewabilityType
import beacontypes.BeaconTypes

import bitstream.BitReader

import com.google.common.math.IntMath
import com.moloco.sdk.internal.error.IIIIIHI_2
import com.moloco.sdk.internal.services.HIHIH_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.IIIIIHHH_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.HIII_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.HHIHIHIHIII_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.HHIIHIIIIH_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.HIHHHH
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastResponseMerger

import contextops.ContextFoldOperation
import contexts.ContextHolder
import coroutinecontext.CoroutineContext
import coroutinecontext.EmptyContext
import countdown.CountdownState

import crypto.AesCipher
import crypto.Base64Codec
import crypto.KeyConfigHolder

import durations.Duration
import durations.DurationUnit
import durations.Durations

import enums.IntEnums

import flow.FlowSharing
import flow.SafeFlow
import flow.SharingStarted
import flow.SharingStartedDefaults
import flow.StateFlow

import graphics.Color
import graphics.SolidColor

import app.util.common.IoUtils
import helpers.Logger
import helpers.UnitConversion

import hostparsing.HexDigits
import httpclient.HttpClient
import icons.FilledIcons
import iobuffer.Buffer

import mediautil.Assertions
import mediautil.Consumer

import messages.PubSubMessage

import observable.LifecycleValueObserver
import observable.ObservableValue

import paragraphs.ParagraphInfo
import pathparser.PathDataNode
import publishing.PublishResult
import ranges.IntInterval

import requests.Request
import requests.RequestRegistry
import requests.UploadBatch

import scopes.CoroutineScope
import settings.Settings

import subtitle.CuesWithTiming
import subtitle.OutputOptions
import subtitle.Subtitle

import textwrap.WrappedString
import valuecallbacks.ValueCallback

import vector.Close
import vector.GroupParams
import vector.ImageVector
import vector.ImageVectorBuilder
import vector.LineTo
import vector.MoveTo
import vector.RelativeLineTo
import vector.VectorPath

import java.io.ByteArrayOutputStream
import java.lang.reflect.Method
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.zip.GZIPOutputStream

import kotlin.jvm.internal.Ref

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object CommonUtils {

    var defaultBatchSize = 10

    var defaultRetryCount = 10

    var defaultQueueLimit = 10

    /**
     * Set once by ensureDbHandler and then reused for every task posted through postToDbThread.
     */
    var dbHandler: Handler? = null

    var systemPropertyGetter: Method? = null

    var settings: Settings? = null

    var isInitialized = false

    var defaultPageSize = 10

    /**
     * Filled by buildStarIcon on first use so later calls return the same ImageVector.
     */
    var cachedStarIcon: ImageVector? = null

    /**
     * Passed as the third SpringSpec argument by createDefaultSpring.
     */
    const val ACCURACY = 0.01f

    /**
     * Looks up each dependency and casts it to the type the VastResponseMerger constructor
     * expects, so a lookup of another type throws ClassCastException. The Android context is
     * wrapped in a ContextHolder, and each call builds a new merger.
     */
    fun createVastComponent(context: Context): VastResponseMerger {
        val vastLoader = HHIIHIIIIH_2.a.value as HIHHHH
        val mediaCache = com.moloco.sdk.service_locator.IHIIIHIHHIIIH_2.IHIHHHIH()
        val mediaConfig = com.moloco.sdk.service_locator.IHIIIHIHHIIIH_2.c.value as HIII_2
        val vastTracker = HHIHIHIHIII_2.IHIHHHIH()
        val deviceInfoService = com.moloco.sdk.service_locator.HHHHI_2.f.value as HIHIH_2
        val serviceDependency = com.moloco.sdk.service_locator.IHII_2.IHIHHHIH()
        val contextHolder = ContextHolder(context)
        return VastResponseMerger(vastLoader, mediaCache, mediaConfig, vastTracker, deviceInfoService, serviceDependency, contextHolder)
    }

    /**
     * Forwards the message to the reporter together with a newly built error value created from
     * null.
     */
    fun reportError(reporter: IIIIIHI_2, message: String) {
        reporter.IHIHHHIH(message, com.moloco.sdk.internal.error.IHIHHHIH_2(null))
    }

    /**
     * Returns a canonical host string, or null when the input cannot be a valid host. IP literals
     * are parsed to bytes and printed back in a normal form; other names go through IDN to ASCII,
     * are lowercased with Locale.US and are then screened character by character.
     */
    fun String.normalizeHost(): String? {
        // A ':' means the host is an IPv6 literal, optionally wrapped in brackets
        if (this.contains(":")) {
            val inetAddress = when {
                // Brackets are stripped only when both are present, so "[::1]" and "::1" parse the
                // same while "[::1" is parsed whole and rejected by parseIpv6Address.
                this.startsWith("[") && this.endsWith("]") -> parseIpv6Address(1, this.length - 1)
                else -> parseIpv6Address(0, this.length)
            } ?: return null
            val address = inetAddress.address
            if (address.size == 16) {
                // Find the longest run of zero groups (at least two groups) to compress as "::"
                var longestRunOffset = -1
                var longestRunLength = 0
                run {
                    var i = 0
                    while (i < address.size) {
                        var currentRunOffset = i
                        while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                            i += 2
                        }
                        val currentRunLength = i - currentRunOffset
                        // A run must span at least four bytes (two groups) to be compressed. The
                        // strict greater-than keeps the first of equally long runs. Example: zero
                        // groups in bytes 4 to 13 give offset 4 and length 10.
                        if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                            longestRunOffset = currentRunOffset
                            longestRunLength = currentRunLength
                        }
                        // Skips the non-zero group that ended the run; a byte pair read past 16 is
                        // prevented by the i < 16 test above.
                        i += 2
                    }
                }
                val result = Buffer()
                var i = 0
                while (i < address.size) {
                    // Only one ':' is written here; the ':' that precedes the next group supplies
                    // the second. So offset 4, length 10 yields "…:<group>" + ":" + ":" + "<last
                    // group>".
                    if (i == longestRunOffset) {
                        result.writeByte(':'.code)
                        i += longestRunLength
                        // A run reaching the end has no following group to add the second ':', so
                        // it is written here. An all-zero address therefore becomes "::".
                        if (i == 16) result.writeByte(':'.code)
                        continue
                    }
                    if (i > 0) result.writeByte(':'.code)
                    // Joins two bytes into one unsigned 16-bit group, masking each byte so a
                    // negative byte does not sign-extend.
                    val group = ((address[i].toInt() and 0xff) shl 8) or (address[i + 1].toInt() and 0xff)
                    result.writeHexadecimalUnsignedLong(group.toLong())
                    i += 2
                }
                return result.readUtf8()
            } else if (address.size == 4) {
                return inetAddress.hostAddress
            } else {
                throw AssertionError("Invalid IPv6 address: '$this'")
            }
        }
        try {
            // IDN.toASCII converts internationalized labels to their ASCII-compatible form and
            // throws IllegalArgumentException for inputs it cannot convert, which the catch below
            // maps to null.
            val result = IDN.toASCII(this).lowercase(Locale.US)
            // Reject control characters, non-ASCII and characters reserved in URLs.
            return when {
                result.isEmpty() -> null
                result.any { c ->
                    c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1
                } -> null
                else -> result
            }
        } catch (e: IllegalArgumentException) {
            return null
        }
    }

    /**
     * Sends messages unencrypted, then deletes them from MessageRepository only on success. If the
     * server reports the project or topic missing, only expired ones are deleted; any other
     * failure keeps them stored for a later attempt.
     */
    fun uploadData(s: String, s1: String, list: List<PubSubMessage>) {
        if (list.size > 0) {
            val publishResult = publishMessages(s, s1, list)
            val z = publishResult.success
            Logger.d("UploaderDispense", "uploadData success:$z")
            if (z) {
                Logger.d("UploaderDispense", "upload deleted:" + MessageRepository.getInstance().deleteMessages(list))
            } else if (publishResult.topicNotFound) {
                Logger.d("UploaderDispense", "upload deleted:" + MessageRepository.getInstance().deleteExpiredMessages(list))
            }
        }
    }

    /**
     * Emits every timed cue of the subtitle to output, starting at startTimeUs, and optionally
     * wraps around to the cues before it. startIndex becomes the first event at or after the start
     * time; when the start falls inside an event, that event is split in two. Example: events at
     * 0, 1000 and 2000 with start 1500 emit (1500, 500) first, then event 2 onward, and with
     * outputAllCues then event 0 and finally (1000, 500).
     */
    fun toCuesWithTiming(subtitle: Subtitle, outputOptions: OutputOptions, output: Consumer) {
        val startTimeUs = outputOptions.startTimeUs
        var index = 0
        var startIndex: Int
        // -9223372036854775807L marks an unset time
        if (startTimeUs == -9223372036854775807L) {
            startIndex = 0
        } else {
            // getNextEventTimeIndex returns -1 when no event follows, so startIndex is set past
            // the last event and only the wrap-around part can emit anything.
            startIndex = subtitle.getNextEventTimeIndex(startTimeUs)
            if (startIndex == -1) {
                startIndex = subtitle.getEventTimeCount()
            }
            // An event starting exactly at startTimeUs is included whole, not treated as already
            // begun.
            if (startIndex > 0 && subtitle.getEventTime(startIndex - 1) == startTimeUs) {
                startIndex--
            }
        }
        var splitFirstEvent = false
        // The partial cue covers startTimeUs up to the next event boundary. It is emitted only
        // when cues are active at the start time and the start lies strictly before that boundary.
        if (startTimeUs != -9223372036854775807L && startIndex < subtitle.getEventTimeCount()) {
            val cues = subtitle.getCues(startTimeUs)
            val eventTime = subtitle.getEventTime(startIndex)
            if (!cues.isEmpty()) {
                val outputStartUs = outputOptions.startTimeUs
                if (outputStartUs < eventTime) {
                    output.accept(CuesWithTiming(cues, outputStartUs, eventTime - outputStartUs))
                    splitFirstEvent = true
                }
            }
        }
        var eventIndex = startIndex
        while (eventIndex < subtitle.getEventTimeCount()) {
            addCuesWithTiming(subtitle, eventIndex, output)
            eventIndex++
        }
        // The wrap-around emits events before startIndex in order. When the first event was split,
        // its index is moved back so the earlier half is emitted last, from that event's start
        // time up to startTimeUs.
        if (outputOptions.outputAllCues) {
            if (splitFirstEvent) {
                startIndex--
            }
            while (index < startIndex) {
                addCuesWithTiming(subtitle, index, output)
                index++
            }
            if (splitFirstEvent) {
                output.accept(
                    CuesWithTiming(
                        subtitle.getCues(startTimeUs), subtitle.getEventTime(startIndex),
                        startTimeUs - subtitle.getEventTime(startIndex)
                    )
                )
            }
        }
    }

    /**
     * Advances past a fixed 11-bit header and two presence flags, then past a 5-bit field if the
     * first flag is set and a 6-bit field if the second is set. Reads 13 to 24 bits in total.
     */
    fun skipOptionalFields(bits: BitReader) {
        bits.skipBits(3)
        bits.skipBits(8)
        val firstFlag = bits.readBit()
        val secondFlag = bits.readBit()
        if (firstFlag) {
            bits.skipBits(5)
        }
        if (secondFlag) {
            bits.skipBits(6)
        }
    }

    /**
     * Posts the messages as one request to the topic's publish URL and returns
     * PublishResult(success, topicNotFound). Missing ids, a null or empty list, or no token all
     * give (false, false) without a request.
     */
    fun publishMessages(s: String, s1: String, list: List<PubSubMessage>?): PublishResult {
        try {
            if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s1) || list == null || list.size == 0) {
                return PublishResult(false, false)
            }
            // The project id selects the token; a 401 response invalidates it below so the next
            // call obtains a fresh one.
            val token = TokenManager.getInstance().getToken(s)
            if (TextUtils.isEmpty(token)) {
                return PublishResult(false, false)
            }
            val response = HttpClient.post(
                "https://pubsub.googleapis.com/v1/projects/" + s + "/topics/" + s1 + ":publish",
                buildMessagesJson(list), token
            )
            if (response != null) {
                val code = response.code
                if (code == 401) {
                    TokenManager.getInstance().invalidateToken(s)
                } else if (code == 404) {
                    // A 404 counts as topic-not-found only if the status is NOT_FOUND and the
                    // server message names this project or topic. Callers use that flag to delete
                    // expired messages, so a 404 from anything else is treated as an ordinary
                    // failure.
                    if ("NOT_FOUND" == response.status && !TextUtils.isEmpty(response.message)
                        && (response.message.contains(s) || response.message.contains(s1))
                    ) {
                        return PublishResult(false, true)
                    }
                } else if (code == 200) {
                    return PublishResult(true, false)
                }
            }
        } catch (e: Exception) {
            Logger.logThrowable("UploaderDispense")
        }
        // Reached for every non-200 outcome, a null response and any exception, which is logged
        // and not rethrown.
        return PublishResult(false, false)
    }

    /**
     * Splits SVG path data into one PathDataNode per command letter with its float arguments.
     * Example: "M10,20L30,40z" gives M[10,20], L[30,40] and z[], the trailing single letter being
     * added after the loop.
     */
    fun parseSvgPath(pathData: String): Array<PathDataNode> {
        val list = ArrayList<PathDataNode>()
        var start = 0
        var end = 1
        while (end < pathData.length) {
            // Advance to the next command letter; 'e' and 'E' belong to exponents
            while (end < pathData.length) {
                val c = pathData[end]
                // Both products are at most zero exactly when c lies in A..Z or a..z. 'e' and 'E'
                // are excluded so exponents like 1e-3 stay inside a number.
                if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                    break
                }
                end++
            }
            val str = pathData.substring(start, end).trim { it <= ' ' }
            if (str.isNotEmpty()) {
                val floatArray: FloatArray
                // A closing z or Z takes no arguments. Every other command has its numbers scanned
                // from index 1, just after the letter.
                if (str[0] != 'z' && str[0] != 'Z') {
                    try {
                        // Sized to the segment length, an upper bound because each number takes at
                        // least one character; pos counts the numbers actually read.
                        val parsed = FloatArray(str.length)
                        val len = str.length
                        var pos = 0
                        var endPosition = 1
                        while (endPosition < len) {
                            var isExponential = false
                            var reset = false
                            var isLastCharacter = false
                            var containsSeparator = false
                            var nextStart = endPosition
                            while (nextStart < str.length) {
                                val c = str[nextStart]
                                if (c != ' ') {
                                    if (c != 'E' && c != 'e') {
                                        when (c) {
                                            ',' -> {
                                                isExponential = false
                                                isLastCharacter = true
                                            }
                                            '-' -> if (nextStart != endPosition && !isExponential) {
                                                isExponential = false
                                                isLastCharacter = true
                                                containsSeparator = true
                                            } else {
                                                isExponential = false
                                            }
                                            // A second '.' (as in "0.5.5") starts the next number
                                            '.' -> if (!reset) {
                                                isExponential = false
                                                reset = true
                                            } else {
                                                isExponential = false
                                                isLastCharacter = true
                                                containsSeparator = true
                                            }
                                            else -> isExponential = false
                                        }
                                    } else {
                                        isExponential = true
                                    }
                                } else {
                                    // A space ends a number like a comma; both separators are
                                    // skipped when the next number starts.
                                    isExponential = false
                                    isLastCharacter = true
                                }
                                if (isLastCharacter) {
                                    break
                                }
                                nextStart++
                            }
                            // Consecutive separators produce an empty span, which is skipped
                            // rather than parsed. Example: "M-1.5-2.5.5" yields -1.5, -2.5 and
                            // 0.5.
                            if (endPosition < nextStart) {
                                parsed[pos] = str.substring(endPosition, nextStart).toFloat()
                                pos++
                            }
                            // A separator that starts the next number is not skipped
                            endPosition = if (containsSeparator) nextStart else nextStart + 1
                        }
                        // Copy the data out to an exact-sized array
                        floatArray = copyOfFloats(pos, parsed)
                    } catch (e: NumberFormatException) {
                        throw RuntimeException("error in parsing \"$str\"", e)
                    }
                } else {
                    floatArray = FloatArray(0)
                }
                list.add(PathDataNode(str[0], floatArray))
            }
            start = end
            end++
        }
        // The main loop stops once end reaches the length, so a final command letter standing
        // alone, typically 'z', is added here with no arguments.
        if (end - start == 1 && start < pathData.length) {
            list.add(PathDataNode(pathData[start], FloatArray(0)))
        }
        return list.toTypedArray()
    }

    /**
     * Buckets messages by topic, keeping input order within each bucket; HashMap gives no order
     * across topics.
     */
    fun groupByTopic(list: List<PubSubMessage>): HashMap<String, MutableList<PubSubMessage>> {
        val map = HashMap<String, MutableList<PubSubMessage>>()
        for (message in list) {
            val topic = message.topic
            if (map[topic] == null) map[topic] = ArrayList()
            map[topic]!!.add(message)
        }
        return map
    }

    /**
     * Mirrors writeNullableParcelable: a leading int of 0 means null, and any other value means a
     * parcelable body follows for the creator to read.
     */
    fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
        return if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null
    }

    // Subtraction that saturates to an infinite duration on overflow
    fun saturatingDiff(value: Long, other: Long, unit: DurationUnit): Long {
        // Overflow has happened when value and other differ in sign and the wrapped result has the
        // sign of other, which is what this bit test checks. Example: Long.MAX_VALUE minus -1
        // wraps negative.
        val result = value - other
        if (((result xor value) and (result xor other).inv()) < 0L) {
            val millis = DurationUnit.MILLISECONDS
            // For units finer than milliseconds, the difference is computed as whole milliseconds
            // plus a remainder in the original unit; both parts are small enough not to overflow.
            // Example: for nanoseconds, unitsPerMilli is 1,000,000.
            if (unit.compareTo(millis) < 0) {
                val unitsPerMilli = UnitConversion.convert(1L, millis, unit)
                val millisDiff = value / unitsPerMilli - other / unitsPerMilli
                val remainderDiff = value % unitsPerMilli - other % unitsPerMilli
                return Duration.plus(
                    Durations.toDuration(millisDiff, millis),
                    Durations.toDuration(remainderDiff, unit)
                )
            }
            // For milliseconds and coarser units, the wrapped result has the opposite sign of the
            // true difference, so the infinity matching its sign is negated.
            return Duration.negate(infinityOfSign(result))
        }
        return Durations.toDuration(result, unit)
    }

    // Reads a value that is extended by further fields while each field is all ones
    fun readEscapedValue(bits: BitReader, firstBits: Int, secondBits: Int, thirdBits: Int): Int {
        // Reads a count that grows when a field is all ones. Example with (5, 8, 16): bits 11111
        // followed by 00000011 give 31 + 3 = 34, and an 8-bit 255 would pull in a further 16 bits.
        // Field widths are limited to 31 bits.
        Assertions.checkArgument(Math.max(Math.max(firstBits, secondBits), thirdBits) <= 31)
        val firstMax = (1 shl firstBits) - 1
        val secondMax = (1 shl secondBits) - 1
        // The result is discarded; the call only makes IntMath throw ArithmeticException when the
        // largest possible total would overflow an Int.
        IntMath.checkedAdd(IntMath.checkedAdd(firstMax, secondMax), 1 shl thirdBits)
        // -1 signals that the reader ran out of bits before a field could be read whole.
        if (bits.bitsLeft() < firstBits) {
            return -1
        }
        var value = bits.readBits(firstBits)
        if (value == firstMax) {
            if (bits.bitsLeft() < secondBits) {
                return -1
            }
            val second = bits.readBits(secondBits)
            value += second
            if (second == secondMax) {
                if (bits.bitsLeft() < thirdBits) {
                    return -1
                }
                value += bits.readBits(thirdBits)
            }
        }
        return value
    }

    /**
     * Binary search over paragraphs ordered by their half-open [startIndex, endIndex) ranges.
     * Example: ranges [0,5) and [5,9) with index 7 move low to 1 and then return 1.
     */
    fun findParagraphByIndex(index: Int, paragraphInfoList: ArrayList<ParagraphInfo>): Int {
        var high = paragraphInfoList.size - 1
        var low = 0
        while (low <= high) {
            val mid = (low + high) ushr 1
            val info = paragraphInfoList[mid]
            val comparison = if (info.startIndex > index) {
                1
            } else if (info.endIndex <= index) {
                -1
            } else {
                0
            }
            if (comparison < 0) {
                low = mid + 1
                continue
            }
            if (comparison <= 0) {
                return mid
            }
            high = mid - 1
        }
        // No range contains the index, so the insertion point is returned encoded as -(low + 1),
        // which is always negative.
        return -(low + 1)
    }

    fun String.toWrappedString(): WrappedString {
        return WrappedString(this)
    }

    /**
     * Also accepts Unicode space characters that Character.isWhitespace rejects, such as the
     * no-break space U+00A0.
     */
    fun isWhitespace(c: Char): Boolean {
        return Character.isWhitespace(c) || Character.isSpaceChar(c)
    }

    /**
     * Returns a new array of newSize, copying the shared prefix and padding any extra slots with
     * 0f. parseSvgPath uses it to trim its oversized buffer to the count of numbers read.
     */
    fun copyOfFloats(newSize: Int, original: FloatArray): FloatArray {
        if (newSize < 0) {
            throw IllegalArgumentException()
        }
        val length = original.size
        if (length < 0) {
            throw ArrayIndexOutOfBoundsException()
        }
        val min = Math.min(newSize, length)
        val result = FloatArray(newSize)
        System.arraycopy(original, 0, result, 0, min)
        return result
    }

    /**
     * For each project and topic, filterAndUpload first sends the type-1 messages encrypted.
     * removeAll then drops them from the bucket, so uploadData sends only the remaining messages
     * unencrypted.
     */
    fun uploadPendingMessages(batch: UploadBatch) {
        try {
            // The cast requires the batch to hold an ArrayList; any other list type throws, and
            // the catch below ignores the error.
            val groupedByCampaign = groupByCampaign(batch.messages as ArrayList<PubSubMessage>)
            for ((key, value) in groupedByCampaign) {
                if (value != null && value.size != 0) {
                    val groupedByTopic = groupByTopic(value)
                    for ((key1, value1) in groupedByTopic) {
                        if (value1 != null && value1.size != 0) {
                            value1.removeAll(filterAndUpload(key, key1, value1))
                            uploadData(key, key1, value1)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Upload failures are ignored; messages stay stored
        }
    }

    /**
     * Builds a MeasurementConfig from the keys clkt, str and tms, plus the optional vty, vct and
     * ar. Unknown clock, strategy, viewability type or check target codes throw
     * BeaconParseException, and missing optional keys fall back to ViewabilityCriteria.DEFAULT.
     */
    fun parseMeasurementConfig(json: JSONObject): MeasurementConfig {
        val clockTypeValue = json.getInt("clkt")
        val clockTypes = IntEnums.values(2)
        var checkTargetIndex = 0
        for (clockType in clockTypes) {
            // Only codes 1 and 2 are mapped; any other enumerated value throws
            // NullPointerException before being compared with clkt.
            val clockTypeCode = when (clockType) {
                1 -> 1
                2 -> 2
                else -> throw NullPointerException()
            }
            if (clockTypeCode == clockTypeValue) {
                val strategyValue = json.getInt("str")
                for (strategy in IntEnums.values(3)) {
                    val strategyCode = when (strategy) {
                        1 -> 1
                        2 -> 2
                        3 -> 3
                        else -> throw NullPointerException()
                    }
                    if (strategyCode == strategyValue) {
                        val timestamp = json.getLong("tms")
                        val defaults = ViewabilityCriteria.DEFAULT
                        var viewabilityType = defaults.type
                        if (json.has("vty")) {
                            val typeValue = json.getInt("vty")
                            val types = ViewabilityType.values()
                            val length = types.size
                            var typeIndex = 0
                            // Linear search over ViewabilityType values for the one whose value
                            // equals vty; running past the end throws.
                            while (true) {
                                if (typeIndex >= length) {
                                    throw BeaconParseException(ErrorCode.ENUM_UNKNOWN_VIEWABILITY_TYPE, typeValue)
                                }
                                viewabilityType = types[typeIndex]
                                if (viewabilityType.value == typeValue) {
                                    break
                                }
                                typeIndex++
                            }
                        }
                        var checkTarget = defaults.checkTarget
                        if (json.has("vct")) {
                            val targetValue = json.getInt("vct")
                            val targets = ViewabilityCheckTarget.values()
                            val length = targets.size
                            while (true) {
                                if (checkTargetIndex >= length) {
                                    throw BeaconParseException(
                                        ErrorCode.ENUM_UNKNOWN_VIEWABILITY_CHECK_TARGET,
                                        targetValue
                                    )
                                }
                                checkTarget = targets[checkTargetIndex]
                                if (checkTarget.value == targetValue) {
                                    break
                                }
                                checkTargetIndex++
                            }
                        }
                        // Example: {"clkt":2,"str":3,"tms":1000} returns clock 2, strategy 3,
                        // timestamp 1000 and the default viewability criteria.
                        val areaRatio = if (json.has("ar")) json.getDouble("ar") else defaults.areaRatio
                        return MeasurementConfig(
                            clockType, strategy, timestamp,
                            ViewabilityCriteria(viewabilityType, checkTarget, areaRatio)
                        )
                    }
                }
                throw BeaconParseException(ErrorCode.ENUM_UNKNOWN_MEASUREMENT_STRATEGY, strategyValue)
            }
        }
        throw BeaconParseException(ErrorCode.ENUM_UNKNOWN_EVENT_CLOCK_TYPE, clockTypeValue)
    }

    /**
     * With an owner, the observer is registered against that owner's lifecycle; without one, it
     * observes forever. Either way the same wrapper that was registered is returned.
     */
    fun ObservableValue.observeForLifecycle(
        owner: LifecycleOwner? = null,
        observer: ValueCallback,
    ): LifecycleValueObserver {
        val lifecycleObserver = LifecycleValueObserver(true, observer)
        if (owner != null) observe(owner, lifecycleObserver)
        else observeForever(lifecycleObserver)
        return lifecycleObserver
    }

    fun parsePath(pathString: String): Path {
        val path = Path()
        val data = parseSvgPath(pathString)
        try {
            PathDataNode.nodesToPath(data, path)
            return path
        } catch (e: RuntimeException) {
            throw RuntimeException("Error in parsing $pathString", e)
        }
    }

    /**
     * Reports how many bytes the bitmap's pixels occupy. A recycled bitmap throws
     * IllegalStateException because its size can no longer be read.
     */
    fun getBitmapByteSize(loadedImage: Bitmap): Int {
        val recycled = loadedImage.isRecycled
        var bytesPerPixel = 1
        if (recycled) {
            throw IllegalStateException(
                "Cannot obtain size for recycled bitmap: " + loadedImage + " [" + loadedImage.width + " x " +
                        loadedImage.height + "] + " + loadedImage.config
            )
        }
        return try {
            loadedImage.allocationByteCount
        } catch (e: Exception) {
            // If allocationByteCount cannot be read, the size is estimated as width times height
            // times bytes per pixel. ALPHA_8 uses 1 byte, RGB_565 and ARGB_4444 use 2, RGBA_F16
            // uses 8 and other configs use 4. Example: 100 x 50 ARGB_8888 gives 20,000.
            val width = loadedImage.width
            val pixelCount = loadedImage.height * width
            val config = loadedImage.config
            if (config != Bitmap.Config.ALPHA_8) {
                bytesPerPixel = 2
                if (config != Bitmap.Config.RGB_565 && config != Bitmap.Config.ARGB_4444) {
                    bytesPerPixel = if (config == Bitmap.Config.RGBA_F16) 8 else 4
                }
            }
            pixelCount * bytesPerPixel
        }
    }

    /**
     * Buckets messages by projectId in input order. Callers use the project id as the key for the
     * token and the URL.
     */
    fun groupByCampaign(messages: ArrayList<PubSubMessage>): HashMap<String, MutableList<PubSubMessage>> {
        val map: HashMap<String, MutableList<PubSubMessage>> = HashMap()
        for (msg in messages) {
            val projectId = msg.projectId
            if (map[projectId] == null) map[projectId] = ArrayList()
            map[projectId]!!.add(msg)
        }
        return map
    }

    /**
     * Runs the task on the shared database thread, creating that thread on first use; tasks run
     * one at a time in posting order.
     */
    fun postToDbThread(runnable: Runnable) {
        ensureDbHandler()
        dbHandler!!.post(runnable)
    }

    /**
     * Publishes the messages as encrypted groups, then deletes the matching rows from the
     * othbpubsub table directly. Deletion happens while holding the db helper's lock and updates
     * the manager's empty flag from the remaining row count.
     */
    fun uploadGzipEncrypted(projectId: String, topic: String, list: List<PubSubMessage>) {
        if (list.size > 0) {
            // The published list is the encrypted result, but the deletions below use the ids of
            // the original messages.
            val publishResult = publishMessages(projectId, topic, encryptByAttributes(list))
            Logger.d("UploaderDispense", "uploadGzipEncryptData success:" + publishResult.success)
            val success = publishResult.success
            var deleted = 0
            if (success) {
                val manager = MessageOTManager.getInstance()
                val dbHelper = manager.dbHelper as PubSubDbHelper
                synchronized(dbHelper) {
                    if (list.size != 0) {
                        try {
                            val writableDatabase = (manager.dbHelper as PubSubDbHelper).writableDatabase
                            // The capacity estimate assumes every id is about as long as the
                            // first, plus one comma each and room for the "_id in (" prefix.
                            val capacity = (list[0].id.toString().length + 1) * list.size + 16
                            val builder = StringBuilder(capacity)
                            builder.append("_id")
                            builder.append(" in (")
                            builder.append(list[0].id)
                            val size = list.size
                            for (index in 1 until size) {
                                builder.append(",")
                                builder.append(list[index].id)
                            }
                            // One DELETE with an IN list removes every row. Example: ids 3, 7 and
                            // 9 give "_id in (3,7,9)".
                            val count = writableDatabase.delete("othbpubsub", builder.append(")").toString(), null)
                            Logger.d("MessageOTManager", "*** *** deleted events count $count")
                            val queryNumEntries = DatabaseUtils.queryNumEntries(
                                (MessageOTManager.getInstance().dbHelper as PubSubDbHelper).readableDatabase,
                                "othbpubsub"
                            )
                            // The empty flag is recomputed from a fresh row count after each
                            // delete rather than adjusted by the deleted count.
                            manager.setDbEmpty(queryNumEntries == 0L)
                            Logger.d("MessageOTManager", "after delete DB record remains=$queryNumEntries")
                            deleted = count
                        } catch (e: Exception) {
                            Logger.e("MessageOTManager", "e=$e")
                        }
                    }
                }
                Logger.d("UploaderDispense", "uploadGzipEncryptData deleted:$deleted")
            } else if (publishResult.topicNotFound) {
                val manager = MessageOTManager.getInstance()
                val dbHelper = manager.dbHelper as PubSubDbHelper
                synchronized(dbHelper) {
                    if (list.size != 0) {
                        try {
                            val writableDatabase = (manager.dbHelper as PubSubDbHelper).writableDatabase
                            val capacity = (list[0].id.toString().length + 1) * list.size + 16
                            val builder = StringBuilder(capacity)
                            builder.append("_id")
                            builder.append(" in (")
                            val size = list.size
                            var hasExpired = false
                            // Only messages older than one day are deleted
                            for (index in 0 until size) {
                                val timestamp = list[index].timestamp
                                if (Math.abs(System.currentTimeMillis() - timestamp) >= 86400000L) {
                                    if (hasExpired) {
                                        builder.append(",")
                                    }
                                    builder.append(list[index].id)
                                    hasExpired = true
                                }
                            }
                            builder.append(")")
                            // Without any expired message, the IN list would be empty, so no
                            // delete is issued and deleted stays 0.
                            if (hasExpired) {
                                Logger.d("MessageOTManager", "*** *** deleted events sb id " + builder.toString())
                                val count = writableDatabase.delete("othbpubsub", builder.toString(), null)
                                Logger.d("MessageOTManager", "*** *** deleted events count $count")
                                val queryNumEntries = DatabaseUtils.queryNumEntries(
                                    (MessageOTManager.getInstance().dbHelper as PubSubDbHelper).readableDatabase,
                                    "othbpubsub"
                                )
                                manager.setDbEmpty(queryNumEntries == 0L)
                                Logger.d("MessageOTManager", "after delete DB record remains=$queryNumEntries")
                                deleted = count
                            }
                        } catch (e: Exception) {
                            Logger.e("MessageOTManager", "e=$e")
                        }
                    }
                }
                Logger.d("UploaderDispense", "uploadGzipEncryptData deleted:$deleted")
            }
        }
    }

    /**
     * Calls the hidden SystemProperties.get(key, default) through reflection with "" as the
     * default. Any reflection failure is logged and also yields "".
     */
    fun getSystemProperty(key: String): String {
        return try {
            Class.forName("android.os.SystemProperties").getMethod("get", String::class.java, String::class.java)
                .invoke(null, key, "") as String
        } catch (e: Exception) {
            Logger.w("SystemProperties")
            ""
        }
    }

    /**
     * Returns the 16-byte address, or null for any syntax error. Example: "::1" sets compress to
     * 2, writes group 1 into bytes 2 and 3, and then shifts it to bytes 14 and 15.
     */
    fun String.parseIpv6Address(
        pos: Int,
        limit: Int,
    ): InetAddress? {
        // Parses the IPv6 address in this.substring(pos, limit)
        var pos = pos
        // b is the next byte to write, compress is the byte offset where "::" stood (-1 if none),
        // and groupOffset is where the last hex group began.
        val address = ByteArray(16)
        var b = 0
        var compress = -1
        var groupOffset = -1
        while (pos < limit) {
            if (b == address.size) return null // Too many groups.
            if (pos + 2 <= limit && this.startsWith("::", pos)) {
                // Compression "::" delimiter, anywhere in the input.
                if (compress != -1) return null // Multiple "::" delimiters.
                pos += 2
                b += 2
                // Two zero bytes are reserved for the "::"; the shift at the end expands them into
                // as many zero groups as are missing.
                compress = b
                // A trailing "::" ends the input, so no group follows it.
                if (pos == limit) break
            } else if (b != 0) {
                // Group separator ":" delimiter.
                if (this.startsWith(":", pos)) {
                    pos++
                } else if (this.startsWith(".", pos)) {
                    // A '.' means the previous group starts an embedded IPv4 address.
                    val ipv4Start = b - 2
                    // The group just read as hex was really the first IPv4 octet, so it is
                    // overwritten and parsing restarts at groupOffset in decimal. The IPv4 part
                    // must run to the end of the input.
                    var addressOffset = ipv4Start
                    while (groupOffset < limit) {
                        if (addressOffset == 16) return null
                        if (addressOffset != ipv4Start) {
                            if (this[groupOffset] != '.') return null
                            groupOffset++
                        }
                        var value = 0
                        var i = groupOffset
                        while (i < limit) {
                            val c = this[i]
                            if (c < '0' || c > '9') break
                            // Leading zeros are rejected.
                            if (value == 0 && groupOffset != i) return null
                            value = value * 10 + c.code - '0'.code
                            if (value > 255) return null
                            i++
                        }
                        if (i - groupOffset == 0) return null
                        address[addressOffset] = value.toByte()
                        addressOffset++
                        groupOffset = i
                    }
                    // Exactly four octets must have been written, filling the two bytes of the
                    // rewound group and the two bytes after it.
                    if (addressOffset != b + 2) return null
                    b += 2
                    break
                } else {
                    return null // Wrong delimiter.
                }
            }
            // Read a group, one to four hex digits.
            groupOffset = pos
            var group = 0
            while (pos < limit) {
                val hexDigit = HexDigits.parseHexDigit(this[pos])
                if (hexDigit == -1) break
                group = (group shl 4) + hexDigit
                pos++
            }
            val groupLength = pos - groupOffset
            // Example: "12345" has five hex digits and is rejected.
            if (groupLength == 0 || groupLength > 4) return null // Group is the wrong size.
            address[b++] = (group ushr 8 and 0xff).toByte()
            address[b++] = (group and 0xff).toByte()
        }
        // Shift any trailing groups into place based on compress.
        if (b != address.size) {
            if (compress == -1) return null
            val count = b - compress
            System.arraycopy(address, compress, address, address.size - count, count)
            Arrays.fill(address, compress, address.size - b + compress, 0.toByte())
        }
        return InetAddress.getByAddress(address)
    }

    /**
     * Builds a spring from the given minimum visible change, the Float visibility threshold and
     * ACCURACY.
     */
    fun createDefaultSpring(minimumVisibleChange: Float): SpringSpec {
        return SpringSpec(
            minimumVisibleChange,
            VisibilityThresholds.getVisibilityThreshold(Float.Companion),
            ACCURACY,
        )
    }

    /**
     * Emits the cues active at this event, lasting until the next event time. An empty cue list is
     * skipped.
     */
    fun addCuesWithTiming(subtitle: Subtitle, eventIndex: Int, output: Consumer) {
        val eventTime = subtitle.getEventTime(eventIndex)
        val cues = subtitle.getCues(eventTime)
        if (cues.isEmpty()) {
            return
        }
        // Non-empty cues on the final event have no end time, so that case throws
        // IllegalStateException.
        if (eventIndex == subtitle.getEventTimeCount() - 1) {
            throw IllegalStateException()
        }
        val durationUs = subtitle.getEventTime(eventIndex + 1) - subtitle.getEventTime(eventIndex)
        // Events at the same time give a zero duration and are skipped.
        if (durationUs > 0L) {
            output.accept(CuesWithTiming(cues, eventTime, durationUs))
        }
    }

    // Keeps only the newest request per key unless an unfinished one has a higher priority
    fun registerRequest(request: Request) {
        // A request that is already done is cancelled and never registered.
        if (request.isDone()) {
            request.cancel()
            return
        }
        val activeRequests = RequestRegistry.activeRequests
        val key = request.key
        // The existing entry survives only if it is unfinished and has a strictly higher priority.
        // On equal priority the new request replaces it, and the old one is cancelled after the
        // map already points to the new one.
        val existing = activeRequests.get(key.id) as Request?
        if (existing != null && !existing.isDone() && existing.priority() > request.priority()) {
            request.cancel()
            return
        }
        activeRequests.put(key.id, request)
        existing?.cancel()
    }

    /**
     * Reads the type code "t", an optional measurement config "c" and an optional parameter array
     * "p" of {"k","v"} objects. A type code that matches no beacon type throws
     * BeaconParseException.
     */
    @Throws(BeaconParseException::class, JSONException::class)
    fun parseBeacon(json: JSONObject): Beacon {
        val typeValue = json.getInt("t")
        val types = IntEnums.values(21)
        var paramIndex = 0
        for (type in types) {
            if (BeaconTypes.toValue(type) == typeValue) {
                val config = if (json.has("c")) parseMeasurementConfig(json.getJSONObject("c")) else null
                // Without "p" the beacon gets an empty immutable list; with it, a new list in
                // array order.
                var params: List<BeaconParameter> = Collections.emptyList()
                if (json.has("p")) {
                    val jsonArray = json.getJSONArray("p")
                    val parsed = ArrayList<BeaconParameter>()
                    params = parsed
                    while (paramIndex < jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(paramIndex)
                        val key = jsonObject.getString("k")
                        val value = jsonObject.getString("v")
                        parsed.add(BeaconParameter(key, value))
                        paramIndex++
                    }
                }
                return Beacon(type, config, params)
            }
        }
        throw BeaconParseException(ErrorCode.ENUM_UNKNOWN_BEACON_TYPE, typeValue)
    }

    /**
     * Produces {"messages":[{"attributes":{...},"data":...}]}, the publish request body. A null
     * list or any JSON error gives "", and a message without attributes omits that key.
     */
    fun buildMessagesJson(
        msgs: List<PubSubMessage>?,
    ): String {
        if (msgs == null) return ""
        return try {
            val rootObject = JSONObject()
            val messages = JSONArray()
            for (msg in msgs) {
                val msgObject = JSONObject()
                val attributes = msg.attributes
                if (attributes != null) {
                    val attributesObject = JSONObject()
                    for ((key, value) in attributes) {
                        // Attributes with an empty or null key are dropped instead of failing the
                        // whole body.
                        if (!TextUtils.isEmpty(key)) {
                            attributesObject.put(key, value)
                        }
                    }
                    msgObject.put("attributes", attributesObject)
                }
                msgObject.put("data", msg.data)
                messages.put(msgObject)
            }
            rootObject.put("messages", messages)
            rootObject.toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns current unchanged when the added context is the empty one. Otherwise it folds
     * context onto current using ContextFoldOperation(9), and the result is cast to
     * CoroutineContext.
     */
    fun plusContext(current: CoroutineContext, context: CoroutineContext): CoroutineContext {
        return if (context !== EmptyContext.INSTANCE)
            context.fold(current, ContextFoldOperation(9)) as CoroutineContext
        else current
    }

    // Groups messages by attributes and packs each group into one gzipped, encrypted message
    fun encryptByAttributes(list: List<PubSubMessage>): ArrayList<PubSubMessage>? {
        // Empty input returns null, and publishMessages turns a null list into (false, false)
        // without sending anything.
        if (list.size == 0) {
            Logger.d("UploaderDispense", "messages is empty, return null")
            return null
        }
        val map = HashMap<MutableMap<String, String>, JSONArray>()
        val result = ArrayList<PubSubMessage>()
        val keyConfig = KeyConfigHolder.instance
        // The sid is sent in clear as the pub_sid attribute, while the secret key is
        // Base64-decoded and used for AES. If either is empty the method returns null.
        val sid = keyConfig.getKeys()[1]
        val secretKey = keyConfig.getKeys()[0]
        if (!TextUtils.isEmpty(sid) && !TextUtils.isEmpty(secretKey)) {
            try {
                for (msg in list) {
                    val attributes = msg.attributes ?: continue
                    // Messages are grouped by attribute map content, since map keys compare by
                    // equality. Example: five messages with two distinct attribute maps produce
                    // two output messages. Messages without attributes are skipped.
                    if (map[attributes] == null) {
                        map[attributes] = JSONArray()
                    }
                    map[attributes]!!.put(msg.data)
                }
                for ((attributesKey, value) in map) {
                    // Each group's attribute map is marked with pub_gzipencrypt and pub_sid and
                    // reused as the attributes of the packed message.
                    attributesKey["pub_gzipencrypt"] = "true"
                    attributesKey["pub_sid"] = sid
                    Logger.d("UploaderDispense", "zip before : " + value.toString().length)
                    val compressed = gzipString(value.toString())
                    Logger.d("UploaderDispense", "zip after : " + compressed!!.size)
                    // The group's data values form one JSON array, which is gzipped, AES-encrypted
                    // and Base64-encoded into the new message's data.
                    val encrypted = Base64Codec.encode(AesCipher.encrypt(compressed, Base64Codec.decode(secretKey)))
                    result.add(PubSubMessage(-1L, null, null, encrypted, attributesKey, 1, -1L))
                }
            } catch (e: Exception) {
                Logger.d("UploaderDispense", "sortByAttribute error: " + e.message)
            }
            // If an exception interrupts the loop, the groups packed so far are still returned.
            return result
        }
        return null
    }

    /**
     * Picks NEG_INFINITE for negative input and INFINITE for zero or positive input.
     */
    fun infinityOfSign(value: Long): Long {
        val infinity: Long
        if (value < 0L) {
            infinity = Duration.NEG_INFINITE
        } else {
            infinity = Duration.INFINITE
        }
        return infinity
    }

    /**
     * Builds a new array of the same length with a new PathDataNode constructed from each input
     * node.
     */
    fun copyPathVerbs(pathData: Array<PathDataNode>): Array<PathDataNode> {
        return Array(pathData.size) { index ->
            PathDataNode(pathData[index])
        }
    }

    /**
     * Stores first in the high 32 bits and second in the low 32 bits. Example: 1.0f (0x3F800000)
     * and 2.0f (0x40000000) give 0x3F80000040000000.
     */
    fun packFloatPair(first: Float, second: Float): Long {
        val firstBits = first.toBits().toLong()
        // The mask stops a negative bit pattern in second from sign-extending over the high half.
        return (second.toBits().toLong() and 0xffffffffL) or (firstBits shl 32)
    }

    /**
     * Builds a 24 x 24 star icon filled black and stores it in cachedStarIcon, so later calls
     * return the cached instance.
     */
    fun FilledIcons.buildStarIcon(): ImageVector {
        val cached = cachedStarIcon
        if (cached != null) {
            return cached
        }
        val tintColor = Color.Unspecified
        // The default and viewport sizes are both 24, so path coordinates map one to one to icon
        // units.
        val builder = ImageVectorBuilder("Filled.Star", 24.0f, 24.0f, 24.0f, 24.0f, tintColor, 5, false)
        val fill = SolidColor(Color.Black)
        val nodes = arrayListOf(
            MoveTo(12.0f, 17.27f),
            LineTo(18.18f, 21.0f),
            RelativeLineTo(-1.64f, -7.03f),
            LineTo(22.0f, 9.24f),
            RelativeLineTo(-7.19f, -0.61f),
            LineTo(12.0f, 2.0f),
            LineTo(9.19f, 8.63f),
            LineTo(2.0f, 9.24f),
            RelativeLineTo(5.46f, 4.73f),
            LineTo(5.82f, 21.0f),
            Close.INSTANCE,
        )
        // The path is added as a child of the GroupParams taken from the builder's nodes before
        // build is called.
        builder.ensureNotConsumed()
        (ThreadAndTextHelpers.IIIHIIHHHI(1, builder.nodes) as GroupParams).children
            .add(VectorPath("", nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 1.0f, 0.0f))
        val icon = builder.build()
        cachedStarIcon = icon
        return icon
    }

    /**
     * Double-checked creation: the unlocked test avoids locking once the handler exists, and the
     * locked test stops two threads from each starting a HandlerThread.
     */
    fun ensureDbHandler() {
        if (dbHandler == null) {
            synchronized(CommonUtils::class.java) {
                if (dbHandler == null) {
                    val thread = HandlerThread("ot_pubsub_db")
                    thread.start()
                    dbHandler = Handler(thread.looper)
                }
            }
        }
    }

    /**
     * Exact matches return at once. When ignoring case, the uppercase forms are compared and then
     * the lowercase forms of those, because some characters only match after both mappings.
     */
    fun equalsCharIgnoreCase(char1: Char, char2: Char, ignoreCase: Boolean): Boolean {
        if (char1 == char2) return true
        if (!ignoreCase) return false
        val upper1 = char1.uppercaseChar()
        val upper2 = char2.uppercaseChar()
        return upper1 == upper2 || upper1.lowercaseChar() == upper2.lowercaseChar()
    }

    /**
     * Unlike uploadPendingMessages, this sends every message of each project and topic through the
     * gzip-encrypted path with direct table deletion.
     */
    fun uploadAllEncrypted(batch: UploadBatch) {
        try {
            val groupedByCampaign = groupByCampaign(batch.messages as ArrayList<PubSubMessage>)
            for ((key, value) in groupedByCampaign) {
                if (value != null && value.size != 0) {
                    val groupedByTopic = groupByTopic(value)
                    for ((key1, value1) in groupedByTopic) {
                        if (value1 != null && value1.size != 0) {
                            uploadGzipEncrypted(key, key1, value1)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Upload failures are ignored; messages stay stored
        }
    }

    /**
     * Selects the non-null messages of type 1, publishes them encrypted and deletes them through
     * MessageRepository on success. When the topic is missing, only expired ones are deleted.
     */
    fun filterAndUpload(projectId: String, topic: String, list: List<PubSubMessage?>): ArrayList<PubSubMessage> {
        val filtered = ArrayList<PubSubMessage>()
        for (msg in list) {
            if (msg != null && msg.type == 1) {
                filtered.add(msg)
            }
        }
        if (filtered.size > 0) {
            val publishResult = publishMessages(projectId, topic, encryptByAttributes(filtered))
            val success = publishResult.success
            Logger.d("UploaderDispense", "uploadGzipEncryptData success:$success")
            if (success) {
                Logger.d(
                    "UploaderDispense",
                    "uploadGzipEncryptData deleted:" + MessageRepository.getInstance().deleteMessages(filtered)
                )
            } else if (publishResult.topicNotFound) {
                Logger.d(
                    "UploaderDispense",
                    "uploadGzipEncryptData deleted:" + MessageRepository.getInstance().deleteExpiredMessages(filtered)
                )
            }
        }
        // The filtered list is returned whatever the publish outcome, and uploadPendingMessages
        // removes exactly these messages before its plain upload.
        return filtered
    }

    /**
     * Compresses the UTF-8 bytes of the string with gzip and returns null if compression fails.
     */
    fun gzipString(payloadJson: String): ByteArray? {
        var gOut: GZIPOutputStream? = null
        var compressed: ByteArray? = null
        var bOut: ByteArrayOutputStream? = null
        try {
            // The buffer starts at the uncompressed size, which text payloads rarely exceed after
            // compression.
            bOut = ByteArrayOutputStream(payloadJson.toByteArray(Charsets.UTF_8).size)
            gOut = GZIPOutputStream(bOut)
            gOut.write(payloadJson.toByteArray(Charsets.UTF_8))
            // finish writes the remaining deflate data and the gzip trailer into bOut without
            // closing it, so toByteArray returns complete output.
            gOut.finish()
            compressed = bOut.toByteArray()
        } catch (e: Exception) {
            Logger.e(
                "UploaderDispense", " zipData failed! $e"
            )
        } finally {
            IoUtils.closeQuietly(bOut)
            IoUtils.closeQuietly(gOut)
        }
        return compressed
    }

    /**
     * Shares the flow produced from the interval block as a StateFlow in scope. It starts
     * CountdownState(interval) and stays active only while subscribers are present, as set by the
     * whileSubscribed policy.
     */
    fun createTimedFlow(interval: Int, scope: CoroutineScope): StateFlow {
        val intervalRef = Ref.IntRef()
        intervalRef.element = interval
        val block = IIIIIHHH_2(intervalRef, null)
        return FlowSharing.stateIn(
            SafeFlow(block, 1),
            scope,
            SharingStartedDefaults.whileSubscribed(SharingStarted.Companion),
            CountdownState(interval),
        )
    }

    /**
     * Skips a group-definition structure whose layout depends on a 2-bit mode. Mode 0 has a fixed
     * 6 bits, and modes 1 and 2 repeat per entry.
     */
    fun skipGroupDefinitions(bits: BitReader) {
        val mode = bits.readBits(2)
        var azimuthBits = 6
        if (mode == 0) {
            bits.skipBits(6)
            return
        }
        var elevationBits = 5
        // The entry count is an escaped value plus one; if the reader runs out, readEscapedValue
        // returns -1 and the count becomes 0.
        val count = readEscapedValue(bits, 5, 8, 16) + 1
        if (mode == 1) {
            bits.skipBits(count * 7)
        } else if (mode == 2) {
            // The resolution flag selects 7 elevation and 8 azimuth bits at step 1, or 5 and 6
            // bits at step 5.
            val fineResolution = bits.readBit()
            val angleScale = if (fineResolution) 1 else 5
            if (fineResolution) {
                elevationBits = 7
            }
            if (fineResolution) {
                azimuthBits = 8
            }
            var index = 0
            while (index < count) {
                val angle: Int
                // A set bit marks a 7-bit entry with angle 0; otherwise a 2-bit field, an optional
                // elevation, an azimuth and a trailing bit follow.
                if (bits.readBit()) {
                    bits.skipBits(7)
                    angle = 0
                } else {
                    if (bits.readBits(2) == 3 && bits.readBits(elevationBits) * angleScale != 0) {
                        bits.skipBit()
                    }
                    angle = bits.readBits(azimuthBits) * angleScale
                    if (angle != 0 && angle != 180) {
                        bits.skipBit()
                    }
                    bits.skipBit()
                }
                // An entry with an angle other than 0 or 180 and a set bit counts as two entries,
                // so index advances by two.
                if (angle != 0 && angle != 180 && bits.readBit()) {
                    index++
                }
                index++
            }
        }
    }

    /**
     * Writes 1 and then the parcelable's own data, or 0 for null, matching readNullableParcelable.
     */
    fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?, flags: Int) {
        if (parcelable != null) {
            parcel.writeInt(1)
            parcelable.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Same search as findParagraphByIndex but over the half-open [startLineIndex, endLineIndex)
     * ranges; it returns -(insertion point + 1) when no paragraph holds the line.
     */
    fun findParagraphByLineIndex(lineIndex: Int, paragraphInfoList: ArrayList<ParagraphInfo>): Int {
        var high = paragraphInfoList.size - 1
        var low = 0
        while (low <= high) {
            val mid = (low + high) ushr 1
            val info = paragraphInfoList[mid]
            val comparison = if (info.startLineIndex > lineIndex) {
                1
            } else if (info.endLineIndex <= lineIndex) {
                -1
            } else {
                0
            }
            if (comparison < 0) {
                low = mid + 1
                continue
            }
            if (comparison <= 0) {
                return mid
            }
            high = mid - 1
        }
        return -(low + 1)
    }

    /**
     * Same packing as packFloatPair: first in the high 32 bits, second in the low 32 bits.
     */
    fun packFloatPairWithCompanion(first: Float, second: Float): Long {
        val firstBits = first.toBits().toLong()
        return (second.toBits().toLong() and 0xffffffffL) or (firstBits shl 32)
    }

    /**
     * Accepts radixes 2 through 36 inclusive and throws IllegalArgumentException naming that range
     * otherwise.
     */
    fun checkRadix(radix: Int) {
        if (2 > radix || radix >= 37) {
            throw IllegalArgumentException(
                "radix $radix was not in valid range " + IntInterval(2, 36, 1)
            )
        }
    }
}
