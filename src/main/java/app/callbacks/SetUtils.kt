package app.callbacks

object SetUtils {
    /** The items in their order, each once. */
    @JvmStatic
    fun <T> toSet(items: Iterable<T>): Set<T> = LinkedHashSet<T>().apply { addAll(items) }
}
