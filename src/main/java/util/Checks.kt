package util

/** Argument and state checks. */
object Checks {
    @JvmStatic
    fun checkState(expression: Boolean) {
        check(expression)
    }

    /** Throws IllegalArgumentException with [message] when [expression] is false. */
    @JvmStatic
    fun require(expression: Boolean, message: String) {
        if (!expression) throw IllegalArgumentException(message)
    }
}
