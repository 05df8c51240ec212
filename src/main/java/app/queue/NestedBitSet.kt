/*
 * Packs several unrelated roles into one class, and what [bits] and [next] mean depends on which
 * constructor built the instance. As a bit set, bits holds positions 0–63 and next points to
 * another NestedBitSet holding position 64 and up, so every bit operation recurses with pos - 64.
 * As an input wrapper, next is the wrapped reader and bits is a start offset subtracted from each
 * reported position. In the callback and uploader roles, next holds the content callback, download
 * task or ANR config, and bits holds a start time, write offset or event time.
 */
package app.queue

import analytics.EventParam
import anr.AnrTraceStore
import android.os.SystemClock
import callbacks.ContentLambda
import com.apmps.insight.nativecrash.NativeImpl
import com.bytedance.sdk.component.Vz.xHC.HD
import com.bytedance.sdk.component.Vz.xHC.Vz_2
import com.bytedance.sdk.component.Vz.xHC.YZ
import com.bytedance.sdk.component.Vz.xHC.wD
import com.example.syvanix.bean.video.VideoNetAllResBean
import com.moloco.sdk.internal.publisher.FocusAndFileHelpers
import config.AnrConfig
import app.tasks2.ContextHolder
import crash.UploadClient
import crashlog.AppHolder
import crashlog.EventType2
import download.DownloadTask
import download.DownloadTracker
import extractor.AdConfig3
import extractor.IlrdConfig
import extractor.LongComparisons
import extractor.OpenResult
import extractor.TrackWriter
import http.AdInstance
import http.ApiCall
import http.LoadCallback
import listeners.DownloadListener
import monitor.AnrUploader
import natives.NativeState
import app.feed.DownloadManager
import ads.reporting.AdEventReporter
import seek.LoadRequest
import settings.CrashState
import settings.ProcessTrace
import settings.ProcessUtil
import settings.SettingsReader
import storage.FileStore
import app.util.common.CommonUtils
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import org.json.JSONObject

/**
 * Several helpers sharing one class: a 64-bit bit set chained through [next], an input wrapper
 * that offsets positions by [bits], a delegating track output, an ANR report uploader, a list
 * request callback and a download response callback. [kind] selects the [toString] form.
 */
class NestedBitSet : wD, LongComparisons, AdConfig3, AnrUploader, LoadCallback {
    /** Variant tag; 8 marks a plain bit set. */
    @JvmField
    val kind: Int

    @JvmField
    var bits: Long = 0L

    /**
     * Every member casts this to the type its own role expects, so calling a member from another
     * role throws ClassCastException.
     */
    @JvmField
    var next: Any? = null

