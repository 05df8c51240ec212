package util

/** Argument and state checks. */
object Checks {
    @JvmStatic
    fun checkState(expression: Boolean) {
        check(expression)
    }
}
