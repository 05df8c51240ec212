// Stand-in for ExoPlayer 2's type of the same name, as the copy inside an ad SDK that the app's merged classes
// name (the app itself plays through media3). Called members only.
package com.google.android.exoplayer2.audio;

/** The audio's content type, flags and usage. */
public final class AudioAttributes {
    public final int contentType;
    public final int flags;
    public final int usage;

    public AudioAttributes(int contentType, int flags, int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }
}
