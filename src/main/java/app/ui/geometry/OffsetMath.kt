package app.ui.geometry

/** Reads the two halves of a packed value: x (or width) in the high 32 bits, y (or height) in the low. */
object OffsetMath {
    @JvmStatic
    fun xOf(packed: Long): Float = (packed shr 32).toInt().toFloat()

    @JvmStatic
    fun yOf(packed: Long): Float = (packed and 0xffffffffL).toInt().toFloat()
}
