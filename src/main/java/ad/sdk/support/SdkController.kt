/*
 * Bundles several unrelated roles in one class: each constructor fills six untyped slots with the
 * objects for one role, and each method casts those slots back to the types that role stored. The
 * roles are appcompat-style drawable tint lookup, a cache content index with id allocation and
 * incremental persistence, a pool of per-file downloaders keyed by media cache key, an HTTP
 * download client on its own handler thread, init-data loading tied to a session, and periodic
 * metrics upload scheduling. In the index role, an entry counts as new until flushIndex persists
 * it, and the id of a removed persisted entry stays reserved as a null name until the next flush.
 * A method called on an instance built by a different constructor fails at its first cast. The
 * companion holds stateless helpers for color state lists, tinting, rating bars and the
 * length-prefixed metadata map format.
 */
package ad.sdk.support

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Base64
import android.util.SparseArray
import android.util.SparseBooleanArray
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.appcompat.widget.ThemeUtilsAccess as ThemeUtils
import bytes.ByteArrays
import cacheindex.CacheEntry
import cacheindex.DatabaseIndexStorage
import cacheindex.EntryMetadata
import cacheindex.IndexStorage
import callbacks.InitCallback
import androidx.core.graphics.ColorUtils as ColorBlending
import com.moloco.sdk.acm.MetricsUploadConfig
import com.moloco.sdk.internal.publisher.FocusAndFileHelpers
import com.shortbox.drama.R
import app.auxiliary.cache.DownloadGroup
import app.dispatch.TypedWrapper
import app.imageloader.CacheFileSlot
import app.imageloader.CacheTask
import ads.mediation.ProxyHolder
import app.http.HttpConnection
import crash.report.CrashReporter
import androidx.media3.database.DatabaseProvider
import errors.ErrorCode
import errors.ErrorHandler
import files.FileNamer
import io.bidmachine.Executable
import io.bidmachine.InitDataLoader
import io.bidmachine.InitLoadRunnable
import io.bidmachine.InitSession
import io.bidmachine.SessionManager
import io.bidmachine.SessionStartObserver
import io.bidmachine.StoredInitData
import io.bidmachine.TrackEventType
import io.bidmachine.UrlProvider
import io.bidmachine.core.Utils
import io.bidmachine.protobuf.InitResponse
import io.bidmachine.utils.SharedPreferenceUtils
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import legacyindex.FileIndexStorage
import listing.ListingResult
import model.TaskRecord
import reporting.Reporter
import androidx.appcompat.content.res.AppCompatResources as ResourceLookup
import result.OperationResult
import runtime.RuntimeContext
import kotlinx.coroutines.CoroutineScope as TaskScope
import setup.SetupOptions
import store.DataStore
import store.StoreSettings
import kotlinx.coroutines.sync.Mutex as SuspendLock
import sync.SuspendLocks
import tasks.ClientTask
import tracking.Tracker
import transfer.TransferListener
import worker.DispatchTask

class SdkController {
    /**
     * Every field is typed Any? because each constructor stores different objects here, and
     * methods cast them back, so the constructor that built the instance decides which methods can
     * run on it.
     */
    @JvmField
    val primary: Any?
    @JvmField
    val secondary: Any?
    @JvmField
    var worker: Any? = null
    /**
     * handler is a val, so it keeps whatever the constructor put there: a Handler, a scope, a
     * runtime context, a name string or the new-id set.
     */
    @JvmField
    val handler: Any?
    @JvmField
    var lock: Any? = null
    /**
     * state is a var because loadIndex drops the legacy storage and releaseResources drops the
     * connection by setting it to null, and later calls then skip those steps.
     */
    @JvmField
    var state: Any? = null

    /**
     * Table-only instance: getTintList tests drawable ids against the secondary, lock and state
     * tables with containsValue, and each of those tables maps all its members to one tint source.
     */
    constructor() {
        this.primary = intArrayOf(
            R.drawable.abc_textfield_search_default_mtrl_alpha,
            R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha
        )
        this.secondary = intArrayOf(
            R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material,
            R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
            R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha,
            R.drawable.abc_ic_menu_paste_mtrl_am_alpha
        )
        this.worker = intArrayOf(
            R.drawable.abc_textfield_activated_mtrl_alpha,
            R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha,
            R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl,
            R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl
        )
        this.handler = intArrayOf(
            R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg,
            R.drawable.abc_menu_hardkey_panel_mtrl_mult
        )
        this.lock = intArrayOf(R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material)
        this.state = intArrayOf(
            R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material,
            R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim
        )
    }

