/*
 * Turns player callbacks for one ShortPlay inside a DramaFeedFragment into changes to that
 * fragment's state, analytics events and opening the next episode. Every callback reads or writes
 * the shared fragment. allowAlonePlay is cleared on status change and on pause. On completion it
 * stays set only while MainActivity.currentTab is 1 and the fragment is still playing. The play
 * passed in supplies the episode total, while reported ids come from fragment.shortPlay.
 */
package app.home

import ads.reporting.AdEventReporter
import app.home2.FeedManager
import app.player.PlayerCallback2
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.function.video.AlonePlayActivity

class DramaPlayListener(@JvmField val fragment: DramaFeedFragment, @JvmField val play: ShortPlay) : PlayerCallback2 {
    /**
     * Reports a playback error with code "1". When fragment.shortPlay is null, drama_id becomes
     * the text "null", and both feed lookups use id 0L, so the type fields stay empty unless a
     * video matches that id.
     */
    override fun onStatusChanged(errMsg: String) {
        fragment.allowAlonePlay = false
        AdEventReporter.trackEvent(
            "drama_event",
            Pair("play_err_feed", errMsg),
            Pair("play_err_code", "1"),
            Pair("drama_id", fragment.shortPlay?.id.toString() + ""),
            Pair("episode", fragment.startEpisode.toString() + ""),
            Pair(
                "primary_type",
                FeedManager.findVideoByDramaId(fragment.shortPlay?.id ?: 0L)?.primary_type ?: ""
            ),
            Pair(
                "secondary_type",
                FeedManager.findVideoByDramaId(fragment.shortPlay?.id ?: 0L)?.secondary_type ?: ""
            ),
            Pair("drama_type", fragment.dramaType)
        )
    }

    override fun onPrepared() {
        // Opens the next episode only while startEpisode is below total. For example, with
        // total 10, startEpisode 9 opens 10 and startEpisode 10 opens nothing.
        if (play.total > fragment.startEpisode) {
            fragment.trackShowEvent("foryou_autoplay_done")
            AlonePlayActivity.fromSource = if (fragment.feedType == "feed_recommend") {
                "feed_recommend_auto"
            } else {
                "complex_discover_auto"
            }
            fragment.openAlonePlay(fragment.startEpisode + 1, false)
        }
    }

    override fun onBuffering() {
        // The parent's layout is shown only while this fragment is attached, resumed and hosted by
        // a ShortPlayFeedFragment.
        if (fragment.isResumedPlaying && fragment.isAdded && fragment.parentFragment is ShortPlayFeedFragment) {
            (fragment.parentFragment as? ShortPlayFeedFragment)?.showYdLayout()
        }
    }

    override fun onComplete() {
        // trackingEnabled is cleared before reporting, so own_show_time is sent once until
        // something sets the flag again. The value is elapsed seconds truncated to one decimal:
        // 12345 ms since resume becomes 123 after integer division by 100, then 12.3.
        if (fragment.trackingEnabled) {
            fragment.trackingEnabled = false
            AdEventReporter.trackEvent(
                "home",
                Pair(
                    "own_show_time",
                    ((((System.currentTimeMillis() - fragment.resumeTimeMillis) / 100).toFloat()) / 10f)
                ),
                Pair("drama_id", fragment.shortPlay?.id ?: "")
            )
        }
        fragment.allowAlonePlay = true

        // 仅在 tab=1 且 Fragment 处于播放状态时保留标记，否则清除标记并暂停播放器
        val currentTab = MainActivity.currentTab
        if (currentTab != 1 || !fragment.isResumedPlaying) {
            fragment.allowAlonePlay = false
            fragment.localPlayFragment?.pausePlayer()
        }
    }

    override fun onPause() {
        fragment.allowAlonePlay = false
    }

}
