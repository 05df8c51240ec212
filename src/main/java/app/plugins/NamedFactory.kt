package app.plugins

/** Makes the named keys under which an HTTP client's plugins keep their state. */
object NamedFactory {
    /** A key; keys of the same [name] are equal. */
    data class Key(val name: String)

    @JvmStatic
    fun create(name: String): Key = Key(name)
}
