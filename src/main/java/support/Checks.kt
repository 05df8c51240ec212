/*
 * Returns the value as non-null, or throws NullPointerException carrying the message.
 */
package support

/** Argument checks. */
object Checks {
    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T {
        if (value == null) throw NullPointerException(message)
        return value
    }
}
