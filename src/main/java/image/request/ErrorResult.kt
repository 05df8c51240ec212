package image.request

import android.graphics.drawable.Drawable

/** A request that failed: the drawable to show instead, the request, and why. */
class ErrorResult(
    @JvmField val drawable: Drawable?,
    @JvmField val request: ImageRequest,
    @JvmField val throwable: Throwable,
)
