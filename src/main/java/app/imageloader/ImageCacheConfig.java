/*
 * Maps each image spec to its cache slot and keeps an enabled switch, which starts true.
 */
package app.imageloader;

import ad.sdk.support.ExperimentFlags;

import java.util.HashMap;

public final class ImageCacheConfig {
    public boolean enabled;
    public final HashMap<ExperimentFlags, CacheFileSlot> entries;

    public ImageCacheConfig(HashMap<ExperimentFlags, CacheFileSlot> entriesMap) {
        this.entries = entriesMap;
        this.enabled = true;
    }
}
