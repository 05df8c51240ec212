package text

object StringMatcher {
    /** Whether [text] contains [part], ignoring case when [ignoreCase]. */
    @JvmStatic
    fun matches(text: String, part: String, ignoreCase: Boolean): Boolean = text.contains(part, ignoreCase)
}
