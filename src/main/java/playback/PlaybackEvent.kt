package playback

/** An event of the player, handed to its listeners on their handler. */
class PlaybackEvent(@JvmField val kind: Int, @JvmField val data: Any?)
