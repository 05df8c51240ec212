package constraints

import tracking.ConstraintTracker
import tracking.NetworkState

/**
 * One of the simple conditions, by [type]: 0 charging, 1 battery not low, 4 storage not low (the
 * tracker's state a Boolean), 2 network connected, 3 network unmetered (a [NetworkState]).
 */
class TypedConstraintController(tracker: ConstraintTracker, private val type: Int) : ConstraintController(tracker) {
    override fun isConstrained(value: Any): Boolean = when (type) {
        2 -> !(value as NetworkState).isConnected
        3 -> !(value as NetworkState).isConnected || value.isMetered
        else -> !(value as Boolean)
    }
}
