// Stand-in for the BidMachine SDK's bundled media3 LRU cache evictor (io.bidmachine.media3) under the
// made-up member name that the app's merged comparator calls. Called members only.
package io.bidmachine.media3.datasource.cache;

public final class LeastRecentlyUsedCacheEvictor {
    private LeastRecentlyUsedCacheEvictor() {}

    /** The least recently used span first; spans used at the same time by their own order. */
    public static int byLastTouch(CacheSpan a, CacheSpan b) {
        long diff = a.lastTouchTimestamp - b.lastTouchTimestamp;
        return diff == 0 ? a.compareTo(b) : (diff < 0 ? -1 : 1);
    }
}
