/*
 * Holds one of several unrelated roles in a single class: each constructor sets [kind] and fills
 * the generic slots `target`, `extra`, `owner` and `flag` with that role's objects. Each method
 * casts the slots to one role's types, so it must only be called on a holder of that role, or a
 * ClassCastException follows. The disk-cache editor roles (kinds 0, 2 and 5) lock on their cache
 * and use `flag` to mark the editor closed. Kind 4 sends DRM license and provisioning requests
 * through `fetchWithRedirects`, and kind 8 builds work requests and copies its spec after each
 * build. The companion also holds two matrix helpers that build a rotation from a 4x4 gravity
 * matrix.
 */
package app.request

import callbacks.IoErrorHandler
import collections.ArrayExtensions
import collections.MapExtensions
import androidx.work.impl.model.WorkSpec
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.TimedValueQueue as TimestampQueue
import androidx.media3.common.util.Util
import fileio.BlackholeSink
import okio.Path as FilePath
import okio.Sink
import okio.Sink as StreamSink
import diskcache.CacheEntry
import diskcache.DiskLruCache
import diskcache.FaultHidingSink
import androidx.media3.exoplayer.drm.ExoMediaDrm.KeyRequest
import androidx.media3.exoplayer.drm.MediaDrmCallbackException
import androidx.media3.exoplayer.drm.ExoMediaDrm.ProvisionRequest
import okhttp3.internal.io.FileSystem
import androidx.media3.datasource.DataSource.Factory as DataSourceFactory
import androidx.media3.datasource.DataSourceInputStream
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource.Factory as HttpDataSourceFactory
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException
import androidx.media3.datasource.StatsDataSource
import observer.ObserverHandle
import binding.BindingSource
import handlers.HolderCallback
import lrucache.LruDiskCache
import lrucache.LruEntry
import closing.QuietCloser
import receivers.ProfileReceiver
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcaster
import ranges.RangeUtils
import androidx.media3.common.AudioAttributes as MediaAudioAttributes
import androidx.media3.common.C as MediaConstants

import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.Spatializer
import android.net.Uri
import android.opengl.Matrix
import android.os.Looper
import android.text.TextUtils

import androidx.media3.common.Format
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.OneTimeWorkRequest
import androidx.work.OverwritingInputMerger

import com.facebook.FacebookSdk
import com.facebook.internal.ImageRequest
import com.facebook.internal.Validate
import com.facebook.login.widget.ProfilePictureView
import com.google.common.collect.ImmutableMap
import com.google.common.io.ByteStreams

import androidx.media3.common.util.Clock
import androidx.media3.common.util.GlUtil
import androidx.media3.common.util.HandlerWrapper
import androidx.media3.common.util.TimedValueQueue
import io.bidmachine.media3.exoplayer.AudioBecomingNoisyManager
import io.bidmachine.media3.exoplayer.AudioBecomingNoisyReceiver
import io.bidmachine.media3.exoplayer.ReceiverRegistrationRunnable

import java.io.File
import java.io.FileNotFoundException
import java.util.Collections
import java.util.Objects
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Multi-purpose holder; [kind] selects which role the generic fields play.
 */
class RequestHolder {
    /**
     * The role code. Every constructor assigns it, and the methods rely on the slot types that
     * constructor chose.
     */
    @JvmField
    val kind: Int

    /**
     * The primary object of the role: a cache entry for the editor kinds, the data source factory
     * for kind 4, the current request id for kind 8, and the spatializer for kind 3.
     */
    @JvmField
    var target: Any? = null

    /**
     * The secondary object: per-file written flags for the editors, the default license URL for
     * kind 4, the WorkSpec for kind 8, and the noisy-audio receiver for kind 11.
     */
    @JvmField
    var extra: Any? = null

    /**
     * The container or context: the owning cache for the editors, extra request headers for kind
     * 4, the tag set for kind 8, and the background handler for kind 11.
     */
    @JvmField
    var owner: Any? = null

