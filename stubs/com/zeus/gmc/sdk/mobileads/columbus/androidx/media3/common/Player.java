// Stand-in for a media3 type inside the Xiaomi ad SDK (relocated there as com.zeus.gmc.sdk.mobileads.columbus.androidx.media3),
// which no registry here serves; it plays nothing. Called members only.
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common;

/** A player's position and its listeners. */
public interface Player {
    /** Where playback is: the media item index and the position in it. */
    final class PositionInfo {
        public final int mediaItemIndex;
        public final long positionMs;

        public PositionInfo(int mediaItemIndex, long positionMs) {
            this.mediaItemIndex = mediaItemIndex;
            this.positionMs = positionMs;
        }
    }

    /** Hears a player's changes. */
    interface Listener {
        default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
        }
    }
}
