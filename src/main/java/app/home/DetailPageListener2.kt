/*
 * Relays PSSDK short-play detail-page callbacks to a HomePlayFragment. Play, info-fetch and
 * state-change callbacks pause the fragment's own playback. Completion and failure both report
 * onPlayOver(true). Progress overwrites playStartTime. A state change can also send a "home"
 * tracking event. Ad, blocking, immersive, item and overscroll hooks do nothing.
 */
package app.home

import android.view.View
import app.syvanix.adapter.RankingPagerAdapter
import com.bytedance.sdk.shortplay.api.EpisodeData
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import ads.reporting.AdEventReporter

class DetailPageListener2(private val page: HomePlayFragment) : PSSDK.ShortPlayDetailPageListener {

    override fun onShortPlayPlayed(
        shortPlay: ShortPlay,
        episodeIndex: Int,
        clickInfo: EpisodeData?
    ) {
        page.pausePlayback()
    }

    override fun onVideoInfoFetched(
        shortPlay: ShortPlay,
        episodeIndex: Int,
        fetchInfo: PSSDK.VideoPlayInfo
    ) {
        page.pausePlayback()
    }

    override fun onVideoPlayCompleted(shortPlay: ShortPlay, episodeIndex: Int) {
        page.onPlayOver(true)
    }

    override fun onPlayFailed(error: PSSDK.ErrorInfo?): Boolean {
        page.onPlayOver(true)
        return false
    }

    override fun showAdIfNeed(
        shortPlay: ShortPlay,
        episodeIndex: Int,
        resultListener: PSSDK.ShortPlayBlockResultListener
    ) { /* No-op */
    }

    override fun onProgressChange(
        shortPlay: ShortPlay?,
        episodeIndex: Int,
        progress: Int,
        duration: Int
    ) {
        // Each progress update overwrites the previous value, so playStartTime holds the latest
        // reported position rather than the point where playback began.
        page.playStartTime = progress.toLong()
    }

    override fun onVideoPlayStateChanged(
        shortPlay: ShortPlay,
        episodeIndex: Int,
        playState: Int
    ) {
        // The pause runs before the state check, so every state change pauses playback, including
        // the one that may be tracked below.
        page.pausePlayback()
        // The event needs state 1, a resumed fragment, RankingPagerAdapter.enabled true and
        // playOverRecorded false; if any one fails, nothing is reported.
        if (playState == 1 && page.resumed) {
            if (RankingPagerAdapter.enabled && !page.playOverRecorded) {
                val properties = arrayOf(
                    Pair("home", "hot_recommend_play"),
                    Pair("drama_id", shortPlay.id.toString())
                )
                AdEventReporter.trackEvent("home", *properties)
            }
        }
    }

    override fun onObtainPlayerControlViews(): MutableList<View?> = ArrayList()

    /**
     * Returns false for every play and episode.
     */
    override fun isNeedBlock(shortPlay: ShortPlay, episodeIndex: Int): Boolean = false

    override fun onEnterImmersiveMode() { /* No-op */ }

    override fun onExitImmersiveMode() { /* No-op */ }

    override fun onItemSelected(
        episodeIndex: Int,
        itemType: PSSDK.ShortPlayDetailPageListener.ItemType?,
        itemId: Int
    ) { /* No-op */ }

    override fun onOverScroll(direction: Int) { /* No-op */ }
}
