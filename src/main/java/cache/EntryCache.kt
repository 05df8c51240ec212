package cache

/** A least-recently-used cache of up to [maxSize] entries. */
class EntryCache(val maxSize: Int) : LinkedHashMap<Any, Any?>(16, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any, Any?>?): Boolean = size > maxSize
}
