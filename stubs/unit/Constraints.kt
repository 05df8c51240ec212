// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package unit

/**
 * Layout constraints packed into a Long, 16 bits each: min width, max width, min height, max height
 * (high to low); 0xffff in a max means unbounded (Int.MAX_VALUE).
 */
object Constraints {
    private fun max(field: Long): Int = if (field == 0xffffL) Int.MAX_VALUE else field.toInt()

    @JvmStatic
    fun getMinWidth(packed: Long): Int = ((packed ushr 48) and 0xffffL).toInt()

    @JvmStatic
    fun getMaxWidth(packed: Long): Int = max((packed ushr 32) and 0xffffL)

    @JvmStatic
    fun getMinHeight(packed: Long): Int = ((packed ushr 16) and 0xffffL).toInt()

    @JvmStatic
    fun getMaxHeight(packed: Long): Int = max(packed and 0xffffL)
}
