package app.ads.dispatch

/**
 * One ad check request: the slot it checks.
 */
class AdRequestHandler(@JvmField val slotId: String?)
