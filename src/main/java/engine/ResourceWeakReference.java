package engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import keys.ResourceKey;

/**
 * A weak reference to an active resource, queued once the resource is collected; a cacheable one
 * keeps the resource inside so it can still go to the cache.
 */
public final class ResourceWeakReference extends WeakReference<EngineResource> {
    public final ResourceKey key;
    public final boolean isCacheable;
    public Object resource;

    public ResourceWeakReference(ResourceKey key, EngineResource referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
        this.key = key;
        this.isCacheable = referent.isCacheable;
        this.resource = referent.isCacheable ? referent.resource : null;
    }
}
