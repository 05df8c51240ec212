/*
 * Declares the header reads; each may throw IOException.
 */
package imageheader

import java.io.IOException

/** Reads an image's header bytes. */
interface Reader {
    /**
     * A Short holds an unsigned byte's value, up to 255, without going negative.
     */
    @Throws(IOException::class)
    fun getUInt8(): Short

    @Throws(IOException::class)
    fun getUInt16(): Int

    @Throws(IOException::class)
    fun read(length: Int, buffer: ByteArray): Int

    @Throws(IOException::class)
    fun skip(startTimeMillis: Long): Long
}
