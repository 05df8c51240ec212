package flow

/** Takes the values that a [ValueFlow] emits. */
interface ValueCollector {
    suspend fun emit(value: Any?)
}
