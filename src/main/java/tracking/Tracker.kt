package tracking

/** Tracks the events of an SDK-layer service. */
open class Tracker
