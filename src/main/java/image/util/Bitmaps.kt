package image.util

import android.graphics.Bitmap

/** Bitmap configs. */
object Bitmaps {
    /** The configs that a transformation can draw into. */
    @JvmField
    val VALID_CONFIGS: Array<Bitmap.Config> = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
}
