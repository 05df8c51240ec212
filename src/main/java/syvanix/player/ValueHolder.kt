package syvanix.player

/** Text waiting to be stored: [data]. */
class ValueHolder(@JvmField val data: String)
