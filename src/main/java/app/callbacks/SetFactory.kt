package app.callbacks

import java.util.Collections

/** Read-only set views. */
object SetFactory {
    /** A read-only copy that keeps the set's order. */
    @JvmStatic
    fun <T> toReadOnlySet(set: Set<T>): Set<T> = Collections.unmodifiableSet(LinkedHashSet(set))
}
