package state

import info.SourceInfo

/**
 * A session's state as its clients see it: [code] (2 with the holder's settings off, 3 with them
 * on), the playing [position] and [duration] in milliseconds, and the [source] being played.
 */
class ClientState(
    @JvmField val code: Int,
    @JvmField val position: Long,
    @JvmField val duration: Long,
    @JvmField val source: SourceInfo?,
)
