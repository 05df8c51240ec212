package tracking

import constraints.ConstraintController

/** Holds the current state of one device condition and tells its listening controllers when it changes. */
open class ConstraintTracker(initialState: Any?) {
    private val listeners = LinkedHashSet<ConstraintController>()

    @Volatile
    var state: Any? = initialState
        set(value) {
            field = value
            val snapshot = synchronized(this) { listeners.toList() }
            for (listener in snapshot) listener.onConstraintChanged(value)
        }

    @Synchronized
    fun addListener(listener: ConstraintController) {
        if (listeners.add(listener)) listener.onConstraintChanged(state)
    }

    @Synchronized
    fun removeListener(listener: ConstraintController) {
        listeners.remove(listener)
    }
}
