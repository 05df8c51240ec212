package cache

/** An entry of a slotted cache: its slot and whether it is flagged. */
class CacheEntry(@JvmField val slotIndex: Int, @JvmField val cacheFlag: Boolean)
