package app.callbacks

/** Array helpers. */
object ArrayUtils {
    /** Whether [array] holds [value]. */
    @JvmStatic
    fun <T> contains(array: Array<out T>, value: T): Boolean = array.contains(value)
}
