package imaging

import loader.RealLoader
import java.lang.ref.WeakReference

/** Keeps the image loader told whether the device is online, until the loader is gone or it is shut down. */
class SystemCallbacks(loader: RealLoader) {
    val loaderRef: WeakReference<RealLoader> = WeakReference(loader)

    @Volatile
    var isOnline: Boolean = true

    @Volatile
    var isShutdown: Boolean = false
        private set

    fun shutdown() {
        isShutdown = true
        loaderRef.clear()
    }
}
