package app.callbacks

/**
 * The list helpers that the app's Java and Kotlin code call by these names.
 */
object ListUtils {
    @JvmStatic
    fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)

    @JvmStatic
    fun <T> sorted(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)

    @JvmStatic
    fun <T> indexOf(items: List<T>, element: T): Int = items.indexOf(element)

    /** The collection's size, or [default] for an iterable of unknown size. */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default

    @JvmStatic
    fun <T> toImmutable(items: Iterable<T>): List<T> = items.toList()

    /** The last element; throws NoSuchElementException for an empty list. */
    @JvmStatic
    fun <T> last(items: List<T>): T = items.last()
}