    /**
     * Metrics-upload instance: worker is a single-thread scheduler and state is a suspend mutex
     * guarding scheduling. lock later holds the ScheduledFuture of the repeating upload, which
     * scheduleRepeat and restartScheduling inspect.
     */
    constructor(dataStore: DataStore?, config: MetricsUploadConfig?, coroutineScope: TaskScope) {
        // With one thread, scheduled uploads run one after another on the same thread.
        val scheduler = Executors.newSingleThreadScheduledExecutor()
        this.primary = dataStore
        this.secondary = config
        this.worker = scheduler
        this.handler = coroutineScope
        this.state = SuspendLocks.create()
    }

    /**
     * HTTP download instance: primary is the request, secondary is the group it belongs to, and
     * lock is the transfer listener. state starts null and is the connection slot that
     * releaseResources closes.
     */
    constructor(request: ResourceRequest, job: DownloadGroup?, listener: TransferListener?) {
        this.primary = request
        this.secondary = job
        this.lock = listener
        val thread = HandlerThread("HttpDownloadClient for " + request.url)
        this.worker = thread
        // The thread must be started before its looper is read, because HandlerThread gives no
        // looper for a thread that isn't alive, and the Handler below needs one.
        thread.start()
        this.handler = Handler((worker as HandlerThread).looper)
    }

    /**
     * Cache-index instance: primary maps key to entry and secondary maps id to key. worker marks
     * ids removed since the last flush, and handler marks ids added since the last flush. lock is
     * the database storage, and state is an optional file storage read only for migration in
     * loadIndex.
     */
    constructor(store: DatabaseProvider?, file: File?) {
        this.primary = HashMap<String, CacheEntry>()
        this.secondary = SparseArray<String>()
        this.worker = SparseBooleanArray()
        this.handler = SparseBooleanArray()
        this.lock = DatabaseIndexStorage(store)
        this.state = if (file != null) {
            // This is only built when a directory is given; a null state makes loadIndex skip
            // migration.
            FileIndexStorage(File(file, "cached_content_index.exi"))
        } else {
            null
        }
    }

    /**
     * Downloader-pool instance: lock is a private monitor for the key-to-slot map kept in state,
     * and removeStaleEntries changes that map while holding it.
     */
    constructor(
        storageManager: StorageManager?,
        fileNamer: FileNamer?,
        threadPool: HandlerThreadPool?,
        runtimeContext: RuntimeContext?
    ) {
        this.lock = Any()
        this.state = HashMap<String, CacheFileSlot>()
        this.primary = storageManager
        this.secondary = fileNamer
        this.worker = threadPool
        this.handler = runtimeContext
    }

    constructor(
        context: Context?,
        options: SetupOptions?,
        settings: StoreSettings?,
        name: String?,
        errorHandler: ErrorHandler?,
        tracker: Tracker?
    ) {
        this.primary = context
        this.secondary = options
        this.worker = settings
        this.handler = name
        this.lock = errorHandler
        this.state = tracker
    }

    /**
     * Init instance: lock guards the current loader kept in worker, and state is the session bound
     * to the manager's session id at construction time. The observer is added to the manager only
     * after every field is set.
     */
    constructor(context: Context?, sourceId: String?, callback: InitCallback?) {
        val observer = SessionStartObserver(this)
        this.worker = null
        this.lock = Any()
        val manager = SessionManager.get()
        this.primary = context
        this.handler = sourceId
        this.secondary = callback
        this.state = InitSession(this, manager.sessionId)
        manager.addObserver(observer)
    }

    constructor(
        id: String?,
        tintResId: String?,
        tintDrawable: String?,
        intentResId: String?,
        packageName: String?,
        classDrawable: String?
    ) {
        this.handler = id
        this.primary = tintResId
        this.secondary = tintDrawable
        this.worker = intentResId
        this.lock = packageName
        this.state = classDrawable
    }

    /**
     * The task is posted at the front, so it runs on the download thread before any message
     * already queued; this needs the instance built by the download constructor.
     */
    fun flushAsync() {
        (handler as Handler).postAtFrontOfQueue(ClientTask(this, 0))
    }

