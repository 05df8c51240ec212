package app.launch

import io.ktor.utils.io.ByteWriteChannel

// Suspends on the captured channel with a count of 1 and returns what that call produces.
class ChannelWriter(private val channel: ByteWriteChannel) {
    /**
     * Returns whatever awaitBytes yields for a count of 1, unchanged.
     */
    suspend fun write(): Any? {
        return channel.awaitBytes(1)
    }
}
