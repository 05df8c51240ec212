package text

/** String helpers. */
object Strings {
    /** A builder that starts with [first] and [second]. */
    @JvmStatic
    fun builderOf(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)
}
