// Stand-in for Ktor client internals under made-up names (http values, timeout plugin, byte channels). Called members only.
package io.ktor.utils.io

import filewriter.FileWriteBlock
import kotlinx.coroutines.CoroutineScope

/** Copies [channel] into [writeBlock] until the channel is closed. */
class IHIH_2(@JvmField val writeBlock: FileWriteBlock, @JvmField val channel: HIIIIH_2, @JvmField val continuation: Any?) {
    suspend fun run(scope: CoroutineScope) {
        for (chunk in channel.chunks) writeBlock.write(chunk)
    }
}
