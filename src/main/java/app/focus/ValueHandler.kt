package app.focus

import androidx.compose.runtime.MutableState
import collect.Collector
import collect.ValueHolder
import collect.ValueState

/**
 * Function: Handles a pending value from a state holder and collects it.
 * @param targetCollector The target to collect the value.
 * @param valueHolder Holds the pending value.
 * @return Unit (suspending function).
 */
suspend fun handleValue(
    targetCollector: Collector?,
    valueHolder: MutableState<Any?>
) {
    (valueHolder.value as ValueState?)?.let { value ->
        val holder = ValueHolder(value)
        targetCollector?.collect(holder)
        // The value is cleared even when targetCollector is null, so each pending value is
        // consumed once.
        valueHolder.value = null
    }
}
