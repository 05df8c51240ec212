// Stand-in for an internal type of the BidMachine SDK's bundled media3 (HLS playlist tracker) that the
// app's merged classes import; only their unreached branches use it. Called members only.
package io.bidmachine.media3.exoplayer.hls.playlist;

import android.net.Uri;

/** A playlist's refresh: whether one is pending, and the playlist url to load next. */
public class PlaylistRefresh {
    public boolean loadPending;
    public Uri lastLoaded;

    public void loadPlaylist(Uri url) {
        lastLoaded = url;
    }
}
