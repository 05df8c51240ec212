// Stand-in for Ktor client internals under made-up names (http values, timeout plugin, byte channels). Called members only.
package filewriter

import java.io.File

/** Appends the bytes it is given to [file]. */
class FileWriteBlock(@JvmField val file: File, @JvmField val continuation: Any?) {
    fun write(bytes: ByteArray) = file.appendBytes(bytes)
}
