package coroutines.util

import flow.ValueCollector

/** An action that a flow runs on its collector before the upstream values (a flow's start action). */
fun interface SuspendAction {
    suspend fun invoke(collector: ValueCollector)
}
