package cache

import com.bumptech.glide.util.LruCache

/** The safe disk-cache keys already made, at most [size] of them. */
class KeyCache(size: Long) : LruCache<Any, String>(size)
