package util

/** Number helpers. */
object NumberUtil {
    /** [value] held within [min]..[max]. */
    @JvmStatic
    fun constrainValue(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))
}
