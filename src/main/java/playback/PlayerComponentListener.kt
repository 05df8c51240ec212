package playback

/** The player's listener on its renderers. */
class PlayerComponentListener(@JvmField val player: PlayerCore)
