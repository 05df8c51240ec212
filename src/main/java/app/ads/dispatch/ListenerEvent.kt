package app.ads.dispatch

/** An event for the player's listeners: its [kind] and [value]. */
class ListenerEvent(@JvmField val value: Any?, @JvmField val kind: Int)