    /**
     * Builds an empty bit-set block; kind 8 makes toString print the chain in binary.
     */
    constructor() {
        this.kind = 8
        bits = 0L
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(bits: Long, next: Any?, kind: Int) {
        this.kind = kind
        this.bits = bits
        this.next = next
    }

    /**
     * The require keeps startPosition within the input, so getLength stays non-negative; for
     * example, length 1000 with start 200 reports 800.
     */
    constructor(input: OpenResult, startPosition: Long) {
        this.kind = 4
        this.next = input
        CommonUtils.require(input.length >= startPosition)
        bits = startPosition
    }

    constructor(next: Any?, bits: Long, kind: Int) {
        this.kind = kind
        this.next = next
        this.bits = bits
    }

    /**
     * Check if a bit is set.
     *
     * @param pos position of bit to check
     * @return <code>true</code> iff the bit is set
     */
    fun getBit(pos: Int): Boolean {
        // Reading a position past the current chain still goes through ensureNext, so it appends
        // empty blocks and returns false; for example, pos 130 becomes next.getBit(66), then bit 2
        // of the block after that.
        if (pos >= 64) {
            ensureNext()
            return (next as NestedBitSet).getBit(pos - 64)
        }
        return (bits and (1L shl pos)) != 0L
    }

    /**
     * Clears all bits.
     */
    fun clearAll() {
        // Blocks stay linked after clearing, so the chain length never shrinks.
        bits = 0L
        (next as NestedBitSet?)?.clearAll()
    }

    /**
     * The null argument tells the content callback that no data arrived; the event is then logged
     * with err_code -2, the exception text and the request URL.
     */
    override fun onFailure(call: ApiCall, e: Throwable) {
        (next as ContentLambda).invoke(null)
        val url = call.request().url.urlString
        AdEventReporter.logEvent(
            "own_list_sdk_err",
            arrayOf(
                EventParam("errMsg", e.toString()),
                EventParam("url", url),
                EventParam("err_code", "-2")
            )
        )
    }

    /**
     * Lazily appends an empty default block; getBit, setBit, removeBit and insertBit call it
     * before recursing with pos - 64.
     */
    fun ensureNext() {
        if (next as NestedBitSet? == null) {
            next = NestedBitSet()
        }
    }

    /**
     * For example, pos 70 calls ensureNext and then sets bit 6 of the next block.
     */
    fun setBit(pos: Int) {
        if (pos >= 64) {
            ensureNext()
            (next as NestedBitSet).setBit(pos - 64)
        } else {
            bits = bits or (1L shl pos)
        }
    }

    /**
     * Keeps the first exception and throws it, with later ones suppressed, once 100 ms have passed
     * since it was recorded.
     */
    fun deferThrow(th: Exception) {
        // next holds the pending exception and bits holds its deadline. With a first call at 5000
        // ms the deadline is 5100. A call at 5050 returns without storing its exception. A call at
        // 5120 attaches only its own exception as suppressed, clears next so the next call starts
        // a new window, and throws the first one.
        val l: Long = SystemClock.elapsedRealtime()
        if (next as Exception? == null) {
            next = th
            bits = 100L + l
        }
        if (l >= bits) {
            val first = next as Exception
            if (first !== th) {
                first.addSuppressed(th)
            }
            val pending = next as Exception
            next = null
            throw pending
        }
    }

    /**
     * The delegate receives a LoadRequest built from this and the given map, not the map itself.
     */
    override fun seekMap(seekMap: IlrdConfig) {
        val wrapped = LoadRequest(this, seekMap, seekMap)
        (next as AdConfig3).seekMap(wrapped)
    }

    /**
     * Returns the previous value at pos and shifts every higher position down by one across the
     * whole chain.
     */
    fun removeBit(pos: Int): Boolean {
        if (pos >= 64) {
            ensureNext()
            return (next as NestedBitSet).removeBit(pos - 64)
        }
        val mask: Long = 1L shl pos
        val ret: Boolean = (bits and mask) != 0L
        bits = bits and mask.inv()
        // mask2 covers the positions below pos, which stay where they are.
        val mask2: Long = mask - 1L
        // Bits above pos move down by one.
        val newBits: Long = (bits and mask2) or java.lang.Long.rotateRight(mask2.inv() and bits, 1)
        bits = newBits
        val nextSet = next as NestedBitSet?
        if (nextSet != null) {
            // Bit 0 of the next block is carried into bit 63. Removing it from that block then
            // cascades the same shift down the rest of the chain.
            if (nextSet.getBit(0)) {
                setBit(63)
            }
            (next as NestedBitSet).removeBit(0)
        }
        return ret
    }

    /**
     * Shifts positions pos and above up by one, then writes value at pos; bit 63 overflows into
     * position 0 of the next block.
     */
    fun insertBit(pos: Int, value: Boolean) {
        if (pos >= 64) {
            ensureNext()
            (next as NestedBitSet).insertBit(pos - 64, value)
        } else {
            val shifted: Boolean = (java.lang.Long.MIN_VALUE and bits) != 0L
            val mask: Long = (1L shl pos) - 1L
            // For example, bits 0b101 with pos 1: the upper part 0b100 shifted left gives 0b1000,
            // the lower part 0b1 is kept, and setting bit 1 gives 0b1011.
            bits = ((bits and mask.inv()) shl 1) or (bits and mask)
            if (value) {
                setBit(pos)
            } else {
                clearBit(pos)
            }
            // The carry is pushed down whenever a next block exists, so its contents shift too. A
            // new block is created only when a set bit overflows.
            if (shifted || next as NestedBitSet? != null) {
                ensureNext()
                (next as NestedBitSet).insertBit(0, shifted)
            }
        }
    }

    /**
     * Never allocates, because positions beyond the chain already read as clear.
     */
    fun clearBit(pos: Int) {
        if (pos >= 64) {
            (next as NestedBitSet?)?.clearBit(pos - 64)
        } else {
            bits = bits and (1L shl pos).inv()
        }
    }

    override fun onResponse(call: ApiCall, response: AdInstance) {
        val callback = next as ContentLambda
        // bits is the request start time in milliseconds. For example, 1234 ms elapsed gives 1234
        // / 100 = 12, then 12 / 10 = 1.2, so the time is truncated to tenths of a second.
        val loadTime: Float = ((System.currentTimeMillis() - bits) / 100).toFloat() / 10
        AdEventReporter.logEvent("own_list_sdk_suc", arrayOf(EventParam("load_time", loadTime)))
        val url = call.request().url.urlString
        try {
            val body = DownloadManager.bodyString(response)
            val bean = DownloadManager.gson.fromJson(body, VideoNetAllResBean::class.java)
            // The parsed bean reaches the callback before its status is checked. A response whose
            // sdrun is not 1 is therefore still delivered, and also logged as an error with
            // status_code (0 when sdrun is null).
            callback.invoke(bean)
            val sdrun = bean.sdrun
            if (sdrun == null || sdrun != 1) {
                val minfla = bean.minfla
                val errParam = EventParam("errMsg", minfla ?: "")
                val urlParam = EventParam("url", url)
                val status: Int = bean.sdrun ?: 0
                AdEventReporter.logEvent(
                    "own_list_sdk_err",
                    arrayOf(errParam, urlParam, EventParam("status_code", status.toString()))
                )
            }
        } catch (e: Exception) {
            // A failure while reading or parsing the body logs err_code -1 and hands the callback
            // null.
            AdEventReporter.logEvent(
                "own_list_sdk_err",
                arrayOf(
                    EventParam("errMsg", "\u89e3\u6790\u9519\u8bef"),
                    EventParam("url", url),
                    EventParam("err_code", "-1")
                )
            )
            callback.invoke(null)
        }
    }

    /**
     * Counts set bits at positions below pos across the chain without allocating. For example,
     * bits 0b1011 with pos 2 masks to 0b11 and returns 2. With pos 64 or more, this block's full
     * count is added to the next block's count below pos - 64.
     */
    fun countBitsBelow(pos: Int): Int {
        val nextSet = next as NestedBitSet?
        if (nextSet == null) {
            if (pos >= 64) {
                return java.lang.Long.bitCount(bits)
            }
            return java.lang.Long.bitCount(bits and (1L shl pos) - 1L)
        }
        if (pos < 64) {
            return java.lang.Long.bitCount(bits and (1L shl pos) - 1L)
        }
        val ret: Int = nextSet.countBitsBelow(pos - 64)
        return java.lang.Long.bitCount(bits) + ret
    }

    /**
     * bits is the ANR time and next the AnrConfig. An empty JSON object is ignored, and any
     * Throwable is swallowed.
     */
    override fun uploadAnrReport(json: JSONObject) {
        val holder = ContextHolder.getInstance()
        val time: Long = bits
        val enabled: Boolean = (next as AnrConfig).enabled
        if (json.length() <= 0) {
            return
        }
        try {
            val path: String = AppHolder.endpoints.anrUploadUrl
            val file = File(
                FocusAndFileHelpers.HHHHI(holder.context),
                AppHolder.buildFileName(time, EventType2.ANR, false, false)
            )
            // The report is saved to a file before any upload, so it stays on disk when uploading
            // is disabled or throws.
            FileStore.save(file, file.name, path, json)
            if (enabled) {
                val initialized = CrashState.initialized
                json.put("upload_scene", "direct")
                json.put("crash_uuid", file.name)
                val traceFiles: Array<File?>
                if (SettingsReader.getInt(
                        "custom_event_settings", "npth_simple_setting", "enable_anr_all_process_trace"
                    ) == 1
                ) {
                    val allProcessTraceFileMap = AnrTraceStore.getAllProcessTraces(time)
                    // Two extra slots are reserved at the end for the log file and the ANR trace
                    // file. Entries for the current process are skipped, which leaves null slots
                    // between the collected traces and the last two.
                    traceFiles = arrayOfNulls(allProcessTraceFileMap.size + 2)
                    var i = 0
                    for (entry in allProcessTraceFileMap.entries) {
                        if (!(entry.key as String).equals(ProcessUtil.currentProcessName())) {
                            traceFiles[i] = FocusAndFileHelpers.processCrashDir(holder.context, (entry.value as ProcessTrace).fileName)
                            i++
                        }
                    }
                } else {
                    traceFiles = arrayOfNulls(2)
                }
                traceFiles[traceFiles.size - 1] = FocusAndFileHelpers.processCrashDir(holder.context, AppHolder.logFileName())
                traceFiles[traceFiles.size - 2] = AnrTraceStore.getTraceFile(time)
                // The saved file is deleted unless the server answers 207. The native crash
                // directory is deleted as well when NativeState is not loaded and NativeImpl.e()
                // returns false.
                if (UploadClient.upload(path, json.toString(), traceFiles).statusCode != 207) {
                    FileStore.delete(file)
                    if (!NativeState.loaded && !NativeImpl.e()) {
                        FileStore.delete(FocusAndFileHelpers.nativeCrashDir(AppHolder.crashDirName))
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    override fun advancePeekPosition(targetPeekPosition: Int) {
        (next as LongComparisons).advancePeekPosition(targetPeekPosition)
    }

    override fun endTracks() {
        (next as AdConfig3).endTracks()
    }

    /**
     * This and the two position getters report positions relative to startPosition; for example, a
     * wrapped position of 250 with start 200 reads as 50. Reads, peeks and skips pass through
     * unchanged.
     */
    override fun getLength(): Long {
        return (next as LongComparisons).getLength() - bits
    }

    override fun getPeekPosition(): Long {
        return (next as LongComparisons).getPeekPosition() - bits
    }

    override fun getPosition(): Long {
        return (next as LongComparisons).getPosition() - bits
    }

    override fun peekFully(buffer: ByteArray, offset: Int, length: Int) {
        (next as LongComparisons).peekFully(buffer, offset, length)
    }

    override fun peekFully(buffer: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean {
        return (next as LongComparisons).peekFully(buffer, offset, length, allowEndOfInput)
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        return (next as LongComparisons).read(buffer, offset, length)
    }

    override fun readFully(buffer: ByteArray, offset: Int, length: Int) {
        (next as LongComparisons).readFully(buffer, offset, length)
    }

    override fun readFully(buffer: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean {
        return (next as LongComparisons).readFully(buffer, offset, length, allowEndOfInput)
    }

    override fun resetPeekPosition() {
        (next as LongComparisons).resetPeekPosition()
    }

    override fun skipFully(length: Int) {
        (next as LongComparisons).skipFully(length)
    }

    /**
     * Returns the string representation of the bits in the array for debugging.
     */
    override fun toString(): String {
        // With kind 8, the chain prints from the highest block down, joined by "xx".
        // toBinaryString drops leading zeros, so block widths vary. Other kinds fall back to the
        // default object form.
        return when (kind) {
            8 ->
                if (next as NestedBitSet? == null) {
                    java.lang.Long.toBinaryString(bits)
                } else {
                    (next as NestedBitSet).toString() + "xx" + java.lang.Long.toBinaryString(bits)
                }

            else ->
                super.toString()
        }
    }

    override fun track(type: Int, iD: Int): TrackWriter {
        return (next as AdConfig3).track(type, iD)
    }

    override fun xHC(vz: Vz_2, yz: YZ?) {
        // bits is the file offset where writing starts and next is the DownloadTask. The finally
        // block runs on every exit, including the early returns below.
        var writePosition: Long = bits
        var file: RandomAccessFile? = null
        var stream: InputStream? = null
        var body: HD? = null
        try {
            // A null yz fails the task with 601; when yz.tp() is false, the failure is reported
            // with values taken from yz.
            if (yz == null) {
                val task = next as DownloadTask
                DownloadTask.fail(task, task.bits, 601, "Network link failed.")
                return
            }
            val successful = yz.tp()
            if (!successful) {
                val task = next as DownloadTask
                DownloadTask.fail(task, task.bits, yz.wD(), yz.cJu())
                return
            }
            body = yz.YC()
            body = yz.YC()
            val contentEnd: Long
            if (successful && body != null) {
                // contentEnd is the write offset plus body.xHC(), so the flush check below
                // compares the bytes received with body.xHC().
                contentEnd = bits + body.xHC()
                stream = body.wD()
            } else {
                stream = null
                contentEnd = 0L
            }
            if (stream == null) {
                val task = next as DownloadTask
                DownloadTask.fail(task, task.bits, yz.wD(), yz.cJu())
                return
            }
            file = RandomAccessFile((next as DownloadTask).path, "rw")
            val buffer = ByteArray(8192)
            var received = 0L
            copy@ while (true) {
                var filled = 0
                while (true) {
                    // Each read is limited to the space left in the 8192-byte buffer, so filled
                    // never exceeds 8192. Because flushes happen at multiples of 8192, received is
                    // one exactly when the buffer is full.
                    val read = stream.read(buffer, filled, 8192 - filled)
                    if (read != -1) {
                        // On cancellation the listeners are notified under the lock on
                        // DownloadListener's class. The copy loop then ends without writing the
                        // buffered bytes or reporting success.
                        if ((next as DownloadTask).cancelled) {
                            val task = next as DownloadTask
                            val model = task.bits
                            val code = yz.wD()
                            synchronized(DownloadListener::class.java) {
                                for (listener in task.downloadListeners) {
                                    if (listener != null) {
                                        listener.onCanceled(model, code)
                                    }
                                }
                            }
                            break@copy
                        }
                        filled += read
                        received += read.toLong()
                        // Write once the buffer is full or the expected length has been reached.
                        if (received % 8192L != 0L && received != contentEnd - bits) {
                            continue
                        }
                        val seekTo = writePosition
                        (next as DownloadTask).bits.ate()
                        try {
                            file.seek(seekTo.toLong())
                            try {
                                file.write(buffer, 0, filled)
                            } catch (e: Throwable) {
                                throw e
                            }
                        } catch (e: Throwable) {
                            throw e
                        }
                        writePosition += filled.toLong()
                        // After a flush the inner loop ends and the outer loop starts again with
                        // an empty buffer.
                        break
                    }
                    // End of stream: any partly filled buffer is written at the current offset
                    // before completion is checked.
                    if (filled > 0) {
                        file.seek(writePosition)
                        file.write(buffer, 0, filled)
                        writePosition += filled.toLong()
                    }
                    // The task is finished only when task.bits.RB() holds and the file length
                    // equals contentEnd. notifySuccess is called either way.
                    if ((next as DownloadTask).bits.RB() && contentEnd == (next as DownloadTask).path.length()) {
                        DownloadTask.finish(next as DownloadTask)
                    }
                    val task = next as DownloadTask
                    task.notifySuccess(task.bits, yz.wD())
                    return
                }
            }
        } catch (e: Throwable) {
            // Any error deletes both the temporary and target files, then fails the task with a
            // code from yz or 601 when yz is null.
            val task = next as DownloadTask
            try {
                task.tempFile.delete()
                task.path.delete()
            } catch (ignored: Throwable) {
            }
            val failed = next as DownloadTask
            DownloadTask.fail(failed, failed.bits, yz?.wD() ?: 601, e.message)
        } finally {
            DownloadTask.closeQuietly(next as DownloadTask, file)
            DownloadTask.closeQuietly(next as DownloadTask, stream)
            DownloadTask.closeQuietly(next as DownloadTask, body)
            DownloadTask.closeQuietly(next as DownloadTask, yz)
            (next as DownloadTask).bits.ild()
            (next as DownloadTask).bits.YC()
            DownloadTracker.complete((next as DownloadTask).bits)
        }
    }

    /**
     * This failure path has no finally block, so it completes the tracker itself after reporting
     * 601 with the exception message.
     */
    override fun xHC(vz: Vz_2, iOException: IOException) {
        val task = next as DownloadTask
        DownloadTask.fail(task, task.bits, 601, iOException.message)
        DownloadTracker.complete(task.bits)
    }
}