    /**
     * Returns the entry for a key, creating it when it is missing. A new id is one above the
     * highest id in the id-to-key table, whose keys are sorted ascending, so ids {0, 1, 5} give 6
     * and an empty table gives 0. The new entry is recorded in the map, the id table and the
     * new-id set, then reported to the database storage through onUpdate.
     */
    fun getOrAddEntry(file: String): CacheEntry {
        @Suppress("UNCHECKED_CAST")
        val index = primary as HashMap<String, CacheEntry>
        return index[file] ?: run {
            @Suppress("UNCHECKED_CAST")
            val kindNames = secondary as SparseArray<String>
            val id = kindNames.size().let {
                if (it == 0) 0 else kindNames.keyAt(it - 1) + 1
            }.takeIf { it >= 0 } ?: run {
                // The next id overflowed: take the lowest free one instead
                var index = 0

                // Keys are distinct and sorted, so the first position whose key differs from its
                // index is the lowest unused id: keys 0, 1, 2, 4 give 3. When there is no gap, the
                // result is the table size.
                while (index < kindNames.size() && index == kindNames.keyAt(index)) {
                    index++
                }
                index
            }
            // Ids of removed but not yet flushed entries stay in the id table with null names, so
            // neither id path hands them out again.
            CacheEntry(id, file, EntryMetadata.EMPTY).also {
                index[file] = it
                kindNames.put(id, file)
                (handler as SparseBooleanArray).put(id, true)
                (lock as IndexStorage).onUpdate(it)
            }
        }
    }

    /**
     * Persists the changes since the last flush, then frees the ids that removeIfUnused kept
     * reserved for removed entries and forgets which ids were new. If storeIncremental throws,
     * nothing is cleared and the next flush retries with the same sets.
     */
    @Throws(IOException::class)
    fun flushIndex() {
        @Suppress("UNCHECKED_CAST")
        val index = primary as HashMap<String, CacheEntry>
        (lock as IndexStorage).storeIncremental(index)
        val deletedKeys = worker as SparseBooleanArray
        val size = deletedKeys.size()
        // Only now can those ids leave the id table; once they are gone, getOrAddEntry may hand
        // them out again.
        for (i in 0 until size) {
            (secondary as SparseArray<*>).remove(deletedKeys.keyAt(i))
        }
        deletedKeys.clear()
        (handler as SparseBooleanArray).clear()
    }

    /**
     * Holds the suspend mutex for the whole check-and-schedule, so it can't interleave with
     * restartScheduling's cancel-and-reschedule running in another coroutine.
     */
    suspend fun startScheduling() {
        val scheduleLock = state as SuspendLock
        scheduleLock.lock(null)
        try {
            scheduleRepeat()
        } finally {
            scheduleLock.unlock(null)
        }
    }

    /**
     * Keeps only the downloaders whose media cache key matches some request in the set, and every
     * element must be a ResourceRequest. Each dropped slot is marked deleted under its own lock
     * and removed from the map, all while the pool monitor is held.
     */
    fun removeStaleEntries(set: HashSet<*>) {
        val activeKeys = HashSet<String>()
        for (request in set) {
            val pattern = FileNamer.EXTENSION_PATTERN
            activeKeys.add(FocusAndFileHelpers.mediaCacheKey((request as ResourceRequest).url))
        }
        // This is the monitor built by the downloader-pool constructor; for instances whose lock
        // is null, the !! throws here.
        synchronized(lock!!) {
            @Suppress("UNCHECKED_CAST")
            val it = (state as HashMap<String, CacheFileSlot>).entries.iterator()
            while (it.hasNext()) {
                val entry = it.next()
                if (!activeKeys.contains(entry.key)) {
                    val downloader = entry.value
                    // Only the first release posts the shutdown task
                    val alreadyReleased = synchronized(downloader.lock) {
                        if (downloader.deleted) {
                            true
                        } else {
                            downloader.deleted = true
                            false
                        }
                    }
                    // Posting only queues the task on the slot's own handler thread; the task does
                    // not run under the locks held here.
                    if (!alreadyReleased) {
                        downloader.handler.post(CacheTask(downloader, 2))
                    }
                    // The slot leaves the map even when an earlier release had already marked it,
                    // so a later getOrCreateDownloader for that key builds a fresh slot.
                    it.remove()
                }
            }
        }
    }

    /**
     * Drops an entry only when it has no spans and no locks; an absent key or a busy entry leaves
     * everything unchanged. An entry still new since the last flush vanishes entirely and its id
     * is free at once. An entry already persisted keeps its id reserved with a null name and is
     * queued in the removed set until flushIndex. Example: id 7 added and removed before a flush
     * is erased from both tables, while id 3 loaded from storage becomes 3 → null.
     */
    fun removeIfUnused(s: String) {
        @Suppress("UNCHECKED_CAST")
        val index = primary as HashMap<String, CacheEntry>
        val entry = index[s] ?: return
        if (entry.spans.isEmpty() && entry.locks.isEmpty()) {
            index.remove(s)
            val newIds = handler as SparseBooleanArray
            val id = entry.id
            // SparseBooleanArray.get yields false for an id never marked, which covers every entry
            // loaded from storage.
            val isNew = newIds.get(id)
            (lock as IndexStorage).onRemove(entry, isNew)
            @Suppress("UNCHECKED_CAST")
            val kindNames = secondary as SparseArray<String?>
            if (isNew) {
                kindNames.remove(id)
                newIds.delete(id)
            } else {
                kindNames.put(id, null)
                (worker as SparseBooleanArray).put(id, true)
            }
        }
    }

