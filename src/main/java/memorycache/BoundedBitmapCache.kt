package memorycache

import app.task2.AdLayoutHolder
import coil.memory.MemoryCache
import lru.SizedLruMap

/** The strong cache's entries, up to [maxSize] bytes; an entry that leaves it goes to the holder's weak cache. */
class BoundedBitmapCache(maxSize: Int, private val holder: AdLayoutHolder) :
    SizedLruMap<MemoryCache.Key, CachedEntry>(maxSize) {
    override fun sizeOf(key: MemoryCache.Key, value: CachedEntry): Int = value.size

    override fun entryRemoved(evicted: Boolean, key: MemoryCache.Key, oldValue: CachedEntry, newValue: CachedEntry?) {
        (holder.primary as WeakCache).store(key, oldValue.bitmap, oldValue.extras, oldValue.size)
    }
}
