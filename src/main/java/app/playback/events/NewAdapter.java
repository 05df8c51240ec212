/*
 * Static helpers that create the Android media metrics builders for track change, network,
 * playback error and playback metrics events, set single fields on them, and clear render effects
 * on a View or RenderNode. Each method makes exactly one platform call and either returns a new
 * builder or mutates its argument. The android.media.metrics classes and setRenderEffect exist
 * only from API level 31, so these methods must be reached only on such devices.
 */
package app.playback.events;

import android.graphics.RenderNode;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.View;

public abstract class NewAdapter {
    
    /**
     * The int is the track type handed to the TrackChangeEvent builder constructor.
     */
    public static TrackChangeEvent.Builder createTrackChangeEventBuilder(int i) {
        return new TrackChangeEvent.Builder(i);
    }

    public static NetworkEvent.Builder createNetworkEventBuilder() {
        
        return new NetworkEvent.Builder();
    }

    public static PlaybackErrorEvent.Builder createPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static PlaybackMetrics.Builder createPlaybackMetricsBuilder() {
        
        return new PlaybackMetrics.Builder();
    }

    public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int i) {
        builder.setAudioSampleRate(i);
    }

    /**
     * Track state 0 is the platform's TRACK_STATE_OFF value.
     */
    public static void setTrackStateDefault(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }

    public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float f) {
        builder.setVideoFrameRate(f);
    }

    public static void setStreamType(PlaybackMetrics.Builder builder, int i) {
        builder.setStreamType(i);
    }

    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long j) {
        builder.setMediaDurationMillis(j);
    }

    public static void setPlaybackType(PlaybackMetrics.Builder builder, int i) {
        builder.setPlaybackType(i);
    }

    public static void setLanguage(TrackChangeEvent.Builder builder, String str) {
        builder.setLanguage(str);
    }

    public static void setLanguageRegion(TrackChangeEvent.Builder builder, String str) {
        builder.setLanguageRegion(str);
    }

    /**
     * Passing null removes any effect previously set, so the view draws without one.
     */
    public static void clearViewRenderEffect(View view) {
        view.setRenderEffect(null);
    }

    /**
     * Same as for a View: null detaches whatever effect the node had.
     */
    public static void clearRenderNodeEffect(RenderNode renderEffect) {
        renderEffect.setRenderEffect(null);
    }
}
