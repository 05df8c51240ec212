// Stand-in for an internal type of the BidMachine SDK's bundled media3 (HLS playlist tracker) under the
// made-up name that the app's merged classes import; only their unreached branches use it. Called members only.
package io.bidmachine.media3.exoplayer.hls.playlist;

import android.net.Uri;

/** A playlist's refresh: whether one is pending, and the playlist url to load next. */
public class IIIIIHI_2 {
    public boolean IIHIIHIHIHII;
    public Uri lastLoaded;

    public void IIIHIIHHHI(Uri url) {
        lastLoaded = url;
    }
}
