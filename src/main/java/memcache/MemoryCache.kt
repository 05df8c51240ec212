/*
 * Keeps values in an access-ordered map under the instance lock, so each get or put refreshes an
 * entry's recency.
 */
package memcache

/** A least-recently-used memory cache of at most [maxSize] entries. */
class MemoryCache(private val maxSize: Int) {
    private val map = object : LinkedHashMap<String, Any?>(16, 0.75f, true) {
        // With maxSize 2, a third key's put evicts the least recently used.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Any?>?): Boolean = size > maxSize
    }

    @Synchronized
    fun get(key: String): Any? = map[key]

    @Synchronized
    fun put(key: String, value: Any?) {
        map[key] = value
    }

    @Synchronized
    fun remove(key: String): Any? = map.remove(key)
}