    /**
     * Detaches the current loader from its session and forgets it, under the init lock; with no
     * loader this does nothing. startInit calls it while already holding the same monitor, which
     * Java monitors allow.
     */
    fun cancelPending() {
        synchronized(lock!!) {
            (worker as InitDataLoader?)?.let {
                it.session = null
                worker = null
            }
        }
    }

    /**
     * Closes the connection held in state and quits the handler thread, nulling each slot so a
     * second call does nothing.
     */
    fun releaseResources() {
        (state as HttpConnection?)?.let {
            it.close()
            state = null
        }
        (worker as HandlerThread?)?.let {
            it.quit()
            worker = null
        }
    }

    /**
     * Makes sure the data directory exists and is readable, writable and executable by everyone,
     * then deletes every file listed in it. Any directory failure returns a failed result with the
     * matching error code and the path. Per-file deletion failures are only logged, and the result
     * is still success.
     */
    fun checkDataDirectory(): OperationResult {
        val storageManager = primary as StorageManager
        val file = (storageManager.dataStore as DataStore).directory as File
        val result: OperationResult = try {
            // A directory that already exists counts as ready, and its permissions are left as
            // they are.
            if (file.exists()) {
                OperationResult(true, null, null)
            } else if (file.mkdirs().not()) {
                OperationResult(
                    false, TaskRecord(
                        21, ErrorCode.FIVE_DIRECTORY_INITIALIZE_MKDIRS_FAILED,
                        "Data directory path: " + file.absolutePath, null
                    ), null
                )
            } else if (file.setReadable(true, false).not()) {
                OperationResult(
                    false, TaskRecord(
                        21, ErrorCode.FIVE_DIRECTORY_INITIALIZE_SET_READABLE_FAILED,
                        "Data directory path: " + file.absolutePath, null
                    ), null
                )
            } else if (file.setWritable(true, false).not()) {
                OperationResult(
                    false, TaskRecord(
                        21, ErrorCode.FIVE_DIRECTORY_INITIALIZE_SET_WRITABLE_FAILED,
                        "Data directory path: " + file.absolutePath, null
                    ), null
                )
            } else if (file.setExecutable(true, false).not()) {
                OperationResult(
                    false, TaskRecord(
                        21, ErrorCode.FIVE_DIRECTORY_INITIALIZE_SET_EXECUTABLE_FAILED,
                        "Data directory path: " + file.absolutePath, null
                    ), null
                )
            } else {
                OperationResult(true, null, null)
            }
        } catch (e: SecurityException) {
            // A SecurityException from any of these file calls becomes a failed result that
            // carries the exception.
            OperationResult(
                false, TaskRecord(
                    21, ErrorCode.FIVE_DIRECTORY_INITIALIZE_SECURITY_EXCEPTION,
                    "Data directory path: " + file.absolutePath, e
                ), null
            )
        }
        if (!result.success) {
            return result
        }
        val dataStore = storageManager.dataStore as DataStore
        val directory = dataStore.directory as File
        // return@run leaves only this block, so a SecurityException from listFiles becomes a
        // failed listing instead of an exit from checkDataDirectory.
        val listing: ListingResult = run {
            val files = try {
                directory.listFiles()
            } catch (e: SecurityException) {
                return@run ListingResult(
                    false, TaskRecord(
                        21, ErrorCode.FIVE_DIRECTORY_FILE_LIST_FILES_EXCEPTION,
                        "Data directory path: " + directory.absolutePath, e
                    ), null
                )
            }
            val names = ArrayList<String>()
            for (child in files) {
                names.add(child.name)
            }
            ListingResult(true, null, names)
        }
        // The listing error is passed on in an OperationResult with no value.
        if (!listing.success) {
            return OperationResult(false, listing.error as TaskRecord?, null)
        }
        @Suppress("UNCHECKED_CAST")
        for (name in listing.value as List<String>) {
            // Each file is deleted by name through the data store; a failed deletion is logged
            // with its error message through the runtime context's reporter, and the loop goes on.
            val deletion = (storageManager.dataStore as DataStore).deleteFile(name)
            if (!deletion.success) {
                com.bumptech.glide.SizeAndLogHelpers.log(
                    5, null,
                    (deletion.error as TaskRecord).toMessage(),
                    (handler as RuntimeContext).reporter as Reporter?
                )
            }
        }
        return OperationResult(true, null, null)
    }

