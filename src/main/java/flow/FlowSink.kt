package flow

/** Takes the values that a Stream emits. */
fun interface FlowSink {
    suspend fun emit(value: Any?)
}
