package app.result

/** Checks on the values that results carry. */
object ResultUtils {
    /** Throws a NullPointerException when [value] is null. */
    @JvmStatic
    fun ensureNotNull(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}
