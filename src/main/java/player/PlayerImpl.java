package player;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;

/** The media3 player whose listeners are told of its events, once per iteration. */
public final class PlayerImpl {
    /** The player playing; null while there is none. */
    public static Player player;

    /** Tells listener of the flags events that happened in one iteration. */
    public static void dispatchEvents(Player.Listener listener, FlagSet flags) {
        Player current = player;
        if (current != null) {
            listener.onEvents(current, new Player.Events(flags));
        }
    }
}
