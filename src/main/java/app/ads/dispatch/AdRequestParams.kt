package app.ads.dispatch

/** What an ad request asks for: the slot it fills and its placement. */
class AdRequestParams(@JvmField val slotId: String?, @JvmField val placementId: String?)
