// Stand-in for an ExoPlayer 2 type (com.google.android.exoplayer2) that the app's merged classes name; the
// program plays with media3, so nothing here plays. Called members only.
package com.google.android.exoplayer2;

/** A piece of media to play, by id and uri. */
public final class MediaItem {
    public final String mediaId;
    public final String uri;

    public MediaItem(String mediaId, String uri) {
        this.mediaId = mediaId;
        this.uri = uri;
    }
}