    /**
     * Returns the single downloader slot for the URL's media cache key, creating it on first use.
     * A new slot gets a file named "res6=" + key + "=" + eight hex digits + the extension
     * pattern's first group, or nothing when the URL doesn't match. It also gets a handler on the
     * next pool thread and a queued dispatch task for its file request.
     */
    fun getOrCreateDownloader(request: ResourceRequest): CacheFileSlot {
        val pattern = FileNamer.EXTENSION_PATTERN
        val key = FocusAndFileHelpers.mediaCacheKey(request.url)
        @Suppress("UNCHECKED_CAST")
        val downloaders = state as HashMap<String, CacheFileSlot>
        var downloader = downloaders[key]
        if (downloader == null) {
            val randomId = (secondary as FileNamer).random.nextInt(1073741824)
            val url = request.url
            val urlKey = FocusAndFileHelpers.mediaCacheKey(url)
            // The id is zero-padded uppercase hex: an id of 255 becomes 000000FF.
            val hexId = String.format("%08X", randomId)
            val matcher = FileNamer.EXTENSION_PATTERN.matcher(url)
            val fileName = "res6=" + urlKey + "=" + hexId + (if (!matcher.find()) "" else matcher.group(1))
            val dataStore = (primary as StorageManager).dataStore as DataStore
            // The file request: the folder (a kind 8 ProxyHolder over the store's directory), the
            // file name, and the logger its writer reports to.
            val req = CrashReporter(25, ProxyHolder(8, dataStore.directory, null), fileName, handler as? TypedWrapper)
            val threadPool = worker as HandlerThreadPool
            // Hand out the pool's threads round-robin
            val looper: Looper? = when {
                // With three threads, successive calls pick 0, 1 and 2; the else branch then wraps
                // to 0 and sets nextIndex to 1, so the next pick is 1.
                threadPool.nextIndex < threadPool.threads.size -> {
                    val thread = threadPool.threads[threadPool.nextIndex] as HandlerThread
                    threadPool.nextIndex++
                    thread.looper
                }
                // An empty pool yields no looper, and so no handler.
                threadPool.threads.isEmpty() -> null
                else -> {
                    val thread = threadPool.threads[0] as HandlerThread
                    threadPool.nextIndex = 1
                    thread.looper
                }
            }
            val workerHandler = if (looper != null) Handler(looper) else null
            // The file request's task is queued on the chosen thread before the slot is stored in
            // the map.
            workerHandler!!.post(DispatchTask(req, 13))
            downloader = CacheFileSlot(workerHandler, req)
            downloaders[key] = downloader
        }
        return downloader
    }

