// Stand-in for ExoPlayer 2's type of the same name, as the copy inside an ad SDK that the app's merged classes
// name (the app itself plays through media3). Called members only.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.audio.AudioAttributes;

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

    default void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes) {
    }

    default void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    default void onMediaItemTransition(EventTime eventTime, com.google.android.exoplayer2.MediaItem mediaItem, int reason) {
    }
}
