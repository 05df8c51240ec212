package drawing

import android.graphics.ColorFilter
import images.ImageBitmap

/** Where a drawing is made: its size, packed as in FloatUtil, and the images drawn into it. */
interface DrawScope {
    fun size(): Long

    /** Draws [image] with its top left at [topLeft] (x and y packed like a size). */
    fun drawImage(image: ImageBitmap, topLeft: Long, alpha: Float, style: FillStyle, colorFilter: ColorFilter?, blendMode: Int)
}
