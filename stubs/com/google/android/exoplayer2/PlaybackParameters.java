// Stand-in for ExoPlayer 2's type of the same name, as the copy inside an ad SDK that the app's merged classes
// name (the app itself plays through media3). Called members only.
package com.google.android.exoplayer2;

/** The playback speed and pitch. */
public final class PlaybackParameters {
    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
