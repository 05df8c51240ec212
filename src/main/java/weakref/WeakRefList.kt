package weakref

import java.lang.ref.WeakReference

/** A list of weak references ([kind] as the merged classes give it). */
class WeakRefList(@JvmField val kind: Int) {
    @JvmField
    val refs: MutableList<WeakReference<Any?>> = ArrayList()

    /** Adds the values still alive to [into], and drops the cleared references. */
    fun collectInto(into: MutableList<Any?>) {
        val iterator = refs.iterator()
        while (iterator.hasNext()) {
            val value = iterator.next().get()
            if (value == null) iterator.remove() else into.add(value)
        }
    }
}
