/*
 * Runs a periodic timer job whose behaviour depends on kind, casting target to the matching type
 * on each run. The branches keep per-target counters (rankingIndex, retryCount, showTimes, the
 * media quartile). They pass UI work on through View.post, Handler.post or Utils.onUiThread,
 * because a TimerTask runs on the Timer's own thread. The tree-indexing branch captures the screen
 * on the indexer's handler, waits up to one second and hands the resulting JSON to the Facebook
 * SDK executor. The cache branch cancels its own Timer once nothing is collected.
 */
package app.home

import android.app.Activity
import android.os.Handler
import app.ads.dispatch.DelayedScrollTask
import app.cache.DiskLruCacheWrapper
import app.cache.EntryCollector
import app.imageloader.CallbackRunnable
import app.player.PlayProgressTask
import app.report.ScreenshotFlags
import app.report.ViewFinder
import app.report.ViewTreeDumper
import app.request.ViewCaptureCallable
import app.subscribe.vip.SubscribeUiTask
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.function.subscribe.UserInfoActivity
import com.facebook.FacebookSdk
import indexing.TreeIndexer
import io.bidmachine.core.Logger
import io.bidmachine.core.Utils
import io.bidmachine.iab.vast.TrackingEvent
import io.bidmachine.nativead.view.MediaView
import java.lang.ref.Reference
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import safety.CrashGuard

/**
 * A TimerTask that branches on kind. target must be the type that branch casts to, or run() throws
 * ClassCastException: 0 HomeFragment, 1 DramaFeedFragment, 2 TreeIndexer, 3
 * DiskLruCacheWrapper, 4 UserInfoActivity, anything else MediaView.
 */
