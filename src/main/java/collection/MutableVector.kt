package collection

/** A growable array whose backing [content] and [size] its users read directly. */
class MutableVector {
    @JvmField
    var content: Array<out Any?> = arrayOfNulls<Any>(16)

    @JvmField
    var size = 0

    /** Removes the entry at [index], moving the later entries down. */
    fun removeAt(index: Int): Any? {
        @Suppress("UNCHECKED_CAST")
        val items = content as Array<Any?>
        val removed = items[index]
        System.arraycopy(items, index + 1, items, index, size - index - 1)
        size--
        items[size] = null
        return removed
    }
}
