package engine

import keys.ResourceKey

/** A loaded [resource] and who uses it; [listener] hears when the last user lets it go. */
class EngineResource(
    @JvmField val resource: Any,
    @JvmField val isCacheable: Boolean,
    @JvmField val isRecyclable: Boolean,
    @JvmField val key: ResourceKey,
    @JvmField val listener: ResourceListener,
) {
    private var acquired = 0

    @Synchronized
    fun acquire() {
        acquired++
    }

    fun release() {
        val last = synchronized(this) { --acquired == 0 }
        if (last) listener.onResourceReleased(key, this)
    }
}
