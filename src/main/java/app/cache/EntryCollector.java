package app.cache;

import java.util.ArrayList;

/** Hands the entries that are due to the caller's list (DiskLruCacheWrapper's timer, ViewabilityTask kind 3). */
public interface EntryCollector {
    void collect(ArrayList<Object> out);
}
