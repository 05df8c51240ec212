package app.dispatch

/** Holds the network type observer whose broadcast a deferred task hands on. */
class ExperimentFlags(@JvmField val observer: Any?)
