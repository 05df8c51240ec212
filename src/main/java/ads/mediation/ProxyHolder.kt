/*
 * Adapts one holder class to many unrelated callback and helper roles. The constructor that is
 * called sets kind and fills payload and extra with the objects that role needs, and each method
 * casts those two fields to the types it expects, so calling a method on an instance built for
 * another role fails with ClassCastException. Media source events are remapped through
 * getEventParameters and posted as tasks to the outer list's event handler. track runs an event
 * through privacy, size, network, app-level, id, sampling and banned-parameter checks, using the
 * companion helpers, before handing it to an upload job. Other roles run Room dependency queries,
 * check or delete files in one directory, build and dispatch a pointer hit-node tree, create
 * caption tracks, enqueue an upload work request, relay ad load and show results, wrap an
 * action-mode callback and collect flows.
 */
package ads.mediation

import app.callbacks.MapFactory
import app.callbacks.SetFactory

import app.dispatch.HitNodeParent
import app.dispatch.PairEventTask

import app.request.FormatBuilder
import app.request.MimeNames

import media.DrmEventTask
import media.LoadErrorTask
import media.LoadEventTask
import media.Playlist
import media.SourceHolder
import media.SourceList

import compat.InsetsCompat
import androidx.core.view.ViewCompat as ViewHelper

import source.LoadData
import source.LoadInfo
import source.PeriodId
import source.SourceEventListener

import flow.FlowCatch
import flow.FlowSink
import flow.MappingSink
import flow.Stream

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.WorkManager as WorkScheduler

import extractor.TrackIds

import output.OutputSink
import output.TrackSink

import base.KeyValue

import store.SessionEventListener

import cloudconfig.AppConfig
import cloudconfig.ConfigConstants
import cloudconfig.ConfigDbHolder
import cloudconfig.ConfigUpdater
import cloudconfig.ConfigUpdaterHolder

import pubsub.GaidCache
import pubsub.GaidConnection
import pubsub.LogUtil
import pubsub.ParamSets
import pubsub.PrivacyState
import pubsub.SystemProps
import app.imageloader.TaskRunner

import core.NetworkState
import core.TaskQueue
import core.TrackModule

import tasks.TrackTask
import text.Strings
import jobs.ConfigJob
import sync.ConfigSyncJob
import upload.UploadJob
import track.TrackConfig

import five.ErrorCode
import errors.FiveError
import result.ResultRecord
import outcome.StatusResult

import layout.Coordinates
import pointer.HitNode
import pointer.PointerKey
import pointer.PointerTarget
import collection.ObjectVector
import locks.Guard

import bidding.BidAd
import bidding.BidSession
import pangle.ChildAd
import pangle.ErrorMessages
import cleanup.AdRecycler
import config.AdSlotConfig as AdConfig
import loader.LoadCallback
import taurus.BidLoadListener
import taurus.InterstitialHolder
import listener.AdCloseCallback

import util.Checks
import util.LooperEventHandler
import events.SessionAcquiredTask

import actionmode.Mode
import actionmode.ModeCallback

import share.LegacyShareParams
import share.ShareParams

import workrequest.WorkRequestBuilder

import functions.ErrorHandler

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Pair
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatDelegateWindow
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomDatabase

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel
import com.facebook.share.model.ShareContent
import com.moloco.sdk.acm.eventprocessing.DBRequestWorker
import com.taurusx.tax.api.OnTaurusXInterstitialListener
import com.taurusx.tax.api.TaurusXAdError

import java.io.File
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern

import org.json.JSONException
import org.json.JSONObject

/**
 * Each interface method works only on instances whose payload and extra hold the matching types:
 * for example the interstitial callbacks need a LoadCallback in payload or an InterstitialHolder
 * in extra, and the source listener methods need a SourceHolder and a SourceList.
 */
