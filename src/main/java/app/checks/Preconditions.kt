package app.checks

object Preconditions {
    /** Throws IllegalStateException when [state] is false. */
    @JvmStatic
    fun check(state: Boolean) {
        if (!state) throw IllegalStateException()
    }
}
