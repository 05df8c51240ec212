// Stand-in for the BidMachine SDK's bundled media3 SlidingPercentile (io.bidmachine.media3) under the
// made-up member names that the app's merged comparator calls. Called members only.
package io.bidmachine.media3.exoplayer.upstream;

import app.cylaza.PlaybackStats;

public final class SlidingPercentile {
    private SlidingPercentile() {}

    /** Samples in arrival order. */
    public static int byArrival(PlaybackStats a, PlaybackStats b) {
        return a.count - b.count;
    }

    /** Samples by value, ascending. */
    public static int byValue(PlaybackStats a, PlaybackStats b) {
        return Float.compare(a.ratio, b.ratio);
    }
}
