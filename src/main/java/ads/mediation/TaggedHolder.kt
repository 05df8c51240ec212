/*
 * Packs many unrelated behaviours into one class: each constructor fixes an integer kind and fills
 * the untyped slots first and second with objects that the methods for that kind cast back out. A
 * method meant for another kind fails at its first cast with ClassCastException. Kind 12 holds a
 * request builder and client for runBuilder, which hands the executed call to awaitSession. Kind
 * 10 holds a bit reader and stream extractor for program-table parsing, kind 11 an extension
 * loader and a failure flag, and kind 3 a file pair for openAtomicFile. Kind 13 holds an ordered
 * key list and a map for the two synchronized lookups, and kind 0 a database with an insert
 * adapter.
 */
package ads.mediation

import ad.mediation.fullscreen.AdLoadListener
import adapter.PrimaryChildAd

import android.app.job.JobWorkItem
import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import android.view.MotionEvent

import androidx.core.app.HIIIIH_2
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.WorkDatabase

import bidding.BidGroup
import bidding.BidResult
import bits.BitReader
import call.ClientResponse
import cancellation.Cancellations
import childads.ErrorText
import childads.SecondaryChildAd
import client.Texts
import client.WebClient

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel
import com.facebook.internal.AppCall
import com.facebook.internal.DialogPresenter
import com.facebook.share.model.ShareContent
import com.moloco.sdk.acm.services.IIHIIHIHIHII_2

import decoding.DecoderEntry
import defaults.DefaultState
import disposal.AdDisposer
import extensions.ExtensionLoader
import extractor.ContainerExtractor
import extractor.ExtractorSink
import http.RequestBuilder

import io.bidmachine.media3.common.util.Log
import io.ktor.utils.io.HHHIIIIHHH_2

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import jobs.CompletableTask
import jobs.JoinableTask
import jobs.TaskHandle
import jobs.TaskSupport

import kotlin.jvm.internal.HIII_2

import loading.LoadConfig
import media.AtomicFileStream
import media.MediaLog
import media.ParsableBytes
import media.ProgramTableReader
import media.TimestampCorrector
import mpegts.SectionAssembler
import mpegts.SectionPayloadHandler
import mpegts.TrackIdProvider
import mpegts.TsStreamExtractor
import operators.StreamOperator
import shareparams.LegacyShareParameters
import shareparams.ShareParameters
import stream.ForwardingCollector
import stream.Stream
import stream.StreamCollector
import variants.VariantHolder

/**
 * Holder whose behaviour is selected by [kind]; [first] and [second] keep the state for that kind.
 */
class TaggedHolder : DialogPresenter.ParameterProvider, Stream, AdLoadListener, SectionPayloadHandler {
    /**
     * Fixed at construction; it selects which slot types the methods expect, and
     * reportLoadFailure, onAdLoaded and toString branch on it.
     */
    @JvmField
    val kind: Int
    /**
     * Primary slot whose type depends on kind, for example a File for kind 3, a BitReader for kind
     * 10 and an ExtensionLoader for kind 11.
     */
    @JvmField
    var first: Any? = null
    /**
     * Secondary slot; for kind 17 it starts null and setWakeLockHeld stores the lazily created
     * wake lock here.
     */
    @JvmField
    var second: Any? = null

    /**
     * Pairs the request template with the client that runBuilder uses; toString reports this
     * builder's url.
     */
    constructor(builder: RequestBuilder?, client: WebClient) {
        this.kind = 12
        this.first = builder
        this.second = client
    }

    /**
     * Executes a copy of the stored request, saves the call and returns the saved response.
     */
    suspend fun runBuilder(): ClientResponse {
        try {
            // The request is built in a new builder rather than the stored template; the execution
            // context is copied before takeFrom copies the rest from the source.
            val builder = RequestBuilder()
            val source = first as RequestBuilder
            builder.executionContext = source.executionContext
            builder.takeFrom(source)
            val call = (second as WebClient).execute(builder)
            // The saved response is taken as the result before awaitSession completes the live
            // call's task and cancels its content, so the caller gets the saved copy.
            val result = saveCall(call).response
            awaitSession(call.response)
            return result
        } catch (e: CancellationException) {
            throw Cancellations.unwrap(e)
        }
    }

    /**
     * The AtomicBoolean starts false and becomes true once loading the extension constructor fails
     * with ClassNotFoundException.
     */
    constructor(loader: ExtensionLoader?) {
        this.kind = 11
        this.first = loader
        this.second = AtomicBoolean(false)
    }

