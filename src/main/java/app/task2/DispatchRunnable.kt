/*
 * Runs one of many unrelated jobs, chosen by an integer task type fixed at construction and
 * applied to the target object stored with it. Callers build the runnable and hand it to whatever
 * thread or handler should run it, and run() then switches on taskType, casts target to the type
 * that branch expects and does the work. The jobs include database pruning, pending event replay,
 * handler queue draining, network type detection, menu rebuilding and teardown or setup of ad
 * views. Type 9 also calls collectInvalidatedTableIds, which reads target again. The no-argument
 * constructor leaves target null, so it must be assigned before run().
 */
package app.task2

import analytics.EventTracker
import app.util.common.AppLogger
import appcontext.AppContextHolder
import builders.AdHost
import app.cache.loader.CacheLoader
import collections.SetUtils
import crashshield.CrashShield
import json.JsonUtils
import messaging.MessageQueue
import messaging.TimedMessage
import mraid.MraidInterstitialHolder
import mraid.MraidViewHolder
import sqlite.SimpleQuery
import coil.dispatch.TaskRunnable
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteException
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Message
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.Menu
import androidx.appcompat.app.ToolbarActionBarState
import androidx.appcompat.view.menu.MenuBuilder
import androidx.constraintlayout.helper.widget.Carousel
import androidx.lifecycle.IIIHHIIIIH_2
import androidx.room.HIIHIHHIIIHH_2
import androidx.room.IHIIHIHHIH_2
import androidx.room.IIIIIIHHH_2
import com.blankj.utilcode.util.NetworkUtils.NetworkChangedReceiver
import com.blankj.utilcode.util.NetworkUtils.NetworkType
import com.blankj.utilcode.util.NetworkUtils.OnNetworkStatusChangedListener
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.facebook.internal.HIHIHIIIHHHHH_2
import com.facebook.internal.IHHIHHHHHHIHI_2
import io.bidmachine.AdRequest
import io.bidmachine.InitDataLoader
import io.bidmachine.InitLoadRunnable
import io.bidmachine.TrackEventType
import io.bidmachine.core.Logger
import io.bidmachine.core.Utils
import io.bidmachine.iab.mraid.MraidAdView
import io.bidmachine.iab.mraid.MraidInterstitial
import io.bidmachine.nativead.NativeAdObject
import io.bidmachine.utils.BMError
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.concurrent.locks.Lock
import org.json.JSONObject

/**
 * Each branch returns without a value, so any result shows up only as a side effect on the target
 * or on objects reached through it.
 */
class DispatchRunnable : Runnable {
    /**
     * Picks the branch in run(). Any value outside 0 to 18, including a negative one, falls to the
     * final else branch.
     */
    val taskType: Int
    /**
     * Each branch casts this to a different type, so a mismatched target throws a
     * ClassCastException. Branches that wrap their work in try/catch only log that exception.
     */
    var target: Any? = null

    /**
     * Type 3 drains a MessageQueue, so target has to be set to one before run(). A null target
     * fails at the cast.
     */
    constructor() {
        this.taskType = 3
    }

    constructor(obj: Any?, type: Int) {
        this.taskType = type
        this.target = obj
    }

    /**
     * The weak reference lets the loader be collected before the task runs. Branch 16 then does
     * nothing.
     */
    constructor(ad: InitDataLoader) {
        this.taskType = 16
        this.target = WeakReference(ad)
    }

