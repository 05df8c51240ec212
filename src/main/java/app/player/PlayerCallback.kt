/*
 * Handles playback completion for its owner fragment; the other callbacks are empty.
 */
package app.player

class PlayerCallback(val owner: ShortPlayDetailFragment) : PlayerCallback2 {
    override fun onBuffering() {}
    override fun onComplete() {
        owner.isPlaying = true
        // A fragment that is not resumed is paused and its isPlaying flag cleared, which skips the
        // animation below.
        if (!owner.isResumed) {
            // pause if needed
            owner.detailFragment?.pausePlay()
            owner.isPlaying = false
        }
        if (owner.isPlaying) ShortPlayDetailFragment.startScaleAnimation(owner)
    }

    override fun onPrepared() {}
    override fun onStatusChanged(status: String) {}
    override fun onPause() {}
}
