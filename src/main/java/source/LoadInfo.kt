package source

/** One media load: its [loadTaskId], the [uri] it reads, when it ran and how many bytes it loaded. */
class LoadInfo(
    @JvmField val loadTaskId: Long,
    @JvmField val uri: String?,
    @JvmField val elapsedRealtimeMs: Long,
    @JvmField val loadDurationMs: Long,
    @JvmField val bytesLoaded: Long,
)
