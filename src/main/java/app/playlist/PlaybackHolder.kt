package app.playlist

/**
 * A player page told when the user's swipe between its pages ends.
 */
interface PlaybackHolder {
    fun setSliding(sliding: Boolean)
}