    override fun run() {
        when (taskType) {
            0 -> {
                // Locks on the helper so that jobs using the same helper run one at a time. A null
                // helper skips the whole job.
                val config = (target as DBUtil).dbHelper as RegionConfig?
                if (config != null) {
                    synchronized(config) {
                        var cursor: Cursor? = null
                        try {
                            val db = ((target as DBUtil).dbHelper as RegionConfig).writableDatabase
                            // Entries older than seven days, counted from midnight, are obsolete
                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = System.currentTimeMillis()
                            // Calendar is lenient by default, so days below 1 roll into the
                            // previous year. The millisecond field is not reset. For example,
                            // 15:42:10.250 on day 20 gives a cutoff of 00:00:00.250 on day 13.
                            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 7)
                            calendar.set(Calendar.HOUR_OF_DAY, 0)
                            calendar.set(Calendar.MINUTE, 0)
                            calendar.set(Calendar.SECOND, 0)
                            val sb = calendar.timeInMillis
                            val whereClause = "timestamp < ? "
                            val whereArgs = arrayOf(sb.toString())
                            // The query only checks whether any rows match, and the delete runs
                            // only when at least one does.
                            cursor = db.query("otpubsub", arrayOf("timestamp"), whereClause, whereArgs, null, null, "timestamp ASC")
                            if (cursor.count != 0) {
                                val deletedCount = db.delete("otpubsub", whereClause, whereArgs)
                                AppLogger.debug("MessageManager", "*** deleted obsolete item count=$deletedCount")
                            }
                            // The remaining count is read through the singleton's helper, not the
                            // target's. The empty flag becomes true only when zero rows are left.
                            val remaining = DatabaseUtils.queryNumEntries((DBUtil.getInstance().dbHelper as RegionConfig).readableDatabase, "otpubsub")
                            (target as DBUtil?)!!.setDatabaseEmpty(if (remaining == 0L) true else false)
                            AppLogger.debug("MessageManager", "after delete obsolete record remains=$remaining")
                        } catch (e: Exception) {
                            val msg = "remove obsolete messages failed with $e"
                            if (AppLogger.enabled) {
                                AppLogger.printTag("MessageManager")
                                AppLogger.printMessage(msg)
                            }
                        } finally {
                            // Closing happens on success and failure alike, and any error from
                            // close() is dropped.
                            try {
                                cursor?.close()
                            } catch (unused: Exception) {
                            }
                        }
                        return
                    }
                }
                return
            }
            1 -> {
                // Same pruning as type 0 but on the othbpubsub table through BitmapConfigs, so a
                // change to one branch usually belongs in both.
                val dbHelper = (target as BitmapConfigs).dbHelper as OtPubSubDbHelper?
                if (dbHelper != null) {
                    synchronized(dbHelper) {
                        var cursor: Cursor? = null
                        try {
                            val db = dbHelper.writableDatabase
                            // Entries older than seven days, counted from midnight, are obsolete
                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = System.currentTimeMillis()
                            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 7)
                            calendar.set(Calendar.HOUR_OF_DAY, 0)
                            calendar.set(Calendar.MINUTE, 0)
                            calendar.set(Calendar.SECOND, 0)
                            val sb = calendar.timeInMillis
                            val whereClause = "timestamp < ? "
                            val whereArgs = arrayOf(sb.toString())
                            cursor = db.query("othbpubsub", arrayOf("timestamp"), whereClause, whereArgs, null, null, "timestamp ASC")
                            if (cursor.count != 0) {
                                val deletedCount = db.delete("othbpubsub", whereClause, whereArgs)
                                AppLogger.debug("MessageOTManager", "*** deleted obsolete item count=$deletedCount")
                            }
                            // As in type 0, the count uses the singleton's helper, and the flag is
                            // set only after the delete has run.
                            val remaining = DatabaseUtils.queryNumEntries((BitmapConfigs.getInstance().dbHelper as OtPubSubDbHelper).readableDatabase, "othbpubsub")
                            (target as BitmapConfigs?)!!.setDatabaseEmpty(if (remaining == 0L) true else false)
                            AppLogger.debug("MessageOTManager", "after delete obsolete record remains=$remaining")
                        } catch (e: Exception) {
                            val msg = "remove obsolete messages failed with $e"
                            if (AppLogger.enabled) {
                                AppLogger.printTag("MessageOTManager")
                                AppLogger.printMessage(msg)
                            }
                        } finally {
                            try {
                                cursor?.close()
                            } catch (unused: Exception) {
                            }
                        }
                        return
                    }
                }
                return
            }
            2 -> {
                try {
                    // Replays stored events through the EventTracker target, one object at a time.
                    val jsonArray = PendingEventStore.loadPendingEvents()
                    AppLogger.debug("NetworkAccessManager", "jsonData :$jsonArray")
                    if (jsonArray != null && jsonArray.size > 0) {
                        for (jsonObject in jsonArray as List<JSONObject>) {
                            val projectId = jsonObject.optString("projectid")
                            val topic = jsonObject.optString("topic")
                            val eventName = jsonObject.optString("eventName")
                            val data = jsonObject.optString("data")
                            val attrs = JsonUtils.toMap(jsonObject.optString("attributes"))
                            AppLogger.debug("NetworkAccessManager", "attributes values : ${attrs.toString()}")
                            val needGzip = jsonObject.optBoolean("needGzipAndEncrypt", false)
                            // Missing fields come back as empty strings and needGzipAndEncrypt as
                            // false. An empty eventName goes to trackEvent with the gzip flag. Any
                            // other name goes to trackAppEvent, which does not receive that flag.
                            if (TextUtils.isEmpty(eventName)) {
                                (target as EventTracker).trackEvent(projectId, topic, data, attrs, needGzip)
                            } else {
                                (target as EventTracker).trackAppEvent(projectId, topic, eventName, data, attrs)
                            }
                        }
                    }
                    // Reached only when every event was passed on without an exception. Events
                    // sent before a failure stay sent, and the uploaded flag stays unset.
                    PendingEventStore.setUploaded(true)
                } catch (e2: Exception) {
                    AppLogger.error("NetworkAccessManager", "cta event error: $e2")
                }
                // Cleared after both success and failure, outside the try block.
                PendingEventStore.inProgress = false
                return
            }
            3 -> {
                // Moves buffered messages into the queue's handler: front messages first, then
                // timed ones.
                val msgQueue = target as MessageQueue
                while (true) {
                    // Stops as soon as there is no handler, so front messages stay buffered until
                    // one exists.
                    if (msgQueue.frontMessages.isEmpty() || msgQueue.handler == null) break
                    if (msgQueue.handler != null) {
                        try {
                            // Each call puts its message ahead of everything already queued, so
                            // the drain order is reversed. Front messages A then B reach the
                            // handler as B before A. A message whose send throws is dropped.
                            msgQueue.handler.sendMessageAtFrontOfQueue(msgQueue.frontMessages.poll() as Message)
                        } catch (throwable: Throwable) {
                        }
                    }
                }
                while (true) {
                    // Unlike the first loop, this one empties the timed queue even without a
                    // handler. Messages polled while the handler is null are discarded.
                    if (msgQueue.timedMessages.isEmpty()) return
                    val pending = msgQueue.timedMessages.poll() as TimedMessage
                    if (msgQueue.handler != null) {
                        try {
                            // Sends each message at its stored uptime, so its original delay still
                            // applies.
                            msgQueue.handler.sendMessageAtTime(pending.message, pending.uptimeMillis)
                        } catch (th: Throwable) {
                        }
                    }
                }
            }
            4 -> {
                try {
                    // Destroys the view once and nulls the reference, so a second run finds
                    // nothing to destroy. Errors are logged with Logger.w.
                    val holder = target as MraidViewHolder
                    val mediaResponse = holder.mraidView
                    if (mediaResponse != null) {
                        mediaResponse.destroy()
                        holder.mraidView = null
                    }
                } catch (th2: Throwable) {
                    Logger.w(th2)
                }
                return
            }
            5 -> {
                try {
                    // Same pattern as type 4, for the interstitial held by the holder.
                    val holder2 = target as MraidInterstitialHolder
                    val mraidInterstitial = holder2.interstitial as MraidInterstitial?
                    if (mraidInterstitial != null) {
                        mraidInterstitial.destroy()
                        holder2.interstitial = null
                    }
                } catch (th3: Throwable) {
                    Logger.w(th3)
                }
                return
            }
            6 -> {
                // Rebuilds the options menu through the window callback.
                val holder3 = target as ToolbarActionBarState
                val callback = holder3.windowCallback
                val createOptionsMenu: Menu = holder3.HIIHIHHIIIHH()
                val menuBuilder = createOptionsMenu as? MenuBuilder
                // Dispatching is paused only for a MenuBuilder, so clearing and refilling the menu
                // produce one change update instead of many.
                menuBuilder?.stopDispatchingItemsChanged()
                try {
                    createOptionsMenu.clear()
                    // If the callback declines either creating or preparing panel 0, the menu is
                    // emptied so no half-built menu remains.
                    if (!callback.onCreatePanelMenu(0, createOptionsMenu) || !callback.onPreparePanel(0, null, createOptionsMenu)) {
                        createOptionsMenu.clear()
                    }
                } finally {
                    // Runs in the finally block, so dispatching resumes even if a callback throws.
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged()
                    }
                }
                return
            }
            7 -> {
                val carousel = target as Carousel
                carousel.IHHI.setProgress(0.0f)
                val index = carousel.HHHHI
                throw NullPointerException()
            }
            8 -> {
                // Takes the held value and puts HIHIHIHHIIHIH in its place under the IHIHHHIH
                // lock. The taken value is passed to HHHHI only after the lock is released.
                val adStateHolder = target as IIIHHIIIIH_2
                var objArr: Any?
                synchronized(adStateHolder.IHIHHHIH) {
                    objArr = adStateHolder.HHHHI
                    adStateHolder.HHHHI = IIIHHIIIIH_2.HIHIHIHHIIHIH
                }
                adStateHolder.HHHHI(objArr)
                return
            }
            9 -> {
                val tracker = target as IHIIHIHHIH_2
                val closeLock: Lock = tracker.IHIHHHIH.`getCloseLock$room_runtime_release`()
                // Taken before the checks and released in the finally block, including on the
                // early return.
                closeLock.lock()
                var hashSet: Set<Int>? = null
                try {
                    // Goes ahead only when IHIHHHIH() is true, the HHHHI flag flips atomically
                    // from true to false and no transaction is open. The compareAndSet means one
                    // pending request leads to at most one refresh.
                    if (tracker.IHIHHHIH() && tracker.HHHHI.compareAndSet(true, false) && !tracker.IHIHHHIH.inTransaction()) {
                        val writableDatabase = (tracker.IHIHHHIH.openHelper as CacheLoader).openWritable()
                        // Reading and resetting the log happen in one transaction, so they commit
                        // together.
                        writableDatabase.beginTransaction()
                        try {
                            hashSet = collectInvalidatedTableIds()
                            writableDatabase.setTransactionSuccessful()
                        } finally {
                            writableDatabase.endTransaction()
                        }
                    } else {
                        return
                    }
                } catch (e: IllegalStateException) {
                    // On either exception the set is empty, so no observer is notified.
                    hashSet = emptySet<Int>()
                } catch (e: SQLiteException) {
                    hashSet = emptySet<Int>()
                } finally {
                    closeLock.unlock()
                }
                // hashSet is non-null here because every path that reaches this line has assigned
                // it.
                if (!hashSet!!.isEmpty()) {
                    synchronized(tracker.IHII) {
                        // Every observer gets the same set of ids while the IHII lock is held.
                        for ((_, observer) in tracker.IHII) {
                            (observer as HIIHIHHIIIHH_2).IHIHHHIH(hashSet)
                        }
                    }
                }
                return
            }
            10 -> {
                val utilState = com.blankj.utilcode.util.IIIHIIHHHI_2.IHIHHHIH
                var networkType: NetworkType
                val cm = AppContextHolder.getApp().getSystemService("connectivity") as ConnectivityManager?
                val networkInfo = cm?.getNetworkInfo(9)
                val state = networkInfo?.state
                // A connected or connecting ethernet link wins over the active network
                if (cm == null || networkInfo == null || state == null
                    || (state != NetworkInfo.State.CONNECTED && state != NetworkInfo.State.CONNECTING)) {
                    val networkInfo2 = (AppContextHolder.getApp().getSystemService("connectivity") as ConnectivityManager?)?.activeNetworkInfo
                    // Mapping the active network: none or unavailable gives NO, Wi-Fi gives WIFI,
                    // and mobile is graded by subtype. For example, LTE gives 4G and EDGE gives
                    // 2G.
                    networkType = if (networkInfo2 == null || !networkInfo2.isAvailable) {
                        NetworkType.NETWORK_NO
                    } else if (networkInfo2.type == ConnectivityManager.TYPE_WIFI) {
                        NetworkType.NETWORK_WIFI
                    } else if (networkInfo2.type == ConnectivityManager.TYPE_MOBILE) {
                        when (networkInfo2.subtype) {
                            TelephonyManager.NETWORK_TYPE_1xRTT,
                            TelephonyManager.NETWORK_TYPE_CDMA,
                            TelephonyManager.NETWORK_TYPE_EDGE,
                            TelephonyManager.NETWORK_TYPE_GPRS,
                            TelephonyManager.NETWORK_TYPE_IDEN,
                            TelephonyManager.NETWORK_TYPE_GSM -> {
                                NetworkType.NETWORK_2G
                            }
                            TelephonyManager.NETWORK_TYPE_EVDO_0,
                            TelephonyManager.NETWORK_TYPE_EVDO_A,
                            TelephonyManager.NETWORK_TYPE_EVDO_B,
                            TelephonyManager.NETWORK_TYPE_EHRPD,
                            TelephonyManager.NETWORK_TYPE_HSDPA,
                            TelephonyManager.NETWORK_TYPE_HSPA,
                            TelephonyManager.NETWORK_TYPE_HSPAP,
                            TelephonyManager.NETWORK_TYPE_HSUPA,
                            TelephonyManager.NETWORK_TYPE_UMTS,
                            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> {
                                NetworkType.NETWORK_3G
                            }
                            TelephonyManager.NETWORK_TYPE_LTE,
                            TelephonyManager.NETWORK_TYPE_IWLAN -> {
                                NetworkType.NETWORK_4G
                            }
                            TelephonyManager.NETWORK_TYPE_NR -> {
                                NetworkType.NETWORK_5G
                            }
                            else -> {
                                val subtypeName = networkInfo2.subtypeName
                                // Handles subtypes the list above does not name. A name of "wcdma"
                                // in any case gives 3G, while a null or unlisted name gives
                                // UNKNOWN.
                                if (subtypeName.equals("TD-SCDMA", ignoreCase = true) || subtypeName.equals("WCDMA", ignoreCase = true) || subtypeName.equals("CDMA2000", ignoreCase = true)) {
                                    NetworkType.NETWORK_3G
                                } else {
                                    NetworkType.NETWORK_UNKNOWN
                                }
                            }
                        }
                    } else {
                        NetworkType.NETWORK_UNKNOWN
                    }
                } else {
                    networkType = NetworkType.NETWORK_ETHERNET
                }
                val networkChangedReceiver = target as NetworkChangedReceiver
                // Listeners hear only about a change from the stored type, and the new type is
                // stored before they are called.
                if (networkChangedReceiver.IHIHHHIH != networkType) {
                    networkChangedReceiver.IHIHHHIH = networkType
                    // NO calls onDisconnected on each listener. Any other type calls onConnected,
                    // so a move from WIFI to 4G sends onConnected(NETWORK_4G) with no disconnect
                    // before it.
                    if (networkType == NetworkType.NETWORK_NO) {
                        val iterator = networkChangedReceiver.IIIIIHI.iterator()
                        while (iterator.hasNext()) {
                            (iterator.next() as OnNetworkStatusChangedListener).onDisconnected()
                        }
                    } else {
                        val iterator = networkChangedReceiver.IIIIIHI.iterator()
                        while (iterator.hasNext()) {
                            (iterator.next() as OnNetworkStatusChangedListener).onConnected(networkType)
                        }
                    }
                }
                return
            }
            11 -> {
                val copyOnWriteArraySet = target as com.bumptech.glide.HHHI_2
                // Hands the target to the IHIHHHIH method of its own IIHIHIIH field.
                copyOnWriteArraySet.IIHIHIIH.IHIHHHIH(copyOnWriteArraySet)
                return
            }
            12 -> {
                // Replaces the MediaView's backing API. It clears the child views and the old
                // component API, then builds a new API from the view's context. The new API is
                // attached before initialize() runs with the saved constructor parameters.
                val mediaView = target as MediaView
                mediaView.removeAllViews()
                mediaView.mAdComponentViewApi = null
                val createMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.context).createMediaViewApi()
                mediaView.mMediaViewApi = createMediaViewApi
                mediaView.attachAdComponentViewApi(createMediaViewApi)
                createMediaViewApi.initialize(mediaView.mConstructorParams, mediaView)
                return
            }
            13 -> {
                // When CrashShield already marks this runnable as crashing, nothing runs.
                // Otherwise, a throwable from the call goes to handleThrowable instead of
                // propagating.
                if (!CrashShield.isCrashing(this)) {
                    try {
                        if (!CrashShield.isCrashing(this)) {
                            try {
                                HIHIHIIIHHHHH_2.IHIHHHIH(HIHIHIIIHHHHH_2.INSTANCE, target as IHHIHHHHHHIHI_2?)
                            } catch (th6: Throwable) {
                                CrashShield.handleThrowable(this, th6)
                            }
                        }
                    } catch (th7: Throwable) {
                        CrashShield.handleThrowable(this, th7)
                    }
                }
                return
            }
            14 -> {
                // A null response counts as a timeout: the failure is reported first and the
                // request is cancelled after.
                val bidAdResponse2 = io.bidmachine.IHIIHIHHIH_2.IHIHHHIH().IIHIHIIH((target as AdRequest).adRequestParameters)
                if (bidAdResponse2 != null) {
                    (target as AdRequest).processApiRequestSuccess(bidAdResponse2)
                } else {
                    (target as AdRequest).processApiRequestFail(BMError.TimeoutError, false)
                    (target as AdRequest).cancel()
                }
                return
            }
            15 -> {
                try {
                    // A throwable from onDestroy is only logged. The reference below is cleared
                    // either way.
                    val adObject = (target as io.bidmachine.IHHHIIHH_2).IIIHI
                    adObject?.onDestroy()
                } catch (th8: Throwable) {
                    Logger.w(th8)
                }
                (target as io.bidmachine.IHHHIIHH_2).IIIHI = null
                return
            }
            16 -> {
                // If the loader has already been collected, the task is a no-op.
                val ad = (target as WeakReference<*>).get() as InitDataLoader?
                if (ad != null) {
                    // The start of InitLoading is recorded before the load is queued on a
                    // background thread.
                    ad!!.tracker.eventStart(TrackEventType.InitLoading, null)
                    Utils.onBackgroundThread(InitLoadRunnable(ad))
                }
                return
            }
            17 -> {
                // The target is a TaskRunnable whose payload supplies the view passed to
                // MraidAdView.f.
                val mraidAdView2 = (target as TaskRunnable).payload as io.bidmachine.iab.mraid.IIIIIHI_2
                val mraidAdView = mraidAdView2.HHHHI
                MraidAdView.f(mraidAdView)
                return
            }
            18 -> {
                val mraidAdView3 = target as MraidAdView
                // Sends state to the object returned by MraidAdView.m in a fixed order, with
                // placement skipped when n returns null. notifyReady comes last, after every apply
                // call.
                MraidAdView.m(mraidAdView3).applySupportedServices(MraidAdView.l(mraidAdView3))
                if (MraidAdView.n(mraidAdView3) != null) {
                    MraidAdView.m(mraidAdView3).applyPlacement(MraidAdView.n(mraidAdView3))
                }
                MraidAdView.m(mraidAdView3).applyViewable(MraidAdView.m(mraidAdView3).isViewable)
                MraidAdView.m(mraidAdView3).applyState(MraidAdView.a(mraidAdView3))
                MraidAdView.m(mraidAdView3).b(MraidAdView.b(mraidAdView3))
                MraidAdView.m(mraidAdView3).notifyReady()
                return
            }
            else -> {
                (target as NativeAdObject).hideProgressDialog()
                return
            }
        }
    }

    /**
     * Reads the ids flagged in room_table_modification_log and clears their flags, returning the
     * collected ids. The target must be an IHIIHIHHIH_2. When called from type 9, this runs inside
     * that branch's transaction and under its close lock.
     */
    fun collectInvalidatedTableIds(): AdHost {
        val triggerBuilder = AdHost()
        val cursor = IIIIIIHHH_2.`query$default`((target as IHIIHIHHIH_2?)!!.IHIHHHIH, SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null, 2, null) as Cursor
        cursor.use {
            val cursor2 = it
            while (cursor2.moveToNext()) {
                // Takes column 0 of each row as the id, so the result depends on the table's
                // column order.
                triggerBuilder.add(cursor2.getInt(0))
            }
        }
        val tableIds = SetUtils.build(triggerBuilder)
        // For example, rows with ids 2 and 5 yield {2, 5} and both flags are reset, so an
        // immediate second call returns an empty set and skips the update and the decrement.
        if (!tableIds.backing.isEmpty()) {
            // The collected rows are reset, so the next refresh reports only new changes. The
            // auto-closer is optional; without one the refresh still returns the ids.
            (target as IHIIHIHHIH_2).IHIHHHIH.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1;").executeUpdateDelete()
            val autoCloser = (target as IHIIHIHHIH_2).IHIIIHIHHIIIH
            autoCloser?.decrementCount()
        }
        return tableIds
    }
}
