package engine;

import com.bumptech.glide.load.Key;

import model.LoadData;

/**
 * Fetches an image's data from its source for the originalKey; loadData is the load in progress,
 * and data to be written to the disk cache waits in dataToCache. Results go to cb.
 */
public final class SourceGenerator {
    public final SourceHelper helper;
    public final FetcherReadyCallback cb;
    public final Key originalKey;
    public volatile LoadData loadData;
    public Object dataToCache;

    public SourceGenerator(SourceHelper helper, FetcherReadyCallback cb, Key originalKey) {
        this.helper = helper;
        this.cb = cb;
        this.originalKey = originalKey;
    }
}
