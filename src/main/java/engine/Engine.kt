package engine

import keys.ResourceKey

/** Keeps the cacheable resources that nobody uses any more, for the next load of the same key. */
open class Engine : ResourceListener {
    private val cache = LinkedHashMap<ResourceKey, EngineResource>()

    @Synchronized
    override fun onResourceReleased(key: ResourceKey, resource: EngineResource) {
        if (resource.isCacheable) cache[key] = resource else cache.remove(key)
    }

    @Synchronized
    fun cached(key: ResourceKey): EngineResource? = cache[key]
}
