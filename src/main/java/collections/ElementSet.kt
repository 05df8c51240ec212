package collections

/** A set that keeps its elements in the order they were added. */
class ElementSet(private val items: MutableSet<Any?> = LinkedHashSet()) : MutableSet<Any?> by items
