package constraints

import callbacks.ControllerCallback
import crash.report.CrashReporter
import tracking.ConstraintTracker
import workcallback.ConstraintCallback

/**
 * Watches one device condition for the scheduled work that waits for it: listens to its tracker
 * while any work does, and tells its callback (the constraints tracker) when the condition changes.
 * A work spec's id is its string form.
 */
abstract class ConstraintController(val tracker: ConstraintTracker) {
    var currentValue: Any? = null
    var callback: ControllerCallback? = null
    val workSpecs: MutableList<Any?> = ArrayList()
    val matchingIds: MutableList<String> = ArrayList()

    /** Whether the condition holds work back at [value]. */
    abstract fun isConstrained(value: Any): Boolean

    fun onConstraintChanged(value: Any?) {
        currentValue = value
        updateCallback(callback, value)
    }

    fun replace(specs: Iterable<*>) {
        workSpecs.clear()
        workSpecs.addAll(specs)
        matchingIds.clear()
        specs.mapTo(matchingIds) { it.toString() }
        if (workSpecs.isEmpty()) tracker.removeListener(this) else tracker.addListener(this)
        updateCallback(callback, currentValue)
    }

    /** Tells the work constraints' callback which of the waiting work may run now, or may not. */
    fun updateCallback(callback: ControllerCallback?, value: Any?) {
        if (matchingIds.isEmpty()) return
        val reporter = callback as? CrashReporter ?: return
        val target = reporter.primary as? ConstraintCallback ?: return
        if (value == null || isConstrained(value)) {
            target.onConstraintsChanged(ArrayList(matchingIds), false)
        } else {
            target.onConstraintsChanged(matchingIds.filter { reporter.areAllConstraintsMet(it) }, true)
        }
    }
}
