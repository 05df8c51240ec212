package floats

/** Two floats packed in one Long: the first in the high 32 bits, the second in the low. */
object FloatUtil {
    @JvmStatic
    fun highFloat(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    @JvmStatic
    fun lowFloat(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

    @JvmStatic
    fun pack(high: Float, low: Float): Long =
        (high.toRawBits().toLong() shl 32) or (low.toRawBits().toLong() and 0xffffffffL)
}
