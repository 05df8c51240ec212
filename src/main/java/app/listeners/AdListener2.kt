package app.listeners

import app.home.HomePlayFragment
import app.player.PlayerCallback2

/**
 * The local player's callbacks for a home preview ([kind] 14), as the SDK player's are handled
 * for it: a preview that ends or fails counts as played over, and one that starts playing is
 * paused again unless it is the shown page of the home tab.
 */
class AdListener2(val target: Any, val kind: Int) : PlayerCallback2 {
    private val page: HomePlayFragment get() = target as HomePlayFragment

    // The engine reports the end of the video through onPrepared.
    override fun onPrepared() = page.onPlayOver(true)

    override fun onBuffering() {}

    // Reported when playback starts.
    override fun onComplete() = page.pausePlayback()

    override fun onPause() {}

    override fun onStatusChanged(status: String) = page.onPlayOver(true)
}
