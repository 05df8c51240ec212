package image.size

/** The size an image is decoded at: each side in pixels, or undefined (the image's own). */
data class ImageSize(@JvmField val width: Dimension, @JvmField val height: Dimension)

/** One side of an [ImageSize]. */
sealed interface Dimension

/** A side of [px] pixels. */
data class Pixels(@JvmField val px: Int) : Dimension

/** A side left to the image itself. */
object UndefinedDimension : Dimension
