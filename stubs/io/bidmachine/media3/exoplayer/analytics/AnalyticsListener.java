// Stand-in for a media3 type inside the BidMachine SDK (relocated there as io.bidmachine.media3), which no
// registry here serves; it plays nothing. Called members only.
package io.bidmachine.media3.exoplayer.analytics;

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

    default void onMediaItemTransition(EventTime eventTime, io.bidmachine.media3.common.MediaItem mediaItem, int reason) {
    }
}
