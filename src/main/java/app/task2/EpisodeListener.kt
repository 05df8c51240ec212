package app.task2

import ads.RewardAdCallback
import com.example.syvanix.function.novel.NovelPlayActivity

/**
 * A callback shared by many callers: [kind] picks the behaviour, [target] is what it acts on.
 * Kind 24 is the reader's chapter-unlock rewarded video ([target] a NovelPlayActivity): the reward
 * unlocks the chapters.
 */
open class EpisodeListener(@JvmField val target: Any?, @JvmField val kind: Int) : RewardAdCallback,
    app.config.CloseableResource {

    /** The media browser service, in the cases whose [target] is one (its binder's requests). */
    @JvmField
    val service: Any? = target

    override fun onAdLoadStart() {}

    override fun onAdReadyToShow() {}

    override fun onAdStart() {}

    override fun onReward() {
        if (kind == 24) {
            val activity = target as NovelPlayActivity
            activity.setPoint("unlock_video_suc")
            activity.setReward()
        }
    }

    override fun close() {}
}
