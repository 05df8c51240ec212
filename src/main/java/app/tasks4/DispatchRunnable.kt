/*
 * Runs one of many small jobs on whatever thread calls run(): the integer taskId picks the job,
 * and the payload is cast to the type that job expects. Most cases hand the payload to a single
 * method of its own class. A few do the work here instead: loading a font with its metadata for a
 * listener, building load data from a loaded ad view, recreating an activity, dispatching
 * lifecycle pause and stop events, and trimming a file cache. The payload must match the taskId,
 * or the cast throws ClassCastException, and any taskId outside 0 to 28 expects a Runnable.
 */
package app.tasks4

import android.app.Activity
import android.graphics.Typeface
import android.os.Build
import android.os.Trace
import androidx.lifecycle.HHIHIIHI_2
import androidx.lifecycle.IHIIIHIHIHHII_2
import androidx.work.CoroutineWorker
import app.ads.dynamic.AdViewInspector
import app.ads.dynamic.ShortPlayList
import app.ads.gam.GamAdListener
import app.callbacks.CallbackRunnable
import app.emoji.MetadataStore
import app.guard.CrashGuard
import app.tasks.CriticalSectionDispatch
import app.typeface.TypefaceBuilder
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.b_2
import com.applovin.impl.sdk.f
import com.applovin.impl.sdk.l
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.facebook.IHHHIHIIHH_2
import com.facebook.appevents.HHHIHIHIHHH_2
import com.facebook.internal.HHHHIIIHIIH_2
import com.facebook.internal.HIHIH_2
import com.facebook.internal.HIIIIHIHIH_2
import com.facebook.internal.IHIHIIIIHI_2
import com.facebook.internal.IHIIHI_2
import com.facebook.internal.IHIIIH_2
import com.facebook.internal.IIIHHIIIIH_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.firebase.installations.FirebaseInstallations
import com.kwai.network.adcore.e9
import com.kwai.network.adcore.fo
import com.kwai.network.adcore.fr
import com.kwai.network.adcore.gs
import com.kwai.network.adcore.k8
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel
import com.moloco.sdk.internal.publisher.FocusAndFileHelpers
import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadData
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener
import java.util.PriorityQueue

class DispatchRunnable(@JvmField val payload: Any?, @JvmField val taskId: Int) : Runnable {

