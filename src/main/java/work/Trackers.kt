package work

import tracking.BatteryTracker
import tracking.ConstraintTracker
import tracking.NetworkState

/** The trackers of the device conditions that scheduled work can wait for. */
class Trackers(
    val chargingTracker: ConstraintTracker = ConstraintTracker(false),
    val batteryTracker: BatteryTracker = BatteryTracker(),
    val storageTracker: ConstraintTracker = ConstraintTracker(true),
    val networkTracker: ConstraintTracker = ConstraintTracker(NetworkState(true, true, false))
)
