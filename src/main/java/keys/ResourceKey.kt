package keys

/** The key a loaded resource is kept under: its source and its size. */
data class ResourceKey(@JvmField val source: Any, @JvmField val width: Int, @JvmField val height: Int)
