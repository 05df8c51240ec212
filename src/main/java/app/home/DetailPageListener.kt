/*
 * Passes playback events from the short-play SDK's detail page to the owning DramaFeedFragment by
 * changing that fragment's flags and views. Three callbacks share one guard: when
 * MainActivity.currentTab is not 1 or the fragment is not resumed-playing, they clear
 * allowAlonePlay and pause detailFragment. Failures hide the long-press view and report the error.
 * State changes show that view again. The first play after trackingEnabled is set reports how long
 * it took since resumeTimeMillis. Finishing an episode opens the next one in AlonePlayActivity,
 * and callbacks with empty bodies ignore their events.
 */
package app.home

import ads.reporting.AdEventReporter
import android.view.View
import com.bytedance.sdk.shortplay.api.EpisodeData
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.function.video.AlonePlayActivity
import app.home2.FeedManager

/**
 * 短剧SDK的详情页面监听器
 * 
 * 负责处理播放失败、开始播放、播放状态变化、播放完成等事件
 */
class DetailPageListener(
    val fragment: DramaFeedFragment,
    val play: ShortPlay
) : PSSDK.ShortPlayDetailPageListener {

    /**
     * 检查是否需要拦截视频播放，始终不拦截
     */
    override fun isNeedBlock(
        shortPlay: ShortPlay,
        episodeIndex: Int
    ): Boolean {
        return false
    }

    override fun onEnterImmersiveMode() {
    }

    override fun onExitImmersiveMode() {
    }

    override fun onItemSelected(
        position: Int,
        itemType: PSSDK.ShortPlayDetailPageListener.ItemType?,
        itemIndex: Int
    ) {
    }

    override fun onObtainPlayerControlViews(): MutableList<View?> {
        return mutableListOf()
    }

    /**
     * 过度滚动回调
     */
    override fun onOverScroll(direction: Int) {

    }

    /**
     * 播放失败回调
     */
    override fun onPlayFailed(errInfo: PSSDK.ErrorInfo?): Boolean {
        // Hides the long-press view and blocks alone-play after a failure; the next
        // onVideoPlayStateChanged makes the view visible again.
        fragment.longPressView?.visibility = View.GONE
        fragment.allowAlonePlay = false
        // 埋点上报
        AdEventReporter.trackEvent(
            "drama_event",
            *arrayOf(
                Pair("play_err_feed", errInfo?.msg.toString()),
                Pair("play_err_code", errInfo?.code.toString()),
                Pair("drama_id", "${fragment.shortPlay?.id}"),
                Pair("episode", "${fragment.startEpisode}"),
                Pair("primary_type", FeedManager.findVideoByDramaId(fragment.shortPlay?.id?:0L)?.primary_type?:""),
                Pair("secondary_type", FeedManager.findVideoByDramaId(fragment.shortPlay?.id?:0L)?.secondary_type?:""),
                Pair("drama_type", fragment.dramaType),
                Pair("feed_episode_start", 1),
                Pair("foryou_type", ""),
            )
        )
        return false
    }

    override fun onProgressChange(
        shortPlay: ShortPlay?,
        episodeIndex: Int,
        progress: Int,
        max: Int
    ) {
    }

    /**
     * 开始播放回调
     */
    override fun onShortPlayPlayed(
        dramaData: ShortPlay,
        index: Int,
        playInfo: EpisodeData?
    ) {
        // 控制播放状态，确保不会播放到其他Tab
        fragment.apply {
            // isAdded is checked before parentFragment is read and cast, so the layout is only
            // shown while the fragment is attached under a ShortPlayFeedFragment.
            if (isResumedPlaying && isAdded && parentFragment is ShortPlayFeedFragment) {
                (parentFragment as ShortPlayFeedFragment).showYdLayout()
            }

            // 当前不在该Tab或未处于播放状态时，暂停播放
            if (MainActivity.currentTab != 1 || !isResumedPlaying) {
                // The guard runs after the layout step above, so a play can show that layout and
                // still be paused at once.
                allowAlonePlay = false
                detailFragment?.pausePlay()
            }
        }

        // 处理播放时长上报
        if (fragment.trackingEnabled) {
            // Clearing the flag first means only one duration is reported until something sets
            // trackingEnabled again.
            fragment.trackingEnabled = false
            // Converts elapsed milliseconds to seconds with one decimal by truncating: 2345 ms
            // gives 23 after integer division, then 2.3.
            val duration = ((System.currentTimeMillis() - fragment.resumeTimeMillis) / 100).toFloat() / 10
            AdEventReporter.trackEvent(
                "home",
                Pair("pangle_show_time", duration),
                Pair("drama_id", fragment.shortPlay?.id ?: "")
            )
        }
    }

    /**
     * 获取视频信息回调
     */
    override fun onVideoInfoFetched(
        dramaData: ShortPlay,
        index: Int,
        playInfo: PSSDK.VideoPlayInfo
    ) {
        // 控制播放状态
        fragment.apply {
            if (MainActivity.currentTab != 1 || !isResumedPlaying) {
                allowAlonePlay = false
                detailFragment?.pausePlay()
            }
        }
    }

    /**
     * 播放完成回调
     */
    override fun onVideoPlayCompleted(
        shortPlay: ShortPlay,
        index: Int
    ) {
        // The next index is opened only while the finished one is below the total. With a total of
        // 10, finishing index 9 opens 10, and finishing index 10 opens nothing.
        if (play.total > index) {
            fragment.trackShowEvent("foryou_autoplay_done")

            // fromSource is assigned before openAlonePlay, so it already holds the autoplay source
            // when the next episode opens.
            AlonePlayActivity.fromSource = if(fragment.feedType == "feed_recommend")
                "feed_recommend_auto"
            else
                "complex_discover_auto"

            fragment.openAlonePlay(index + 1, false)
        }
    }

    /**
     * 播放状态变化回调
     */
    override fun onVideoPlayStateChanged(
        dramaData: ShortPlay,
        index: Int,
        state: Int
    ) {
        fragment.longPressView?.visibility = View.VISIBLE
        // Alone-play is allowed only for state 1, and the guard below can still turn it off.
        fragment.allowAlonePlay = state == 1

        // This guard runs after the state check, so it overrides a true value while the fragment
        // is off that tab or not resumed.
        if (MainActivity.currentTab != 1 || !fragment.isResumedPlaying) {
            fragment.allowAlonePlay = false
            fragment.detailFragment?.pausePlay()
        }
    }

    /**
     * 显示广告回调，不做处理
     */
    override fun showAdIfNeed(
        shortPlay: ShortPlay,
        episodeIndex: Int,
        callback: PSSDK.ShortPlayBlockResultListener
    ) {
    }
}
