// Stand-in for a media3 type inside the Xiaomi ad SDK (relocated there as com.zeus.gmc.sdk.mobileads.columbus.androidx.media3),
// which no registry here serves; it plays nothing. Called members only.
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common;

/** The base of a simple player; these hand one event to one listener. */
public abstract class SimpleBasePlayer {
    /** Tells [listener] that the position jumped from [oldPosition] to [newPosition] for [reason]. */
    public static void notifyPositionDiscontinuity(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, Player.Listener listener) {
        listener.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }
}
