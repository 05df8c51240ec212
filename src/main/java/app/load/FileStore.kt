package app.load

import java.lang.ref.WeakReference

/**
 * A request to fetch the resources of an ad that [owner] shows; [kind] 2 requests go before
 * kind 1 ones. The owner is held weakly: once it is gone the request is dropped.
 */
class FileStore(owner: Any, @JvmField val kind: Int) {
    @JvmField
    val ownerRef: WeakReference<Any> = WeakReference(owner)
}
