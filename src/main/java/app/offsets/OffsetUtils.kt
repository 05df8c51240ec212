package app.offsets

/** Offsets in whole pixels, packed into a long (x high, y low). */
object OffsetUtils {
    @JvmStatic
    fun pack(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
}
