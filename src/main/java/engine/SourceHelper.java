package engine;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** What a load's generators share: its disk cache strategy. */
public final class SourceHelper {
    public final DiskCacheStrategy diskCacheStrategy;

    public SourceHelper(DiskCacheStrategy diskCacheStrategy) {
        this.diskCacheStrategy = diskCacheStrategy;
    }
}
