/*
 * Receives playback events from the short-play SDK detail page and keeps the host fragment's
 * isPlaying flag in step with them. When a played, info-fetched or state-changed event arrives
 * while the host is not resumed, it pauses the detail player, so playback does not continue off
 * screen. The other page events are accepted with no action, and isNeedBlock returns false for
 * every episode.
 */
package app.player

import android.view.View
import com.bytedance.sdk.shortplay.api.EpisodeData
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay

/**
 * 短剧详情监听器
 */
class ShortPlayDetailListener(
    val host: ShortPlayDetailFragment
) : PSSDK.ShortPlayDetailPageListener {

    /**
     * This callback only pauses; unlike the other two it leaves isPlaying unchanged.
     */
    override fun onShortPlayPlayed(shortPlay: ShortPlay, index: Int, play: EpisodeData?) {
        if (!host.isResumed) {
            host.detailFragment?.pausePlay()
        }
    }

    override fun isNeedBlock(shortPlay: ShortPlay, index: Int): Boolean = false

    override fun onOverScroll(index: Int) {}

    override fun onVideoInfoFetched(shortPlay: ShortPlay, index: Int, playInfo: PSSDK.VideoPlayInfo) {
        if (!host.isResumed) {
            host.detailFragment?.pausePlay()
            host.isPlaying = false
        }
    }

    override fun onVideoPlayCompleted(shortPlay: ShortPlay, index: Int) {}

    override fun onVideoPlayStateChanged(shortPlay: ShortPlay, index: Int, state: Int) {
        // Only state 1 counts as playing; any other value clears the flag.
        host.isPlaying = state == 1
        // A host that is not resumed overrides the flag just set, so the scale animation below
        // never starts off screen.
        if (!host.isResumed) {
            host.detailFragment?.pausePlay()
            host.isPlaying = false
        }
        if (host.isPlaying) {
            ShortPlayDetailFragment.startScaleAnimation(host)
        }
    }

    override fun showAdIfNeed(shortPlay: ShortPlay, index: Int, listener: PSSDK.ShortPlayBlockResultListener) {}

    override fun onItemSelected(position: Int, type: PSSDK.ShortPlayDetailPageListener.ItemType, index: Int) {}

    override fun onProgressChange(shortPlay: ShortPlay?, index: Int, duration: Int, length: Int) {}

    override fun onEnterImmersiveMode() {}

    override fun onPlayFailed(play: PSSDK.ErrorInfo): Boolean = false

    override fun onExitImmersiveMode() {}

    /**
     * Returns a new empty list rather than null.
     */
    override fun onObtainPlayerControlViews(): List<View>? = ArrayList()
}
