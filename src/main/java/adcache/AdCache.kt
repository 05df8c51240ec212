package adcache

import java.util.concurrent.ConcurrentHashMap

/** The loaded ads, by placement id. */
class AdCache {
    @JvmField
    val loadedAds = ConcurrentHashMap<Any, Any>()
}
