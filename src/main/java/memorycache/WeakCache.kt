package memorycache

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** The cache layer that keeps bitmaps only as long as something else holds them. */
interface WeakCache {
    fun store(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)
}
