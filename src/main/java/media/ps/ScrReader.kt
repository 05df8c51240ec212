package media.ps

import androidx.media3.common.C
import androidx.media3.common.util.ParsableByteArray

/** Reads the system clock reference of an MPEG-2 pack header. */
object ScrReader {
    /**
     * The 33-bit SCR base of the pack header that starts at the buffer's position (just after the
     * start code), or [C.TIME_UNSET] when the header's marker bits are wrong or it is cut short.
     * The position is not moved.
     */
    @JvmStatic
    fun readScr(buffer: ParsableByteArray): Long {
        val start = buffer.position
        if (buffer.bytesLeft() < 9) return C.TIME_UNSET
        val bytes = ByteArray(9)
        buffer.readBytes(bytes, 0, bytes.size)
        buffer.setPosition(start)
        val b = IntArray(9) { bytes[it].toInt() and 0xff }
        // '01' prefix and the three marker bits of an MPEG-2 pack header.
        if (b[0] and 0xc4 != 0x44 || b[2] and 0x04 != 0x04 || b[4] and 0x04 != 0x04 ||
            b[5] and 0x01 != 0x01 || b[8] and 0x03 != 0x03
        ) {
            return C.TIME_UNSET
        }
        return ((b[0].toLong() and 0x38) shr 3 shl 30) or
            ((b[0].toLong() and 0x03) shl 28) or
            (b[1].toLong() shl 20) or
            ((b[2].toLong() and 0xf8) shr 3 shl 15) or
            ((b[2].toLong() and 0x03) shl 13) or
            (b[3].toLong() shl 5) or
            (b[4].toLong() shr 3)
    }
}
