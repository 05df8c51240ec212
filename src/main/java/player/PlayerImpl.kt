package player

import androidx.media3.common.FlagSet
import androidx.media3.common.Player

/** The media3 player whose listeners are told of its events, once per iteration. */
object PlayerImpl {
    /** The player playing; null while there is none. */
    @JvmField
    var player: Player? = null

    /** Tells [listener] of the [flags] events that happened in one iteration. */
    @JvmStatic
    fun dispatchEvents(listener: Player.Listener, flags: FlagSet) {
        player?.let { listener.onEvents(it, Player.Events(flags)) }
    }
}
