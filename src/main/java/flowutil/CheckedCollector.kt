package flowutil

import flow.ValueCollector
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Hands values on to [collector], checking that each is emitted from the coroutine that collects
 * ([context]'s job); after [releaseIntercepted] it takes no more values.
 */
class CheckedCollector(
    @JvmField val collector: ValueCollector,
    @JvmField val context: CoroutineContext,
) : ValueCollector {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow collector used after its action ended" }
        check(coroutineContext[Job] === context[Job]) {
            "Flow invariant is violated: emission from another coroutine"
        }
        collector.emit(value)
    }

    fun releaseIntercepted() {
        released = true
    }
}
