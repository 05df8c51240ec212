/*
 * Gives the app a stable device identifier and, through one class whose integer kind picks a
 * branch in several methods, a set of interface implementations. The first getDeviceId call builds
 * a throwaway instance whose Context constructor fills the shared deviceUuid: it reads the stored
 * UUID file first, then derives one from android_id or makes a random one, then writes the new
 * value back. Three methods keep a duplicatelog SQLite table: hasLogEntry, insertDuplicateLog and
 * insertAndPrune, which calls the other two in order. Most of the other overrides return fixed
 * values or delegate straight to a helper.
 */
package app.deviceid

import drawable.EntityInsertionAdapter
import drawable.Resource
import region.RegionConfig
import home.HomeFragment
import files.FileStore
import render.DecRequest
import render.HitTester
import render.DialogClickListener
import render.RendererService
import render.SearchHistory
import render.BannerAdapter
import loading.FeedPagerAdapter
import loading.AdConfig2
import loading.ClickListener
import loading.UrlModel
import dbutil.DBUtil
import placement.CloudDbHelper
import placement.BitmapConfigs
import placement.AdBidder
import novel.NovelMsgCompanion
import device.DeviceInfoService
import app.imagecache.ImageCache
import app.imagecache.BitmapValue
import encoding.AnalyticsParam
import encoding.OpenResult
import encoding.DataOrigin
import duplicate.DuplicateLog
import task.AdDelayedTask
import mraid.MraidBridge
import callback.TaskCallback
import host.AdHost
import layout.Scope
import layout.LayoutDirection
import app.ads.listener.AdProcessor
import buffers.FileWriter
import decoder.Holder
import appstate.AppHolder
import storage.StorageDirs
import resource.Ref
import logging.LongComparisons
import payload.PayloadSource
import loader.StreamLoader
import io.bidmachine.SdkHelpers
import coil.memory.MemoryCache
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.kwai.network.sdk.api.KwaiInitCallback
import com.secmtp.sdk.core.api.ATAdConst
import com.secmtp.sdk.core.api.ATBiddingNotice
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.provider.Settings
import android.text.TextUtils
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.UUID

/**
 * The kind value selects behaviour: 12 versus any other value in the entity, slot, hit-test and
 * independence methods; 17 and 18 in onError; 20 and 21 in toString.
 */
