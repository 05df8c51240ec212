package engine

import keys.ResourceKey

/** Hears that a resource is no longer used by anyone. */
interface ResourceListener {
    fun onResourceReleased(key: ResourceKey, resource: EngineResource)
}
