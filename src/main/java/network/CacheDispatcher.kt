package network

/** The thread that hands cached requests on; setting [quit] and interrupting it stops it. */
open class CacheDispatcher : Thread("cache-dispatcher") {
    @Volatile
    @JvmField
    var quit = false
}
