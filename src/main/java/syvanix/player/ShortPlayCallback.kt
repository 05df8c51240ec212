/*
 * Packs many small, unrelated callbacks into one (Any?) -> Any? class. The integer tag, fixed at
 * construction, picks a branch, and arg0/arg1 carry that branch's captured values. Those values
 * are cast unchecked to the types the branch expects, so a wrong pairing of tag and arguments
 * surfaces as a ClassCastException at invoke time, not at construction. Branches cover storing a
 * value after an error, reacting to update info, building or refreshing episode fragments, filling
 * report maps, forwarding to listeners, routing VAST ad events, tracking ad view size and building
 * an ad view. Most branches return Unit; the two episode branches return null, and the last two
 * return the delegated call's result.
 */
package syvanix.player

import ads.reporting.AdEventReporter
import android.app.Activity
import android.content.Context
import android.view.View
import app.ads.dispatch.DelayedScrollTask
import app.billing.InAppUpdateManager
import app.dialog2.LoadingDialogManager
import app.player.AlonePlayListFragment
import app.player.ShortPlayDetailFragment2
import app.search.SearchHistory
import app.tasks3.DBUtil
import app.ui.geometry.OffsetMath
import app.ui.layout.Painter
import app.ui.layout.PointerInput
import app.ui.node.CoordinatorNode
import app.ui.position.LayoutPositions
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.bean.video.VideoNetOneResBean
import com.example.syvanix.function.video.AlonePlayActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.gson.Gson
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdViewContainer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.VastPlayer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastResponseMerger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.MuteChanged
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdClosed
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdClicked
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ShowControls
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdCompleted
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdSkipped
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdStarted
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.HideControls
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.SkipPressed

