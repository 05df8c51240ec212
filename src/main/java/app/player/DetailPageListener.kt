/*
 * Receives playback callbacks from the short-play SDK detail page and turns them into state
 * changes on the given ShortPlayDetailFragment2 and into analytics events through AdEventReporter.
 * The shared state lives on that fragment: the flags playAllowed, detailReady and unlockPending,
 * the current episodeIndex, and the stored unlock callback. Episode gating compares episodeIndex
 * with the list fragment's getMaxShoeLine limit, which falls back to 6. isNeedBlock decides
 * whether to block, and showAdIfNeed keeps the SDK's result listener for later. The video-info and
 * play-state callbacks pause playback when the episode is over the limit, an unlock is pending,
 * the fragment is not resumed, or the list position disagrees.
 */
package app.player

import ads.reporting.AdEventReporter
import android.view.View
import app.home2.FeedManager
import app.home2.LocalPlayCache
import com.bytedance.sdk.shortplay.api.EpisodeData
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.function.video.AlonePlayActivity
import com.ss.ttvideoengine.Resolution
import java.math.BigDecimal
import java.math.RoundingMode

class DetailPageListener(
    val playerActivity: ShortPlayDetailFragment2,
    val episodeListFrag: AlonePlayListFragment?
) : PSSDK.ShortPlayDetailPageListener {

    override fun onShortPlayPlayed(shortPlay: ShortPlay, index: Int, episodeData: EpisodeData?) {
        // The pending flag is cleared first, so the play reports and the benefit call happen once
        // per armed play, not on every later onShortPlayPlayed.
        if (playerActivity.playReportPending) {
            playerActivity.playReportPending = false
            // Elapsed milliseconds are truncated to tenths of a second: 12345 ms becomes 123 after
            // the integer division, then 12.3.
            val playTime = ((System.currentTimeMillis() - playerActivity.startTime) / 100).toFloat() / 10
            val dramaId = playerActivity.shortPlay?.id ?: 0L
            val params = arrayOf(
                Pair("action", "play"),
                Pair("video_show_time", playTime),
                Pair("drama_id", "$dramaId"),
                Pair("episode", playerActivity.episodeIndex),
                Pair("from", AlonePlayActivity.fromSource)
            )
            AdEventReporter.trackEvent("drama_event", *params)
            playerActivity.reportBenefit()
            val pangleParams = arrayOf(
                Pair("pangle_show_time", playTime),
                Pair("drama_id", playerActivity.shortPlay?.id ?: ""),
                Pair("episode", playerActivity.episodeIndex),
                Pair("from", AlonePlayActivity.fromSource),
                Pair("drama_limit", LocalPlayCache.getLimitLabel(playerActivity.shortPlay?.id))
            )
            AdEventReporter.trackEvent("drama_event", *pangleParams)
        }
        playerActivity.updatePlayState()
    }

    override fun onProgressChange(shortPlay: ShortPlay?, index: Int, progress: Int, total: Int) {
        playerActivity.let {
            if (total > 0) {
                // The ratio is rounded half-up to two decimals, so progress 1 of total 3 gives
                // 0.33. A zero total leaves the previous ratio untouched, while cachedIndex still
                // takes the raw progress.
                it.progressRatio = BigDecimal(progress).divide(BigDecimal(total), 2, RoundingMode.HALF_UP).toDouble()
            }
            it.cachedIndex = progress
        }
    }

    override fun isNeedBlock(shortPlay: ShortPlay, episodeIndex: Int): Boolean {
        playerActivity.let {
            // The block check also triggers the list's post-ad unlock while the fragment is
            // resumed, and it marks the detail page ready.
            if (it.isResumed && episodeListFrag != null) {
                episodeListFrag.unlockAfterAd()
            }
            it.detailReady = true
        }
        // Without a list fragment the limit is 6, so episode 7 and later are blocked and episode 6
        // is not.
        val limit = episodeListFrag?.getMaxShoeLine() ?: 6
        return limit < playerActivity.episodeIndex
    }

    override fun showAdIfNeed(shortPlay: ShortPlay, episodeIndex: Int, blockResult: PSSDK.ShortPlayBlockResultListener) {
        // The listener is kept on the fragment so that code holding it can answer the SDK's block
        // decision later.
        playerActivity.unlockCallback = blockResult
    }

    override fun onPlayFailed(error: PSSDK.ErrorInfo?): Boolean {
        playerActivity.longPressText?.visibility = View.GONE
        playerActivity.detailReady = false
        playerActivity.playAllowed = false
        // Code 10011 gets its own play_noSupport event, and the general play_err event below may
        // fire as well.
        if (error?.code == 10011) {
            val params = arrayOf(
                Pair("play_noSupport", "${error.msg}"),
                Pair("play_noSupport_code", "${error.code}"),
                Pair("drama_id", "${playerActivity.shortPlay?.id}"),
                Pair("episode", "${playerActivity.episodeIndex}"),
                Pair("drama_type", playerActivity.dramaType),
                Pair("drama_language", playerActivity.shortPlay?.language ?: ""),
                Pair("drama_limit", LocalPlayCache.getLimitLabel(playerActivity.shortPlay?.id))
            )
            AdEventReporter.trackEvent("drama_event", *params)
        }
        // General errors are reported only when the fragment is resumed and the network is
        // connected.
        if (playerActivity.isResumed && FeedManager.isNetworkConnected()) {
            val params = arrayOf(
                Pair("play_err", "${error?.msg}"),
                Pair("play_err_code", "${error?.code}"),
                Pair("drama_id", "${playerActivity.shortPlay?.id}"),
                Pair("episode", "${playerActivity.episodeIndex}"),
                Pair("primary_type", playerActivity.primaryType),
                Pair("secondary_type", playerActivity.secondaryType),
                Pair("drama_type", playerActivity.dramaType),
                Pair("drama_language", playerActivity.shortPlay?.language ?: ""),
                Pair("drama_limit", LocalPlayCache.getLimitLabel(playerActivity.shortPlay?.id)),
                Pair("from", AlonePlayActivity.fromSource)
            )
            AdEventReporter.trackEvent("drama_event", *params)
        }
        return false
    }

    /**
     * An empty list hands no custom control views to the SDK.
     */
    override fun onObtainPlayerControlViews(): List<View> = ArrayList()

    override fun onVideoInfoFetched(shortPlay: ShortPlay, episodeIndex: Int, videoPlayInfo: PSSDK.VideoPlayInfo) {
        // A null current fragment ends the callback here. A non-null fragment of another type
        // would throw on this cast.
        val frag = playerActivity.currentFragment as AlonePlayListFragment? ?: return
        val limit = frag.getMaxShoeLine()
        if (limit < playerActivity.episodeIndex || playerActivity.unlockPending || !playerActivity.isResumed) {
            playerActivity.playFragment?.pausePlay()
        }
        // Playback also pauses when the list's index plus one differs from episodeIndex, for
        // example index 3 while episode 5 is loaded.
        if (frag.index + 1 != playerActivity.episodeIndex) {
            playerActivity.playFragment?.pausePlay()
        }
        playerActivity.videoPlayInfo = videoPlayInfo
        // Switch to the highest resolution when it is offered but not yet active
        val currentRes = videoPlayInfo.currentResolution
        val supported = videoPlayInfo.supportResolutions
        if (supported != null && currentRes != Resolution.SuperHigh) {
            // Only SuperHigh is chosen. If it is absent from the supported list, the resolution
            // stays as it is.
            val targetRes = supported.firstOrNull { it == Resolution.SuperHigh }
            if (targetRes != null) {
                playerActivity.playFragment?.setResolution(targetRes)
            }
        }
    }

    override fun onVideoPlayCompleted(shortPlay: ShortPlay, episodeIndex: Int) {
        AlonePlayActivity.lastPlayCount = AlonePlayActivity.lastPlayCount + 1
        // Depth is reported only on finishing episodes 2, 6, 20 and 50, each with its own level
        // and label.
        when (episodeIndex) {
            2 -> AdEventReporter.reportDepth(4, "ep2_done")
            6 -> AdEventReporter.reportDepth(6, "ep6_done")
            20 -> AdEventReporter.reportDepth(8, "ep20_done")
            50 -> AdEventReporter.reportDepth(9, "ep50_done")
        }
        playerActivity.saveUserSeeEnd()
        val frag = playerActivity.currentFragment as AlonePlayListFragment?
        frag?.moveToEpisode(episodeIndex + 1)
        playerActivity.trackAction("ep_done")
    }

    override fun onItemSelected(selectedIndex: Int, itemType: PSSDK.ShortPlayDetailPageListener.ItemType?, param2: Int) {
    }

    override fun onEnterImmersiveMode() {
    }

    override fun onExitImmersiveMode() {
    }

    override fun onVideoPlayStateChanged(shortPlay: ShortPlay, episodeIndex: Int, playState: Int) {
        playerActivity.longPressText?.visibility = View.VISIBLE
        // A state value of 1 allows play, but the checks below can revoke it within the same call.
        playerActivity.playAllowed = playState == 1
        val frag = playerActivity.currentFragment as AlonePlayListFragment?

        if ((frag?.getMaxShoeLine() ?: 6) < playerActivity.episodeIndex || playerActivity.unlockPending || !playerActivity.isResumed) {
            playerActivity.playFragment?.pausePlay()
            playerActivity.playAllowed = false
        }
        if ((frag?.index ?: 1) + 1 != playerActivity.episodeIndex) {
            playerActivity.playFragment?.pausePlay()
            playerActivity.playAllowed = false
        }
        // An open list dialog is checked last and always blocks and pauses playback.
        if (AlonePlayListFragment.dialogShown) {
            playerActivity.playAllowed = false
            playerActivity.playFragment?.pausePlay()
        }
    }

    /**
     * Overscroll is ignored, like item selection and the immersive mode changes above.
     */
    override fun onOverScroll(overscroll: Int) {
    }
}
