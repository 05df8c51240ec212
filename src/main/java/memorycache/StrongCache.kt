package memorycache

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** The cache layer that holds bitmaps strongly, up to its size. */
interface StrongCache {
    fun get(key: MemoryCache.Key): CacheValue?

    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>)

    fun trimMemory(level: Int)
}
