package audioproc

import java.nio.ByteBuffer
import java.nio.ByteOrder

/** One step of the player's audio chain; a step with nothing to give hands on [EMPTY_BUFFER]. */
interface AudioProcessor {
    companion object {
        @JvmField
        val EMPTY_BUFFER: ByteBuffer = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder())
    }
}
