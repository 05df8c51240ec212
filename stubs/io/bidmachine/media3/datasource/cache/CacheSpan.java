// Stand-in for the BidMachine SDK's bundled media3 CacheSpan (io.bidmachine.media3); only the app's
// merged comparator uses it. Called members only.
package io.bidmachine.media3.datasource.cache;

/** A cached part of a resource: its key, where it starts, and when it was last used. */
public class CacheSpan implements Comparable<CacheSpan> {
    public final String key;
    public final long position;
    public final long lastTouchTimestamp;

    public CacheSpan(String key, long position, long lastTouchTimestamp) {
        this.key = key;
        this.position = position;
        this.lastTouchTimestamp = lastTouchTimestamp;
    }

    @Override
    public int compareTo(CacheSpan other) {
        int byKey = key.compareTo(other.key);
        return byKey != 0 ? byKey : Long.compare(position, other.position);
    }
}
