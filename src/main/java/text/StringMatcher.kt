package text

object StringMatcher {
    /** Whether [text] contains [part], ignoring case when [ignoreCase]. */
    @JvmStatic
    fun matches(text: String, part: String, ignoreCase: Boolean): Boolean = text.contains(part, ignoreCase)

    /** Whether [text] is empty or holds only whitespace. */
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    /** [text] without its leading and trailing whitespace, as the remote config's JSON values are read. */
    @JvmStatic
    fun decode(text: String): CharSequence = text.trim()
}
