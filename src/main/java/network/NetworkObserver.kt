package network

/** Watches the device's connectivity until shut down. */
interface NetworkObserver {
    fun isOnline(): Boolean
    fun shutdown()
}