    /**
     * Work runs synchronously and returns nothing; any throwable a case does not catch itself
     * propagates out of run() to the caller or executor.
     */
    override fun run() {

        when (taskId) {
            0 -> {
                // Loads the emoji font and hands the metadata (or the failure) to the listener.
                val richTextDispatcher = payload as OpenResult
                // Stop early if the listener was already released.
                synchronized(richTextDispatcher.lock) {
                    if (richTextDispatcher.listenerRef == null) {
                        return
                    }
                }

                // failedCause is only assigned on failure, because the success path returns from
                // inside the try; any throwable from fetch, typeface building or metadata parsing
                // lands here.
                val failedCause: Throwable = try {
                    val result = richTextDispatcher.fetch()
                    val resultCode = result.status
                    // Status 2 only enters and leaves the lock, then still reaches the check below
                    // and throws, so only status 0 goes on to build the typeface.
                    if (resultCode == 2) {
                        synchronized(richTextDispatcher.lock) {}
                    }
                    // A nonzero status such as 1 becomes a RuntimeException that the catch below
                    // turns into failedCause, so the listener hears about it through the failure
                    // callback.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val holder = try {
                        // The two trace sections nest, and each is closed in its own finally, so
                        // they stay balanced even when the typeface, buffer or metadata step
                        // throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceBuilder.impl.createFromFontInfo(
                            richTextDispatcher.context,
                            arrayOf(result),
                            Typeface.NORMAL
                        )
                        val buffer = com.bumptech.glide.SizeAndLogHelpers.HIIHIIIHIIH(richTextDispatcher.context, result.uri)
                        // Both the typeface and the buffer are required; if either is null, the
                        // typeface is discarded and the failure path runs.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            val repo = FocusAndFileHelpers.IIHIHHIIIH(buffer!!)
                            MetadataStore(typeface!!, repo)
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The listener is read again under the lock because it may have been cleared
                    // since the first check; if it is now null, the built holder is simply
                    // dropped.
                    synchronized(richTextDispatcher.lock) {
                        val listenerRef = richTextDispatcher.listenerRef
                        listenerRef?.HIII(holder)
                    }
                    // releaseListener runs after the success callback here and after the failure
                    // callback below, so every outcome that gets past the first check ends with
                    // it.
                    richTextDispatcher.releaseListener()
                    return
                } catch (t: Throwable) {
                    t
                }

                // Only reached on failure: the same locked read of the listener is used, so a
                // released listener gets no error either.
                synchronized(richTextDispatcher.lock) {
                    val listenerRef = richTextDispatcher.listenerRef
                    listenerRef?.HIHHHH(failedCause)
                }
                richTextDispatcher.releaseListener()
                return
            }
            1 -> {

                val gamAdListener = payload as GamAdListener
                val target = gamAdListener.target as ShortPlayList
                val adView = target.view
                // loadData stays null when there is no view or when neither a price nor response
                // info was found; otherwise it carries both, and either one may be null.
                val loadData = if (adView == null) {
                    null
                } else {
                    // The member-name path is passed to the inspector exactly as listed and is not
                    // interpreted here.
                    val biddingPrice = AdViewInspector.findEstimatedPrice(
                        adView,
                        arrayOf("zza", "zzj", "zza", "a", "a", "k", "ae")
                    )
                    val responseInfoStr = adView.responseInfo?.toString()
                    if (biddingPrice != null || responseInfoStr != null) {
                        InternalAdLoadData(biddingPrice, responseInfoStr)
                    } else {
                        null
                    }
                }
                // The target gets the data first, then the listener gets the same target and the
                // same data, possibly null.
                target.onAdLoaded(loadData)
                (gamAdListener.listener as InternalLoadListener).onAdLoaded(target, loadData)
            }
            2 -> {
                val activity = payload as Activity
                // A finishing activity is left alone; nothing is recreated.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // Below API 28 the activity is relaunched through reflection when the
                        // needed members are available; otherwise a plain recreate() is used.
                        val consume = sdkInt == 26 || sdkInt == 27
                        // On API 26 and 27 the reflective method must exist, while other versions
                        // below 28 only need one of the two other members; otherwise the plain
                        // recreate() at the end is used.
                        val method = androidx.core.app.IHHI_2.HHHHI
                        if ((!consume || method != null) &&
                            (androidx.core.app.IHHI_2.HIIHHHIHHIIHH != null || androidx.core.app.IHHI_2.IIIHIIHHHI != null)
                        ) {
                            try {
                                // Both the token and the activity thread are read reflectively
                                // from the activity; if either is null, control falls through to
                                // the plain recreate() below.
                                val token = androidx.core.app.IHHI_2.IIHIHIIH.get(activity)
                                if (token != null) {
                                    val activityThread = androidx.core.app.IHHI_2.IIIIIHI.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        val callbacks = androidx.core.app.HHHHI_2(activity)
                                        // The callbacks are registered before the relaunch and
                                        // removal work is posted in the finally, so a
                                        // CallbackRunnable with code 3 is posted even if the
                                        // reflective call throws.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = androidx.core.app.IHHI_2.IHHI
                                        handler.post(CallbackRunnable(callbacks, token, false, 2))
                                        try {
                                            if (consume) {
                                                method.invoke(
                                                    activityThread, token, null, null, 0, false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            handler.post(CallbackRunnable(application, callbacks, false, 3))
                                        }
                                        return
                                    }
                                }
                            } catch (t: Throwable) {
                                // Fall back to a plain recreate below.
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            3 -> {
                val lifecycleOwner = payload as IHIIIHIHIHHII_2
                val resumedCount = lifecycleOwner.IIIIIHI
                val dispatcher = lifecycleOwner.HHHHI
                // ON_PAUSE goes out only when the first counter is zero, and the flag set here is
                // what allows ON_STOP below.
                if (resumedCount == 0) {
                    lifecycleOwner.IIHIHIIH = true
                    dispatcher.HHHHI(HHIHIIHI_2.ON_PAUSE)
                }

                // ON_STOP needs the second counter at zero and the pause flag set, so stop is only
                // sent once a pause has been recorded, in this run or an earlier one.
                if (lifecycleOwner.IHIHHHIH == 0 && lifecycleOwner.IIHIHIIH) {
                    dispatcher.HHHHI(HHIHIIHI_2.ON_STOP)
                    lifecycleOwner.IIIHIIHHHI = true
                }
            }

            4 -> {
                // Cases 4 through 15 each pass the payload to one method of, or on, its own class;
                // the real work lives there.
                val currentUpdater = payload as CoroutineWorker
                CoroutineWorker.IIIIIHI(currentUpdater)
            }

            5 -> {
                val appLovinFullscreenActivity = payload as AppLovinFullscreenActivity
                AppLovinFullscreenActivity.IIIIIHI(appLovinFullscreenActivity)
            }

            6 -> {
                val communicatorMessageImpl = payload as CommunicatorMessageImpl
                MessagingServiceImpl.IHIHHHIH(communicatorMessageImpl)
            }

            7 -> {
                val maxFullscreenAdImpl = payload as MaxFullscreenAdImpl
                MaxFullscreenAdImpl.IHIIIHIHHIIIH(maxFullscreenAdImpl)
            }

            8 -> {
                // b_2 here is the class nested in MaxFullscreenAdImpl, not the
                // com.applovin.impl.sdk b_2 of case 9 or the network b_2 of case 12.
                val fullscreenCallback = payload as MaxFullscreenAdImpl.b_2
                MaxFullscreenAdImpl.b_2.IIIHIIHHHI(fullscreenCallback)
            }

            9 -> {
                val sdkTask = payload as b_2
                b_2.IHIHHHIH(sdkTask)
            }

            10 -> {
                val sdkComponent = payload as f
                f.IHIHHHIH(sdkComponent)
            }

            11 -> {
                val sdkCore = payload as l
                l.IIIIIHI(sdkCore)
            }

            12 -> {
                val networkTask = payload as com.applovin.impl.sdk.network.b_2
                com.applovin.impl.sdk.network.b_2.IHIHHHIH(networkTask)
            }

            13 -> {
                val maxNativeAdView = payload as MaxNativeAdView
                MaxNativeAdView.IIIIIHI(maxNativeAdView)
            }

            14 -> {
                val maxAdPlacer = payload as MaxAdPlacer
                MaxAdPlacer.IIHIHIIH(maxAdPlacer)
            }

            15 -> {
                val pending = payload as com.facebook.IIHIIHIHIHII_2
                pending.IHIHHHIH();
            }

            16 -> {
                val flushRequest = payload as HHHIHIHIHHH_2
                // The call is skipped while CrashGuard suppresses this class, and anything it
                // throws goes to CrashGuard.handle, so case 16 never throws out of run().
                if (!CrashGuard.isSuppressed(com.facebook.appevents.IHHHIIHH_2::class.java)) {
                    try {
                        com.facebook.appevents.IHHHIIHH_2.IIIHIIHHHI(flushRequest)
                    } catch (e: Throwable) {
                        CrashGuard.handle(com.facebook.appevents.IHHHIIHH_2::class.java, e)
                    }
                }
            }

            17 -> {
                val keyImpl = payload as IIIHHIIIIH_2
                IIIHHIIIIH_2.IHHI(keyImpl)
            }

            18 -> {
                val listenerCheck = payload as HIHIH_2
                // The digest is computed from one field of the payload and handed to a method on
                // another of its fields.
                val keyDigest = IHIHIIIIHI_2.IIIIIHI(listenerCheck.IIIIIHI)
                listenerCheck.IHIHHHIH.IIIIIHI(keyDigest)
            }

            19 -> {
                val cache = payload as IHIIIH_2
                val condition = cache.HHHHI
                val lock2 = cache.HIIHHHIHHIIHH
                lock2.lock()
                try {
                    // The flag is cleared under the cache's lock before trimming starts.
                    cache.IIIHIIHHHI = false
                } finally {
                    lock2.unlock()
                }
                try {
                    IHIIHI_2.IHIHHHIH(IHHHIHIIHH_2.CACHE, "IHIIIH", "trim started")
                    // The queue orders entries by their own comparison, so remove() always takes
                    // whichever entry ranks first under that order.
                    val files = PriorityQueue<HHHHIIIHIIH_2>()
                    var totalSize: Long = 0
                    var entryCount: Long = 0
                    // File.listFiles returns null when the directory is not readable or missing;
                    // the totals then stay at zero and the trim loop never runs.
                    var currentFiles = cache.IIHIHIIH.listFiles(HIIIIHIHIH_2.IHIHHHIH)
                    if (currentFiles != null) {
                        currentFiles.forEach { file ->
                            val entry = HHHHIIIHIIH_2(file)
                            files.add(entry)
                            IHIIHI_2.IHIHHHIH(
                                IHHHIHIIHH_2.CACHE,
                                "IHIIIH",
                                "  trim considering time=${entry.IIIIIHI} name=${file.name}"
                            )
                            totalSize += file.length()
                            entryCount++
                        }
                    }
                    // Remove queued entries until the cache is within 1048576 bytes and 1024 files.
                    while (totalSize > 1048576 || entryCount > 1024) {
                        val file = files.remove().IHIHHHIH
                        IHIIHI_2.IHIHHHIH(IHHHIHIIHH_2.CACHE, "IHIIIH", "  trim removing " + file.name)
                        // Each file's length is read before delete(), so the running total drops
                        // by the size that file had when it was removed.
                        totalSize -= file.length()
                        entryCount--
                        file.delete()
                    }
                } finally {
                    // Waiters on the condition are woken under the same lock in the finally, so
                    // they are signalled even if listing or deleting throws.
                    lock2.lock()
                    try {
                        condition.signalAll()
                    } finally {
                        lock2.unlock()
                    }
                }
            }
            20 -> {
                val initializer: WorkInitializer = payload as WorkInitializer
                // The initializer's field runs a CriticalSectionDispatch built with selector 23
                // through runCriticalSection, so that work happens inside its critical section.
                initializer.IIIHIIHHHI.runCriticalSection(CriticalSectionDispatch(initializer, 23))
            }
            21 -> {
                val collector = payload as DefaultAnalyticsCollector
                // Cases 21 through 28 again only hand the payload to one static method each.
                DefaultAnalyticsCollector.IIHIHH(collector)
            }
            22 -> {
                val ssMediaSource = payload as SsMediaSource
                SsMediaSource.IHIHHHIH(ssMediaSource)
            }
            23 -> {
                val firebaseInstallations = payload as FirebaseInstallations
                FirebaseInstallations.IIIHIIHHHI(firebaseInstallations)
            }

            24 -> {
                val throwable = payload as Throwable
                e9.a(throwable)
            }

            25 -> {
                val obj = payload as fo
                fo.IHIHHHIH(obj)
            }

            26 -> {
                val baseSignalConfig = payload as fr
                fr.IIIIIHI(baseSignalConfig)
            }

            27 -> {
                val switchModel = payload as AllianceSwitchModel
                // Unlike case 26, this case passes an AllianceSwitchModel payload to a method of
                // fr, not an fr instance.
                fr.e(switchModel)
            }
            28 -> {
                val current = payload as gs
                gs.IIHIHIIH(current)
            }
            else -> {
                // Every other taskId, negative ones included, expects a Runnable payload and
                // passes it to k8.a.
                val runnable = payload as Runnable
                k8.a(runnable)
            }

        }

    }
}
