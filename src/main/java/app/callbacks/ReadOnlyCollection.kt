package app.callbacks

/**
 * Subclasses supply count and an iterator; size, isEmpty and contains are derived from them,
 * contains by a linear scan using equals.
 */
internal abstract class ReadOnlyCollection<E> : Collection<E> {
    final override val size: Int
        get() = count

    abstract val count: Int

    override fun isEmpty(): Boolean = count == 0

    override fun contains(element: E): Boolean = any { it == element }

    override fun containsAll(elements: Collection<E>): Boolean = elements.all { contains(it) }

    // Elements are joined as "[a, b, c]"; a collection that holds itself is not printed recursively.
    final override fun toString(): String =
        joinToString(", ", "[", "]") { if (it === this) "(this)" else it.toString() }
}
