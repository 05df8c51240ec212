package playback

/** One recorded sample: its index in arrival order and its weight. */
class PlaybackRecord(@JvmField val index: Int, @JvmField val weight: Float)
