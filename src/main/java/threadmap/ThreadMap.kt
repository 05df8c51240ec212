package threadmap

/** An immutable map from thread ids ([ids], sorted) to [values]; the values may be set in place. */
class ThreadMap(private val ids: LongArray, @JvmField val values: Array<Any?>) {
    /** The index of [id], or a negative number when it is not here. */
    fun indexOf(id: Long): Int = java.util.Arrays.binarySearch(ids, id)

    /** A new map with [id] set to [value]. */
    fun withEntry(id: Long, value: Any?): ThreadMap {
        val at = indexOf(id)
        if (at >= 0) {
            val copy = values.copyOf()
            copy[at] = value
            return ThreadMap(ids, copy)
        }
        val insert = -(at + 1)
        val newIds = LongArray(ids.size + 1)
        val newValues = arrayOfNulls<Any?>(ids.size + 1)
        System.arraycopy(ids, 0, newIds, 0, insert)
        System.arraycopy(values, 0, newValues, 0, insert)
        newIds[insert] = id
        newValues[insert] = value
        System.arraycopy(ids, insert, newIds, insert + 1, ids.size - insert)
        System.arraycopy(values, insert, newValues, insert + 1, ids.size - insert)
        return ThreadMap(newIds, newValues)
    }
}
