package app.text

/** Makes the fixed texts that reports carry (such as a value's description). */
object TextFactory {
    @JvmStatic
    fun create(text: String): String = text
}
