/*
 * Routes several callback interfaces through one class whose kind picks the behavior, so a single
 * instance can serve as whichever listener a caller needs. Constructor lookup, the enabled
 * callback, the lazy value and window insets branch on kind, while purchase updates, logging,
 * activity results and bitmap decoding ignore it. The enabled callback either collects stored
 * error reports, sorts them and uploads them, or, under a class lock, uses a shared atomic flag so
 * ANR reporting and the periodic check start only once. Purchase outcomes are written into shared
 * fields on VipBillingManager before the purchase list is posted.
 */
package app.main

import ads.reporting.AdEventReporter
import android.graphics.Bitmap
import android.view.View
import app.anr.AnrReporter
import app.anr.AnrWatcher
import app.config.AppPrefs
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.util.common.AppLogger
import app.billing2.VipBillingManager
import callbacks.ToggleCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.example.syvanix.function.novel.NativeRenderActivity
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.facebook.internal.Utility
import comparators.MultiTypeComparator
import decoding.NewAdapter
import extractor.MediaExtractor
import image.ImageDecodeException
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams
import io.bidmachine.media3.exoplayer.image.BitmapFactoryImageDecoder
import io.bidmachine.utils.lazy.LazyValue
import loader.ConstructorLoader
import loader.Releasable
import reports.ErrorReport
import safety.CrashGuard
import sorting.ListSorter
import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray

/**
 * kind is fixed at construction, so each instance keeps one behavior for its lifetime, and any
 * unmatched value falls to the else branch of each when.
 */
