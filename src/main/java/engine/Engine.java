package engine;

import java.util.LinkedHashMap;

import keys.ResourceKey;

/** Keeps the cacheable resources that nobody uses any more, for the next load of the same key. */
public class Engine implements ResourceListener {
    private final LinkedHashMap<ResourceKey, EngineResource> cache = new LinkedHashMap<>();

    @Override
    public synchronized void onResourceReleased(ResourceKey key, EngineResource resource) {
        if (resource.isCacheable) {
            cache.put(key, resource);
        } else {
            cache.remove(key);
        }
    }

    public final synchronized EngineResource cached(ResourceKey key) {
        return cache.get(key);
    }
}
