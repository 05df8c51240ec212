package image.util

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import image.request.ImageRequest

/** Helpers over [ImageRequest]. */
object Requests {
    @JvmStatic
    fun allowInexactSize(request: ImageRequest): Boolean = request.allowInexactSize

    /**
     * The request's own drawable, else the one of its resource id (none for id 0), else
     * [default] when it names neither.
     */
    @JvmStatic
    fun resolveDrawable(request: ImageRequest, resId: Int?, drawable: Drawable?, default: Drawable?): Drawable? =
        when {
            drawable != null -> drawable
            resId != null -> if (resId == 0) null else ContextCompat.getDrawable(request.context, resId)
            else -> default
        }
}