    /**
     * Chooses the tint list for an appcompat drawable id. Fixed ids are checked first, then the
     * secondary, lock and state tables in that order, and an id found in none of them gets null.
     * Reaching the table checks needs the table-only instance, since their casts fail on any
     * other.
     */
    fun getTintList(context: Context, drawableId: Int): ColorStateList? =
        when {
            drawableId == R.drawable.abc_edit_text_material ->
                ResourceLookup.getColorStateList(
                    context, R.color.abc_tint_edittext
                )
            drawableId == R.drawable.abc_switch_track_mtrl_alpha ->
                ResourceLookup.getColorStateList(
                    context, R.color.abc_tint_switch_track
                )
            drawableId == R.drawable.abc_switch_thumb_material -> {
                val states = arrayOfNulls<IntArray>(3)
                val colors = IntArray(3)
                val thumbColor = ThemeUtils.getThemeAttrColorStateList(context, R.attr.colorSwitchThumbNormal)
                // Without a stateful theme list, all three colors come from theme attributes, the
                // disabled one through the disabled-color helper. Otherwise, the disabled and
                // default colors come from the theme list itself, and checked always uses
                // colorControlActivated.
                if (thumbColor == null || thumbColor.isStateful.not()) {
                    states[0] = ThemeUtils.DISABLED_STATE_SET
                    colors[0] = ThemeUtils.getDisabledThemeAttrColor(
                        context, R.attr.colorSwitchThumbNormal
                    )
                    states[1] = ThemeUtils.CHECKED_STATE_SET
                    colors[1] = ThemeUtils.getThemeAttrColor(
                        context, R.attr.colorControlActivated
                    )
                    // The empty state set matches any state, so it goes last, because
                    // ColorStateList picks the first matching entry.
                    states[2] = ThemeUtils.EMPTY_STATE_SET
                    colors[2] = ThemeUtils.getThemeAttrColor(
                        context, R.attr.colorSwitchThumbNormal
                    )
                } else {
                    states[0] = ThemeUtils.DISABLED_STATE_SET
                    colors[0] = thumbColor.getColorForState(states[0], 0)
                    states[1] = ThemeUtils.CHECKED_STATE_SET
                    colors[1] = ThemeUtils.getThemeAttrColor(
                        context, R.attr.colorControlActivated
                    )
                    states[2] = ThemeUtils.EMPTY_STATE_SET
                    colors[2] = thumbColor.defaultColor
                }
                ColorStateList(states, colors)
            }
            drawableId == R.drawable.abc_btn_default_mtrl_shape ->
                createColorStateList(
                    context,
                    ThemeUtils.getThemeAttrColor(
                        context, R.attr.colorButtonNormal
                    ),
                )
            // Borderless buttons use base color 0, so pressed and focused show the highlight over
            // a transparent base and the resting state stays transparent.
            drawableId == R.drawable.abc_btn_borderless_material ->
                createColorStateList(context, 0)
            drawableId == R.drawable.abc_btn_colored_material ->
                createColorStateList(
                    context,
                    ThemeUtils.getThemeAttrColor(
                        context, R.attr.colorAccent
                    ),
                )
            drawableId == R.drawable.abc_spinner_mtrl_am_alpha ||
                drawableId == R.drawable.abc_spinner_textfield_background_material ->
                ResourceLookup.getColorStateList(
                    context, R.color.abc_tint_spinner
                )
            // The table checks come after the fixed ids, so an id listed both ways takes its fixed
            // tint.
            containsValue(
                drawableId, this.secondary as IntArray
            ) -> ThemeUtils.getThemeAttrColorStateList(
                context, R.attr.colorControlNormal
            )
            containsValue(
                drawableId, this.lock as IntArray
            ) -> ResourceLookup.getColorStateList(
                context, R.color.abc_tint_default
            )
            containsValue(
                drawableId, this.state as IntArray
            ) -> ResourceLookup.getColorStateList(
                context, R.color.abc_tint_btn_checkable
            )
            drawableId == R.drawable.abc_seekbar_thumb_material ->
                ResourceLookup.getColorStateList(
                    context, R.color.abc_tint_seek_thumb
                )
            else -> null
        }

    /**
     * Replaces any running init load with a new one under the init lock. The new loader gets the
     * URL queue and the current session, and a start event is tracked. The load runs on a
     * background thread, so this call returns without waiting.
     */
    fun startInit() {
        synchronized(lock!!) {
            // The previous loader is detached first, and only the newest loader receives the session
            // value.
            cancelPending()
            val sourceId = handler as String?
            val initUrlQueue = UrlProvider.getInitUrlQueue()
            val context = primary as Context?
            val loader = InitDataLoader(context, sourceId, initUrlQueue)
            worker = loader
            loader.session = state as InitSession?
            loader.tracker.eventStart(TrackEventType.InitLoading, null)
            Utils.onBackgroundThread(InitLoadRunnable(loader))
        }
    }

    /**
     * Schedules the repeating upload only when there is no future yet or the last one was
     * cancelled, and keeps a live future. The null-safe check is true for both null and cancelled,
     * and false for a running future. The first run comes interval seconds after scheduling and
     * each later one interval seconds after the previous run ends; with 60, that is at 60 s and
     * then 60 s after every finish.
     */
    fun scheduleRepeat() {
        if ((lock as ScheduledFuture<*>?)?.isCancelled != false) {
            val task = com.kwai.network.adcore.MetricsUploadTask(this, 3)
            val interval = (secondary as MetricsUploadConfig).uploadInterval
            lock = (worker as ScheduledExecutorService)
                .scheduleWithFixedDelay(
                    task,
                    interval,
                    interval,
                    TimeUnit.SECONDS,
                )
        }
    }

