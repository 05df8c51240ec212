package memorycache

import android.graphics.Bitmap

/** A bitmap found in a memory cache, with the extras it was stored with. */
class CacheValue(@JvmField val bitmap: Bitmap, @JvmField val extras: Map<String, Any>)
