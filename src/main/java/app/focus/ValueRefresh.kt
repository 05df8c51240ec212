package app.focus

import androidx.compose.runtime.MutableState
import collect.Collector
import collect.ValueHolder
import collect.ValueState

/**
 * Function: Handles pending value refresh operations.
 * @param collector The target collector to notify of the refreshed value.
 * @param valueHolder The holder of the pending value.
 * @return Unit (suspending function).
 */
suspend fun refreshValue(
    collector: Collector?,
    valueHolder: MutableState<Any?>
) {
    // This throws ClassCastException if the holder holds anything other than a ValueState or null.
    val refreshValue = valueHolder.value as ValueState?
    refreshValue?.let { value ->
        val holder = ValueHolder(value)
        collector?.collect(holder)
        // Clearing after collect stops the same value being delivered again.
        valueHolder.value = null
    }
}
