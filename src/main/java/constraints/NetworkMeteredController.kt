/*
 * Lets waiting work run only when the tracked network is connected and metered; every other state
 * holds it back.
 */
package constraints

import tracking.ConstraintTracker
import tracking.NetworkState

/** Waits for a connected metered network. */
class NetworkMeteredController(tracker: ConstraintTracker) : ConstraintController(tracker) {
    override fun isConstrained(value: Any): Boolean {
        val state = value as NetworkState
        return !state.isConnected || !state.isMetered
    }
}
