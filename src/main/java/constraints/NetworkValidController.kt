package constraints

import tracking.ConstraintTracker
import tracking.NetworkState

/** Waits for a connected network that reaches the internet. */
class NetworkValidController(tracker: ConstraintTracker) : ConstraintController(tracker) {
    override fun isConstrained(value: Any): Boolean {
        val state = value as NetworkState
        return !state.isConnected || !state.isValidated
    }
}
