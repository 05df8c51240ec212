package decoder

import java.util.ArrayDeque

/** A decoder that reuses its output buffers: a released buffer is cleared and made available again. */
open class BufferedDecoder {
    private val lock = Any()
    private val availableOutputBuffers = ArrayDeque<DecodedBuffer>()

    fun releaseOutputBuffer(buffer: DecodedBuffer) {
        synchronized(lock) {
            buffer.clear()
            availableOutputBuffers.addLast(buffer)
        }
    }
}
