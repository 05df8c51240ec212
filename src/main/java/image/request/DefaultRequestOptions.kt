package image.request

import android.graphics.drawable.Drawable

/** The drawables an image loader shows when a request names none of its own. */
class DefaultRequestOptions(
    @JvmField val placeholder: Drawable? = null,
    @JvmField val error: Drawable? = null,
    @JvmField val fallback: Drawable? = null,
)
