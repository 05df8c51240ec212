/*
 * Reference-counts a loaded resource: acquire and release change a counter under the object's
 * lock, and the release that brings it to zero tells the listener, which may cache the resource by
 * its key.
 */
package engine;

import keys.ResourceKey;

/** A loaded resource and who uses it; listener hears when the last user lets it go. */
public final class EngineResource {
    public final Object resource;
    public final boolean isCacheable;
    public final boolean isRecyclable;
    public final ResourceKey key;
    public final ResourceListener listener;
    private int acquired;

    public EngineResource(Object resource, boolean isCacheable, boolean isRecyclable, ResourceKey key,
            ResourceListener listener) {
        this.resource = resource;
        this.isCacheable = isCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = listener;
    }

    public synchronized void acquire() {
        acquired++;
    }

    public void release() {
        boolean last;
        synchronized (this) {
            last = --acquired == 0;
        }
        if (last) {
            // Called outside the lock, so the listener, which takes its own lock, never runs while
            // this resource is locked.
            listener.onResourceReleased(key, this);
        }
    }
}
