package flow

/** A cold stream of values, collected into a FlowSink. */
interface Stream {
    suspend fun collect(collector: FlowSink)
}
