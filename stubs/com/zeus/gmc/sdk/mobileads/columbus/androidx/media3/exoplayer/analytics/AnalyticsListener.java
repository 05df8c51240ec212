// Stand-in for a media3 type inside the Xiaomi ad SDK (relocated there as com.zeus.gmc.sdk.mobileads.columbus.androidx.media3),
// which no registry here serves; it plays nothing. Called members only.
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics;

/** Hears a player's events for analytics. */
public interface AnalyticsListener {
    /** When an event happened, in real time and in the playback. */
    final class EventTime {
        public final long realtimeMs;
        public final long currentPlaybackPositionMs;

        public EventTime(long realtimeMs, long currentPlaybackPositionMs) {
            this.realtimeMs = realtimeMs;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
        }
    }

    default void onMediaItemTransition(EventTime eventTime, com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.MediaItem mediaItem, int reason) {
    }
}
