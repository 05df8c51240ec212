package flow

import kotlin.coroutines.cancellation.CancellationException

/** The catch step of a stream. */
object FlowCatch {
    /**
     * Collects [stream] into [collector] and returns what the stream threw, or null when it ended
     * normally. What the collector itself throws, and cancellation, pass on.
     */
    @JvmStatic
    suspend fun catchImpl(stream: Stream, collector: FlowSink): Throwable? {
        var downstreamError: Throwable? = null
        try {
            stream.collect(FlowSink { value ->
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    downstreamError = e
                    throw e
                }
            })
        } catch (e: Throwable) {
            if (e === downstreamError || e is CancellationException) throw e
            return e
        }
        return null
    }
}
