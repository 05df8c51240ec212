// Stand-in for ExoPlayer 2's type of the same name, as the copy inside an ad SDK that the app's merged classes
// name (the app itself plays through media3). Called members only.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.audio.AudioAttributes;

/** Sends a player's events to its analytics listeners; these hand one event to one listener. */
public final class DefaultAnalyticsCollector {
    private DefaultAnalyticsCollector() {
    }

    public static void notifyAudioAttributesChanged(AnalyticsListener.EventTime eventTime, AudioAttributes attributes, AnalyticsListener listener) {
        listener.onAudioAttributesChanged(eventTime, attributes);
    }

    public static void notifyPlaybackParametersChanged(AnalyticsListener.EventTime eventTime, PlaybackParameters parameters,
            AnalyticsListener listener) {
        listener.onPlaybackParametersChanged(eventTime, parameters);
    }

    public static void notifyMediaItemTransition(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.MediaItem mediaItem, int reason,
            AnalyticsListener listener) {
        listener.onMediaItemTransition(eventTime, mediaItem, reason);
    }
}
