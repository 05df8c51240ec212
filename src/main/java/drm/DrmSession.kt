package drm

import android.media.MediaDrm
import android.os.Handler

/** A DRM session: its MediaDrm, the handler that runs its key and provision requests, its errors. */
open class DrmSession(@JvmField val mediaDrm: MediaDrm, @JvmField val requestHandler: Handler) {
    @JvmField
    var currentProvisionRequest: MediaDrm.ProvisionRequest? = null

    @JvmField
    var lastError: Exception? = null

    /** [errorSource]: 1 the provision response, 3 the provision request. */
    open fun onError(e: Exception?, errorSource: Int) {
        lastError = e
    }
}
