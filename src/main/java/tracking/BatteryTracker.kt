package tracking

/** Tracks whether the battery is not low. */
class BatteryTracker(batteryNotLow: Boolean = true) : ConstraintTracker(batteryNotLow)
