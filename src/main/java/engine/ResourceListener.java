package engine;

import keys.ResourceKey;

/** Hears that a resource is no longer used by anyone. */
public interface ResourceListener {
    void onResourceReleased(ResourceKey key, EngineResource resource);
}
