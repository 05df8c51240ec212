package text

object StringMatcher {
    /** Whether [text] contains [part], ignoring case when [ignoreCase]. */
    @JvmStatic
    fun matches(text: String, part: String, ignoreCase: Boolean): Boolean = text.contains(part, ignoreCase)

    /** Whether [text] is empty or holds only whitespace. */
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    /** [text] with each "\\uXXXX" escape turned into its character. */
    @JvmStatic
    fun decode(text: String): StringBuilder {
        val out = StringBuilder(text.length)
        var i = 0
        while (i < text.length) {
            val hex = if (text.startsWith("\\u", i) && i + 6 <= text.length) text.substring(i + 2, i + 6).toIntOrNull(16) else null
            if (hex != null) out.append(hex.toChar()).also { i += 6 } else out.append(text[i++])
        }
        return out
    }
}
