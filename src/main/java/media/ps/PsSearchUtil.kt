package media.ps

/** Reads of MPEG program stream headers. */
object PsSearchUtil {
    /** The big-endian 32-bit word at [position] of [data], e.g. a pack start code 0x000001BA (442). */
    @JvmStatic
    fun peekInt(data: ByteArray, position: Int): Int =
        (data[position].toInt() and 0xff shl 24) or (data[position + 1].toInt() and 0xff shl 16) or
            (data[position + 2].toInt() and 0xff shl 8) or (data[position + 3].toInt() and 0xff)
}
