package app.util.common

/**
 * Layout constraints packed into a long: four 16-bit fields, from the high end min width, max
 * width, min height and max height, where 0xFFFF stands for no maximum (Int.MAX_VALUE).
 */
object NovelReadHistory {
    const val INFINITY_FIELD = 0xFFFFL

    /**
     * Constraints from a min and max width; each set bit of [defaults] replaces a value by its
     * default instead (bit 0 min width 0, bit 1 max width unbounded, bit 2 min height 0, bit 3 max
     * height unbounded). Heights that are not defaulted are 0.
     */
    @JvmStatic
    fun createConstraints(minWidth: Int, maxWidth: Int, defaults: Int): Long {
        val minW = if (defaults and 1 != 0) 0 else minWidth
        val maxW = if (defaults and 2 != 0) Int.MAX_VALUE else maxWidth
        val minH = 0
        val maxH = if (defaults and 8 != 0) Int.MAX_VALUE else 0
        return (field(minW) shl 48) or (field(maxW) shl 32) or (field(minH) shl 16) or field(maxH)
    }

    private fun field(value: Int): Long =
        if (value == Int.MAX_VALUE) INFINITY_FIELD else value.toLong().coerceIn(0L, INFINITY_FIELD - 1)
}
