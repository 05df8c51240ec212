package adtask

/** One ad load: the cache it fills, its request, and the ad it loads. */
class AdLoadTask(@JvmField val cache: Any, @JvmField val request: Any, @JvmField val ad: Any?)
