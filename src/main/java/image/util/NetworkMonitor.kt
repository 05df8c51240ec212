package image.util

/** Tells whether the device is online, so that requests skip the network when it is not. */
interface NetworkMonitor {
    val isOnline: Boolean
}