    constructor(extractor: TsStreamExtractor?) {
        this.kind = 10
        this.second = extractor
        this.first = BitReader(ByteArray(4), 4)
    }

    /**
     * The first byte must be 0 and the next byte must have its top bit set, otherwise the section
     * is ignored; after six skipped bytes, the rest is read as 4-byte entries.
     */
    override fun parseHeaderBlock(data: ParsableBytes) {
        if (data.readUnsignedByte() != 0) return
        if ((data.readUnsignedByte() and 0x80) == 0) return
        data.skipBytes(6)

        // Integer division drops trailing bytes that are fewer than four; for example, 10 bytes
        // left gives 2 entries and 2 bytes are never read.
        val programCount = data.bytesLeft() / 4
        val extractor = second as TsStreamExtractor
        for (i in 0 until programCount) {
            val bits = first as BitReader
            // Each entry is copied into the reader's 4-byte buffer and read from bit 0: 16 bits of
            // program number, 3 skipped bits, then 13 bits.
            data.readBytes(bits.data, 0, 4)
            bits.setPosition(0)

            val programNumber = bits.readBits(16)
            bits.skipBits(3)

            // Program number 0 registers nothing; its 13 bits are skipped.
            if (programNumber == 0) {
                bits.skipBits(13)
            } else {
                val pid = bits.readBits(13)
                // Only unseen pids get a reader, so a repeated entry neither replaces an existing
                // assembler nor increments pendingProgramTables twice.
                if (extractor.payloadReaders[pid] == null) {
                    extractor.payloadReaders.put(
                        pid,
                        SectionAssembler(ProgramTableReader(extractor, pid))
                    )
                    extractor.pendingProgramTables++
                }
            }
        }
        // Drops the reader registered under pid 0 once the entries are handled; this also runs
        // when no entry was read.
        extractor.payloadReaders.remove(0)
    }

