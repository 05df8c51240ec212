package memorycache

/** The name under which the image loader's cache layers hand back a [CacheValue]. */
typealias MemoryValue = CacheValue
