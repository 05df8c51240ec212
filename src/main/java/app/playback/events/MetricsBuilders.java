/*
 * Static one-call wrappers around the Android media metrics builders, which exist only from API
 * 31. Each one sets a single field on the builder passed in and changes it in place. The two
 * player-info methods also return the builder so calls can be chained.
 */
package app.playback.events;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public abstract class MetricsBuilders {

  /**
   * Returns nothing; the caller keeps using its own builder reference.
   */
  public static void applyAudioUnderrunCount(PlaybackMetrics.Builder builder, int count) {
    builder.setAudioUnderrunCount(count);
  }

  public static void applyChannelCount(TrackChangeEvent.Builder builder,
                                        int count) {
    builder.setChannelCount(count);
  }

  public static void applyHeight(TrackChangeEvent.Builder builder, int height) {
    builder.setHeight(height);
  }

  public static void applyStreamSource(PlaybackMetrics.Builder builder, int source) {
    builder.setStreamSource(source);
  }

  public static void applyNetworkBytesRead(PlaybackMetrics.Builder builder, long bytesRead) {
    builder.setNetworkBytesRead(bytesRead);
  }

  public static void applyVideoFramesDropped(PlaybackMetrics.Builder builder, int framesDropped) {
    builder.setVideoFramesDropped(framesDropped);
  }

  public static void applyVideoFramesPlayed(PlaybackMetrics.Builder builder, int framesPlayed) {
    builder.setVideoFramesPlayed(framesPlayed);
  }

  /**
   * Always writes the same fixed version string and returns the builder for chaining.
   */
  public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
    return builder.setPlayerVersion("1.4.1");
  }

  public static void applyDrmType(PlaybackMetrics.Builder builder, int drmType) {
    builder.setDrmType(drmType);
  }

  public static void applyCodecName(TrackChangeEvent.Builder builder, String codecName) {
    builder.setCodecName(codecName);
  }

  /**
   * Always writes the same fixed player name and returns the builder.
   */
  public static PlaybackMetrics.Builder withPlayerName(PlaybackMetrics.Builder builder) {
    return builder.setPlayerName("AndroidXMedia3");
  }

  public static void applyBitrate(TrackChangeEvent.Builder builder, int bitrate) {
    builder.setBitrate(bitrate);
  }

  public static void applyNetworkTransferDurationMillis(PlaybackMetrics.Builder builder,
                                                        long durationMillis) {
    builder.setNetworkTransferDurationMillis(durationMillis);
  }

  public static void applyWidth(TrackChangeEvent.Builder builder, int width) {
    builder.setWidth(width);
  }
}
