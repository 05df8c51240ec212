package app.task2

import app.config.CloseableResource
import app.home.DramaFeedFragment
import com.example.syvanix.function.home.MainActivity

/**
 * Closed when the feed's rating dialog goes away (AppEvaluateManager.closeable): the page's players,
 * paused while the dialog showed, play again if the feed tab is still the one shown.
 */
class ViewTracker(@JvmField val target: Any, @JvmField val kind: Int) : CloseableResource {
    constructor(fragment: DramaFeedFragment) : this(fragment, 0)

    override fun close() {
        val fragment = target as DramaFeedFragment
        if (fragment.isAdded && MainActivity.currentTab == 1) {
            fragment.detailFragment?.startPlay()
            fragment.localPlayFragment?.resumePlayer()
        }
    }
}
