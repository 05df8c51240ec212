package app.storage

import java.io.File

/** A growing character buffer that text is written into; [size] is the count in use. */
class FileStore(capacity: Int = 128) {
    @JvmField
    var buffer: Any? = CharArray(capacity)

    @JvmField
    var size = 0

    /** Makes room for [count] more characters after [index]. */
    fun ensureCapacity(index: Int, count: Int) {
        val chars = buffer as CharArray
        val needed = index + count
        if (chars.size < needed) {
            buffer = chars.copyOf(maxOf(needed, chars.size * 2))
        }
    }

    fun appendData(text: String) {
        ensureCapacity(size, text.length)
        text.toCharArray(buffer as CharArray, size, 0, text.length)
        size += text.length
    }

    override fun toString(): String = String(buffer as CharArray, 0, size)

    companion object {
        /** Writes [text] to [file], after what it holds when [append] is true. */
        @JvmStatic
        fun writeText(file: File, text: String, append: Boolean) {
            if (append) file.appendText(text) else file.writeText(text)
        }
    }
}
