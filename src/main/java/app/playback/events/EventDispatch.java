package app.playback.events;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

/** Hands one player event to one listener. */
public final class EventDispatch {
    private EventDispatch() {}

    /** Tells [listener] that [player] moved to [mediaItem] for [reason]. */
    public static void notifyListener(Player player, MediaItem mediaItem, int reason, Player.Listener listener) {
        listener.onMediaItemTransition(mediaItem, reason);
    }
}
