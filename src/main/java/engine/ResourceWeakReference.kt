package engine

import keys.ResourceKey
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * A weak reference to an active resource, queued once the resource is collected; a cacheable one
 * keeps the resource inside so it can still go to the cache.
 */
class ResourceWeakReference(
    @JvmField val key: ResourceKey,
    referent: EngineResource,
    queue: ReferenceQueue<Any?>,
) : WeakReference<EngineResource>(referent, queue) {
    @JvmField
    val isCacheable: Boolean = referent.isCacheable

    @JvmField
    var resource: Any? = if (referent.isCacheable) referent.resource else null
}
