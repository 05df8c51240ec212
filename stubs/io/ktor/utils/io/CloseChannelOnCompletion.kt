// Stand-in for Ktor's byte channel jobs (internal to ktor-io); works on ktor-io's ByteChannel. Called members only.
package io.ktor.utils.io

/** Closes [channel] when the writer job completes. */
class CloseChannelOnCompletion(@JvmField val channel: ByteChannel, @JvmField val id: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        channel.close(cause)
    }
}
