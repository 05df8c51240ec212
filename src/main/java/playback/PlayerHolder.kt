package playback

import androidx.media3.common.Player

/** Holds a media3 [player] until it is released. */
class PlayerHolder(@JvmField val player: Player)