    /**
     * Reads the stored init response from preferences and hands it, with the stored session id, to
     * the executable. A value that fails to decode or parse is deleted from preferences and
     * nothing is executed; a missing session id becomes an empty string.
     */
    fun loadInitData(executable: Executable) {
        val context = primary as Context?
        val prefs = com.bumptech.glide.FocusAndPrefsHelpers.bidMachinePreferences(context)
        val initData = prefs.getString("initData", null)

        var initResponse: InitResponse?
        try {
            // Both Base64 and protobuf failures land in the catch below.
            initResponse = InitResponse.parseFrom(Base64.decode(initData, Base64.DEFAULT))
        } catch (e: Exception) {
            // Removing the bad value means later calls don't keep failing on it.
            SharedPreferenceUtils.remove(prefs, "initData")
            initResponse = null
        }

        val sessionId = SharedPreferenceUtils.optString(
            com.bumptech.glide.FocusAndPrefsHelpers.bidMachinePreferences(context),
            "init_data_session_id",
            null
        ) ?: ""

        if (initResponse != null) {
            executable.execute(StoredInitData(initResponse, sessionId))
        }
    }

    /**
     * Fills the in-memory map and id table from storage, after initializing both storages with the
     * version. When the database storage has nothing and the legacy file does, the legacy contents
     * are loaded and written in full to the database; otherwise the database is read. Either way
     * the legacy storage is then deleted and forgotten, so later calls read only the database. An
     * IOException from any step leaves the legacy storage in place.
     */
    @Throws(IOException::class)
    fun loadIndex(version: Long) {
        val primaryFile = lock as IndexStorage
        primaryFile.initialize(version)

        (state as IndexStorage?)?.initialize(version)

        val exists = primaryFile.exists()
        @Suppress("UNCHECKED_CAST")
        val kindNames = secondary as SparseArray<String?>
        @Suppress("UNCHECKED_CAST")
        val index = primary as HashMap<String, CacheEntry>
        val backupFile = state as IndexStorage?
        // Migrate from the previous storage when the current one is still empty
        if (!exists && backupFile != null && backupFile.exists()) {
            (state as IndexStorage).load(index, kindNames)
            // storeFully is used here, not storeIncremental, because the database holds none of
            // the migrated entries yet.
            primaryFile.storeFully(index)
        } else {
            primaryFile.load(index, kindNames)
        }
        (state as IndexStorage?)?.let {
            // This runs even when the database already existed, so a legacy file that was not
            // needed is removed too.
            it.delete()
            state = null
        }
    }

    /**
     * This is a plain lookup: unlike getOrAddEntry, it never creates an entry and returns null for
     * an unknown key.
     */
    fun getEntry(s: String): CacheEntry? {
        @Suppress("UNCHECKED_CAST")
        val index = primary as HashMap<String, CacheEntry>
        return index[s]
    }

    /**
     * The downloader and the group's file writer are detached under the group lock, and the
     * writer's close task is posted outside it. An error fails the group; without one (a flush)
     * the group ends unfinished, so its key is fetched again later.
     */
    fun stopDownload(error: CrashReporter?) {
        // Needs the download instance; secondary is the group passed to that constructor.
        val group = secondary as DownloadGroup
        val writer = synchronized(group.lock) {
            group.downloader = null
            val current = group.fileWriter
            group.fileWriter = null
            current
        }
        // A group without a writer gets no close task.
        if (writer != null) {
            writer.handler.post(DispatchTask(writer, 14))
        }
        // The group is told before the thread quits.
        if (error != null) group.failWith(error) else group.notifyCompleted()
        // Closes the connection and quits this client's handler thread, so tasks posted to it
        // afterwards do not run.
        releaseResources()
    }

    /**
     * Cancels the current upload future without interrupting a run in progress, then schedules
     * afresh, so a changed uploadInterval takes effect. Both steps sit under the mutex, so
     * startScheduling can't slip in between them.
     */
    suspend fun restartScheduling() {
        val scheduleLock = state as SuspendLock
        scheduleLock.lock(null)
        try {
            (lock as ScheduledFuture<*>?)?.cancel(false)
            scheduleRepeat()
        } finally {
            scheduleLock.unlock(null)
        }
    }

