package memorycache

import android.graphics.Bitmap

/** A bitmap held in the strong cache, with its extras and its size in bytes. */
class CachedEntry(@JvmField val size: Int, @JvmField val bitmap: Bitmap, @JvmField val extras: Map<String, Any>)
