package memorycache

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** The weak cache layer as the image loader fills it. */
interface WeakMemoryCache {
    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)
}
