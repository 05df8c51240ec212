package render

import kotlin.coroutines.Continuation

/** The transform of a combine of two flows: the suspending [transform] called with their latest values. */
class TransformLambda(
    private val transform: Function3<Any?, Any?, Any?, Any?>,
    private val continuation: Continuation<*>?,
    private val kind: Int
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(values: Array<Any?>): Any? =
        (transform as suspend (Any?, Any?) -> Any?).invoke(values[0], values[1])
}
