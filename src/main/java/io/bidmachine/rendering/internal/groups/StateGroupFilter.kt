/*
 * Blocks an event unless the controller reports every group named in its params active; empty
 * params pass.
 */
package io.bidmachine.rendering.internal.groups

import io.bidmachine.rendering.internal.event.EventFilter

class StateGroupFilter(private val controller: StateGroupController) : EventFilter {
    override fun isBlocked(params: List<Any>): Boolean {
        if (params.isEmpty()) return false
        return !controller.areAllActive(params.map { it.toString() })
    }
}
