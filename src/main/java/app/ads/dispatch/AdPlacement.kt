package app.ads.dispatch

/** A native ad's slot. */
class AdPlacement(@JvmField val slotId: String?)
