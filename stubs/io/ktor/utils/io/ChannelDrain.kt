// Stand-in for Ktor's byte channel jobs (internal to ktor-io); works on ktor-io's ByteChannel. Called members only.
package io.ktor.utils.io

import filewriter.FileWriteBlock
import kotlinx.coroutines.CoroutineScope

/** Copies [channel] into [writeBlock] until the channel is closed. */
class ChannelDrain(@JvmField val writeBlock: FileWriteBlock, @JvmField val channel: ByteChannel, @JvmField val continuation: Any?) {
    suspend fun run(scope: CoroutineScope) {
        val buffer = ByteArray(8192)
        while (true) {
            val count = channel.readAvailable(buffer)
            if (count < 0) break
            writeBlock.write(buffer.copyOf(count))
        }
    }
}
