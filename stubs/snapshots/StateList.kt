// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package snapshots

/** An observable list of states. */
class StateList : java.util.AbstractList<Any?>() {
    private val items = ArrayList<Any?>()

    override val size: Int get() = items.size

    override fun get(index: Int): Any? = items[index]

    override fun set(index: Int, element: Any?): Any? = items.set(index, element)

    override fun add(index: Int, element: Any?) = items.add(index, element)

    override fun removeAt(index: Int): Any? = items.removeAt(index)

    override fun listIterator(): MutableListIterator<Any?> = StateListIterator(items.listIterator())
}
