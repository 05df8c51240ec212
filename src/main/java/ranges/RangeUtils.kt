package ranges

/** Range helpers. */
object RangeUtils {
    /** [value] held within [minimum]..[maximum]. */
    @JvmStatic
    fun coerceIn(value: Long, minimum: Long, maximum: Long): Long = value.coerceIn(minimum, maximum)
}