    /**
     * The role flag: "editor closed" for the editors, "force default URL" for kind 4, "backoff
     * set" for kind 8, and "receiver wanted" for kind 11.
     */
    @JvmField
    var flag: Boolean = false

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // A fresh lock object and two empty lists, with the flag starting true.
            6 -> {
                this.target = Any()
                this.extra = ArrayList<Any?>()
                this.owner = ArrayList<Any?>()
                this.flag = true
            }

            // Two 16-float matrices plus a timed value queue.
            12 -> {
                this.target = FloatArray(16)
                this.extra = FloatArray(16)
                this.owner = TimedValueQueue<Any?>()
            }

            else -> {
                // The same layout as kind 12, because TimestampQueue is an import alias of
                // TimedValueQueue.
                this.target = FloatArray(16)
                this.extra = FloatArray(16)
                this.owner = TimestampQueue<Any?>()
            }
        }
    }

    constructor(cache: DiskCache, entry: DiskCacheEntry) {
        this.kind = 0
        this.owner = cache
        this.target = entry
        // Written flags exist only while the entry has never been published, with one slot per
        // cache value. Getters test `readable` the same way before touching them.
        this.extra = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    constructor(source: BindingSource, observer: ObserverHandle) {
        this.kind = 7
        // The callback receives this holder, so it can reach the source and observer stored below.
        this.owner = HolderCallback(this, 3)
        this.extra = source
        this.target = observer
    }

    constructor(cache: DiskLruCache, entry: CacheEntry) {
        this.kind = 2
        this.owner = cache
        this.target = entry
        val written: BooleanArray?
        if (entry.readable) {
            written = null
        } else {
            // This cache keeps two files per entry, so only indices 0 and 1 are valid.
            written = BooleanArray(2)
        }
        this.extra = written
    }

    constructor(cache: LruDiskCache, entry: LruEntry) {
        this.kind = 5
        this.owner = cache
        this.target = entry
        // Unlike kind 2, written flags are allocated even for entries that are already readable.
        this.extra = BooleanArray(2)
    }

    constructor(
        context: Context,
        backgroundLooper: Looper,
        eventLooper: Looper,
        listener: AudioBecomingNoisyManager.EventListener,
        clock: Clock
    ) {
        this.kind = 11
        // The application context is kept rather than the caller's context. The registration
        // handler runs on the background looper, while the receiver posts its events on the event
        // looper.
        this.target = context.applicationContext
        this.owner = clock.createHandler(backgroundLooper, null)
        this.extra = AudioBecomingNoisyReceiver(this, clock.createHandler(eventLooper, null), listener)
    }

    constructor(spatializer: Spatializer) {
        this.kind = 3
        this.target = spatializer
        // The immersive level is captured once at construction and is not refreshed.
        this.flag = spatializer.immersiveAudioLevel != 0
    }

    constructor(request: ImageRequest, exception: Exception?, isCachedRedirect: Boolean, bitmap: Bitmap?) {
        this.kind = 9
        this.target = request
        this.extra = exception
        this.flag = isCachedRedirect
        this.owner = bitmap
    }

    constructor(view: ProfilePictureView) {
        this.kind = 10
        this.owner = view
        Validate.sdkInitialized()
        val receiver = ProfileReceiver(this, 7)
        this.target = receiver
        val broadcastManager = LocalBroadcaster.getInstance(FacebookSdk.getApplicationContext())
        this.extra = broadcastManager
        // `flag` is always false at this point, so the receiver is registered exactly once per
        // holder. Setting it afterwards records that registration.
        if (!this.flag) {
            val intentFilter = IntentFilter()
            intentFilter.addAction("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED")
            broadcastManager.registerReceiver(receiver, intentFilter)
            this.flag = true
        }
    }

    constructor(cls: Class<*>) {
        this.kind = 8
        // The random id becomes both the request id and the WorkSpec id. The worker class name is
        // seeded as the first tag.
        val randomUUID = UUID.randomUUID()
        this.target = randomUUID
        val idString = (target as UUID).toString()
        val workerClassName = cls.name
        this.extra = WorkSpec(id = idString, workerClassName = workerClassName)
        val elements = arrayOf(cls.name)
        val capacity = MapExtensions.mapCapacity(1)
        val tags = LinkedHashSet<String>(capacity)
        ArrayExtensions.toCollection(elements, tags)
        this.owner = tags
        (extra as WorkSpec).inputMergerClassName = OverwritingInputMerger::class.java.name
    }

    constructor(defaultLicenseUrl: String?, forceDefaultLicenseUrl: Boolean, dataSourceFactory: HttpDataSourceFactory) {
        this.kind = 4
        // Forcing the default URL requires a non-empty default; otherwise an
        // IllegalArgumentException is thrown here.
        Assertions.checkArgument(!forceDefaultLicenseUrl || !TextUtils.isEmpty(defaultLicenseUrl))
        this.target = dataSourceFactory
        this.extra = defaultLicenseUrl
        this.flag = forceDefaultLicenseUrl
        // Extra headers merged into every key request. Access to the map is synchronized on the
        // map itself.
        this.owner = HashMap<String, String>()
    }

    /**
     * Kind 5 editor: returns the dirty path for `index` (0 or 1) and marks it written, so
     * completing the edit knows which files were produced.
     */
    fun openEntry(index: Int): FilePath {
        val cache = this.owner as LruDiskCache
        return synchronized(cache) {
            if (this.flag) {
                throw IllegalStateException("editor is closed")
            }
            (this.extra as BooleanArray)[index] = true
            val file = (this.target as LruEntry).dirtyFiles[index]
            val fileSystem = cache.fileSystem
            val path = file as FilePath
            // Make sure the dirty file exists before handing it out.
            if (!fileSystem.exists(path)) {
                QuietCloser.closeQuietly(fileSystem.sink(path))
            }
            file as FilePath
        }
    }

    /**
     * Kind 11: toggles receiver registration. A call that repeats the current state posts nothing.
     * The flag flips immediately, while the registration itself runs later on the background
     * handler.
     */
    fun setPlayWhenReady(b: Boolean) {
        if (b == this.flag) {
            return
        }
        val handlerWrapper = this.owner as HandlerWrapper
        if (b) {
            handlerWrapper.post(ReceiverRegistrationRunnable(this, 0))
            this.flag = true
        } else {
            handlerWrapper.post(ReceiverRegistrationRunnable(this, 1))
            this.flag = false
        }
    }

    /**
     * Kind 4: the signed request travels in the URL as the UTF-8 text of the request data. The
     * call posts no body and sends no extra headers.
     */
    @Throws(MediaDrmCallbackException::class)
    fun executeProvisionRequest(request: ProvisionRequest): ByteArray {
        val url = request.defaultUrl + "&signedRequest=" + Util.fromUtf8Bytes(request.data)
        val requestProperties = Collections.emptyMap<String, String>()
        return fetchWithRedirects(this.target as DataSourceFactory, url, null, requestProperties)
    }

    /**
     * Kind 5: closes the editor and publishes or drops the edit. A second call throws. If another
     * editor has since taken the entry, the editor just closes and the cache is left alone.
     */
    fun complete(success: Boolean) {
        val cache = this.owner as LruDiskCache
        synchronized(cache) {
            if (this.flag) {
                throw IllegalStateException("editor is closed")
            }
            if ((this.target as LruEntry).currentEditor == this) {
                LruDiskCache.completeEdit(cache, this, success)
            }
            this.flag = true
        }
    }

    /**
     * Kind 0: returns the single dirty file (index 0). Only the entry's current editor may call
     * it, otherwise an IllegalStateException is thrown.
     */
    fun getFile(): File {
        return synchronized(this.owner as DiskCache) {
            val entry = this.target as DiskCacheEntry
            if (entry.currentEditor !== this) {
                throw IllegalStateException()
            }
            if (!entry.readable) {
                (this.extra as BooleanArray)[0] = true
            }
            val file = entry.dirtyFiles[0]
            (this.owner as DiskCache).directory.mkdirs()
            file
        }
    }

    /**
     * Kind 2: returns a sink over dirty file `index`. A stale editor, or a file that cannot be
     * opened, gets a sink that discards all writes instead of an exception.
     */
    fun openSnapshot(index: Int): Sink {
        val cache = this.owner as DiskLruCache
        synchronized(cache) {
            if (this.flag) {
                throw IllegalStateException("Check failed.")
            }
            val entry = this.target as CacheEntry
            if (entry.currentEditor == this) {
                if (!entry.readable) {
                    val written = this.extra as BooleanArray
                    written[index] = true
                }
                val file = entry.dirtyFiles[index] as File
                val sink: StreamSink
                try {
                    sink = (cache.fileSystem as FileSystem).sink(file)
                } catch (e: FileNotFoundException) {
                    return BlackholeSink()
                }
                // Write failures are hidden from the caller and routed to the handler, which is
                // given the cache and this editor.
                return FaultHidingSink(sink, IoErrorHandler(12, cache, this), 0)
            }
            return BlackholeSink()
        }
    }

    /**
     * Kind 0 goes straight to the cache without a closed check or lock here. Every other kind is
     * treated as a kind 2 editor, which throws if it was already closed.
     */
    fun abort() {
        when (this.kind) {
            0 -> DiskCache.completeEdit(this.owner as DiskCache, this, false)
            else -> {
                val cache = this.owner as DiskLruCache
                synchronized(cache) {
                    if (this.flag) {
                        throw IllegalStateException("Check failed.")
                    }
                    if ((this.target as CacheEntry).currentEditor == this) {
                        cache.completeEdit(this, false)
                    }
                    this.flag = true
                }
            }
        }
    }

    /**
     * Kind 2: runs no lock of its own. If the entry's editor is still this one, it either fails
     * the edit now or, when the file system reports itself as not civilized, marks the entry
     * zombie instead.
     */
    fun releaseLater() {
        val entry = this.target as CacheEntry
        if (entry.currentEditor == this) {
            val cache = this.owner as DiskLruCache
            if (cache.civilizedFileSystem) {
                cache.completeEdit(this, false)
            } else {
                entry.zombie = true
            }
        }
    }

    /**
     * Kind 3: builds an AudioFormat from the track and asks the spatializer about it.
     */
    fun canSpatialize(audioAttributes: MediaAudioAttributes, format: Format): Boolean {
        val isEac3Joc = "audio/eac3-joc" == format.sampleMimeType
        val channelCount = format.channelCount
        // An eac3-joc track reporting 16 channels is mapped as if it had 12. A count with no
        // channel mask gives 0, which means the track cannot be spatialized.
        val channelMask = Util.getAudioTrackChannelConfig(if (isEac3Joc && channelCount == 16) 12 else channelCount)
        if (channelMask == 0) {
            return false
        }
        val builder = AudioFormat.Builder().setEncoding(2).setChannelMask(channelMask)
        val sampleRate = format.sampleRate
        // A rate of -1 is left unset on the builder.
        if (sampleRate != -1) {
            builder.setSampleRate(sampleRate)
        }
        return (this.target as Spatializer).canBeSpatialized(
            audioAttributes.getAudioAttributesV21().audioAttributes as AudioAttributes,
            builder.build()
        )
    }

    /**
     * Kind 4: picks the URL, sets the headers for the scheme, then POSTs the key request data.
     */
    @Throws(MediaDrmCallbackException::class)
    fun executeKeyRequest(uuid: UUID, request: KeyRequest): ByteArray {
        var url: String? = request.licenseServerUrl
        // The default URL wins when forced or when the request has none. For example, a request
        // with an empty URL and a default of "u" is sent to "u".
        if (this.flag || TextUtils.isEmpty(url)) {
            url = this.extra as String?
        }
        if (!TextUtils.isEmpty(url)) {
            val requestProperties = HashMap<String, String>()
            val playReadyUuid = MediaConstants.PLAYREADY_UUID
            requestProperties["Content-Type"] =
                if (playReadyUuid == uuid) "text/xml"
                else if (MediaConstants.CLEARKEY_UUID == uuid) "application/json"
                else "application/octet-stream"
            if (playReadyUuid == uuid) {
                requestProperties["SOAPAction"] = "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense"
            }
            // Stored headers are added after the defaults, so they can override Content-Type or
            // SOAPAction.
            synchronized(this.owner as HashMap<*, *>) {
                @Suppress("UNCHECKED_CAST")
                requestProperties.putAll(this.owner as HashMap<String, String>)
            }
            return fetchWithRedirects(this.target as DataSourceFactory, url!!, request.data, requestProperties)
        }
        // No URL from either source: the call fails with an empty URI, no headers and 0 bytes
        // read, wrapping "No license URL".
        val requestProperties = Collections.emptyMap<String, String>()
        val uri = Uri.EMPTY
        Assertions.checkStateNotNull(uri, "The uri must be set.")
        val dataSpec = DataSpec.Builder().setUri(uri).setHttpMethod(1).setHttpRequestHeaders(requestProperties).build()
        val responseHeaders = ImmutableMap.of<String, List<String>>()
        val illegalStateException = IllegalStateException("No license URL")
        throw MediaDrmCallbackException(dataSpec, uri, responseHeaders, 0L, illegalStateException)
    }

    /**
     * Kind 8: the delay is always 10000 in `timeUnit`, clamped to between 10 seconds and 5 hours.
     * SECONDS gives 10,000,000 ms, which is kept; HOURS gives 36,000,000,000 ms, which is clamped
     * to 18,000,000. Setting `flag` makes the next build apply the criteria.
     */
    fun setBackoffCriteria(backoffPolicy: BackoffPolicy, timeUnit: TimeUnit) {
        this.flag = true
        val workSpec = this.extra as WorkSpec
        workSpec.backoffPolicy = backoffPolicy
        val delayMillis = timeUnit.toMillis(10000L)
        if (delayMillis > 18000000L) {
            Logger.get()
        }
        if (delayMillis < 10000L) {
            Logger.get()
        }
        workSpec.backoffDelayDuration = RangeUtils.coerceIn(delayMillis, 10000L, 18000000L)
    }

    /** The entry an editor writes: the same slot as [target]. */
    val first: Any? get() = target

    /** The cache an editor's entry belongs to: the same slot as [owner]. */
    val third: Any? get() = owner

    /** Publishes the edit when [success], else drops it. */
    fun commit(success: Boolean) = if (success) commit() else abort()

    /**
     * Kind 2: publishes the edit if this is still the current editor. The editor is closed either
     * way, and a second call throws.
     */
    fun commit() {
        val cache = this.owner as DiskLruCache
        synchronized(cache) {
            if (this.flag) {
                throw IllegalStateException("Check failed.")
            }
            if ((this.target as CacheEntry).currentEditor == this) {
                cache.completeEdit(this, true)
            }
            this.flag = true
        }
    }

    /**
     * Kind 8: builds one OneTimeWorkRequest from the current id, spec and tags, then re-arms the
     * holder so it can build another.
     */
    fun buildWorkRequest(): OneTimeWorkRequest {
        // Backoff criteria and a device-idle constraint cannot be combined.
        if (this.flag && (this.extra as WorkSpec).constraints.requiresDeviceIdle()) {
            throw IllegalArgumentException("Cannot set backoff criteria on an idle mode job")
        }
        val id = this.target as UUID
        val workSpec = this.extra as WorkSpec
        @Suppress("UNCHECKED_CAST")
        val tags = this.owner as Set<String>
        // The request is built before the checks below, but a check that throws leaves this
        // holder's id and spec untouched.
        // The library builds the request from a builder of its own, set up from this one's id, spec and tags.
        val requestBuilder = OneTimeWorkRequest.Builder(
            Class.forName(workSpec.workerClassName).asSubclass(ListenableWorker::class.java)
        ).setId(id).setConstraints(workSpec.constraints).setInputData(workSpec.input)
            .setInitialDelay(workSpec.initialDelay, TimeUnit.MILLISECONDS)
        if (this.flag) {
            requestBuilder.setBackoffCriteria(workSpec.backoffPolicy, workSpec.backoffDelayDuration, TimeUnit.MILLISECONDS)
        }
        if (workSpec.expedited) {
            requestBuilder.setExpedited(workSpec.outOfQuotaPolicy)
        }
        tags.forEach { requestBuilder.addTag(it) }
        val workRequest = requestBuilder.build()
        val constraints = (this.extra as WorkSpec).constraints
        // True when any content URI trigger, battery-not-low, charging or idle constraint is set.
        // Only network and storage constraints remain allowed for expedited work.
        val hasKeyedConstraints = !(constraints.contentUriTriggers.isEmpty() && !constraints.requiresBatteryNotLow() &&
                !constraints.requiresCharging() && !constraints.requiresDeviceIdle())
        val currentSpec = this.extra as WorkSpec
        if (currentSpec.expedited) {
            if (hasKeyedConstraints) {
                throw IllegalArgumentException("Expedited jobs only support network and storage constraints")
            }
            // Any positive initial delay is rejected for expedited work.
            if (currentSpec.initialDelay > 0L) {
                throw IllegalArgumentException("Expedited jobs cannot be delayed")
            }
        }

        // Give the builder a fresh id and a copy of the spec for the next request.
        val newId = UUID.randomUUID()
        this.target = newId
        val idString = newId.toString()
        val other = this.extra as WorkSpec
        val state = other.state
        val inputMergerClassName = other.inputMergerClassName
        // The input and output Data and the constraints are rebuilt as new objects. Later edits to
        // this holder's spec therefore do not reach the spec of the request just returned. The tag
        // set is reused as is.
        val input = Data(other.input)
        val output = Data(other.output)
        val initialDelay = other.initialDelay
        val otherConstraints = other.constraints
        val requiresStorageNotLow = otherConstraints.requiresStorageNotLow()
        val contentUriTriggers = otherConstraints.contentUriTriggers
        val requiredNetworkType = otherConstraints.requiredNetworkType
        val requiresCharging = otherConstraints.requiresCharging()
        val requiresDeviceIdle = otherConstraints.requiresDeviceIdle()
        val requiresBatteryNotLow = otherConstraints.requiresBatteryNotLow()
        val contentTriggerUpdateDelayMillis = otherConstraints.contentTriggerUpdateDelayMillis
        val contentTriggerMaxDelayMillis = otherConstraints.contentTriggerMaxDelayMillis
        val constraintsCopy = Constraints(
            requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow,
            requiresStorageNotLow, contentTriggerUpdateDelayMillis, contentTriggerMaxDelayMillis, contentUriTriggers
        )
        val backoffPolicy = other.backoffPolicy
        val backoffDelayDuration = other.backoffDelayDuration
        val lastEnqueueTime = other.lastEnqueueTime
        val expedited = other.expedited
        val periodCount = other.periodCount
        val workerClassName = other.workerClassName
        val intervalDuration = other.intervalDuration
        val flexDuration = other.flexDuration
        val runAttemptCount = other.runAttemptCount
        val minimumRetentionDuration = other.minimumRetentionDuration
        val scheduleRequestedAt = other.scheduleRequestedAt
        val outOfQuotaPolicy = other.outOfQuotaPolicy
        // The copy keeps every field of the old spec except the id.
        this.extra = WorkSpec(
            idString, state, workerClassName, inputMergerClassName, input, output, initialDelay,
            intervalDuration, flexDuration, constraintsCopy, runAttemptCount, backoffPolicy,
            backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt,
            expedited, outOfQuotaPolicy, periodCount
        )
        return workRequest
    }

    companion object {

        /**
         * Builds a rotation about the vertical axis from entries 8 and 10 of `gravity`, normalized
         * by their length. For example, 3 and 4 give a norm of 5, so [0] and [10] become 0.8, [2]
         * becomes 0.6 and [8] becomes -0.6. All other entries stay at identity.
         */
        @JvmStatic
        fun computeRotationMatrix(rotationMatrix: FloatArray, gravity: FloatArray) {
            Matrix.setIdentityM(rotationMatrix, 0)
            val norm = Math.sqrt(
                (gravity[8] * gravity[8] + gravity[10] * gravity[10]).toDouble()
            ).toFloat()
            rotationMatrix[0] = gravity[10] / norm
            rotationMatrix[2] = gravity[8] / norm
            rotationMatrix[8] = -gravity[8] / norm
            rotationMatrix[10] = gravity[10] / norm
        }

        /**
         * Same result as computeRotationMatrix, but the identity comes from GlUtil instead of
         * android.opengl.Matrix.
         */
        @JvmStatic
        fun computeRotationMatrixGl(rotationMatrix: FloatArray, gravity: FloatArray) {
            GlUtil.setToIdentity(rotationMatrix)
            val norm = Math.sqrt(
                (gravity[8] * gravity[8] + gravity[10] * gravity[10]).toDouble()
            ).toFloat()
            rotationMatrix[0] = gravity[10] / norm
            rotationMatrix[2] = gravity[8] / norm
            rotationMatrix[8] = -gravity[8] / norm
            rotationMatrix[10] = gravity[10] / norm
        }

        /** POSTs [postBody] to [url], following up to five 307/308 redirects by hand. */
        @JvmStatic
        @Throws(MediaDrmCallbackException::class)
        fun fetchWithRedirects(
            dataSourceFactory: DataSourceFactory,
            url: String,
            postBody: ByteArray?,
            requestProperties: Map<String, String>
        ): ByteArray {
            // Wrapping the source in StatsDataSource keeps the last URI, headers and byte count
            // for the error report below.
            val dataSource = StatsDataSource(dataSourceFactory.createDataSource())
            Collections.emptyMap<String, String>()
            val uri = Uri.parse(url)
            Assertions.checkStateNotNull(uri, "The uri must be set.")
            val dataSpec = DataSpec.Builder().setUri(uri).setHttpMethod(2).setHttpBody(postBody)
                .setHttpRequestHeaders(requestProperties).setFlags(1).build()
            var redirectCount = 0
            var currentDataSpec = dataSpec
            try {
                while (true) {
                    val inputStream = DataSourceInputStream(dataSource, currentDataSpec)
                    try {
                        return ByteStreams.toByteArray(inputStream)
                    } catch (e: InvalidResponseCodeException) {
                        val responseCode = e.responseCode
                        var redirectUrl: String? = null
                        // Only 307 and 308 are followed, at most five times, so at most six
                        // requests are made. Any other code, or a redirect without a Location
                        // header, rethrows.
                        if ((responseCode == 307 || responseCode == 308) && redirectCount < 5) {
                            val headerFields = e.headerFields
                            if (headerFields != null) {
                                val locations = headerFields["Location"] as List<*>?
                                if (locations != null && !locations.isEmpty()) {
                                    redirectUrl = locations[0] as String?
                                }
                            }
                        }
                        if (redirectUrl == null) {
                            throw e
                        }
                        redirectCount++
                        val builder = currentDataSpec.buildUpon()
                        builder.setUri(Uri.parse(redirectUrl))
                        currentDataSpec = builder.build()
                    } finally {
                        // Each attempt's stream is closed before the next try or before leaving.
                        Util.closeQuietly(inputStream)
                    }
                }
            } catch (e: Exception) {
                // Every failure is reported against the first DataSpec, together with whatever the
                // source last opened and read.
                throw MediaDrmCallbackException(
                    dataSpec,
                    Objects.requireNonNull(dataSource.lastOpenedUri),
                    dataSource.lastResponseHeaders,
                    dataSource.bytesRead,
                    e
                )
            }
        }
    }
}
