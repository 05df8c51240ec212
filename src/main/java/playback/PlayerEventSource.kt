package playback

import androidx.media3.common.Player

/** What sends a player's events: the player. */
interface PlayerEventSource {
    val player: Player
}
