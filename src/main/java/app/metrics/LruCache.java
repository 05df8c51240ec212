/*
 * A LinkedHashMap capped by removeEldestEntry: after an insert pushes size past maxEntries, the
 * eldest entry is dropped.
 */
package app.metrics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache extends LinkedHashMap {
    // Selects the configuration this instance was created with
    public final int mode;

    public final int maxEntries;

    /**
     * Uses default map settings in insertion order, capped at 10.
     */
    public LruCache(byte b, int mode) {
        this.mode = mode;
        this.maxEntries = 10;
    }

    public LruCache(int initialCapacity) {
        // accessOrder false keeps insertion order, so with cap 4 a fifth new key evicts the first
        // one inserted, even if it was read recently.
        super(initialCapacity, 1.0f, false);
        this.mode = 2;
        this.maxEntries = 4;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        switch (this.mode) {
            case 0:
                return size() > this.maxEntries;
            case 1:
                return size() > this.maxEntries;
            default:
                return size() > this.maxEntries;
        }
    }
}