class ProxyHolder : SourceEventListener, SessionEventListener, com.facebook.internal.DialogPresenter.ParameterProvider, Stream,
    OnTaurusXInterstitialListener, BidLoadListener, ModeCallback {
    /**
     * 对应接口标识
     */
    @JvmField
    val kind: Int

    /**
     * 对应角色使用的主要对象
     */
    @JvmField
    var payload: Any? = null

    /**
     * 对应角色使用的附加对象
     */
    @JvmField
    var extra: Any? = null


    /**
     * Kind 12 leaves payload and extra null, and kind 13 gets an AtomicReference and a Guard.
     * Every other kind gets an empty growable vector of references plus a ReferenceQueue.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> {
            }
            13 -> {
                payload = AtomicReference<Any?>()
                extra = Guard(0)
            }
            else -> {
                // The vector starts with room for 16 references but with size 0, so no slot counts
                // as filled until something is added.
                val references = arrayOfNulls<Reference<*>>(16)
                val vector = ObjectVector()
                vector.content = references
                vector.size = 0
                payload = vector
                extra = ReferenceQueue<Any?>()
            }
        }
    }

    /**
     * Two-color form: kind 2 with the colors placed at stops 0 and 1, so payload and extra line up
     * index by index.
     */
    constructor(first: Int, second: Int) {
        kind = 2
        payload = intArrayOf(first, second)
        extra = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three-color form, with the middle color at stop 0.5.
     */
    constructor(first: Int, second: Int, third: Int) {
        kind = 2
        payload = intArrayOf(first, second, third)
        extra = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * General form that stores the arguments as given; together with the four-argument form, it is
     * how the flow, ad, share and action-mode roles get their objects.
     */
    constructor(kind: Int, payload: Any?, extra: Any?) {
        this.kind = kind
        this.payload = payload
        this.extra = extra
    }

    /**
     * Hit-test root: payload holds the root coordinates, and extra holds a fresh HitNodeParent
     * that addHitPath grows and dispatchChanges walks.
     */
    constructor(rootCoordinates: Coordinates) {
        kind = 9
        payload = rootCoordinates
        extra = HitNodeParent(18)
    }

    /**
     * Kind 0, the dependency-query role used by getDependentWorkIds and
     * hasCompletedAllPrerequisites; extra keeps an insert adapter bound to the same database.
     */
    constructor(database: RoomDatabase) {
        kind = 0
        payload = database
        extra = DependencyInsertAdapter(database, 0)
    }

    /**
     * Kind 16, the upload-scheduling role: scheduleUpload reads the post URL and request values
     * from payload and uses extra as the Context for the work scheduler.
     */
    constructor(config: com.moloco.sdk.acm.MetricsUploadConfig, context: Context) {
        kind = 16
        payload = config
        extra = context
    }

    /**
     * Kind 8, the directory role: payload is directoryName inside a fixed subfolder of
     * baseDirectory, and fileExists and deleteFile resolve names inside it. Nothing is created
     * here, so the directory may not exist yet.
     */
    constructor(baseDirectory: File, directoryName: String, owner: HitNodeParent) {
        kind = 8
        val root = File(baseDirectory, "com.elvovia")
        payload = File(root, directoryName)
        extra = owner
    }

    /**
     * Takes extra before payload; flag is neither stored nor read.
     */
    constructor(extra: Any?, payload: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.extra = extra
        this.payload = payload
    }

    /**
     * Gradient from parallel lists. positions must have at least as many entries as colors, and
     * the entries must be Int and Float, otherwise the copy throws partway through.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        kind = 2
        val size = colors.size
        payload = IntArray(size)
        extra = FloatArray(size)
        for (i in 0 until size) {
            (payload as IntArray)[i] = colors[i] as Int
            (extra as FloatArray)[i] = positions[i] as Float
        }
    }

    /**
     * Kind 10, the caption role: there is one sink slot per format, and every slot stays null
     * until createTracks fills it in the same order.
     */
    constructor(formats: List<*>) {
        kind = 10
        payload = formats
        extra = arrayOfNulls<TrackSink>(formats.size)
    }


    /**
     * Looks up the open bid session for the child ad's slot. With a session, the child joins it,
     * keeps the bid and reports the bid price as its CPM before success is signalled. Without one,
     * the bid is released and the load is reported as failed with code -1.
     */
    override fun onBidAdLoaded(ad: BidAd) {
        val sessions = BidSession.sessions
        val childAd = payload as ChildAd
        val session = sessions[childAd.request.slotId] as BidSession?
        val callback = extra as PAGMAdLoadCallback<Any?>
        if (session != null) {
            session.children.add(childAd)
            childAd.bidAd = ad
            childAd.setClientBiddingCpm(ad.price())
            callback.onSuccess(childAd)
            return
        }
        AdRecycler.release(ad)
        callback.onFailure(PAGMErrorModel(-1, ErrorMessages.format("")))
    }

    fun trackData(topic: String?, key: String?, data: String?, params: Map<*, *>?, realtime: Boolean) {
        if (!NetworkState.accessible) {
            LogUtil.d("PubSubTrackLocalImp", "network is unaccessable, cta")
            TaskRunner.execute(TrackTask(topic, key, "", data, params, realtime))
            return
        }
        NetworkState.addListener(this)
        if (LogUtil.debug) {
            LogUtil.d("PubSubTrackLocalImp", "track pb data:" + data)
        }
        // The post is made while holding the module's monitor, so it is serialized with other code
        // that synchronizes on the same TrackModule instance.
        val module = TrackModule.getInstance()
        synchronized(module) {
            TaskQueue.post(TrackTask(module, topic, key, data, params, realtime))
        }
    }

    /**
     * Returns the work_spec_id of every dependency row whose prerequisite is id, in cursor order,
     * and a null column becomes a null entry. A null id binds SQL NULL, which the equality test
     * never matches, so the list comes back empty.
     */
    fun getDependentWorkIds(id: String?): ArrayList<String?> {
        val statement = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1)
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, id)
        }
        val database = payload as RoomDatabase
        // Room's guard against running this blocking query from inside a suspending transaction on
        // the calling thread.
        database.assertNotSuspendingTransaction()
        val cursor = database.query(statement, null)
        val list: ArrayList<String?>
        try {
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                list.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
        } finally {
            // Closing the cursor and releasing the pooled statement in finally keeps both from
            // leaking when reading a row throws.
            cursor.close()
            statement.release()
        }
        return list
    }

    /**
     * Translates a child source's window and period into the outer list's terms, or returns null
     * to drop the event. Window indexes are shifted by firstWindowIndex, e.g. window 2 with
     * firstWindowIndex 5 becomes 7. A non-null period must share a sequence number with one of the
     * holder's active periods; its uid is then wrapped as a pair of holder uid and original period
     * uid. A null period passes through as null.
     */
    fun getEventParameters(windowIndex: Int, periodId: PeriodId?): Pair<Int, PeriodId?>? {
        val holder = payload as SourceHolder
        var mappedId: PeriodId? = null
        if (periodId != null) {
            var i = 0
            while (true) {
                if (i < holder.activePeriods.size) {
                    // Only the sequence number is compared. The result is built from the caller's
                    // periodId, not from the matched active period.
                    if ((holder.activePeriods[i] as PeriodId).sequenceNumber != periodId.sequenceNumber) {
                        i++
                        continue
                    }
                    val uid = holder.uid
                    val marker = Playlist.flag
                    mappedId = periodId.withPeriodUid(Pair.create(uid, periodId.periodUid))
                } else {
                    // No active period matched, so the caller drops the event.
                    mappedId = null
                }
                if (mappedId == null) {
                    return null
                }
                break
            }
        }
        return Pair.create(windowIndex + holder.firstWindowIndex, mappedId)
    }

    /**
     * Runs an event through these checks in order: privacy plan, region and size limits, network
     * availability, the app-level disable_log flag, then the cloud-control id, event-disable,
     * sampling and banned-parameter checks. A failing check returns early, offline events go to a
     * TrackTask instead, and only an event that passes everything reaches UploadJob.
     */
    fun track(topic: String?, key: String?, eventName: String?, data: String?, params: HashMap<*, *>?) {
        val privacy = extra as PrivacyState?
        var allowed = true
        var disabled = false
        // With no PrivacyState in extra, the privacy check is skipped and every event moves on to
        // the next checks.
        if (privacy != null) {
            // 每 15 分钟重新读取一次系统体验计划开关
            if (Math.abs(System.currentTimeMillis() - privacy.lastCheckTime) > 900000L) {
                // The gap is taken as an absolute value, so moving the clock back by more than 15
                // minutes also forces a re-read. For example, a last check at 1,000,000 ms and a
                // current time of 0 give 1,000,000 > 900,000.
                privacy.lastCheckTime = System.currentTimeMillis()
                val context = LogUtil.context
                val method = SystemProps.experiencePlanMethod
                val planOpen: Boolean
                if (method != null) {
                    // A missing method or any failure while reading the switch treats the plan as
                    // open, so tracking is allowed by default.
                    planOpen = try {
                        method.invoke(null, context.contentResolver) as Boolean
                    } catch (e: Exception) {
                        e.toString()
                        true
                    }
                } else {
                    planOpen = true
                }
                privacy.experiencePlanOpen = planOpen
            }
            var permitted = privacy.experiencePlanOpen
            LogUtil.d("PrivacyManager", "use system experience plan, the policy is " + (if (permitted) "open" else "close"))
            if (!permitted) {
                // With the plan closed, only onetrack_dau and onetrack_pa pass; every other event
                // name is dropped.
                val basicEvent = "onetrack_dau" == eventName || "onetrack_pa" == eventName
                LogUtil.d("PrivacyManager",
                    Strings.builderOf("This event ", eventName).append(if (basicEvent) "" else " is not ")
                        .append("basic event and is not recommend event and is not custom dau event").toString())
                permitted = basicEvent
            }
            if (!permitted) {
                LogUtil.d("PubSubTrackLocalImp",
                    "The privacy policy is not permitted, and the event is not basic or recommend event or custom dau event, skip it.")
                return
            }
        }

        val region = SystemProps.getRegion()
        if (!TextUtils.isEmpty(region) && TextUtils.equals(region.uppercase(Locale.getDefault()), "")) {
            LogUtil.d("PubSubTrackLocalImp", "region is RU,Not allowed pubsub")
            allowed = false
        } else if (!TextUtils.isEmpty(region) && TextUtils.equals(region.uppercase(Locale.getDefault()), "")) {
            LogUtil.d("PubSubTrackLocalImp", "region is CN,Not allowed pubsub")
            allowed = false
        } else if ((eventName == null || eventName != "onetrack_bug_report") && data != null && data.length * 2 > 102400) {
            LogUtil.d("PubSubTrackLocalImp", "Event size exceed limitation!")
            allowed = false
        }
        if (!allowed) {
            return
        }

        // Offline events are handed to a realtime TrackTask and skip all the cloud-control checks
        // below.
        if (!NetworkState.accessible) {
            LogUtil.d("PubSubTrackLocalImp", "track network is unaccessable, cta")
            TaskRunner.execute(TrackTask(topic, key, eventName, data, params, true))
            return
        }
        NetworkState.addListener(this)
        if (LogUtil.debug) {
            LogUtil.d("PubSubTrackLocalImp", "track pb ot data:$data")
        }
        val constantsTag = ConfigConstants.tag
        // Queues a config job and a sync job for this app id before the config database is read
        // below.
        TaskRunner.execute(ConfigJob(7))
        val updaterTag = ConfigUpdater.tag
        val updater = ConfigUpdaterHolder.updater
        val trackConfig = payload as TrackConfig
        val appId = trackConfig.appId
        TaskRunner.execute(ConfigSyncJob(updater, appId, false, 28))
        val configAppId = trackConfig.appId

        // 应用级是否禁用
        try {
            // The nested catch blocks mean that failing to get the manager or read the app config
            // leaves disabled false, so the event is still tracked.
            val manager = ConfigDbHolder.manager
            try {
                val appConfig = manager.getAppConfig(configAppId)
                if (appConfig != null) {
                    val json = appConfig.json
                    if (json != null && json.has("disable_log")) {
                        disabled = appConfig.json.optBoolean("disable_log")
                    }
                }
            } catch (e: Exception) {
                LogUtil.e("ConfigDbManager", "getAppLevelBoolean" + e.toString())
            }
        } catch (e: Exception) {
            LogUtil.e("PubSubTrackLocalImp", "isDisableTrackForApp error: " + e.toString())
        }

        if (disabled) {
            LogUtil.d("PubSubTrackLocalImp", "This app disabled tracking data, skip it.")
        } else {
            // 进入云控检测
            try {
                // The whole data string must parse as a JSON object; malformed JSON is caught at
                // the end and the event is dropped after logging.
                val jsonData = JSONObject(data!!)
                val firstSection = jsonData.optJSONObject("")
                val secondSection = jsonData.optJSONObject("")
                val manager = ConfigDbHolder.manager
                val needIds = manager.getEventString(configAppId, eventName, "needIds")
                var appBannedParams = ""
                // The id checked against needIds comes from the second section. Without that
                // section the id is empty, and isMatchId then passes only when needIds is empty.
                val idValue = if (secondSection == null) "" else secondSection.optString("")
                LogUtil.d("PubSubTrackLocalImp", "" + idValue + ", needIds: " + needIds)
                val eventBannedParams: String?
                if (isMatchId(idValue, needIds)) {
                    // Event-level disabling and sampling apply only to events whose id matches
                    // needIds; other events skip both and get no event-level banned parameters.
                    if (isDisableTrackForEvent(configAppId, eventName)) {
                        LogUtil.d("PubSubTrackLocalImp", " This event disabled tracking data , skip it.")
                        return
                    }
                    if (skipBySampling(configAppId, eventName)) {
                        LogUtil.d("PubSubTrackLocalImp", " This event should not upload by sampling , skip it.")
                        return
                    }
                    eventBannedParams = manager.getEventString(configAppId, eventName, "bannedParams")
                } else {
                    eventBannedParams = ""
                }
                val appConfig = manager.getAppConfig(configAppId)
                if (appConfig != null) {
                    val json = appConfig.json
                    if (json != null) {
                        appBannedParams = json.optString("bannedParams")
                    }
                }
                LogUtil.d("PubSubTrackLocalImp", "bannedParamsForApp: $appBannedParams, bannedParamsForEvent: $eventBannedParams")
                // App and event banned lists are merged into one set, and both JSON sections are
                // pruned in place, so the jsonData.toString() uploaded below no longer carries
                // those keys.
                val bannedParams = ParamSets.merge(appBannedParams, eventBannedParams)
                filterParams(firstSection, bannedParams)
                filterParams(secondSection, bannedParams)
                // topic, key and params are passed on as received; params are not filtered.
                TaskRunner.execute(UploadJob(trackConfig.appId, LogUtil.projectId, eventName, jsonData.toString(), topic, key, params))
            } catch (e: JSONException) {
                LogUtil.e("PubSubTrackLocalImp", "checkCloudControl error\uff1a" + e.toString())
            }
        }
    }

    /**
     * Forwards to the wrapped callback held in payload.
     */
    override fun onActionItemClicked(mode: Mode, item: MenuItem): Boolean {
        return (payload as ModeCallback).onActionItemClicked(mode, item)
    }

    /**
     * Resolves name inside the directory in payload. Success is flag true with the exists result
     * in second. A SecurityException becomes flag false with a FiveError that names the full path.
     */
    fun fileExists(name: String): ResultRecord {
        val file = File(payload as File, name)
        try {
            val exists: Boolean = file.exists()
            return ResultRecord(true, null, exists)
        } catch (e: SecurityException) {
            val error = FiveError(21, ErrorCode.FIVE_DIRECTORY_FILE_EXISTS_EXCEPTION,
                "File path: " + file.absolutePath, e)
            return ResultRecord(false, error, null)
        }
    }

    /**
     * Dispatches a pointer event through the hit-node tree: the root prepares the change map,
     * every child builds its cache, every child then gets a final pass, and detached nodes are
     * removed last. Returns false at once if preparation fails; otherwise returns true when any
     * child reported dispatch in either pass.
     */
    fun dispatchChanges(event: ResultRecord, isInBounds: Boolean): Boolean {
        val root = extra as HitNodeParent
        val changes = event.first as Map<*, *>
        // event.first must be a LinkedHashMap; any other Map type fails this cast.
        val linkedChanges = changes as LinkedHashMap<*, *>
        val coordinates = payload as Coordinates
        val prepared = root.prepare(linkedChanges, coordinates, event, isInBounds)
        val fallback = false
        if (!prepared) {
            return false
        }
        val children = root.children as ObjectVector
        val count = children.size
        var dispatched: Boolean
        if (count > 0) {
            val content = children.content
            var i = 0
            dispatched = false
            do {
                // The child call is placed before ||, so it still runs for every child after one
                // has already returned true.
                dispatched = (content[i] as HitNode).buildCache(changes, coordinates, event, isInBounds) || dispatched
            } while (++i < count)
        } else {
            dispatched = false
        }
        // The child count is read again, so nodes added during the cache pass also get the final
        // pass.
        val finalCount = children.size
        var finalDispatched: Boolean
        if (finalCount > 0) {
            val content = children.content
            var i = 0
            finalDispatched = false
            do {
                // As in the first pass, putting the call before || keeps every child's final pass
                // running.
                finalDispatched = (content[i] as HitNode).dispatchFinalPass(event) || finalDispatched
            } while (++i < finalCount)
        } else {
            finalDispatched = false
        }
        // Detached nodes are removed only after both passes, so they still take part in this
        // event.
        root.removeDetached(event)
        return if (finalDispatched || dispatched) true else fallback
    }

    /**
     * The code argument is ignored. Failure is reported with code -1 and the message text, and a
     * null message becomes "null".
     */
    override fun onBidAdFailed(config: AdConfig, code: String?, message: String?) {
        val model = PAGMErrorModel(-1, message.toString())
        (extra as PAGMAdLoadCallback<Any?>).onFailure(model)
    }

    override fun onCreateMode(mode: Mode, menu: Menu): Boolean {
        return (payload as ModeCallback).onCreateMode(mode, menu)
    }

    /**
     * Deleting a missing file counts as success, so repeated deletes succeed. An error from the
     * existence check is passed on, a false return from delete becomes
     * FIVE_DIRECTORY_FILE_DELETE_FAILED, and a SecurityException becomes the delete-exception
     * code.
     */
    fun deleteFile(name: String): StatusResult {
        val existence = fileExists(name)
        if (!existence.flag) {
            return StatusResult(false, existence.first as FiveError?, null)
        }
        // second holds the exists result from a successful fileExists; false means there is
        // nothing to delete.
        if (!(existence.second as Boolean)) {
            return StatusResult(true, null, null)
        }
        val file = File(payload as File, name)
        try {
            if (!file.delete()) {
                val error = FiveError(21, ErrorCode.FIVE_DIRECTORY_FILE_DELETE_FAILED,
                    "File path: " + file.absolutePath, null)
                return StatusResult(false, error, null)
            }
        } catch (e: SecurityException) {
            val error = FiveError(21, ErrorCode.FIVE_DIRECTORY_FILE_DELETE_EXCEPTION,
                "File path: " + file.absolutePath, e)
            return StatusResult(false, error, null)
        }
        return StatusResult(true, null, null)
    }

    /**
     * Creates one output track per caption format in payload, in list order, and stores each sink
     * in the matching slot of extra. Each new format copies only the id, normalized MIME type,
     * selection flags, language, accessibility channel and initialization data from its source
     * format.
     */
    fun createTracks(output: OutputSink, idGenerator: TrackIds) {
        var i = 0
        while (true) {
            val sinks = extra as Array<TrackSink?>
            if (i >= sinks.size) {
                return
            }
            // The generator advances before each track is created, so every format gets its own
            // track id.
            idGenerator.nextId()
            idGenerator.checkInitialized()
            val sink = output.track(idGenerator.trackId, 3)
            val format = (payload as List<*>)[i] as androidx.media3.common.TrackFormat
            val mimeType = format.sampleMimeType
            // The format's MIME type must be CEA-608 or CEA-708, and this is checked before any of
            // its fields are copied.
            Checks.require("application/cea-608" == mimeType || "application/cea-708" == mimeType,
                "Invalid closed caption MIME type provided: " + mimeType)
            // A format without its own id takes the generator's current format id.
            var formatId = format.id
            if (formatId == null) {
                idGenerator.checkInitialized()
                formatId = idGenerator.formatId
            }
            val builder = FormatBuilder()
            builder.id = formatId
            builder.sampleMimeType = MimeNames.normalize(mimeType)
            builder.selectionFlags = format.selectionFlags
            builder.language = format.language
            builder.accessibilityChannel = format.accessibilityChannel
            builder.initializationData = format.initializationData
            sink.format(androidx.media3.common.TrackFormat(builder))
            sinks[i] = sink
            i++
        }
    }

    /**
     * Requests insets on the sub-decor before letting the wrapped callback prepare the menu.
     */
    override fun onPrepareMode(mode: Mode, menu: Menu): Boolean {
        val group = (extra as AppCompatDelegateWindow).subDecor
        val overScroll = ViewHelper.OVER_SCROLL_ALWAYS
        InsetsCompat.requestApply(group)
        return (payload as ModeCallback).onPrepareMode(mode, menu)
    }

    /**
     * Builds a request that runs DBRequestWorker once a network is connected, carrying the post
     * URL and seven request values as input, and enqueues it on WorkManager with exponential
     * backoff. If turning the values into Data throws, nothing is scheduled.
     */
    fun scheduleUpload() {
        val ops = LinkedHashSet<Constraints.ContentUriTrigger>()
        val netType = NetworkType.CONNECTED
        val triggers = SetFactory.toReadOnlySet(ops)
        // Uses the CONNECTED network type, all four boolean conditions false, -1 for both long
        // values and an empty trigger set.
        val constraints = Constraints(netType, false, false, false, false, -1L, -1L, triggers)
        val pairs = arrayOfNulls<KeyValue>(8)
        val config = payload as com.moloco.sdk.acm.MetricsUploadConfig
        val postUrl = config.postUrl
        // Slot 0 is the URL, and slots 1 to 7 are copied from requestValues by key; a missing key
        // gives a null value.
        pairs[0] = KeyValue("url", postUrl)
        val values = config.requestValues
        val appKey = KeyValue("AppKey", values["AppKey"])
        val appBundle = KeyValue("AppBundle", values["AppBundle"])
        val appVersion = KeyValue("AppVersion", values["AppVersion"])
        val thirdValue = KeyValue("", values[""])
        val fourthValue = KeyValue("", values[""])
        val sdkVersion = KeyValue("SdkVersion", values["SdkVersion"])
        val mediator = KeyValue("Mediator", values["Mediator"])
        pairs[1] = appKey
        pairs[2] = appBundle
        pairs[3] = appVersion
        pairs[4] = thirdValue
        pairs[5] = fourthValue
        pairs[6] = sdkVersion
        pairs[7] = mediator
        val inputMap: Map<*, *> = MapFactory.fromPairs(*pairs)
        var inputData: Data?
        try {
            val list = ArrayList<KeyValue>(inputMap.size)
            for (entry in inputMap.entries) {
                list.add(KeyValue(entry.key, entry.value))
            }
            val array = list.toTypedArray()
            val copy = Arrays.copyOf(array, array.size)
            val builder = Data.Builder()
            // Each key must be a String. WorkManager's Data.Builder rejects value types it cannot
            // store, and the catch turns that into no scheduling.
            for (pair in copy) {
                val key = pair.first as String
                builder.put(key, pair.second)
            }
            inputData = builder.build()
        } catch (e: Exception) {
            e.message
            inputMap.toString()
            inputData = null
        }
        if (inputData == null) {
            return
        }
        val requestBuilder = WorkRequestBuilder(DBRequestWorker::class.java)
        val spec = requestBuilder.spec as WorkSpecEntry
        spec.constraints = constraints
        spec.input = inputData
        requestBuilder.setBackoff(BackoffPolicy.EXPONENTIAL, TimeUnit.MILLISECONDS)
        val request = requestBuilder.build()

        // 将请求交给 WorkManager 待执行
        WorkScheduler.getInstance(extra as Context).enqueue(request)
    }

    /**
     * Adds one pointer's hit path, root to leaf, to the tree under extra. Existing children are
     * reused while their targets keep matching; after the first target with no matching child,
     * every remaining target gets a new node chained under the previous one. Example: with A->B
     * already in the tree, path [A, C, B] reuses A, then adds C under A and a new B under C.
     */
    fun addHitPath(pointerId: Long, pointerInputFilters: List<*>) {
        var parent = extra as HitNodeParent
        val size = pointerInputFilters.size
        // 尽量复用已有的节点，直到第一个不匹配的目标
        var merging = true
        for (i in 0 until size) {
            val target = pointerInputFilters[i] as PointerTarget
            if (merging) {
                val children = parent.children as ObjectVector
                val count = children.size
                var found: Any? = null
                if (count > 0) {
                    val content = children.content
                    var j = 0
                    do {
                        val candidate = content[j]
                        // Targets are compared with ==, so reuse needs an equal target, not just
                        // one of the same type.
                        if ((candidate as HitNode).target == target) {
                            found = candidate
                            break
                        }
                    } while (++j < count)
                }
                val node = found as HitNode?
                if (node != null) {
                    // A reused node is marked as hit and gets the pointer id once; a pointer that
                    // is already listed is not added twice.
                    node.isIn = true
                    val key = PointerKey(pointerId)
                    val ids = node.pointerIds
                    if (!ids.contains(key)) {
                        ids.add(PointerKey(pointerId))
                    }
                    parent = node
                    continue
                }
                // Once a level misses, no later level is searched, because each new node starts
                // with no children to match.
                merging = false
            }
            val node = HitNode(target)
            val key = PointerKey(pointerId)
            node.pointerIds.add(key)
            (parent.children as ObjectVector).add(node)
            parent = node
        }
    }

    /**
     * Bundle built by the legacy share parameter builder from the call id and the share content.
     */
    override val legacyParameters: Bundle get() {
        return LegacyShareParams.build((payload as com.facebook.internal.AppCall).callId,
            extra as ShareContent<*, *>, false)
    }

    /**
     * Lets the wrapped callback finish first, then tears down the mode UI. It drops any pending
     * popup show, cancels a running fade and starts a fade to alpha 0, then tells the app callback
     * which mode finished before actionMode is cleared. Insets and the back callback are updated
     * last, so both see no active mode.
     */
    override fun onDestroyMode(mode: Mode) {
        (payload as ModeCallback).onDestroyMode(mode)
        val delegate = extra as AppCompatDelegateWindow
        if (delegate.actionModePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
        }
        if (delegate.actionModeView != null) {
            val running = delegate.fadeAnim
            if (running != null) {
                running.cancel()
            }
            // The new fade is kept in fadeAnim so a later teardown can cancel it.
            val fade = ViewHelper.animate(delegate.actionModeView)
            fade.alpha(0.0f)
            delegate.fadeAnim = fade
            fade.setListener(androidx.appcompat.app.ActionModeFadeListener(this, 2))
        }
        val callback = delegate.appCompatCallback
        if (callback != null) {
            callback.onSupportActionModeFinished(delegate.actionMode)
        }
        delegate.actionMode = null
        val group = delegate.subDecor
        val overScroll = ViewHelper.OVER_SCROLL_ALWAYS
        InsetsCompat.requestApply(group)
        delegate.updateBackCallback()
    }

    /**
     * Answers whether every prerequisite of id is in state 2. The query counts dependency rows
     * whose prerequisite is in any other state and returns 1 when that count is 0. A work spec
     * with no dependency rows, or a null id, which the equality test never matches, yields true.
     */
    fun hasCompletedAllPrerequisites(id: String?): Boolean {
        val statement = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)", 1)
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, id)
        }
        val database = payload as RoomDatabase
        database.assertNotSuspendingTransaction()
        val cursor = database.query(statement, null)
        try {
            // An empty cursor would give false, though a COUNT query without grouping always
            // returns one row.
            return if (cursor.moveToFirst()) cursor.getInt(0) != 0 else false
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * For kind 6, the upstream Stream in payload is run through FlowCatch, and a returned error is
     * passed to the handler in extra together with the collector. Every other kind collects the
     * upstream through a MappingSink built around the collector and the view model in extra.
     */
    override suspend fun collect(collector: FlowSink) {
        when (kind) {
            6 -> {
                // 捕获上游异常并交给处理函数
                val error = FlowCatch.catchImpl(payload as Stream, collector)
                if (error != null) {
                    (extra as ErrorHandler).invoke(collector, error)
                }
            }
            else -> {
                val sink = MappingSink(6, collector,
                    extra as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdViewModel)
                (payload as Stream).collect(sink)
            }
        }
    }

    /**
     * Same inputs as legacyParameters, built by the current share parameter builder.
     */
    override val parameters: Bundle get() {
        return ShareParams.build((payload as com.facebook.internal.AppCall).callId,
            extra as ShareContent<*, *>, false)
    }

    /**
     * Clicks and shows are relayed only while the holder has a relay; when it has none they are
     * ignored.
     */
    override fun onAdClicked() {
        val relay = (extra as InterstitialHolder).relay
        if (relay != null) {
            relay.notifyClicked()
        }
    }

    /**
     * A normal close reports a null reason, which sets it apart from the non-null reason of
     * onAdShowFailed.
     */
    override fun onAdClosed() {
        val relay = (extra as InterstitialHolder).relay
        if (relay != null) {
            (relay.callback as AdCloseCallback).onClose(null)
        }
    }

    /**
     * A null error gives the string "null" for both code and message.
     */
    override fun onAdFailedToLoad(adError: TaurusXAdError?) {
        val errorCode = adError?.code.toString()
        val errorMessage = adError?.message.toString()
        (payload as LoadCallback).onFailed(errorCode, errorMessage)
    }

    override fun onAdLoaded() {
        (payload as LoadCallback).onLoaded()
    }

    override fun onAdShowFailed(error: TaurusXAdError?) {
        val relay = (extra as InterstitialHolder).relay
        if (relay != null) {
            val code = error?.code
            val message = error?.message
            // Code and message are joined by a colon, e.g. code 3 and message "timeout" give
            // "3:timeout", and a null error gives "null:null".
            val reason = "$code:$message"
            (relay.callback as AdCloseCallback).onClose(reason)
        }
    }

    override fun onAdShown() {
        val relay = (extra as InterstitialHolder).relay
        if (relay != null) {
            relay.notifyShown()
        }
    }

    /**
     * Like every source callback below, this remaps the window and period through
     * getEventParameters, posts a task to the outer list's event handler, and drops the event when
     * the period is not active.
     */
    override fun onDownstreamFormatChanged(windowIndex: Int, periodId: PeriodId?, loadData: LoadData) {
        val pair = getEventParameters(windowIndex, periodId)
        if (pair != null) {
            val handler = (extra as SourceList).eventHandler
            val task = PairEventTask(6, this, pair, loadData)
            (handler as LooperEventHandler).post(task)
        }
    }

    override fun onDrmKeysLoaded(windowIndex: Int, periodId: PeriodId?) {
        val pair = getEventParameters(windowIndex, periodId)
        if (pair != null) {
            val handler = (extra as SourceList).eventHandler
            val task = DrmEventTask(this, pair, 0)
            (handler as LooperEventHandler).post(task)
        }
    }

    override fun onDrmKeysRemoved(windowIndex: Int, periodId: PeriodId?) {
        val pair = getEventParameters(windowIndex, periodId)
        if (pair != null) {
            val handler = (extra as SourceList).eventHandler
            val task = DrmEventTask(this, pair, 2)
            (handler as LooperEventHandler).post(task)
        }
    }

    override fun onDrmKeysRestored(windowIndex: Int, periodId: PeriodId?) {
        val pair = getEventParameters(windowIndex, periodId)
        if (pair != null) {
            val handler = (extra as SourceList).eventHandler
            val task = DrmEventTask(this, pair, 3)
            (handler as LooperEventHandler).post(task)
        }
    }

    /**
     * The DRM session state goes into the posted task along with the remapped pair.
     */
    override fun onDrmSessionAcquired(windowIndex: Int, periodId: PeriodId?, state: Int) {
        val pair = getEventParameters(windowIndex, periodId)
        if (pair != null) {
            val handler = (extra as SourceList).eventHandler
            val task = SessionAcquiredTask(this, pair, state, 3)
            (handler as LooperEventHandler).post(task)
        }
    }

    /**
     * The error is passed to the posted task unchanged.
     */
    override fun onDrmSessionManagerError(windowIndex: Int, periodId: PeriodId?, error: Exception) {
        val pair = getEventParameters(windowIndex, periodId)
        if (pair != null) {
            val handler = (extra as SourceList).eventHandler
            val task = PairEventTask(5, this, pair, error)
            (handler as LooperEventHandler).post(task)
        }
    }

    override fun onDrmSessionReleased(windowIndex: Int, periodId: PeriodId?) {
        val pair = getEventParameters(windowIndex, periodId)
        if (pair != null) {
            val handler = (extra as SourceList).eventHandler
            val task = DrmEventTask(this, pair, 1)
            (handler as LooperEventHandler).post(task)
        }
    }

    /**
     * Load cancel, completion and start all post a LoadEventTask with the load info and data,
     * differing only in the trailing number.
     */
    override fun onLoadCanceled(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData) {
        val pair = getEventParameters(windowIndex, periodId)
        if (pair != null) {
            val handler = (extra as SourceList).eventHandler
            val task = LoadEventTask(this, pair, loadInfo, loadData, 0)
            (handler as LooperEventHandler).post(task)
        }
    }

    override fun onLoadCompleted(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData) {
        val pair = getEventParameters(windowIndex, periodId)
        if (pair != null) {
            val handler = (extra as SourceList).eventHandler
            val task = LoadEventTask(this, pair, loadInfo, loadData, 2)
            (handler as LooperEventHandler).post(task)
        }
    }

    /**
     * Load errors also carry the IOException and the wasCanceled flag into the posted task.
     */
    override fun onLoadError(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData,
                             error: IOException, wasCanceled: Boolean) {
        val pair = getEventParameters(windowIndex, periodId)
        if (pair != null) {
            val handler = (extra as SourceList).eventHandler
            val task = LoadErrorTask(this, pair, loadInfo, loadData, error, wasCanceled, 0)
            (handler as LooperEventHandler).post(task)
        }
    }

    override fun onLoadStarted(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData) {
        val pair = getEventParameters(windowIndex, periodId)
        if (pair != null) {
            val handler = (extra as SourceList).eventHandler
            val task = LoadEventTask(this, pair, loadInfo, loadData, 1)
            (handler as LooperEventHandler).post(task)
        }
    }

    companion object {

        /**
         * Removes every key in bannedParams from jsonObject in place, through its key iterator. A
         * null object or empty set only logs. A failure while removing is logged, and keys already
         * removed stay removed.
         */
        @JvmStatic
        fun filterParams(jsonObject: JSONObject?, bannedParams: HashSet<*>) {
            if (jsonObject != null && bannedParams.size != 0) {
                LogUtil.d("PubSubTrackLocalImp", "jsonObject: " + jsonObject.toString() + ", bannedParams: " + bannedParams.toString())
                try {
                    val iterator = jsonObject.keys()
                    while (iterator.hasNext()) {
                        // Key names are matched exactly, and nested objects are not searched.
                        if (bannedParams.contains(iterator.next())) {
                            iterator.remove()
                        }
                    }
                } catch (e: Exception) {
                    LogUtil.e("PubSubTrackLocalImp", "filterParams error\uff1a" + e.toString())
                }
                return
            }
            LogUtil.d("PubSubTrackLocalImp", "jsonObject is null or bannedParams is empty")
        }

        /**
         * 判断配置接口返回的needIds中是否含有当前id
         * @return   当前id是否为需要跟踪的id
         */
        @JvmStatic
        fun isMatchId(id: String?, needIds: String?): Boolean {
            if (TextUtils.isEmpty(needIds)) { // 缺省为全部id都需要跟踪
                return true
            }
            if (TextUtils.isEmpty(id)) {
                return false
            }
            // The id's fifth dot-separated segment is compared against the comma-separated needIds
            // list, exactly and without trimming. For example, id a.b.c.d.x with needIds "x,y"
            // matches, while an id with fewer than five segments never does.
            try {
                val parts = Pattern.compile("\\.").split(id)
                if (parts.size >= 5) {
                    var idList: List<String>?
                    if (!TextUtils.isEmpty(needIds)) {
                        try {
                            val ids = Pattern.compile(",").split(needIds)
                            idList = if (ids.isNotEmpty()) listOf(*ids) else null
                        } catch (e: Exception) {
                            LogUtil.e("com.ot.pubsub.util.s", "StringToList error: " + e.message)
                            idList = null
                        }
                    } else {
                        idList = null
                    }
                    // A failed split of needIds is logged and falls through to false.
                    if (idList != null && idList.contains(parts[4])) {
                        return true
                    }
                }
            } catch (e: Exception) {
                LogUtil.e("PubSubTrackLocalImp", "isMatchId error\uff1a" + e.toString())
            }
            return false
        }

        /**
         * 采样，采样率不大于 GAID 哈希余数时不回传数据
         *
         * @return true 不回传，false:回传
         */
        @JvmStatic
        fun skipBySampling(appId: String?, eventName: String?): Boolean {
            // Returns true to skip upload when the event falls outside its sample. The sample is
            // the event's own value, or the app's common sample when the event has none; it stays
            // 100 when the app id is empty, no config loads or the lookup throws. The device
            // bucket is the GAID hash modulo 100, and upload happens when sample is above the
            // bucket. For example, sample 30 uploads for buckets 0 to 29 and skips 30 to 99.
            val manager = ConfigDbHolder.manager
            val empty = TextUtils.isEmpty(appId)
            var sample = 100L
            if (!empty) {
                run lookup@{
                    val configs = manager.configs as ConcurrentHashMap<Any?, Any?>
                    try {
                        // A missing app config is loaded once before the lookup; if it is still
                        // absent, the default 100 is kept.
                        if (configs[appId] == null) {
                            manager.load(appId)
                        }
                        if (configs[appId] != null) {
                            val eventSample = manager.getEventInt(-1, appId, eventName, "sample")
                            // -1 means the event has no sample of its own, so the app-level value
                            // is used. If the app config has gone, -1 itself becomes the sample,
                            // and no bucket from 0 upward passes.
                            if (eventSample == -1) {
                                val appConfig = configs[appId] as AppConfig?
                                if (appConfig != null) {
                                    LogUtil.d("ConfigDbManager", "will return common sample " + appConfig.sample)
                                    sample = appConfig.sample
                                    return@lookup
                                }
                            }
                            LogUtil.d("ConfigDbManager", "will return event sample " + eventSample)
                            sample = eventSample.toLong()
                            return@lookup
                        }
                    } catch (e: Exception) {
                        LogUtil.e("ConfigDbManager", "getAppEventSample" + e.toString())
                    }
                    LogUtil.d("ConfigDbManager", "will return def sample")
                }
            }

            val context = LogUtil.context
            var shouldUpload = false
            var gaid: String?
            if (!TextUtils.isEmpty(GaidCache.gaid)) {
                // A cached GAID skips both binder calls. Only non-empty IDs are cached, so a
                // device without one queries again on every call.
                gaid = GaidCache.gaid
            } else {
                var playInstalled = false
                try {
                    // The store package must be installed before the service is bound. When it is
                    // not, tracking counts as not limited, the ID read below is skipped too, and
                    // the ID stays empty.
                    context.packageManager.getPackageInfo("com.android.vending", 16384)
                    playInstalled = true
                } catch (e: PackageManager.NameNotFoundException) {
                }
                var limitTracking = false
                if (!playInstalled) {
                    LogUtil.d("GAIDClient", "Google play service is not available")
                } else {
                    // 通过 Binder 查询是否限制广告跟踪
                    val connection = GaidConnection()
                    try {
                        val intent = Intent("com.google.android.gms.ads.identifier.service.START")
                        intent.setPackage("com.google.android.gms")
                        // Each binder call binds, reads one reply and unbinds in finally; both
                        // parcels are recycled even when the call throws.
                        if (context.bindService(intent, connection, 1)) {
                            val binder = connection.getBinder()
                            if (binder != null) {
                                val request = Parcel.obtain()
                                val reply = Parcel.obtain()
                                try {
                                    request.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                                    request.writeInt(1)
                                    binder.transact(2, request, reply, 0)
                                    reply.readException()
                                    // A non-zero reply means ad tracking is limited; then no ID is
                                    // read and the bucket comes from an empty ID.
                                    limitTracking = reply.readInt() != 0
                                } finally {
                                    reply.recycle()
                                    request.recycle()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        if (LogUtil.debug) {
                            LogUtil.trace("GAIDClient")
                        }
                    } finally {
                        context.unbindService(connection)
                    }
                }
                // Any failure in the limit query leaves limitTracking false, so the ID is still
                // read.
                if (!limitTracking) {
                    gaid = ""
                    var available = true
                    try {
                        context.packageManager.getPackageInfo("com.android.vending", 16384)
                    } catch (e: PackageManager.NameNotFoundException) {
                        LogUtil.d("GAIDClient", "Google play service is not available")
                        available = false
                    }
                    if (available) {
                        // 读取 GAID
                        val connection = GaidConnection()
                        try {
                            val intent = Intent("com.google.android.gms.ads.identifier.service.START")
                            intent.setPackage("com.google.android.gms")
                            if (context.bindService(intent, connection, 1)) {
                                val binder = connection.getBinder()
                                if (binder == null) {
                                    gaid = ""
                                } else {
                                    val request = Parcel.obtain()
                                    val reply = Parcel.obtain()
                                    try {
                                        request.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                                        binder.transact(1, request, reply, 0)
                                        reply.readException()
                                        gaid = reply.readString()
                                    } finally {
                                        reply.recycle()
                                        request.recycle()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            if (LogUtil.debug) {
                                LogUtil.trace("GAIDClient")
                            }
                        } finally {
                            context.unbindService(connection)
                        }
                    }
                    // A null or empty reply is stored as empty, so every device without an ID
                    // lands in the same bucket.
                    if (!TextUtils.isEmpty(gaid)) {
                        GaidCache.gaid = gaid
                    } else {
                        gaid = ""
                    }
                } else {
                    gaid = ""
                }
            }
            // The bucket depends only on the ID, so a given device makes the same choice for a
            // given sample on every call.
            val value = (Math.abs(gaid.hashCode()) % 100).toLong()
            if (sample > value) {
                shouldUpload = true
            }
            LogUtil.d("PubSubTrackLocalImp",
                "shouldUploadBySampling " + eventName + ",  shouldUpload=" + shouldUpload + ", sample=" + sample + ", val=" + value)
            return !shouldUpload
        }

        /**
         * 判断是否忽略当前事件
         *
         * true: 忽略
         */
        @JvmStatic
        fun isDisableTrackForEvent(appId: String?, eventName: String?): Boolean {
            // Returns the event's disable_log flag. A missing event config, a missing key or a
            // value getBoolean cannot read, or any other failure gives false, so the event is
            // tracked.
            var disabled = false
            try {
                val manager = ConfigDbHolder.manager
                try {
                    val eventConfig: JSONObject? = manager.getEventConfig(appId, eventName)
                    if (eventConfig == null) {
                        LogUtil.d("ConfigDbManager", "config not available, use default value")
                    } else {
                        disabled = eventConfig.getBoolean("disable_log")
                    }
                } catch (e: Exception) {
                    LogUtil.d("ConfigDbManager", "getBoolean: " + e.toString())
                }
            } catch (e: Exception) {
                LogUtil.e("PubSubTrackLocalImp", "isDisableTrackForEvent error: " + e.toString())
            }
            return disabled
        }
    }
}