class ViewabilityTask(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : TimerTask() {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as HomeFragment
                // rankingIndex counts ticks only while the page is resumed. Every fifth such tick
                // resets it and posts HomeLayoutRunnable with 5 onto topPager: index 4 becomes 5,
                // is reset to 0 and triggers the post. If topPager is null, the reset still
                // happens but nothing is posted.
                if (fragment.isPageResumed) {
                    fragment.rankingIndex++
                    if (fragment.rankingIndex >= 5) {
                        fragment.rankingIndex = 0
                        val pager = fragment.topPager
                        pager?.post(HomeLayoutRunnable(fragment, 5))
                    }
                }
            }

            1 -> {
                val fragment = target as DramaFeedFragment
                val currentTab = MainActivity.currentTab

                // retryCount counts ticks while tab 1 is shown and the fragment plays. Leaving tab
                // 1 resets it to 0, but isVisibleToUser and ready are not cleared here.
                if (currentTab == 1) {
                    if (fragment.isResumedPlaying) {
                        fragment.retryCount++
                        val playFragment = fragment.localPlayFragment
                        // Progress is refreshed only for an attached play fragment whose loadState
                        // is above 1. The task is posted on the texture view so that it runs on
                        // the UI thread.
                        if (playFragment != null && playFragment.isAdded && playFragment.loadState > 1) {
                            playFragment.binding.textureView.post(PlayProgressTask(playFragment, 0))
                        }
                    }
                    // Checked on every tab-1 tick, even when retryCount did not change.
                    // isVisibleToUser makes foryou_watch fire once, at the tenth counted tick.
                    if (fragment.retryCount == 10 && !fragment.isVisibleToUser) {
                        fragment.isVisibleToUser = true
                        fragment.trackShowEvent("foryou_watch")
                    }
                    // Marking ready makes this block run once, at the tick equal to
                    // watch_full_drama_time. The scroll task is posted only when the guide is
                    // enabled and feedStartMode is 0.
                    if (!fragment.ready && fragment.retryCount == MainActivity.watch_full_drama_time) {
                        if (MainActivity.guideEnabled && MainActivity.feedStartMode == 0) {
                            val adView = fragment.binding.root
                            adView.post(DelayedScrollTask(fragment, 13))
                        }
                        fragment.ready = true
                    }
                } else {
                    fragment.retryCount = 0
                }
            }

            2 -> {
                // If the crash check itself throws, the error is logged and this run does nothing
                // more.
                val crashSensitive = try {
                    CrashGuard.isCrashing(TreeIndexer::class.java)
                } catch (e: Exception) {
                    TreeIndexer.logError()
                    return
                }
                val reporter = target as TreeIndexer
                try {
                    // 1. 获取 Activity 及其根视图
                    val activityRef: Reference<Activity>? = if (!crashSensitive) {
                        try {
                            reporter.activityRef
                        } catch (e: Throwable) {
                            CrashGuard.handle(TreeIndexer::class.java, e)
                            null
                        }
                    } else null
                    val activity = activityRef!!.get()
                    val rootView = ViewFinder.findRootView(activity)
                    if (activity == null || rootView == null) return
                    val activityName = activity.javaClass.simpleName

                    // 2. 检查是否启用截图
                    val screenshotEnabled = if (CrashGuard.isCrashing(ScreenshotFlags::class.java)) {
                        false
                    } else {
                        try {
                            ScreenshotFlags.enabled.get()
                        } catch (e: Throwable) {
                            CrashGuard.handle(ScreenshotFlags::class.java, e)
                            false
                        }
                    }
                    if (!screenshotEnabled) return

                    // 3. 在 handler 上执行截图，最多等待 1 秒
                    val captureTask = FutureTask(ViewCaptureCallable(rootView))
                    // The capture runs on the reporter's handler while this timer thread blocks in
                    // get for at most one second. A timeout or failure is logged and the JSON is
                    // still built with a blank screenshot.
                    val handler = if (!CrashGuard.isCrashing(TreeIndexer::class.java)) {
                        try {
                            reporter.handler
                        } catch (e: Throwable) {
                            CrashGuard.handle(TreeIndexer::class.java, e)
                            null
                        }
                    } else null
                    handler!!.post(captureTask)
                    val screenshot = try {
                        captureTask.get(1, TimeUnit.SECONDS)
                    } catch (e: Exception) {
                        TreeIndexer.logError()
                        ""
                    }

                    // 4. 构建JSON
                    val json = JSONObject().apply {
                        // A JSONException stops filling the object at that point, yet the partly
                        // built JSON is still sent.
                        try {
                            put("screenname", activityName)
                            put("screenshot", screenshot)
                            put("view", JSONArray().apply { put(ViewTreeDumper.dumpNode(rootView)) })
                        } catch (e: JSONException) {
                            TreeIndexer.logError()
                        }
                    }
                    val json2 = json.toString()

                    // 5. 交给后台线程池处理
                    if (CrashGuard.isCrashing(TreeIndexer::class.java)) return
                    // The handoff is skipped when either TreeIndexer or the reporter's own class
                    // is flagged as crashing. A failing execute is recorded against the reporter's
                    // class.
                    try {
                        if (CrashGuard.isCrashing(reporter.javaClass)) return
                        try {
                            FacebookSdk.getExecutor().execute(TaskRunner(12, json2, reporter))
                        } catch (e: Throwable) {
                            CrashGuard.handle(reporter.javaClass, e)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handle(TreeIndexer::class.java, e)
                    }
                } catch (e: Exception) {
                    TreeIndexer.logError()
                }
            }

            3 -> {
                val cache = target as DiskLruCacheWrapper

                // 在锁内收集条目
                val expiredKeys: ArrayList<Any>
                // Collecting entries, and when none are found, cancelling diskCache and setting it
                // to null, both happen under the keyGenerator lock. The collected list is posted
                // only after the lock is released.
                synchronized(cache.keyGenerator) {
                    expiredKeys = ArrayList()
                    (cache.keyLocker as EntryCollector).collect(expiredKeys)
                    // 没有条目时停止定时器
                    if (cache.diskCache is Timer && expiredKeys.isEmpty()) {
                        (cache.diskCache as Timer).cancel()
                        cache.diskCache = null
                    }
                }

                // 交给 handler 处理收集到的条目
                if (!expiredKeys.isEmpty()) {
                    // directory must hold a Handler. The entries are processed on that handler's
                    // thread, not on the timer thread.
                    val handler = cache.directory as Handler
                    handler.post(
                        CallbackRunnable(
                            expiredKeys, 27
                        )
                    )
                }
            }

            4 -> {
                val activity = target as UserInfoActivity
                // showTimes rises on every tick. SubscribeUiTask with 3 is posted to the listFirst
                // view so that the UI update runs on the main thread.
                activity.showTimes++
                val adView = activity.viewBinding.listFirst
                adView.post(SubscribeUiTask(activity, 3))
            }

            else -> {
                val mediaView = target as MediaView
                try {

                    // A player error clears the player. An off-screen ad only schedules
                    // MediaViewScreenUpdate with 0. Quartile tracking runs only for an on-screen
                    // ad.
                    if (mediaView.error) {
                        mediaView.clearPlayerOnError()
                    } else if (!mediaView.isAdOnScreen()) {
                        Utils.onUiThread(io.bidmachine.nativead.view.MediaViewScreenUpdate(this, 0))
                    } else {
                        try {
                            if (mediaView.isMediaPlayerAvailable &&
                                !mediaView.error &&
                                mediaView.mediaPlayer.isPlaying
                            ) {
                                // videoDuration is read from the player once and kept. While it
                                // stays 0, no progress is computed, which also avoids dividing by
                                // zero.
                                if (mediaView.videoDuration == 0) {
                                    mediaView.videoDuration = mediaView.mediaPlayer.duration
                                }
                                if (mediaView.videoDuration != 0) {
                                    // i is the percent played in integer math, and each tick
                                    // advances quartile by at most one. Example: duration 20000 ms
                                    // and position 5500 ms give i 27. With quartile 1 the
                                    // threshold is 25, so firstQuartile is sent and quartile
                                    // becomes 2.
                                    val i = mediaView.mediaPlayer.currentPosition * 100 / mediaView.videoDuration
                                    if (i >= mediaView.quartile * 25) {
                                        if (mediaView.quartile == 0) {
                                            Logger.d(com.kwai.network.adcore.QuartileLogLine(i, 12))
                                            mediaView.processEvent(TrackingEvent.start)
                                        } else if (mediaView.quartile == 1) {
                                            Logger.d(com.kwai.network.adcore.QuartileLogLine(i, 13))
                                            mediaView.processEvent(TrackingEvent.firstQuartile)
                                        } else if (mediaView.quartile == 2) {
                                            Logger.d(com.kwai.network.adcore.QuartileLogLine(i, 14))
                                            mediaView.processEvent(TrackingEvent.midpoint)
                                        } else if (mediaView.quartile == 3) {
                                            Logger.d(com.kwai.network.adcore.QuartileLogLine(i, 15))
                                            mediaView.processEvent(TrackingEvent.thirdQuartile)
                                        }
                                        // From quartile 4 on, no event branch matches, yet the
                                        // counter still advances once i reaches 100.
                                        val quartile = mediaView.quartile
                                        mediaView.quartile = quartile + 1
                                    }
                                }
                            }
                            // This log and MediaViewScreenUpdate with 1 run for every on-screen
                            // ad, whether or not it is playing.
                            Logger.d("MediaView is on screen")
                            Utils.onUiThread(io.bidmachine.nativead.view.MediaViewScreenUpdate(this, 1))
                        } catch (e: IllegalStateException) {
                            mediaView.clearPlayerOnError()
                        }
                    }
                } catch (e: Throwable) {
                    mediaView.clearPlayerOnError()
                }
            }
        }
    }
}
