// Stand-in for Ktor client internals under made-up names (http values, timeout plugin, byte channels). Called members only.
package io.ktor.utils.io

import kotlinx.coroutines.channels.Channel

/** A byte channel: chunks written to it are read in order. */
class HIIIIH_2 {
    @JvmField
    val chunks: Channel<ByteArray> = Channel(Channel.UNLIMITED)

    fun write(bytes: ByteArray) {
        chunks.trySend(bytes)
    }

    fun close(cause: Throwable?) {
        chunks.close(cause)
    }
}
