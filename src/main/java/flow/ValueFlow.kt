package flow

/** A cold stream of values: each [collect] runs it anew into the collector. */
interface ValueFlow {
    suspend fun collect(collector: ValueCollector)
}
