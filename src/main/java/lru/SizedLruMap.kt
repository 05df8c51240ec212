package lru

/** The name under which the caches use the platform's LruCache. */
typealias SizedLruMap<K, V> = android.util.LruCache<K, V>