class AppCallbacks(val kind: Int) :
    FeatureManager.Callback,
    PurchasesUpdatedListener,
    HttpLoggingInterceptor.Logger,
    ActivityResultCallback<Any?>,
    OnApplyWindowInsetsListener,
    ConstructorLoader,
    Releasable,
    ToggleCallback,
    BitmapFactoryImageDecoder.BitmapDecoder,
    LazyValue {

    // Looks up optional media3 extractor constructors via reflection.
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
    )
    /**
     * A null return tells the caller the FLAC extractor is unavailable, while a missing class
     * throws the declared ClassNotFoundException instead.
     */
    fun getConstructor(): Constructor<*>? = when (kind) {
        // Comparing true == result treats a null or false from the reflective invoke as
        // unavailable.
        21 -> if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                .getMethod("isAvailable").invoke(null)
        ) {
            // asSubclass throws if the loaded class is not a MediaExtractor, so the returned
            // constructor can only build one.
            Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(MediaExtractor::class.java)
                .getConstructor(Int::class.javaPrimitiveType)
        } else {
            null
        }

        else -> Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(MediaExtractor::class.java)
            .getConstructor()
    }

    /**
     * When enabled is false, neither branch does anything.
     */
    override fun onCompleted(enabled: Boolean) {
        when (kind) {
            // Collects valid error reports, sorts them and uploads at most 1000 of them.
            0 -> if (enabled) {
                // Reports are gathered only when automatic event logging is on and data processing
                // is not restricted.
                if (FacebookSdk.getAutoLogAppEventsEnabled() && !Utility.isDataProcessingRestricted) {
                    val reportDir = ReportFiles.getReportDir()
                    var i = 0
                    // A missing report directory yields no files, so an empty JSON array is still
                    // sent.
                    val files: Array<File> = if (reportDir == null) {
                        arrayOf()
                    } else {
                        reportDir.listFiles(NameFilter(3))
                    }
                    val reports = ArrayList<ErrorReport>()
                    for (file in files) {
                        val report = ErrorReport()
                        val name = file.name
                        report.filename = name
                        // A file that cannot be read leaves the message unset, so the check below
                        // drops it.
                        val json = ReportFiles.readFile(name)
                        if (json != null) {
                            // A parsed file without a timestamp still gets 0 here, so for parsed
                            // files only the message decides whether the report is kept.
                            report.timestamp = json.optLong("timestamp", 0L)
                            report.message = json.optString("error_message", null)
                        }
                        if (report.message != null && report.timestamp != null) {
                            reports.add(report)
                        }
                    }
                    // Sorting happens before trimming, so the reports sent are the first 1000 in
                    // the comparator's order. For example, with 1500 valid reports, 1000 are put
                    // in the array.
                    ListSorter.sortWith(reports, MultiTypeComparator(12))
                    val array = JSONArray()
                    while (i < reports.size && i < 1000) {
                        array.put(reports[i])
                        i++
                    }
                    // The upload callback receives the full sorted list, not only the trimmed
                    // array, so in the example it gets all 1500.
                    ReportFiles.sendReports("error_reports", array, UploadCallback(reports, 1))
                }
            }

            // Starts ANR monitoring only once.
            else -> if (enabled) {
                // The class object is the monitor, so calls from every instance are serialized
                // here.
                val lock = AnrReporter::class.java
                synchronized(lock) {
                    // Once CrashGuard has flagged this class, the block is skipped, and any
                    // throwable inside goes to CrashGuard.handle instead of escaping the callback.
                    if (!CrashGuard.isCrashing(lock)) {
                        try {
                            // getAndSet returns the old value, so only the first caller sees false
                            // and starts reporting. The flag is not reset here, so later calls do
                            // nothing.
                            if (!AnrReporter.uploading.getAndSet(true)) {
                                if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                                    AnrReporter.sendReports()
                                }
                                if (!CrashGuard.isCrashing(AnrWatcher::class.java)) {
                                    try {
                                        // checkTask runs immediately, then again 500 ms after each
                                        // run finishes.
                                        AnrWatcher.scheduler.scheduleWithFixedDelay(
                                            AnrWatcher.checkTask,
                                            0L,
                                            500L,
                                            TimeUnit.MILLISECONDS,
                                        )
                                    } catch (e: Throwable) {
                                        // A scheduling failure is recorded against AnrWatcher and
                                        // does not reach the outer handler.
                                        CrashGuard.handle(AnrWatcher::class.java, e)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handle(lock, e)
                        }
                    }
                }
            }
        }
    }

    /**
     * The result code becomes 0 when the first purchase is PURCHASED and 4 on user cancel. It
     * becomes 3 for a null or empty list, for any other purchase state, and for any other response
     * code.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (purchases.isNullOrEmpty()) {
                VipBillingManager.purchaseResultCode = 3
            } else if (purchases[0].purchaseState == Purchase.PurchaseState.PURCHASED) {
                purchases[0].purchaseToken
                VipBillingManager.purchaseResultCode = 0
            } else {
                VipBillingManager.purchaseResultCode = 3
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // 用戶取消支付
            VipBillingManager.purchaseResultCode = 4
        } else {
            // 其他支付錯誤
            VipBillingManager.purchaseResultCode = 3
            // Only this path records an error message, so the OK and cancel paths leave any
            // earlier message in place.
            VipBillingManager.lastErrorMessage = billingResult.responseCode.toString()
        }
        // The codes are set before this post on every path, including a null list, so observers
        // reacting to it can read them.
        VipBillingManager.emptyResult.postValue(purchases)
    }

    /**
     * This delegates to the Factory with the arguments passed in its length-first order.
     */
    override fun decode(data: ByteArray, length: Int): Bitmap? =
        BitmapFactoryImageDecoder.Factory.decode(length, data)

    /**
     * Kinds 23 to 28 choose a specific format, and every other kind gets the fullscreen params.
     */
    override fun get_2(): Any? = when (kind) {
        23 -> AdaptiveRenderingParams.forBanner()
        24 -> AdaptiveRenderingParams.forMrec()
        25 -> AdaptiveRenderingParams.forInterstitial()
        26 -> AdaptiveRenderingParams.forRewarded()
        27 -> AdaptiveRenderingParams.forNative()
        28 -> AdaptiveRenderingParams.forLeaderboard()
        else -> AdaptiveRenderingParams.forFullscreen()
    }

    /**
     * If the default logger throws, a fixed marker is logged instead, so the failure does not
     * propagate into the interceptor.
     */
    override fun log(str: String) {
        try {
            HttpLoggingInterceptor.Logger.DEFAULT.log(str)
        } catch (e: Exception) {
            HttpLoggingInterceptor.Logger.DEFAULT.log("net_work_data_err")
        }
    }

    override fun onActivityResult(result: Any?) {
        // The cast throws if the result is null or not a Boolean.
        val granted = result as Boolean
        if (granted) {
            AdEventReporter.trackEvent("notify_pop", Pair("action", "click"))
            val edit = AppPrefs.getPrefs().edit()
            // The same flag is set on both grant and denial, so it records that the request was
            // made, not its outcome.
            edit.putBoolean("setIsRequstQx", true)
            edit.apply()
            AdEventReporter.trackEvent("permission_state", Pair("notify", "request_true"))
        } else {
            AdEventReporter.trackEvent("notify_pop", Pair("action", "close"))
            val edit = AppPrefs.getPrefs().edit()
            edit.putBoolean("setIsRequstQx", true)
            edit.apply()
            AdEventReporter.trackEvent("permission_state", Pair("notify", "request_false"))
        }
    }

    /**
     * Most branches pad left, right and bottom, keep top at 0, and pass the insets on unchanged.
     * For example, bars of (0, 63, 0, 126) give padding (0, 0, 0, 126).
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat = when (kind) {
        // Kind 5 returns whatever the activity's own handler returns.
        5 -> NativeRenderActivity.applyWindowInsets(view, insets)

        6 -> {
            val bars = insets.getInsets(7)
            view.setPadding(bars.left, 0, bars.right, bars.bottom)
            insets
        }

        7 -> {
            val bars = insets.getInsets(7)
            view.setPadding(bars.left, 0, bars.right, bars.bottom)
            insets
        }

        8 -> {
            val bars = insets.getInsets(7)
            view.setPadding(bars.left, 0, bars.right, bars.bottom)
            insets
        }

        9 -> {
            val bars = insets.getInsets(7)
            view.setPadding(bars.left, 0, bars.right, bars.bottom)
            insets
        }

        10 -> {
            val bars = insets.getInsets(7)
            view.setPadding(bars.left, 0, bars.right, bars.bottom)
            insets
        }

        14 -> {
            val bars = insets.getInsets(135)
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            // Kind 14 pads all four sides and returns CONSUMED, so child views receive no insets.
            // Kind 17 also pads all sides but passes the insets on.
            WindowInsetsCompat.CONSUMED
        }

        15 -> {
            val bars = insets.getInsets(7)
            view.setPadding(bars.left, 0, bars.right, bars.bottom)
            insets
        }

        17 -> {
            val bars = insets.getInsets(2)
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }

        18 -> {
            val bars = insets.getInsets(7)
            view.setPadding(bars.left, 0, bars.right, bars.bottom)
            insets
        }

        else -> {
            val bars = insets.getInsets(7)
            view.setPadding(bars.left, 0, bars.right, bars.bottom)
            insets
        }
    }

    companion object {
        @JvmStatic
        @Throws(ImageDecodeException::class)
        fun decodeBitmap(length: Int, data: ByteArray): Bitmap {
            // A NewAdapter failure is rethrown with both sizes in the message, such as
            // "(data.length = 2048, input length = 4096)", so mismatched lengths are visible.
            return try {
                AppLogger.decode(data, length)
            } catch (e: NewAdapter) {
                throw ImageDecodeException(
                    "Could not decode image data with BitmapFactory. (data.length = "
                        .plus(data.size)
                        .plus(", input length = ")
                        .plus(length)
                        .plus(")"),
                    e,
                )
            } catch (e: IOException) {
                // An IOException is wrapped as the cause with no added text.
                throw ImageDecodeException(e)
            }
        }
    }

    /**
     * release does nothing, since the instance holds only kind.
     */
    override fun release() {}
}
