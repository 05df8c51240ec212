package drm

/** A DRM request handed to the session's request handler. */
class RequestTask(
    @JvmField val taskId: Long,
    @JvmField val allowRetry: Boolean,
    @JvmField val startTimeMs: Long,
    @JvmField val request: Any?
) {
    @JvmField
    var errorCount: Int = 0
}
