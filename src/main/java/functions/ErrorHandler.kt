package functions

import flow.FlowSink

/** What a stream's catch step does with the error: it may emit more values into the collector. */
fun interface ErrorHandler {
    suspend fun invoke(collector: FlowSink, error: Throwable)
}