    /**
     * Returns null while the extension is unavailable; otherwise it builds a new extractor on each
     * call from the loaded constructor with the given arguments.
     */
    fun createExtractor(vararg args: Any?): ContainerExtractor? {
        val ab = second as AtomicBoolean
        // Loading runs under the flag's lock so concurrent callers don't overlap; the constructor
        // is not cached, so every call made while the flag is false loads it again.
        val createFn: Constructor<*>? = synchronized(ab) {
            if (!ab.get()) {
                try {
                    (first as ExtensionLoader).loadConstructor()
                } catch (e: ClassNotFoundException) {
                    // Marks the extension as unavailable so later calls skip loading it.
                    ab.set(true)
                    null
                } catch (e: Exception) {
                    // Any other loading error is thrown instead of marking the extension
                    // unavailable, and the flag stays false.
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (createFn == null) {
            return null
        }

        try {
            return createFn.newInstance(*args) as ContainerExtractor
        } catch (e: Exception) {
            // Failures from the constructor itself, including arguments that don't match it, are
            // wrapped as IllegalStateException.
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    constructor(service: IIHIIHIHIHII_2?) {
        this.kind = 16
        this.first = service
        // The counter starts at zero.
        this.second = AtomicLong(0L)
    }

    /**
     * Expects a RoomDatabase in first, as kind 0 provides; it returns null both when the key has
     * no row and when its long_value is SQL NULL, and reads only the first matching row.
     */
    fun getLongPreference(key: String): Long? {
        val get =
            RoomSQLiteQuery.IIHHHIHIHHHI(1, "SELECT long_value FROM Preference where `key`=?")
        get.bindString(1, key)
        val database = first as RoomDatabase
        database.assertNotSuspendingTransaction()
        val query = database.query(get, null)
        return try {
            if (query.moveToFirst() && !query.isNull(0)) query.getLong(0) else null
        } finally {
            // The cursor is closed and the query released even when reading throws.
            query.close()
            get.release()
        }
    }

    /**
     * Keeps the target file in first and, in second, the backup File that openAtomicFile moves the
     * target to.
     */
    constructor(file: File) {
        this.kind = 3
        this.first = file
        this.second = File(file.path + "")
    }

    /**
     * If the target exists, it is moved to the backup when no backup exists yet; otherwise the
     * target is deleted, so an existing backup is kept in preference to the current file.
     */
    @Throws(IOException::class)
    fun openAtomicFile(): AtomicFileStream {
        val filePointer = first as File
        if (filePointer.exists()) {
            val backupFile = second as File
            if (!backupFile.exists()) {
                if (!filePointer.renameTo(backupFile)) {
                    // A failed rename is only logged, and the method still goes on to open the
                    // target.
                    MediaLog.warn("Couldn't rename file $filePointer to backup file $backupFile")
                }
            } else {
                filePointer.delete()
            }
        }

        // A FileNotFoundException leads to one attempt to create the parent directories and one
        // retry; if mkdirs returns false, including when the directories already exist, the first
        // failure is wrapped in IOException.
        return try {
            AtomicFileStream(filePointer, 0)
        } catch (th: FileNotFoundException) {
            val parentFile = filePointer.parentFile
            if (parentFile == null || !parentFile.mkdirs()) {
                throw IOException(Texts.prefixed(filePointer, "Couldn't create "), th)
            }
            try {
                AtomicFileStream(filePointer, 0)
            } catch (th2: FileNotFoundException) {
                throw IOException(Texts.prefixed(filePointer, "Couldn't create "), th2)
            }
        }
    }

    /**
     * Records the key in the ordered list at most once and returns the live list stored for it,
     * creating an empty one on first use; additions to the result change the map's entry.
     */
    @Synchronized
    fun getOrCreateList(key: String?): MutableList<Any> {
        if (key !in first as ArrayList<String?>) {
            (first as ArrayList<String?>).add(key)
        }
        return (second as HashMap<String?, MutableList<Any>>).getOrPut(key) { mutableListOf() }
    }

    /**
     * Walks keys in the order getOrCreateList first saw them, and each list element must be a
     * DecoderEntry. An entry matches when the given dataClass is a subtype of its dataClass and
     * its resourceClass is a subtype of the requested one, e.g. ArrayList against an entry for
     * List. Each resource class is added once, even when it is found under several keys.
     */
    @Synchronized
    fun findAssignableValues(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Any> {
        val arrayList = ArrayList<Any>()
        (first as ArrayList<String>).forEach { key ->
            (second as HashMap<String, List<DecoderEntry>>)[key]?.forEach { entry ->
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) && entry.resourceClass !in arrayList) {
                    arrayList.add(entry.resourceClass)
                }
            }
        }
        return arrayList
    }

    /**
     * Both branches report the same error model with code -1; a null message becomes the text
     * "null" through toString().
     */
    override fun reportLoadFailure(config: LoadConfig, info: String?, message: String?) {
        if (kind == 7) {
            val errorModel =
                PAGMErrorModel(-1, message.toString())
            (second as PAGMAdLoadCallback).onFailure(errorModel)
        } else {
            val errorModel2 =
                PAGMErrorModel(-1, message.toString())
            (second as PAGMAdLoadCallback).onFailure(errorModel2)
        }
    }

    /**
     * Kind 7 expects a PrimaryChildAd in first and looks up its group by params.groupId; every
     * other kind expects a SecondaryChildAd and uses request.groupId. Without a registered group,
     * the bid is disposed and a failure with code -1 is reported.
     */
    override fun onAdLoaded(ad: BidResult) {
        if (kind == 7) {
            val childAd = first as PrimaryChildAd
            val group = BidGroup.s[childAd.params.groupId] as BidGroup?
            val callback = second as PAGMAdLoadCallback
            if (group != null) {
                group.adList.add(childAd)
                childAd.bid = ad
                // The bid and its price are set before onSuccess, so the callback receives an ad
                // that already carries them.
                childAd.setClientBiddingCpm(ad.getPrice())
                callback.onSuccess(childAd)
            } else {
                AdDisposer.dispose(ad)
                callback.onFailure(
                    PAGMErrorModel(-1, ErrorText.of(""))
                )
            }
        } else {
            val childAd = first as SecondaryChildAd
            val group = BidGroup.s[childAd.request.groupId] as BidGroup?
            val callback = second as PAGMAdLoadCallback
            if (group != null) {
                group.adList.add(childAd)
                childAd.bid = ad
                childAd.setClientBiddingCpm(ad.getPrice())
                callback.onSuccess(childAd)
            } else {
                AdDisposer.dispose(ad)
                callback.onFailure(
                    PAGMErrorModel(-1, ErrorText.of(""))
                )
            }
        }
    }

    /**
     * Does nothing, whatever the kind.
     */
    override fun onNoOp(timestampCorrector: TimestampCorrector?, output: ExtractorSink?, idProvider: TrackIdProvider?) {}

    /**
     * Only the context is stored; second stays null until setWakeLockHeld creates the lock.
     */
    constructor(context: Context?) {
        this.kind = 17
        this.first = context
    }

    constructor(engine: HIIIIH_2?, item: JobWorkItem?) {
        this.kind = 15
        this.second = engine
        this.first = item
    }

    constructor(list: List<*>, event: MotionEvent) {
        this.kind = 9
        this.first = list
        this.second = event
    }

    /**
     * Pairs the database with an insert adapter built from it for insertEntity; getLongPreference
     * also queries this database.
     */
    constructor(database: WorkDatabase?) {
        this.kind = 0
        this.first = database
        this.second = PreferenceInsertAdapter(database, 1)
    }

    /**
     * The lock is created only on a request to hold, and the call returns early when no
     * PowerManager is available. It is acquired only when both flags are true; any other call
     * releases an existing lock, and returns without effect if none was ever created. With
     * reference counting off, one release undoes any number of acquires.
     */
    fun setWakeLockHeld(held: Boolean, deliverAcquireEndedEvent: Boolean) {
        if (held) {
            if (second as PowerManager.WakeLock? == null) {
                val powerManager = (first as Context).getSystemService("power") as PowerManager?
                if (powerManager == null) {
                    Log.w("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.")
                    return
                } else {
                    val lock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager")
                    second = lock
                    lock.setReferenceCounted(false)
                }
            }
        }
        val wakeLock = second as PowerManager.WakeLock? ?: return
        if (held && deliverAcquireEndedEvent) {
            wakeLock.acquire()
        } else {
            wakeLock.release()
        }
    }

    /**
     * Completes the response's task, cancels its content and waits for the task to finish.
     */
    suspend fun awaitSession(response: ClientResponse) {
        // The response's context must contain the task key, or !! throws NullPointerException; the
        // task must also be a TaskSupport and a JoinableTask.
        val task = response.coroutineContext[TaskHandle.Key]!! as CompletableTask
        (task as TaskSupport).complete()
        // Errors while cancelling the content are swallowed so that join is still reached.
        try {
            HHHIIIIHHH_2.IIIIIHI(response.content)
        } catch (e: Throwable) {
            // Failures while cancelling the content are ignored.
        }
        (task as JoinableTask).join()
    }

    /**
     * Each collection wraps the downstream collector, the operator in second and a new HIII_2
     * instance in a ForwardingCollector, then collects the upstream stream held in first.
     */
    override suspend fun collect(collector: StreamCollector) {
        val ref = HIII_2()
        val operator = second as StreamOperator
        val forwarding = ForwardingCollector(ref, collector, operator)
        (first as Stream).collect(forwarding)
    }

    /**
     * Runs the insert in its own transaction; if the adapter throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the insert back.
     */
    fun insertEntity(entity: Preference?) {
        val current = first as RoomDatabase
        current.assertNotSuspendingTransaction()
        current.beginTransaction()
        try {
            (second as PreferenceInsertAdapter).insert(entity)
            current.setTransactionSuccessful()
        } finally {
            current.endTransaction()
        }
    }

    /**
     * Kinds 2, 4, 8 and 13 get fixed slot contents, with kind 13 preparing the key list and map
     * for the lookups. Every other number gets a growable buffer with an initial capacity of 512
     * bytes in first and a DataOutputStream writing into it in second.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> {
                first = null
                second = null
            }
            4 -> {
                first = VariantHolder(26)
                second = DefaultState()
            }
            8 -> {
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
            13 -> {
                first = ArrayList<String>()
                second = HashMap<String, MutableList<Any>>()
            }
            else -> {
                val stream = ByteArrayOutputStream(512)
                first = stream
                second = DataOutputStream(stream)
            }
        }
    }

    /**
     * Sets the slots with no checks, so the caller must pass objects of the types the kind's
     * methods cast to, such as a child ad and a PAGMAdLoadCallback for onAdLoaded.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Both share getters need an AppCall in first and share content in second, and pass its callId
     * with false.
     */
    override val legacyParameters: Bundle? get() =
        LegacyShareParameters.create((first as AppCall).callId, second as ShareContent<*, *>, false)

    override val parameters: Bundle? get() =
        ShareParameters.create((first as AppCall).callId, second as ShareContent<*, *>, false)

    /**
     * Only kind 12 has its own text, showing the stored builder's url; every other kind uses the
     * default from Any.
     */
    override fun toString(): String = when (kind) {
        12 -> "HttpStatement[" + (first as RequestBuilder).url + "]"
        else -> super.toString()
    }
}