class DeviceIdentity(@JvmField val kind: Int) : OpenResult, MraidBridge, KwaiInitCallback,
    RegionConfig, HomeFragment, AdConfig2,
    AdProcessor, ATBiddingNotice, DBUtil, AdBidder, CloudDbHelper,
    NovelMsgCompanion, DeviceInfoService, OnUserEarnedRewardListener,
    ImageCache {

    companion object {
        /**
         * One UUID per process, shared by all instances; it is volatile so the check outside the
         * lock in the Context constructor sees a value written under the lock.
         */
        @Volatile
        @JvmField
        var deviceUuid: UUID? = null
        /**
         * Stays empty until a call to getDeviceId finds deviceUuid set, so an empty string also
         * means that lookup has not yet succeeded.
         */
        @JvmField
        var cachedId = ""

        /**
         * Returns a pseudo-unique identifier for this device, persisted in storage.
         */
        @JvmStatic
        @Synchronized
        fun getDeviceId(context: Context): String {
            if (TextUtils.isEmpty(this.cachedId)) {
                // The instance is discarded; building it only runs the loading logic in the
                // secondary constructor. If deviceUuid is still null afterwards, the call returns
                // an empty string and the next call tries again.
                DeviceIdentity(context)
                if (deviceUuid != null) {
                    cachedId = deviceUuid!!.toString()
                }
            }

            return cachedId
        }

        /**
         * Maps each listed encoding code to a fixed rate; any other code, such as 13 or 19, throws
         * IllegalArgumentException. Codes 6 and 18 share one value, as do 8 and 30.
         */
        @JvmStatic
        fun getBitrate(encoding: Int): Int {
            return when (encoding) {
                5 -> 80000
                6 -> 768000
                7 -> 192000
                8 -> 2250000
                9 -> 40000
                10 -> 100000
                11 -> 16000
                12 -> 7000
                14 -> 3062500
                15 -> 8000
                16 -> 256000
                17 -> 336000
                18 -> 768000
                20 -> 63750
                30 -> 2250000
                else -> throw IllegalArgumentException()
            }
        }
    }

    constructor(context: Context) : this(0) {
        if (deviceUuid == null) {
            // Double-checked locking on the class object, so only one thread loads or creates the
            // UUID.
            synchronized(DeviceIdentity::class.java) {
                if (deviceUuid == null) {
                    val file = StorageDirs.instance().dir
                    var id: String? = null
                    try {
                        val absolutePath = (file as File).absolutePath
                        // Any read failure is swallowed and leaves id null, which sends control to
                        // the android_id path.
                        id = FileStore.read(absolutePath)
                    } catch (t: Throwable) {
                    }
                    if (id != null) {
                        try {
                            deviceUuid = UUID.fromString(id)
                        } catch (t: Throwable) {
                            // Stored text that does not parse as a UUID is dropped, so a new value
                            // is derived and overwrites the file.
                            id = null
                        }
                    }
                    if (deviceUuid == null) {
                        try {
                            // Settings.Secure lookup of android_id; the name-based UUID from its
                            // UTF-8 bytes is the same each time it is derived on the same device,
                            // even if the stored file is lost.
                            id = Settings.Secure.getString(context.contentResolver, "android_id")
                        } catch (t: Throwable) {
                        }
                        try {
                            if (id != null) {
                                deviceUuid =
                                    UUID.nameUUIDFromBytes(id.toByteArray(charset("utf8")))
                            } else {
                                // A random UUID is used only when android_id is unavailable, so
                                // this ID changes if the file is lost.
                                deviceUuid = UUID.randomUUID()
                            }
                        } catch (t: Throwable) {
                        }
                        // Writes happen only after a fresh derivation, never after a successful
                        // file read; if deviceUuid is still null, the !! throws and the catch
                        // ignores it.
                        try {
                            val dirs = StorageDirs.instance()
                            val string = deviceUuid!!.toString()
                            FileStore.write(dirs.dir as File, string, false)
                        } catch (t: Throwable) {
                        }
                    }
                }
            }
        }
    }

    override fun Scope.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        BitmapConfigs.place(sizes, outPositions, false)
    }

    private fun handleError(t: Throwable?) {
    }

    private fun ignoreError(t: Throwable?) {
    }

    override fun Scope.arrange(
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPositions: IntArray
    ) {
        // Right-to-left packs the items against the end. Example: totalSize 100 and sizes
        // [10,20,30] sum to 60, giving a start of 40; out[2]=40, out[1]=70, out[0]=90.
        if (layoutDirection == LayoutDirection.Ltr) {
            BitmapConfigs.place(sizes, outPositions, false)
        } else {
            // Places the items from the end towards the start.
            var i: Int
            var position: Int
            position = 0
            val count: Int = sizes.size
            i = 0
            while (i < count) {
                position += sizes.get(i)
                i++
            }
            position = totalSize - position
            i = sizes.size - 1
            while (i >= 0) {
                val size: Int = sizes.get(i)
                outPositions[i] = position
                position += size
                i += -1
            }
        }
    }

    override fun setLevel(level: Int) {
    }

    override fun onUserEarnedReward(item: RewardItem) {
    }

    override fun log(message: String) {
        // Forwards the message to LongComparisons.write through its Dispatcher with the arguments
        // 0 and 6.
        LongComparisons.write(LongComparisons.Dispatcher, message, 0, 6)
    }

    override fun notifyBidDisplay(win: Boolean, price: Double) {
    }

    /**
     * Kinds 17 and 18 swallow the error; every other kind rethrows it wrapped in a
     * RuntimeException.
     */
    override fun onError(throwable: Throwable) {
        when (kind) {
            17, 18 -> {

            }

            else -> throw RuntimeException("Request threw uncaught throwable", throwable)
        }
    }

    override fun notifyBidWin(price: Double, secondPrice: Double, extras: MutableMap<String, Any>) {
    }


    override fun onAttach() {
    }

    override fun onFail(code: Int, message: String) {
    }

    override fun onPut(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {
    }

    /**
     * Does nothing for a null database; a failed DuplicateLog cast or a failed insert is caught,
     * so no row is added and the caller gets no error.
     */
    fun insertDuplicateLog(database: SQLiteDatabase?, entry: Any?) {
        if (database != null) {
            try {
                val log = entry as DuplicateLog
                val values = ContentValues()
                values.put("path", log.path)
                values.put("insert_time", log.insertTime)
                database.insert("duplicatelog", null, values)
            } catch (t: Throwable) {
                AppHolder.appContext
            }
        }
    }

    override fun fetch(key: MemoryCache.Key): BitmapValue? {
        return null
    }

    override fun AdDelayedTask.process(): Any? {
        // Runs the task's callback after casting it to TaskCallback and returns whatever invoke
        // produces.
        return (callback as TaskCallback).invoke()
    }

    /**
     * Inserts the entry if its path is not logged yet and trims the table.
     */
    fun insertAndPrune(database: SQLiteDatabase?, log: DuplicateLog) {
        // A path already in the table skips both the insert and the pruning. The delete keeps the
        // 500 newest rows by insert_time and removes at most 1000 older rows per call.
        if (!hasLogEntry(database, log.path)) {
            insertDuplicateLog(database, log)
            try {
                database?.execSQL("" + "delete from duplicatelog where _id in " + "(select _id from duplicatelog order by insert_time desc " + "limit 1000 offset 500)")
            } catch (e: Exception) {
                AppHolder.appContext
            }
        }
    }

    /**
     * Only the casts do any checking: a wrong entity type throws ClassCastException. Kind 12 also
     * evaluates the payload content and discards it.
     */
    fun validateEntity(entity: RendererService) {
        when (kind) {

            12 -> {
                entity as DecRequest
                (entity.payload as PayloadSource).content()
            }
            else -> {
                entity as AdHost
            }
        }
    }

    /**
     * Returns SOURCE whatever options are passed.
     */
    override fun getSource(options: AnalyticsParam): DataOrigin {
        return DataOrigin.SOURCE
    }

    /**
     * Bid prices are always reported in USD.
     */
    override fun getNoticePriceCurrency(): ATAdConst.CURRENCY {
        return ATAdConst.CURRENCY.USD
    }

    /**
     * Kind 12 returns the content of the DecRequest payload; other kinds return the entity itself
     * after checking that it is an AdHost.
     */
    fun unwrapEntity(entity: RendererService): Any {
        when (kind) {

            12 -> {
                entity as DecRequest
                return (entity.payload as PayloadSource).content()
            }
            else -> {
                entity as AdHost
                return entity
            }
        }
    }

    override fun createLoader(
        factory: FeedPagerAdapter
    ): ClickListener {
        // Wraps the factory's loader for UrlModel to InputStream in a StreamLoader with 0 as its
        // second argument.
        return StreamLoader(
            factory.get(
                UrlModel::class.java,
                InputStream::class.java
            ),
            0
        )
    }

    fun getSlotCount(): Int {
        when (kind) {

            12 -> {
                return 1
            }
            else -> {
                return 2
            }
        }
    }

    /**
     * A null database or an empty path returns false without a query. A failed query leaves count
     * at 0, so errors also read as not logged.
     */
    fun hasLogEntry(database: SQLiteDatabase?, path: String?): Boolean {
        var count = 0
        if (database != null && !TextUtils.isEmpty(path)) {
            var cursor: Cursor
            try {
                cursor = database.query("duplicatelog", null as Array<String?>?, "path=?", arrayOf(path), null as String?, null as String?, null as String?);
                count = cursor.count
                cursor.close()
            } catch (t: Throwable) {
                AppHolder.appContext
            }

            if (count > 0) {
                return true
            }
        }

        return false
    }

    fun hitTest(
        node: BannerAdapter,
        offset: kotlin.Long,
        hitTestResult: DialogClickListener,
        isTouchEvent: Boolean,
        isInLayer: Boolean
    ) {
        when (kind) {

            12 -> {
                node.hitChildren(offset, hitTestResult, isTouchEvent, isInLayer)
            }
            else -> {
                // Other kinds convert the offset into the hit tester's local space and dispatch
                // with DEFAULT_MODE, passing true in place of isTouchEvent.
                val tree: SearchHistory = node.searchHistory
                val localOffset = tree.hitTester.toLocal(offset)
                val tester: HitTester = tree.hitTester
                tester.dispatchHit(HitTester.DEFAULT_MODE, localOffset, hitTestResult, true, isInLayer)
            }
        }
    }

    override fun reset() {

    }

    fun isIndependent(parentLayoutNode: BannerAdapter): Boolean {
        when (kind) {

            12 -> {
                return true
            }
            else -> {
                // True unless the config from SdkHelpers.IHIH reports enabled as true; a null
                // result or a null config also gives true.
                return SdkHelpers.IHIH(parentLayoutNode)?.getConfig()?.enabled != true
            }
        }
    }

    override fun encode(data: Any, file: File, options: AnalyticsParam): Boolean {
        var written = false
        // Unwraps the Ref to a Resource, then reaches the Holder buffer through the payload chain.
        val value = (data as Ref).get() as Resource

        try {
            FileWriter.write(
                ((value.source.payload as EntityInsertionAdapter).source as Holder).buffer.asReadOnlyBuffer(), file
            )
            written = true
        } catch (e: IOException) {

        }

        // False only after an IOException; other exceptions, such as a failed cast, reach the
        // caller.
        return written
    }

    /**
     * Kinds 20 and 21 return fixed arrangement labels; other kinds use the default Object text.
     */
    override fun toString(): String {
        when (kind) {
            20 -> {
                return "Arrangement#Start"
            }
            21 -> {
                return "Arrangement#Top"
            }
            else -> {
                return super.toString()
            }
        }

    }

    override fun onSuccess() {
    }

    override fun notifyBidLoss(lossCode: String, winPrice: Double, extras: MutableMap<String, Any>) {
    }
}
