/*
 * Launches one collector per flow inside a coroutineScope, and each one sends its emissions as
 * (index, value) pairs into a single unlimited channel. Only the receive loop touches latest and
 * seen. Every collector sends a Done marker when it ends or fails, and the loop stops once all of
 * them have done so. A transform runs only after every flow has produced a value. It gets a copy
 * of latest, so later updates do not change what it received.
 */
package coroutines

import flow.ValueCollector
import flow.ValueFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import render.TransformLambda
import kotlin.coroutines.Continuation

/**
 * The body of a combine: collects all [flows] at once and, each time one of them emits after all
 * have emitted once, hands the transform of their latest values to [collector].
 */
class CombineBlock(
    private val flows: Array<ValueFlow>,
    private val arrayFactory: () -> Array<Any?>?,
    private val transform: TransformLambda,
    private val collector: ValueCollector,
    private val continuation: Continuation<*>?
) {
    private object Done

    suspend fun run() {
        coroutineScope {
            // A null from arrayFactory falls back to an array of flows.size null slots.
            val latest = arrayFactory() ?: arrayOfNulls<Any?>(flows.size)
            val seen = BooleanArray(flows.size)
            val updates = Channel<Pair<Int, Any?>>(Channel.UNLIMITED)
            flows.forEachIndexed { index, flow ->
                launch {
                    try {
                        flow.collect(object : ValueCollector {
                            override suspend fun emit(value: Any?) {
                                updates.send(Pair(index, value))
                            }
                        })
                    } finally {
                        // trySend never suspends, so the marker is queued even while the
                        // collecting coroutine is being cancelled.
                        updates.trySend(Pair(index, Done))
                    }
                }
            }
            // With no flows the loop never runs and nothing is emitted.
            var running = flows.size
            while (running > 0) {
                val (index, value) = updates.receive()
                if (value === Done) {
                    running--
                    continue
                }
                latest[index] = value
                seen[index] = true
                if (seen.all { it }) {
                    collector.emit(transform.invoke(latest.copyOf()))
                }
            }
        }
    }
}
