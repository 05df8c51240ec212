package ad.controller

/** A failed ad load or view: the error code (an AdErrorCode), with the message and cause the failing step gives. */
class AdLoadError(
    @JvmField val kind: Int,
    @JvmField val code: Any?,
    @JvmField val message: String?,
    @JvmField val cause: Throwable?,
)