// Shared callback; [tag] selects which behaviour runs for the given input.
class ShortPlayCallback(
    @JvmField val tag: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
) : (Any?) -> Any? {

    /**
     * Only the branch for the current tag runs; any tag outside 0–12 falls to the final branch,
     * which treats input as a list for response merging.
     */
    override fun invoke(input: Any?): Any? =
        when (tag) {
            // The cast on input fails fast if anything other than a Throwable arrives; the stored
            // value comes from the captured holder, not from the error.
            0 -> {
                val throwable = input as Throwable
                val str = (arg1 as ValueHolder).data
                (arg0 as CloudDbHelper).store(str)
                Unit
            }

            1 -> {
                val info = input as AppUpdateInfo
                val manager = arg0 as InAppUpdateManager
                // Status 11 takes priority over availability: the event is reported and the update
                // is completed, while updateInProgress is left unchanged.
                if (info.installStatus() == 11) {
                    AdEventReporter.trackEvent(
                        "update",
                        *arrayOf(
                            Pair("action", "update_down"),
                        ),
                    )
                    manager.appUpdateManager.completeUpdate()
                    Unit
                } else {
                    // Availability 2 starts the flow only when isUpdateTypeAllowed(1) holds;
                    // availability 3 starts it without that check; any other value clears
                    // updateInProgress. For example, availability 2 with type 1 disallowed sets
                    // updateInProgress to false and starts nothing.
                    val availability = info.updateAvailability()
                    val activity = arg1 as Activity
                    if (availability == 2) {
                        if (info.isUpdateTypeAllowed(1)) {
                            // updateInProgress is set before the event and the flow start, so it
                            // is already true while startUpdateFlow runs.
                            manager.updateInProgress = true
                            AdEventReporter.trackEvent(
                                "update",
                                *arrayOf(
                                    Pair("action", "strat_api"),
                                ),
                            )
                            manager.startUpdateFlow(activity, info)
                        } else {
                            manager.updateInProgress = false
                        }
                    } else if (info.updateAvailability() == 3) {
                        manager.updateInProgress = true
                        AdEventReporter.trackEvent(
                            "update",
                            *arrayOf(
                                Pair("action", "strat_api"),
                            ),
                        )
                        manager.startUpdateFlow(activity, info)
                    } else {
                        manager.updateInProgress = false
                    }
                    Unit
                }
            }

            // First load of episodes: builds one detail fragment per returned play bean, then
            // appends them all to the feed adapter.
            2 -> {
                val bean = input as VideoNetOneResBean?
                val fragment = arg0 as AlonePlayListFragment
                // A null bean or missing list yields an empty list, so the loop runs zero times,
                // but the adapter, dialog and scroll steps below still run.
                val playBeans = ArrayList<VideoNetOneResBean.EclimPlayBean?>()
                val erev = bean?.dassi?.erev
                if (erev != null) {
                    playBeans.addAll(erev)
                }
                if (playBeans.isNotEmpty()) {
                    // lastPlayId comes from the first bean; the !! throws if that first entry is
                    // null.
                    fragment.lastPlayId = playBeans[0]!!.getFistOutTime()
                }
                val fragments = fragment.playerFragments

                // Episodes are numbered from 1, so playBeans[episode - 1] is that episode's bean;
                // with three beans the fragments get episodeIndex 1, 2 and 3.
                for (episode in 1..playBeans.size) {
                    val innerShortPlay = fragment.shortPlay
                    // Each fragment gets its own copy of the show, built from the fragment's
                    // shortPlay fields, with categories copied in a separate step.
                    val inner =
                        ShortPlay(
                            innerShortPlay.id,
                            innerShortPlay.title,
                            innerShortPlay.total,
                            innerShortPlay.progressState,
                            innerShortPlay.desc,
                            innerShortPlay.coverImage,
                            innerShortPlay.language,
                        )
                    inner.categories.addAll(fragment.shortPlay.categories)
                    val detailFragment =
                        ShortPlayDetailFragment2.newInstance(
                            (arg1 as Gson).toJson(inner),
                            arg1.toJson(playBeans[episode - 1]),
                        )
                    detailFragment.currentFragment = fragment
                    // Only the episode equal to startIndex resumes from
                    // AlonePlayActivity.playTime; all others start at 0. For example, startIndex 2
                    // and playTime 5000 give episode 2 a startTime of 5000 and episodes 1 and 3 a
                    // startTime of 0.
                    val duration: Long =
                        if (fragment.startIndex == episode) 0L + AlonePlayActivity.playTime else 0L

                    // Only the first episode inherits is_show_xj as unlockPending; later episodes
                    // always get false.
                    if (episode == 1) {
                        val unlockPending = fragment.is_show_xj
                        detailFragment.episodeIndex = episode
                        detailFragment.unlockPending = unlockPending
                        detailFragment.startTime = duration
                    } else {
                        detailFragment.episodeIndex = episode
                        detailFragment.unlockPending = false
                        detailFragment.startTime = duration
                    }
                    fragments.add(detailFragment)
                }
                fragment.bgImg?.visibility = 8
                val destinationsFragments = fragment.feedAdapter.fragments
                // The insert position is the adapter list size before appending, and the notified
                // count is the number of fragments appended, so the notified range matches the new
                // entries.
                val startIndex = destinationsFragments.size
                destinationsFragments.addAll(fragment.playerFragments)
                fragment.feedAdapter.notifyItemRangeInserted(
                    startIndex,
                    fragment.playerFragments.size,
                )
                // After the dialog is released, the scroll task with code 11 is posted to run on
                // the pager 400 ms later rather than at once.
                LoadingDialogManager.release()
                fragment.feedViewPager.postDelayed(DelayedScrollTask(fragment, 11), 400L)
                null
            }

            // Refresh path: instead of creating fragments, it writes newly fetched beans into the
            // existing player fragments in order.
            3 -> {
                val bean = input as VideoNetOneResBean?
                val fragment = arg0 as AlonePlayListFragment
                var index = 0
                // checked is cleared even when the response has no episode list.
                fragment.checked = false
                val erev = bean?.dassi?.erev
                if (erev != null) {
                    // The new beans are appended to the list held in arg1, so any entries already
                    // in it stay ahead of them and are matched to fragments first.
                    val newEpisodes = arg1 as MutableList<VideoNetOneResBean.EclimPlayBean?>
                    newEpisodes.addAll(erev)
                    if (newEpisodes.isNotEmpty()) {
                        fragment.lastPlayId = newEpisodes[0]!!.getFistOutTime()
                    }
                    // Fragments and beans pair by position, and fragments past the list's end are
                    // left untouched. index advances even for a null bean, so a null at position 1
                    // leaves fragment 1 alone while fragment 2 still gets bean 2.
                    for (next in fragment.playerFragments) {
                        if (index < newEpisodes.size) {
                            val play = newEpisodes[index]
                            if (play != null) {
                                next.playBean = play
                                val local = next.localPlayFragment
                                if (local != null) {
                                    // A null id or path leaves the local fragment's existing value
                                    // in place instead of overwriting it.
                                    val videoId = play.getPlayId()
                                    val videoUrl = play.getPlayPath()
                                    if (videoId != null) {
                                        local.videoId = videoId
                                    }
                                    if (videoUrl != null) {
                                        local.videoUrl = videoUrl
                                    }
                                }
                            }
                            index++
                        }
                    }
                }
                null
            }

            // Adds the two captured maps to the caller's map under fixed keys; a null capture is
            // stored as a null value, not skipped.
            4 -> {
                val data = input as MutableMap<String, Any?>
                data["westerly"] = arg0 as Map<String, String>?
                data["snagging"] = arg1 as Map<String, String>?
                Unit
            }

            // Fills the map with the captured string and three reporter values, then hands that
            // same map to the captured function, which therefore receives all four keys.
            5 -> {
                val data = input as MutableMap<String, Any?>
                data["compote"] = arg0 as String?
                data["reffer"] = AdEventReporter.referrer
                data["keyword_ref_url"] = AdEventReporter.channel
                data["keyword_ref"] = AdEventReporter.sessionId
                (arg1 as (Any?) -> Any?).invoke(data)
                Unit
            }

            // Forwards input first to the optional arg0 function, skipped when it is null, and
            // then always to arg1.
            6 -> {
                (arg0 as ((Any?) -> Any?)?)?.let {
                    it.invoke(input)
                }
                (arg1 as (Any?) -> Any?).invoke(input)
                Unit
            }

            // On failure, removes the pending arg1 runnable from the DBUtil handler so it does not
            // run later; the throwable itself is only cast.
            7 -> {
                val throwable = input as Throwable
                (arg0 as DBUtil).handler.removeCallbacks(arg1 as Runnable)
                Unit
            }

            // The Boolean input is only cast; whatever its value, the listener receives
            // onRewardedVideoCompleted with ad info built from the ad unit id.
            8 -> {
                input as Boolean
                val adInfo =
                    (
                        arg1 as
                            com.moloco.sdk.internal.publisher.FullscreenAdUnit
                    ).adUnitId.createAdInfo()
                (arg0 as RewardedInterstitialAdShowListener).onRewardedVideoCompleted(adInfo)
                Unit
            }

            // Maps each VAST event to a side effect: completed, skipped and closed all mark the
            // player finished; show, hide, skip and click events go to the optional container;
            // started and mute changes do nothing; any other event throws
            // NoWhenBranchMatchedException.
            9 -> {
                val event = input as VastAdEvent
                val player = arg0 as VastPlayer
                // A null container turns the control and click events into no-ops, while the
                // finish events still apply.
                val adContainer = arg1 as AdViewContainer?
                if (event == AdCompleted.b) {
                    player.finished.setValue(null, true)
                } else if (event == AdSkipped.b) {
                    player.finished.setValue(null, true)
                } else if (event == AdClosed.b) {
                    player.finished.setValue(null, true)
                } else if (event == ShowControls.b) {
                    adContainer?.a(true)
                } else if (event == HideControls.b) {
                    adContainer?.a(false)
                } else if (event == SkipPressed.b) {
                    adContainer?.a()
                } else if (event is AdClicked) {
                    adContainer?.click(event.position)
                } else if (event != AdStarted.b && event != MuteChanged.b) {
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }

            // Rebuilds the screen data from the node's current layout size. It reports the result
            // through arg1 only when both view dimensions are positive and the result differs from
            // the captured data, so repeated layouts with an unchanged size trigger no callback.
            10 -> {
                val size = input as PointerInput
                val guard = arg0 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ScreenData
                val currentButtonType = guard.buttonType
                val constraints = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ScreenSize(
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.UiUnits.pxToDp(
                        OffsetMath.xOf(LayoutPositions.sizeOf(size)).toInt(),
                    ),
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.UiUnits.pxToDp(
                        OffsetMath.yOf(LayoutPositions.sizeOf(size)).toInt(),
                    ),
                )
                // The same input is read a second time as a CoordinatorNode to get its packedSize;
                // an input that is not one throws here.
                val painter: Painter = size as CoordinatorNode
                // The packed size keeps one dimension in each 32-bit half.
                val isUltraWide = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.UiUnits.pxToDp(
                    (painter.packedSize and 4294967295L).toInt(),
                )
                // The upper 32 bits give the other dimension. For example, packedSize
                // 0x0000043800000780 gives 1080 px from the high half and 1920 px from the low
                // half, before conversion to dp.
                val isTall = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.UiUnits.pxToDp(
                    (painter.packedSize shr 32).toInt(),
                )

                // ViewSize takes the high-half value first and the low-half value second.
                val shouldReport = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ViewSize(
                    isTall,
                    isUltraWide,
                )

                val newGuard = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ScreenData(
                    currentButtonType,
                    constraints,
                    shouldReport,
                )

                // The captured guard is not replaced here, so each comparison is against the value
                // captured at construction.
                if (isUltraWide > 0.0f && isTall > 0.0f && !newGuard.equals(guard)) {
                    (arg1 as (Any?) -> Any?).invoke(newGuard)
                }
                Unit
            }

            // Stores the new screen data in arg1 before passing it to arg0, so the store has
            // happened by the time the callback runs.
            11 -> {
                val value = input as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ScreenData
                (arg1 as SearchHistory).setValue(value)
                (arg0 as (Any?) -> Any?).invoke(value)
                Unit
            }

            // Builds the ad view by calling the captured factory with the input context and the
            // captured view model; its result, which may be null, is returned.
            12 -> {
                val context = input as Context
                (arg0 as (Context, AdViewModel) -> View?).invoke(context, arg1 as AdViewModel)
            }

            else -> {
                // arg0 is cast only as a type check; the merge uses the static
                // mergeWithAdapterValue with the input list and the optional arg1 value, and its
                // result is returned.
                val data = input as List<*>
                arg0 as VastResponseMerger
                VastResponseMerger.mergeWithAdapterValue(
                    data,
                    arg1 as com.moloco.sdk.common_adapter_internal.IIIIIHI_2?,
                )
            }
        }
}
