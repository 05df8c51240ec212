package collection

/** A growable array of objects: [content] holds the items, the first [size] of them in use. */
class ObjectVector {
    @JvmField
    var content: Array<out Any?> = arrayOfNulls<Any?>(16)

    @JvmField
    var size: Int = 0

    fun add(item: Any?) {
        if (size == content.size) {
            content = content.copyOf(maxOf(16, size * 2))
        }
        @Suppress("UNCHECKED_CAST")
        (content as Array<Any?>)[size++] = item
    }

    fun removeAt(index: Int): Any? {
        val item = content[index]
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        @Suppress("UNCHECKED_CAST")
        (content as Array<Any?>)[--size] = null
        return item
    }
}