    companion object {
        @JvmStatic
        fun createColorStateList(context: Context, baseColor: Int): ColorStateList {
            val states = arrayOfNulls<IntArray>(4)
            val colors = IntArray(4)
            val colorControlHighlight = ThemeUtils.getThemeAttrColor(context, R.attr.colorControlHighlight)
            val disabledColor = ThemeUtils.getDisabledThemeAttrColor(context, R.attr.colorButtonNormal)
            states[0] = ThemeUtils.DISABLED_STATE_SET
            colors[0] = disabledColor
            states[1] = ThemeUtils.PRESSED_STATE_SET
            colors[1] = ColorBlending.compositeColors(colorControlHighlight, baseColor)
            states[2] = ThemeUtils.FOCUSED_STATE_SET
            colors[2] = ColorBlending.compositeColors(colorControlHighlight, baseColor)
            states[3] = ThemeUtils.EMPTY_STATE_SET
            colors[3] = baseColor
            return ColorStateList(states, colors)
        }

        @JvmStatic
        fun tintDrawable(drawable: Drawable, tint: Int) {
            // mutate gives this drawable its own state, so other drawables loaded from the same
            // resource keep their look; SRC_IN keeps the drawable's alpha and replaces its color
            // with the tint.
            drawable.mutate().setColorFilter(
                AppCompatDrawableManager.getPorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN)
            )
        }

        @JvmStatic
        fun createRatingDrawable(resourceManager: AppCompatDrawableManager, context: Context, dimension: Int): LayerDrawable {
            val size = context.resources.getDimensionPixelSize(dimension)
            val star = resourceManager.getDrawable(context, R.drawable.abc_star_black_48dp)
            val half = resourceManager.getDrawable(context, R.drawable.abc_star_half_black_48dp)
            val backgroundDrawable: BitmapDrawable
            val progressDrawable: BitmapDrawable
            if (star is BitmapDrawable && star.intrinsicWidth == size && star.intrinsicHeight == size) {
                backgroundDrawable = star
                // This is a separate drawable over the same bitmap, so setting the tile mode on
                // the progress layer leaves the background untouched.
                progressDrawable = BitmapDrawable(backgroundDrawable.bitmap)
            } else {
                val tempBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(tempBitmap)
                star.setBounds(0, 0, size, size)
                star.draw(canvas)
                backgroundDrawable = BitmapDrawable(tempBitmap)
                progressDrawable = BitmapDrawable(tempBitmap)
            }
            // Only the progress layer repeats horizontally; the other two layers draw their bitmap
            // without tiling.
            progressDrawable.tileModeX = Shader.TileMode.REPEAT
            val secondaryProgressDrawable: BitmapDrawable
            // The half star gets the same reuse-or-draw treatment, but only once, since it fills
            // just one layer.
            if (half is BitmapDrawable && half.intrinsicWidth == size && half.intrinsicHeight == size) {
                secondaryProgressDrawable = half
            } else {
                val tempBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(tempBitmap)
                half.setBounds(0, 0, size, size)
                half.draw(canvas)
                secondaryProgressDrawable = BitmapDrawable(tempBitmap)
            }
            val layerDrawable = LayerDrawable(arrayOf<Drawable>(backgroundDrawable, secondaryProgressDrawable, progressDrawable))
            layerDrawable.setId(0, android.R.id.background)
            layerDrawable.setId(1, android.R.id.secondaryProgress)
            layerDrawable.setId(2, android.R.id.progress)
            return layerDrawable
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readMap(dataInputStream: DataInputStream): EntryMetadata {
            val size = dataInputStream.readInt()
            val map = HashMap<String, ByteArray>()
            for (index in 0 until size) {
                val key = dataInputStream.readUTF()
                val valueSize = dataInputStream.readInt()
                if (valueSize < 0) {
                    throw IOException("Invalid value size: $valueSize")
                }
                // Read in chunks of at most 10 MiB so a corrupt size can't allocate everything at once
                val buffer = 10 * 1024 * 1024
                var valueSize1 = minOf(valueSize, buffer)
                var value = ByteArrays.EMPTY_BYTE_ARRAY
                var valIndex = 0
                // For a 25 MiB value, the array grows to 10, 20, then 25 MiB, and each copyOf
                // keeps the bytes read so far; a length of 0 skips the loop and keeps the shared
                // empty array.
                while (valIndex != valueSize) {
                    val newIndex: Int = valIndex + valueSize1
                    value = value.copyOf(newIndex)
                    dataInputStream.readFully(value, valIndex, valueSize1)
                    valIndex = newIndex
                    valueSize1 = minOf(valueSize - newIndex, buffer)
                }
                map[key] = value
            }
            return EntryMetadata(map)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeMap(metadata: EntryMetadata, dataOutputStream: DataOutputStream) {
            val entries = metadata.contents.entries
            dataOutputStream.writeInt(entries.size)
            for (entry in entries) {
                dataOutputStream.writeUTF(entry.key as String)
                val value = entry.value as ByteArray
                dataOutputStream.writeInt(value.size)
                dataOutputStream.write(value)
            }
        }

        @JvmStatic
        fun containsValue(id: Int, ids: IntArray) = ids.any { it == id }
    }
}
