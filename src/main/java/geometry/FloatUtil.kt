package geometry

/** Reads a size packed into a Long: the width's float bits high, the height's low. */
object FloatUtil {
    @JvmStatic
    fun width(size: Long): Float = java.lang.Float.intBitsToFloat((size ushr 32).toInt())

    @JvmStatic
    fun height(size: Long): Float = java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt())
}
